/*
 * Binds a layout whose root linear layout holds three included copies of the same single-book item
 * layout, each with its own child binding. It sets no view values of its own. Its dirty bits only
 * record that a child changed or that a full rebind was requested, and executeBindings clears them
 * and runs the pending bindings of the three children in order. The card stored by setCard is kept
 * for getCard and is not read while binding.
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

public class LocalstoreCardColListenBindingcardlayoutBinding extends ViewDataBinding {

    /**
     * Four binding slots in all: the root and the three includes.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = null;
    public final SingleBookitemLayout1Binding bodyLayoutBinding1;
    public final SingleBookitemLayout1Binding bodyLayoutBinding2;
    public final SingleBookitemLayout1Binding bodyLayoutBinding3;
    private Feed3VerBooksGroupCard mCard;
    /**
     * Bits 1, 2 and 4 flag a change in the second, first and third child binding, and bit 16 is
     * the full-rebind request. It starts as all ones until the constructor resets it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        // All three includes sit in the root (slot 0) and land in slots 1, 2 and 3, each inflated
        // from the same item layout.
        sIncludes.setIncludes(0, new String[]{"single_bookitem_layout1", "single_bookitem_layout1", "single_bookitem_layout1"},
                new int[]{1, 2, 3},
                new int[]{R.layout.single_bookitem_layout1, R.layout.single_bookitem_layout1, R.layout.single_bookitem_layout1});
    }

    public LocalstoreCardColListenBindingcardlayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 makes the base class reserve three local field ids, 0 to 2, which onFieldChange
        // maps to the three child bindings.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bodyLayoutBinding1 = (SingleBookitemLayout1Binding) bindings[1];
        // Registering the child as contained sends its rebind requests through this binding.
        setContainedBinding(this.bodyLayoutBinding1);
        this.bodyLayoutBinding2 = (SingleBookitemLayout1Binding) bindings[2];
        setContainedBinding(this.bodyLayoutBinding2);
        this.bodyLayoutBinding3 = (SingleBookitemLayout1Binding) bindings[3];
        setContainedBinding(this.bodyLayoutBinding3);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and invalidates all three children before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // Each child is invalidated too, so its views are refilled when executeBindings runs it.
        this.bodyLayoutBinding1.invalidateAll();
        this.bodyLayoutBinding2.invalidateAll();
        this.bodyLayoutBinding3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can sit in a child alone, so once this binding's own flags are clear all
        // three children are asked; the result is true if any of them has pending bindings.
        if (!this.bodyLayoutBinding1.hasPendingBindings() && !this.bodyLayoutBinding2.hasPendingBindings() && !this.bodyLayoutBinding3.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 5 is accepted; any other id returns false.
            case 5:
                setCard((Feed3VerBooksGroupCard) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCard(Feed3VerBooksGroupCard card) {
        // Only stores the card. No view in this layout is derived from it, so no dirty bit is set
        // and no rebind is scheduled.
        this.mCard = card;
    }

    public Feed3VerBooksGroupCard getCard() {
        return this.mCard;
    }

    /**
     * Field id 0 on the second child sets bit 1. Any other field id is ignored and returns false,
     * which tells the base class that no rebind is needed.
     */
    private boolean onChangeBodyLayoutBinding2(SingleBookitemLayout1Binding bodyLayoutBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBodyLayoutBinding1(SingleBookitemLayout1Binding bodyLayoutBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBodyLayoutBinding3(SingleBookitemLayout1Binding bodyLayoutBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map 0 to the second child, 1 to the first and 2 to the third, so the bit
        // that is set does not follow the child's position. This mapping must stay in step with
        // the dirty bits above.
        switch (localFieldId) {
            case 0:
                return onChangeBodyLayoutBinding2((SingleBookitemLayout1Binding) object, fieldId);
            case 1:
                return onChangeBodyLayoutBinding1((SingleBookitemLayout1Binding) object, fieldId);
            case 2:
                return onChangeBodyLayoutBinding3((SingleBookitemLayout1Binding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because every path ends in running the
            // children.
            this.mDirtyFlags = 0;
        }
        // Runs the children's bindings in first, second, third order.
        executeBindingsOn(this.bodyLayoutBinding1);
        executeBindingsOn(this.bodyLayoutBinding2);
        executeBindingsOn(this.bodyLayoutBinding3);
    }

    public static LocalstoreCardColListenBindingcardlayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LocalstoreCardColListenBindingcardlayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LocalstoreCardColListenBindingcardlayoutBinding) DataBindingUtil.inflate(inflater, R.layout.localstore_card_col_listen_bindingcardlayout, root, attachToRoot, bindingComponent);
    }

    public static LocalstoreCardColListenBindingcardlayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LocalstoreCardColListenBindingcardlayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.localstore_card_col_listen_bindingcardlayout, null, false), bindingComponent);
    }

    public static LocalstoreCardColListenBindingcardlayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LocalstoreCardColListenBindingcardlayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws.
        if ("layout/localstore_card_col_listen_bindingcardlayout_0".equals(view.getTag())) {
            return new LocalstoreCardColListenBindingcardlayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
