/*
 * Binds a DataBindingBeanFactory.ListStyle2 bean to a five-view list row: a title, a right-hand
 * text, a right icon, a right button and the ConstraintLayout root. setStyle stores the bean and
 * sets dirty bit 1, and invalidateAll sets bit 2. executeBindings, run by the data-binding
 * framework after requestRebind, copies the texts and VISIBLE or GONE states from the bean onto
 * the views. The root's click listener is attached only on a bit-2 pass, and a click reads the
 * bean current at that moment to call its list-click listener.
 */
package com.qq.reader.baseui.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.constants.ActionCodes;
import app.ui.click.ItemClickListener;
import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.widget.ReaderButton;
import com.qq.reader.widget.ReaderTextView;

public class BaseListStyle2DatabindingBindingImpl extends BaseListStyle2DatabindingBinding implements ItemClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor with this binding as the ItemClickListener.ClickCallback and
     * id 1; executeBindings attaches it to the root.
     */
    public final View.OnClickListener mCallback;
    /**
     * Pending-change bits, read and written only under synchronized(this): 1 means the style
     * changed and 2 means everything must be rebound; executeBindings snapshots and clears them.
     */
    public long mDirtyFlags;

    public BaseListStyle2DatabindingBindingImpl(DataBindingComponent component, View root) {
        // mapBindings gathers the layout's five views into an array indexed 0 to 4, which the
        // three-argument constructor casts into the typed fields.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending style bit is dropped; bit 2 still passes
            // the mask 3 in executeBindings, so the full pass also covers the style-driven views.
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

    public BaseListStyle2DatabindingBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Index 0 is the ConstraintLayout root, 1 and 2 the two text views, 3 the image and 4 the
        // button; the casts must match the order mapBindings produced.
        super(component, root, 0, (ReaderButton) bindings[4], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (ReaderTextView) bindings[1], (ReaderTextView) bindings[2]);
        // invalidateAll at the end of this constructor replaces the -1 with 2, so the first pass
        // sees only bit 2 and attaches the click listener.
        this.mDirtyFlags = -1;
        ((BaseListStyle2DatabindingBinding) this).mButton.setTag(null);
        ((BaseListStyle2DatabindingBinding) this).mImage.setTag(null);
        ((BaseListStyle2DatabindingBinding) this).mRoot.setTag(null);
        ((BaseListStyle2DatabindingBinding) this).mText1.setTag(null);
        ((BaseListStyle2DatabindingBinding) this).mText2.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so it exists by the time the first full pass attaches it
        // to the root.
        this.mCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override // com.qq.reader.baseui.databinding.BaseListStyle2DatabindingBinding
    public void setStyle(DataBindingBeanFactory.ListStyle2 value) {
        ((BaseListStyle2DatabindingBinding) this).mStyle = value;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(app.reader.base.binding.BR.style);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (app.reader.base.binding.BR.style == variableId) {
            // Any other id returns false; a value that is not a ListStyle2 fails this cast with a
            // ClassCastException.
            setStyle((com.qq.reader.common.utils.DataBindingBeanFactory.ListStyle2) variable);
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
        long dirtyFlags;
        long rightIconFlag;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The bits are cleared inside the lock, so a setStyle that arrives while the views are
            // being updated sets bit 1 again and gets its own later pass.
            this.mDirtyFlags = 0;
        }
        DataBindingBeanFactory.ListStyle2 style = ((BaseListStyle2DatabindingBinding) this).mStyle;
        int rightIconVis = 0;
        int showListVis = 0;
        int rightTextVis = 0;
        int rightButtonVis = 0;
        String title = null;
        String rightText = null;
        // Bit 1: style changed, bit 2: full rebind
        long styleDirtyFlags = 3 & dirtyFlags;
        // With a null style every boolean stays false and both strings stay null. For example,
        // flags 2 with no style give 2 & 3 = 2, so the button, image, root and right text become
        // GONE (8) and both texts are cleared.
        if (styleDirtyFlags != 0) {
            boolean showRightIcon = false;
            boolean showList = false;
            boolean showRightText = false;
            boolean showRightButton = false;
            if (style != null) {
                showRightIcon = style.isShowRightIcon();
                showList = style.isShowList();
                String rightText2 = style.mRightText;
                title = style.mTitle;
                showRightText = style.isShowRightText();
                showRightButton = style.isShowRightButton();
                rightText = rightText2;
            }
            // Bits 4 through 512 record which branch each boolean took; the later tests look only
            // at bits 1 and 2, so they do not change which views are updated.
            if (styleDirtyFlags != 0) {
                if (showRightIcon) {
                    rightIconFlag = 8;
                } else {
                    rightIconFlag = 4;
                }
                dirtyFlags |= rightIconFlag;
            }
            if ((3 & dirtyFlags) != 0) {
                if (showList) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (showRightText) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (showRightButton) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            rightIconVis = showRightIcon ? 0 : 8;
            showListVis = showList ? 0 : 8;
            rightTextVis = showRightText ? 0 : 8;
            rightButtonVis = showRightButton ? 0 : 8;
        }
        // Runs for both a style change and a full rebind; setStyle alone gives flags 1, so the
        // views update but the listener is not set again.
        if ((3 & dirtyFlags) != 0) {
            ((BaseListStyle2DatabindingBinding) this).mButton.setVisibility(rightButtonVis);
            ((BaseListStyle2DatabindingBinding) this).mImage.setVisibility(rightIconVis);
            ((BaseListStyle2DatabindingBinding) this).mRoot.setVisibility(showListVis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(((BaseListStyle2DatabindingBinding) this).mText1, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(((BaseListStyle2DatabindingBinding) this).mText2, rightText);
            ((BaseListStyle2DatabindingBinding) this).mText2.setVisibility(rightTextVis);
        }
        // After construction, only invalidateAll sets bit 2, so the same listener object is
        // attached on each full rebind.
        if ((dirtyFlags & 2) != 0) {
            this.mRoot.setOnClickListener(this.mCallback);
        }
    }

    @Override // app.ui.click.ItemClickListener.ClickCallback
    public final void onItemClick(int i, View v) {
        DataBindingBeanFactory.ListStyle2 listStyle2 = ((BaseListStyle2DatabindingBinding) this).mStyle;
        if (listStyle2 != null) {
            DataBindingBeanFactory.OnListClickListener mOnListClickListener = listStyle2.mOnListClickListener;
            if (mOnListClickListener != null) {
                mOnListClickListener.onItemClick();
            }
        }
    }
}
