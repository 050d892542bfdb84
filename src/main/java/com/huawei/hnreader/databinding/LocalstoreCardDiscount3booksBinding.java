/*
 * Binds a layout whose root linear layout wraps a horizontal book row that is found by id. No view
 * is filled from the card set through setCard or from any observable field, so executeBindings
 * only clears the dirty bits. The row is reached through its public field. The static inflate and
 * bind factories build the binding and check the root's tag.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.hnreader.R;
import com.qq.reader.module.bookstore.qnative.card.impl.DiscountCard_3NBooks;
import com.qq.reader.view.HorizontalBooksLayout;

public class LocalstoreCardDiscount3booksBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds the one id-mapped view: the horizontal row goes to slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final HorizontalBooksLayout horizontalBooksLayout;
    public final View localstoreAdvDivider;
    public final LinearLayout localstoreCardDiscount4booksLayout;
    private DiscountCard_3NBooks mCard;
    /**
     * Bit 2, set by invalidateAll, is the only bit used. It starts as all ones until the
     * constructor resets it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.horizontalBooksLayout, 1);
    }

    public LocalstoreCardDiscount3booksBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 is the horizontal row.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.horizontalBooksLayout = (HorizontalBooksLayout) bindings[1];
        this.localstoreAdvDivider = (View) bindings[0];
        this.localstoreAdvDivider.setTag(null);
        this.localstoreCardDiscount4booksLayout = (LinearLayout) bindings[0];
        this.localstoreCardDiscount4booksLayout.setTag(null);
        setRootTag(root);
        // Sets the rebind bit, so the framework schedules one pass, which here only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings, since nothing else
            // sets a bit.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 5 is accepted; any other id returns false.
            case 5:
                setCard((DiscountCard_3NBooks) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCard(DiscountCard_3NBooks Card) {
        // Only stores the card for getCard. No view reads it, so no dirty bit is set.
        this.mCard = Card;
    }

    public DiscountCard_3NBooks getCard() {
        return this.mCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 to super, so no observable fields are registered and there is
        // never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push into views; clearing the flags makes hasPendingBindings
            // return false.
            this.mDirtyFlags = 0;
        }
    }

    public static LocalstoreCardDiscount3booksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LocalstoreCardDiscount3booksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LocalstoreCardDiscount3booksBinding) DataBindingUtil.inflate(inflater, R.layout.localstore_card_discount3books, root, attachToRoot, bindingComponent);
    }

    public static LocalstoreCardDiscount3booksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LocalstoreCardDiscount3booksBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.localstore_card_discount3books, null, false), bindingComponent);
    }

    public static LocalstoreCardDiscount3booksBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LocalstoreCardDiscount3booksBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws.
        if ("layout/localstore_card_discount3books_0".equals(view.getTag())) {
            return new LocalstoreCardDiscount3booksBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
