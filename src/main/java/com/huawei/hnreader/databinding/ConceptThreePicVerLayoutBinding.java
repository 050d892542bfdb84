/*
 * Binds a layout that holds an included title section and an item container to a
 * Feed3VerBooksGroupCard, yet no card value reaches a view: executeBindings only clears
 * mDirtyFlags and runs the included title binding. The title binding is this binding's single
 * observed local field. A change it reports as field 0 sets bit 1, and a full invalidate sets bit
 * 4 and also invalidates the title. Static inflate and bind methods create instances, and bind
 * accepts only a root tagged for this layout.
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
import com.qq.reader.module.feed.card.Feed3VerBooksGroupCard;

public class ConceptThreePicVerLayoutBinding extends ViewDataBinding {
    /**
     * Bit 1 records a change reported by the title binding and bit 4 a full invalidate; the -1
     * start is overwritten with 4 by the constructor.
     */
    private long mDirtyFlags = -1;
    public final CommonCardTitle3Binding commonCardTitle;
    public final LinearLayout llItemContainer;
    private Feed3VerBooksGroupCard mCard;
    private final LinearLayout mboundView0;
    /**
     * Three view slots; the static block places the title include in slot 1 under the root.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // A full invalidate cascades into the title binding, which keeps its own flags.
        this.commonCardTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The title binding's pending work counts too, because executeBindings runs it on every
        // pass.
        if (this.commonCardTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                setCard((Feed3VerBooksGroupCard) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Only stores the card; no dirty bit is set, no rebind is requested, and executeBindings does
     * not read it.
     */
    public void setCard(Feed3VerBooksGroupCard Card) {
        this.mCard = Card;
    }

    public Feed3VerBooksGroupCard getCard() {
        return this.mCard;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included title binding, observed because the constructor
                // passes 1 as the number of local fields.
                return onChangeCommonCardTitle((CommonCardTitle3Binding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCommonCardTitle(CommonCardTitle3Binding CommonCardTitle, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the title marks this binding dirty; any other id is reported as
            // not handled.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing here depends on the flags, so clearing them is the whole of this binding's
            // own work before the title runs.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.commonCardTitle);
    }

    public ConceptThreePicVerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots: 0 is the root, 1 is the included title, and 2 is the item container found by its
        // id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.commonCardTitle = (CommonCardTitle3Binding) bindings[1];
        setContainedBinding(this.commonCardTitle);
        this.llItemContainer = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Includes the title layout under root slot 0 and fills slot 1 with its binding.
        sIncludes.setIncludes(0, new String[]{"common_card_title3"}, new int[]{1}, new int[]{R.layout.common_card_title3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item_container, 2);
    }

    public static ConceptThreePicVerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ConceptThreePicVerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ConceptThreePicVerLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.concept_three_pic_ver_layout, root, attachToRoot, bindingComponent);
    }

    public static ConceptThreePicVerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ConceptThreePicVerLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.concept_three_pic_ver_layout, null, false), bindingComponent);
    }

    public static ConceptThreePicVerLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ConceptThreePicVerLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/concept_three_pic_ver_layout_0".equals(view.getTag())) {
            return new ConceptThreePicVerLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
