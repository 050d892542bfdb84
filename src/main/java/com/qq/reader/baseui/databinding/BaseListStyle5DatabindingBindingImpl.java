/*
 * Fills a ListStyle5 row from the mListStyle5 bean: the title, content and right texts, plus
 * VISIBLE or GONE for the right icon, the right text and the list layout. It exposes no
 * data-binding variable, so the bean reaches it only through direct assignment to mListStyle5.
 * Dirty bits guarded by synchronized(this) decide whether executeBindings touches the views. In
 * the shown code only invalidateAll sets a bit it tests, so a caller that assigns the bean then
 * calls invalidateAll to get the views refreshed.
 */
package com.qq.reader.baseui.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.widget.ReaderTextView;

public class BaseListStyle5DatabindingBindingImpl extends BaseListStyle5DatabindingBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Tested against mask 3 by executeBindings, and cleared under the lock at the start of each
     * pass.
     */
    public long mDirtyFlags;

    public BaseListStyle5DatabindingBindingImpl(DataBindingComponent component, View root) {
        // The array from mapBindings holds the layout's five views at indices 0 to 4.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public BaseListStyle5DatabindingBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Index 0 is the list layout, 1 the title, 2 the content, 3 the right text and 4 the right
        // icon.
        super(component, root, 0, (ImageView) bindings[4], (ConstraintLayout) bindings[0], (ReaderTextView) bindings[2], (ReaderTextView) bindings[3], (ReaderTextView) bindings[1]);
        // invalidateAll at the end of this constructor replaces this value with 2.
        this.mDirtyFlags = -1;
        this.rightIcon.setTag(null);
        this.listLayout.setTag(null);
        this.contentView.setTag(null);
        this.rightTextView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // the layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are registered
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DataBindingBeanFactory.ListStyle5 style = ((BaseListStyle5DatabindingBinding) this).mListStyle5;
        int listVis = 0;
        int rightIconVis = 0;
        String title = null;
        String content = null;
        String rightText = null;
        // Bit 1: style changed, bit 2: full rebind
        long j2 = j & 3;
        // With a null bean both booleans stay false and all three strings stay null. For example,
        // invalidateAll with no bean gives j = 2, so j & 3 = 2 and both rightIconVis and listVis
        // become 8 (GONE).
        if (j2 != 0) {
            boolean showRightIcon2 = false;
            boolean showList = false;
            if (style != null) {
                showRightIcon2 = style.isShowRightIcon();
                showList = style.isShowList();
                rightText = style.mRightText;
                title = style.mTitle;
                content = style.mContent;
            }
            // Bits 4 through 32 record the branches taken; only mask 3 is tested afterwards, so
            // they do not change what is updated.
            if (j2 != 0) {
                if (showRightIcon2) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            if ((j & 3) != 0) {
                if (showList) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            if (showRightIcon2) {
                rightIconVis = 0;
            } else {
                rightIconVis = 8;
            }
            // listVis starts at 0 (VISIBLE), so only a false showList changes it, to 8 (GONE).
            if (!showList) {
                listVis = 8;
            }
        }
        if ((3 & j) != 0) {
            this.rightIcon.setVisibility(rightIconVis);
            this.listLayout.setVisibility(listVis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTextView, rightText);
            // The right text follows the right icon's visibility rather than a flag of its own.
            this.rightTextView.setVisibility(rightIconVis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
