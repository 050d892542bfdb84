/*
 * Binds one book card onto a layout of cover image, title, author, price and free-tag views. A
 * caller sets the card through setBookinfo3card or setVariable, which marks a dirty bit and
 * schedules a rebind. The framework then runs executeBindings, which takes a snapshot of the dirty
 * bits, clears them, and pushes the card's strings and visibilities into the views. The static
 * inflate and bind factories build the binding from the layout, and bind accepts only a view whose
 * tag matches this layout.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.module.bookstore.qnative.card.impl.BookInfoType_3_Card;
import com.qq.reader.view.TextViewDel;

public class LocalstoreCardBookinfoType3BindingBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the cover container's view id to binding slot 6, so mapBindings finds that view by id
     * instead of by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView bookinfoBindingAuthor;
    public final RelativeLayout bookinfoBindingBook;
    public final ImageView bookinfoBindingCover;
    public final RelativeLayout bookinfoBindingCoverLayout;
    public final TextView bookinfoBindingFree;
    public final TextView bookinfoBindingName;
    public final TextViewDel bookinfoBindingPrice;
    private BookInfoType_3_Card mBookinfo3card;
    /**
     * Bit 1 means the card variable changed and bit 2 means a full rebind was requested;
     * executeBindings tests both with mask 3. It starts as all ones, and the constructor resets it
     * to 2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.bookinfo_binding_cover_layout, 6);
    }

    public LocalstoreCardBookinfoType3BindingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root layout, 1 to 5 are the views filled in executeBindings, and 6
        // is the cover container found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bookinfoBindingAuthor = (TextView) bindings[3];
        // Each bound view's tag is cleared once it has been mapped; the cover container in slot 6
        // is found by id, so its tag is not cleared.
        this.bookinfoBindingAuthor.setTag(null);
        this.bookinfoBindingBook = (RelativeLayout) bindings[0];
        this.bookinfoBindingBook.setTag(null);
        this.bookinfoBindingCover = (ImageView) bindings[1];
        this.bookinfoBindingCover.setTag(null);
        this.bookinfoBindingCoverLayout = (RelativeLayout) bindings[6];
        this.bookinfoBindingFree = (TextView) bindings[5];
        this.bookinfoBindingFree.setTag(null);
        this.bookinfoBindingName = (TextView) bindings[2];
        this.bookinfoBindingName.setTag(null);
        this.bookinfoBindingPrice = (TextViewDel) bindings[4];
        this.bookinfoBindingPrice.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first bind after construction fills all views, even
        // before a card is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit alone, which is enough to pass
            // the mask 3 test in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, whether set by setBookinfo3card or by invalidateAll, means
            // executeBindings has not run since the last change.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is handled; any other id returns false. An object of another type
        // passed for id 3 fails the cast with ClassCastException.
        switch (variableId) {
            case 3:
                setBookinfo3card((BookInfoType_3_Card) variable);
                return true;
            default:
                return false;
        }
    }

    public void setBookinfo3card(BookInfoType_3_Card Bookinfo3card) {
        // A null card is accepted; executeBindings then treats every string as null and the book
        // as not discounted.
        this.mBookinfo3card = Bookinfo3card;
        synchronized (this) {
            // Sets the bit under the same lock that executeBindings uses to take and clear its
            // snapshot, so a change made during a bind is kept for the next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it, so several setter calls made before the
        // next frame are bound once.
        super.requestRebind();
    }

    public BookInfoType_3_Card getBookinfo3card() {
        return this.mBookinfo3card;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 to super, so no observable fields are registered and no field
        // change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock lets setters called while the views are
            // being updated mark new work, and that work is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String cardOnePrice = null;
        String cardOneAuthor = null;
        BookInfoType_3_Card cardOne = this.mBookinfo3card;
        String cardOneCoverUrl = null;
        String cardOneFree = null;
        String cardOneTitle = null;
        int cardOnePriceVisibility = 0;
        int cardOneAuthorVisibility = 0;
        // Both the card bit (1) and the full-rebind bit (2) lead here. For example, after
        // construction the flags are 2, and 2 & 3 is nonzero, so the card's values are read.
        if ((dirtyFlags & 3) != 0) {
            boolean cardOneIsDiscount;
            // With a null card every string stays null and the discount flag is false, so the
            // price and free views are visible with empty text.
            if (cardOne != null) {
                cardOneIsDiscount = cardOne.mIsDiscount;
                cardOnePrice = cardOne.mPrice;
                cardOneAuthor = cardOne.mAuthor;
                cardOneCoverUrl = cardOne.mCoverUrl;
                cardOneFree = cardOne.mFree;
                cardOneTitle = cardOne.mTitle;
            } else {
                cardOneIsDiscount = false;
            }
            boolean cardOneIsNotDiscount = !cardOneIsDiscount;
            // TextUtils.isEmpty treats both null and "" as empty, so a missing author hides the
            // author view.
            boolean cardOneAuthorIsEmpty = TextUtils.isEmpty(cardOneAuthor);
            if ((dirtyFlags & 3) != 0) {
                if (cardOneIsNotDiscount) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // price and free tag are only shown when the book is not discounted
            cardOnePriceVisibility = cardOneIsNotDiscount ? 0 : 8;
            boolean authorIsNotEmpty = !cardOneAuthorIsEmpty;
            if ((3 & dirtyFlags) != 0) {
                if (authorIsNotEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, an author of "" gives
            // authorIsNotEmpty false and visibility 8, which removes the view from the layout.
            cardOneAuthorVisibility = authorIsNotEmpty ? 0 : 8;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.bookinfoBindingAuthor, cardOneAuthor);
            this.bookinfoBindingAuthor.setVisibility(cardOneAuthorVisibility);
            // The cover URL is null when no card is set, and it is passed to
            // ImageOptions.loadImage as is.
            ImageOptions.loadImage(this.bookinfoBindingCover, cardOneCoverUrl);
            TextViewBindingAdapter.setText(this.bookinfoBindingFree, cardOneFree);
            // The free tag uses the same visibility as the price, so both show or hide together
            // according to the discount flag.
            this.bookinfoBindingFree.setVisibility(cardOnePriceVisibility);
            TextViewBindingAdapter.setText(this.bookinfoBindingName, cardOneTitle);
            TextViewBindingAdapter.setText(this.bookinfoBindingPrice, cardOnePrice);
            this.bookinfoBindingPrice.setVisibility(cardOnePriceVisibility);
        }
    }

    public static LocalstoreCardBookinfoType3BindingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LocalstoreCardBookinfoType3BindingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates into the given parent and returns the binding class
        // registered for this layout.
        return (LocalstoreCardBookinfoType3BindingBinding) DataBindingUtil.inflate(inflater, R.layout.localstore_card_bookinfo_type_3_binding, root, attachToRoot, bindingComponent);
    }

    public static LocalstoreCardBookinfoType3BindingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LocalstoreCardBookinfoType3BindingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, and then passes the
        // root through the tag check in bind.
        return bind(inflater.inflate(R.layout.localstore_card_bookinfo_type_3_binding, null, false), bindingComponent);
    }

    public static LocalstoreCardBookinfoType3BindingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LocalstoreCardBookinfoType3BindingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag string; any other view, including the root of a
        // different layout, fails the check and throws.
        if ("layout/localstore_card_bookinfo_type_3_binding_0".equals(view.getTag())) {
            return new LocalstoreCardBookinfoType3BindingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
