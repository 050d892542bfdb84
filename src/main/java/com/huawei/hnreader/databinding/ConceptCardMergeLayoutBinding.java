/*
 * Binds a card layout made of a root vertical layout, an included title section, a horizontal book
 * row and two divider images, and shows or hides each divider from flags on a FeedMergeCard.
 * setCard and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, applies divider visibility when bit 1 or bit 2 is
 * set, and then runs the included title binding on every pass. The static inflate and bind methods
 * create instances, and bind accepts only a root view whose tag matches this layout.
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

import com.huawei.hnreader.R;
import com.qq.reader.module.feed.card.FeedMergeCard;
import com.qq.reader.view.HorizontalBooksLayout;

public class ConceptCardMergeLayoutBinding extends ViewDataBinding {
    /**
     * Bit 1 marks a new card and bit 2 a full invalidate; the starting -1 is overwritten with 2 by
     * invalidateAll in the constructor, so the first pass binds everything.
     */
    private long mDirtyFlags = -1;
    public final HorizontalBooksLayout horizontalBooksLayout;
    public final ImageView localstoreAdvDivider;
    public final ImageView localstoreAdvDivider2;
    private FeedMergeCard mCard;
    private final LinearLayout mboundView0;
    private final CommonCardTitle3Binding mboundView01;
    /**
     * Five view slots; the static block registers the title include in slot 3, directly under the
     * root.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The included title binding keeps its own dirty flags, so a full invalidate has to reach
        // it separately.
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts, because executeBindings always
        // runs it.
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 5 is the card variable; a value of any other type fails the cast with
            // ClassCastException, and other ids are refused with false.
            case 5:
                setCard((FeedMergeCard) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCard(FeedMergeCard Card) {
        this.mCard = Card;
        synchronized (this) {
            // Bit 1 makes the next executeBindings pass read the card again.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public FeedMergeCard getCard() {
        return this.mCard;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        int localstoreAdvDividerVISIBLE = 0;
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the same lock that setCard uses, so a setCard
            // that arrives after this point leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int localstoreAdvDivider2VISIBLE = 0;
        boolean cardMShowDivider2 = false;
        boolean cardMShowDivider = false;
        FeedMergeCard card = this.mCard;
        if ((dirtyFlags & 3) != 0) {
            // A null card leaves both flags false, so both dividers end up hidden.
            if (card != null) {
                cardMShowDivider2 = card.mShowDivider2;
                cardMShowDivider = card.mShowDivider;
            }
            if ((dirtyFlags & 3) != 0) {
                if (cardMShowDivider2) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (cardMShowDivider) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE; for example, mShowDivider true and
            // mShowDivider2 false give the first divider 0 and the second 8.
            localstoreAdvDivider2VISIBLE = cardMShowDivider2 ? 0 : 8;
            localstoreAdvDividerVISIBLE = cardMShowDivider ? 0 : 8;
        }
        if ((dirtyFlags & 3) != 0) {
            this.localstoreAdvDivider.setVisibility(localstoreAdvDividerVISIBLE);
            this.localstoreAdvDivider2.setVisibility(localstoreAdvDivider2VISIBLE);
        }
        // The title binding runs whatever bits were set, so it can refresh even when the card is
        // unchanged.
        executeBindingsOn(this.mboundView01);
    }

    public ConceptCardMergeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 is the root, 1 and 2 are the dividers, 3 is the included title, and 4 is the
        // book row found by its id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.horizontalBooksLayout = (HorizontalBooksLayout) bindings[4];
        this.localstoreAdvDivider = (ImageView) bindings[1];
        // Clears the binding tag that mapBindings used to find this view.
        this.localstoreAdvDivider.setTag(null);
        this.localstoreAdvDivider2 = (ImageView) bindings[2];
        this.localstoreAdvDivider2.setTag(null);
        this.mboundView01 = (CommonCardTitle3Binding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass with bit 2 set.
        invalidateAll();
    }

    static {
        sIncludes.setIncludes(0, new String[]{"common_card_title3"}, new int[]{3}, new int[]{R.layout.common_card_title3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontalBooksLayout, 4);
    }

    public static ConceptCardMergeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ConceptCardMergeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ConceptCardMergeLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.concept_card_merge_layout, root, attachToRoot, bindingComponent);
    }

    public static ConceptCardMergeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ConceptCardMergeLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the tag check in bind still
        // applies.
        return bind(inflater.inflate(R.layout.concept_card_merge_layout, null, false), bindingComponent);
    }

    public static ConceptCardMergeLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ConceptCardMergeLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is bound; any other view, including one with no tag,
        // throws.
        if ("layout/concept_card_merge_layout_0".equals(view.getTag())) {
            return new ConceptCardMergeLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
