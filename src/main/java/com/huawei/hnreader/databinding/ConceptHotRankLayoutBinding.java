/*
 * Binds a card layout that has a title text, a description text, two divider images and a
 * horizontal book row to a FeedBookGroupCard. setCard sets bit 1 and invalidateAll sets bit 2 of
 * mDirtyFlags, and each requests a rebind. executeBindings takes and clears the bits under the
 * lock and, when either bit is set, reads the title, description, clicked state and both divider
 * flags from the card and pushes them to the views. The book row is only looked up by id and
 * receives no bound values. Static inflate and bind methods build instances, and bind accepts only
 * a root tagged for this layout.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.module.feed.card.FeedBookGroupCard;
import com.qq.reader.view.HorizontalBooksLayout;
import com.qq.reader.view.SelectorTextView;

public class ConceptHotRankLayoutBinding extends ViewDataBinding {
    /**
     * Bit 1 means a new card and bit 2 a full invalidate; the -1 start is overwritten with 2 by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final TextView conceptContent;
    public final SelectorTextView conceptTitle;
    public final HorizontalBooksLayout horizontalBooksLayout;
    public final ImageView localstoreAdvDivider;
    public final ImageView localstoreAdvDivider2;
    private FeedBookGroupCard mCard;
    private final LinearLayout mboundView0;
    /**
     * There are no included layouts, so pending work depends only on this binding's own flags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                // Id 5 is the card variable; any other id is refused with false, and a value of
                // the wrong type fails the cast.
                setCard((FeedBookGroupCard) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCard(FeedBookGroupCard Card) {
        this.mCard = Card;
        synchronized (this) {
            // Bit 1 tells the next pass to read all five card values again.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public FeedBookGroupCard getCard() {
        return this.mCard;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        int localstoreAdvDivider2VISIBLE = 0;
        int localstoreAdvDividerVISIBLE = 0;
        boolean cardIsClickedStatus = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing the flags under the lock means a setCard that runs after this
            // point keeps its bit for the next pass.
            this.mDirtyFlags = 0;
        }
        String cardMDesc = null;
        FeedBookGroupCard card = this.mCard;
        String cardMTitle = null;
        if ((dirtyFlags & 3) != 0) {
            boolean cardMShowDivider2 = false;
            boolean cardMShowDivider = false;
            // With a null card, both texts bind as null, the title is not selected, and both
            // dividers are hidden.
            if (card != null) {
                cardMShowDivider2 = card.mShowDivider2;
                cardMDesc = card.mDesc;
                cardMShowDivider = card.mShowDivider;
                cardIsClickedStatus = card.isClickedStatus();
                cardMTitle = card.mTitle;
            }
            if ((dirtyFlags & 3) != 0) {
                if (cardMShowDivider2) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (cardMShowDivider) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (cardIsClickedStatus) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE; for example, a card with mShowDivider2 false
            // and mShowDivider true gives divider2 8 and divider 0.
            localstoreAdvDivider2VISIBLE = cardMShowDivider2 ? 0 : 8;
            localstoreAdvDividerVISIBLE = cardMShowDivider ? 0 : 8;
        }
        // Either bit rewrites all five view values together, so the texts, the selection and the
        // dividers always come from the same card.
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conceptContent, cardMDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conceptTitle, cardMTitle);
            // Marks the title selected exactly when the card reports a clicked status.
            this.conceptTitle.setSelected(cardIsClickedStatus);
            this.localstoreAdvDivider.setVisibility(localstoreAdvDividerVISIBLE);
            this.localstoreAdvDivider2.setVisibility(localstoreAdvDivider2VISIBLE);
        }
    }

    public ConceptHotRankLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 is the root, 1 is the title, 2 is the description, 3 and 4 are the dividers,
        // and 5 is the book row.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.conceptContent = (TextView) bindings[2];
        this.conceptContent.setTag(null);
        this.conceptTitle = (SelectorTextView) bindings[1];
        this.conceptTitle.setTag(null);
        this.horizontalBooksLayout = (HorizontalBooksLayout) bindings[5];
        this.localstoreAdvDivider = (ImageView) bindings[3];
        this.localstoreAdvDivider.setTag(null);
        this.localstoreAdvDivider2 = (ImageView) bindings[4];
        this.localstoreAdvDivider2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Only the book row is found by id; the other slots are found through their binding tags
        // in the layout.
        sViewsWithIds.put(R.id.horizontalBooksLayout, 5);
    }

    public static ConceptHotRankLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ConceptHotRankLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ConceptHotRankLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.concept_hot_rank_layout, root, attachToRoot, bindingComponent);
    }

    public static ConceptHotRankLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ConceptHotRankLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the root tag is checked.
        return bind(inflater.inflate(R.layout.concept_hot_rank_layout, null, false), bindingComponent);
    }

    public static ConceptHotRankLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ConceptHotRankLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag makes bind throw instead of returning a binding.
        if ("layout/concept_hot_rank_layout_0".equals(view.getTag())) {
            return new ConceptHotRankLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
