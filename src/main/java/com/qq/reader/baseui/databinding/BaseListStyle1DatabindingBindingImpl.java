/*
 * Binds a ListStyle1 bean to a list row by setting only the title text from the bean's mTitle.
 * setStyle stores the bean, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * Either bit makes executeBindings reread the bean and rewrite the title.
 */
package com.qq.reader.baseui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.reader.base.binding.BR;
import com.qq.reader.baseui.R;
import com.qq.reader.widget.ReaderTextView;

public class BaseListStyle1DatabindingBindingImpl extends BaseListStyle1DatabindingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The left image, the right arrow and the second text have no binding tags, so mapBindings
        // finds them by id into slots 2, 3 and 4 of the five-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_left, 2);
        sViewsWithIds.put(R.id.img_right_arrow, 3);
        sViewsWithIds.put(R.id.tv_text2, 4);
    }
    // views
    public final ConstraintLayout mRoot;
    public BaseListStyle1DatabindingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BaseListStyle1DatabindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ReaderTextView) bindings[1]
            , (ReaderTextView) bindings[4]
            );
        // The root ConstraintLayout comes from slot 0 and is kept here because the parent has no
        // field for it.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Only the root and the title have binding tags to clear; the views found by id have no
        // tag to clear.
        this.mTitleText.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass writes the title.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in; either bit passes the 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    // 0x1: the bound style changed, 0x2: everything is rebound
    public long mDirtyFlags = -1;
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (app.reader.base.binding.BR.style == variableId) {
            setStyle((com.qq.reader.common.utils.DataBindingBeanFactory.ListStyle1) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are registered
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a setStyle made mid-pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String styleMTitle = null;
        com.qq.reader.common.utils.DataBindingBeanFactory.ListStyle1 style = mStyle;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null style the title is set to null, which clears it.
                if(style != null) {
                    // read style.mTitle
                    styleMTitle = style.mTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mTitleText, styleMTitle);
        }
    }
    @Override
    public void setStyle(com.qq.reader.common.utils.DataBindingBeanFactory.ListStyle1 Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the style property and schedules executeBindings.
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
}
