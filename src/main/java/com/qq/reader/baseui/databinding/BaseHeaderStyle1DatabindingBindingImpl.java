/*
 * Binds a HeaderStyle1 bean to a header row: it sets the title and right texts and decides whether
 * the whole header, the right text and the icon are shown. setStyle stores the bean, sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings takes and clears the
 * flags under the lock, reads the bean once and writes the views; only when 0x2 is set does it
 * attach the two listeners, after the view writes. Clicks on either the icon or the right text
 * reach onItemClick and call the bean's onReferMoreClick.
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
import app.ui.click.ClickCallback;
import com.qq.reader.widget.ReaderTextView;

public class BaseHeaderStyle1DatabindingBindingImpl extends BaseHeaderStyle1DatabindingBinding implements ClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;
    public BaseHeaderStyle1DatabindingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, all found through binding tags, since sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BaseHeaderStyle1DatabindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, 3 the icon, 2 the right text and 1 the title.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ReaderTextView) bindings[2]
            , (ReaderTextView) bindings[1]
            );
        this.mRoot.setTag(null);
        this.mIcon.setTag(null);
        this.mRightText.setTag(null);
        this.mTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 2);
        mCallback4 = new ClickCallback(this, 1);
        // Runs last, so the first pass sets visibility and text and attaches both listeners.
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
            // Assigns 2 rather than OR-ing it in; 0x2 alone passes the 0x3 mask, so the bean is
            // reread along with the listeners.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    // 0x1: the bound style changed, 0x2: everything is rebound, click listeners included
    public long mDirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the style id is accepted; other ids return false.
        if (app.reader.base.binding.BR.style == variableId) {
            setStyle((com.qq.reader.common.utils.DataBindingBeanFactory.HeaderStyle1) variable);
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
        // Taking and clearing the flags in one locked step keeps any setStyle made during binding
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qq.reader.common.utils.DataBindingBeanFactory.HeaderStyle1 style = mStyle;
        boolean styleIsShowRightIcon = false;
        int mRightTextViewAndroidVisibility = 0;
        int mRootAndroidVisibility = 0;
        java.lang.String styleRightText = null;
        boolean isShowHeader = false;
        int mIconAndroidVisibility = 0;
        java.lang.String styleTitle = null;
        boolean isShowRightText = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null style all three show flags are false, so the header root, the icon
                // and the right text all become GONE and the texts are cleared.
                if(style != null) {
                // read style.isShowRightIcon()
                styleIsShowRightIcon = style.isShowRightIcon();
                // read style.isShowRightText()
                isShowRightText = style.isShowRightText();
                // read style.mRightText
                styleRightText = style.mRightText;
                // read style.mTitle
                styleTitle = style.mTitle;
                // read style.isShowHeader()
                isShowHeader = style.isShowHeader();
                }
            // These bits (0x80/0x40, 0x8/0x4, 0x20/0x10) are set in the local copy only, recording
            // each visibility branch.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleIsShowRightIcon) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isShowRightText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isShowHeader) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                mRightTextViewAndroidVisibility = (isShowRightText) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // Example: isShowHeader false makes the root GONE, which hides the whole header
                // whatever the icon and right-text flags say.
                mRootAndroidVisibility = (isShowHeader) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                mIconAndroidVisibility = (styleIsShowRightIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Every view write uses values read from the same bean in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mRoot.setVisibility(mRootAndroidVisibility);
            this.mIcon.setVisibility(mIconAndroidVisibility);
            TextViewBindingAdapter.setText(this.mRightText, styleRightText);
            this.mRightText.setVisibility(mRightTextViewAndroidVisibility);
            TextViewBindingAdapter.setText(this.mTitleText, styleTitle);
        }
        // Listeners are bean-independent, so they are set only on a full invalidate, not on
        // setStyle alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mIcon.setOnClickListener(mCallback3);
            this.mRightText.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onItemClick(int id, View clickview) {
        // localize variables for thread safety
        // style
        com.qq.reader.common.utils.DataBindingBeanFactory.HeaderStyle1 style = mStyle;



        // style.mOnHeaderClickListener != null
        boolean styleMOnHeaderClickListenerJavaLangObjectNull = false;
        // style != null
        boolean styleJavaLangObjectNull = false;
        // style.mOnHeaderClickListener
        com.qq.reader.common.utils.DataBindingBeanFactory.OnHeaderClickListener styleMOnHeaderClickListener = null;




        // Id 2 (icon) and id 1 (right text) both call onReferMoreClick, so both views act as the
        // same action; a null bean or a null listener makes the click do nothing.
        switch(id) {
            case 2: {
                styleJavaLangObjectNull = (style) != (null);
                if (styleJavaLangObjectNull) {


                    styleMOnHeaderClickListener = style.mOnHeaderClickListener;

                    styleMOnHeaderClickListenerJavaLangObjectNull = (styleMOnHeaderClickListener) != (null);
                    if (styleMOnHeaderClickListenerJavaLangObjectNull) {




                        styleMOnHeaderClickListener.onReferMoreClick();
                    }
                }
                break;
            }
            case 1: {
                styleJavaLangObjectNull = (style) != (null);
                if (styleJavaLangObjectNull) {


                    styleMOnHeaderClickListener = style.mOnHeaderClickListener;

                    styleMOnHeaderClickListenerJavaLangObjectNull = (styleMOnHeaderClickListener) != (null);
                    if (styleMOnHeaderClickListenerJavaLangObjectNull) {




                        styleMOnHeaderClickListener.onReferMoreClick();
                    }
                }
                break;
            }
        }
    }
    @Override
    public void setStyle(com.qq.reader.common.utils.DataBindingBeanFactory.HeaderStyle1 Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the style property, then schedules executeBindings.
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
}
