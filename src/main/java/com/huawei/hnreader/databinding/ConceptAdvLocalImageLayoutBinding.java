/*
 * Binds a layout with a LinearLayout root, an image and two divider images to a
 * FeedAdvLocalImageCard, showing or hiding each divider from the card's two flags. A card arrives
 * through setCard or setVariable, which set a dirty bit and schedule a rebind. executeBindings
 * later reads and clears the dirty bits under the object's lock and applies the divider
 * visibilities. The static inflate and bind factories create instances, and bind first checks the
 * root view's layout tag.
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
import com.qq.reader.module.feed.card.FeedAdvLocalImageCard;

public class ConceptAdvLocalImageLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the concept_img view id to slot 3 of the bindings array, so the image is found by its
     * id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView conceptImg;
    public final ImageView localstoreAdvDivider;
    public final ImageView localstoreAdvDivider2;
    private FeedAdvLocalImageCard mCard;
    // Bit 0: card changed, bit 1: full rebind requested.
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.concept_img, 3);
    }

    public ConceptAdvLocalImageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is the slot count: the root at 0, the dividers at 1 and 2, the image at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.conceptImg = (ImageView) bindings[3];
        this.localstoreAdvDivider = (ImageView) bindings[1];
        this.localstoreAdvDivider.setTag(null);
        this.localstoreAdvDivider2 = (ImageView) bindings[2];
        this.localstoreAdvDivider2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply visibilities even before any card is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending card bit is dropped, but bit 1 alone still
            // passes the mask of 3, so every view is rebound anyway.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, including right after construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 5 is the id this binding uses for its card, the same id passed to
            // notifyPropertyChanged. Any other id returns false, telling the caller the variable
            // was not taken.
            case 5:
                setCard((FeedAdvLocalImageCard) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCard(FeedAdvLocalImageCard Card) {
        // Only the flag update below is synchronized; the field itself is written outside the
        // lock.
        this.mCard = Card;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public FeedAdvLocalImageCard getCard() {
        return this.mCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        int localstoreAdvDividerVISIBLE;
        int localstoreAdvDivider2VISIBLE;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot-and-clear under the lock, so a card set while binding runs sets a fresh bit
            // and gets its own pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        FeedAdvLocalImageCard Card = this.mCard;
        boolean CardMShowDivider = false;
        boolean CardMShowDivider2 = false;
        // 3 masks bit 0 and bit 1: a card change or a full rebind.
        if ((3 & dirtyFlags) != 0) {
            // A null card leaves both flags false, which hides both dividers.
            if (Card != null) {
                CardMShowDivider2 = Card.mShowDivider2;
                CardMShowDivider = Card.mShowDivider;
            }
            if ((3 & dirtyFlags) != 0) {
                // Bits 4 to 32 record which branch each flag took. They go only into the local
                // copy and never reach mDirtyFlags.
                if (CardMShowDivider2) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (CardMShowDivider) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, mShowDivider true and
            // mShowDivider2 false make the first divider visible and the second gone.
            if (CardMShowDivider2) {
                localstoreAdvDivider2VISIBLE = 0;
            } else {
                localstoreAdvDivider2VISIBLE = 8;
            }
            if (CardMShowDivider) {
                localstoreAdvDividerVISIBLE = 0;
            } else {
                localstoreAdvDividerVISIBLE = 8;
            }
        } else {
            localstoreAdvDividerVISIBLE = 0;
            localstoreAdvDivider2VISIBLE = 0;
        }
        // The views are touched only when a card change or a full invalidation is pending.
        if ((3 & dirtyFlags) != 0) {
            this.localstoreAdvDivider.setVisibility(localstoreAdvDividerVISIBLE);
            this.localstoreAdvDivider2.setVisibility(localstoreAdvDivider2VISIBLE);
        }
    }

    public static ConceptAdvLocalImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ConceptAdvLocalImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ConceptAdvLocalImageLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.concept_adv_local_image_layout, root, attachToRoot, bindingComponent);
    }

    public static ConceptAdvLocalImageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ConceptAdvLocalImageLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the root's layout params are not resolved
        // against any container.
        return bind(inflater.inflate(R.layout.concept_adv_local_image_layout, null, false), bindingComponent);
    }

    public static ConceptAdvLocalImageLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ConceptAdvLocalImageLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag proves the view was inflated from this layout. Any other view makes the method
        // throw instead of returning a binding.
        if ("layout/concept_adv_local_image_layout_0".equals(view.getTag())) {
            return new ConceptAdvLocalImageLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
