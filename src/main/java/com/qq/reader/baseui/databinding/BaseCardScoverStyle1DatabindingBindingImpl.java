/*
 * Binds a CardSCoverStyle1 bean to a small-cover card layout, setting the cover, the texts and the
 * visibility of the tag icon and the tag text. setStyle stores the bean, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock, reads the bean once and writes every view whenever either bit is set. No click
 * listeners are attached.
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
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;

public class BaseCardScoverStyle1DatabindingBindingImpl extends BaseCardScoverStyle1DatabindingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The divider has no binding tag, so mapBindings finds it by its resource id and puts it
        // in slot 7 of the eight-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    public final ConstraintLayout mRoot;
    public BaseCardScoverStyle1DatabindingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BaseCardScoverStyle1DatabindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 7 divider, 6 tag icon, 1 cover, 4 author, 3 content, 5 tag text, 2 title.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (ImageView) bindings[6]
            , (CoverImageView) bindings[1]
            , (ReaderTextView) bindings[4]
            , (ReaderTextView) bindings[3]
            , (ReaderTextView) bindings[5]
            , (ReaderTextView) bindings[2]
            );
        this.mImgTag1.setTag(null);
        this.mCoverImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mAuthorText.setTag(null);
        this.mTitleText.setTag(null);
        this.mTag1Text.setTag(null);
        this.mContentText.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned, so the first pass binds every view.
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
            // Assigns 2 rather than OR-ing it in, which replaces a pending 0x1; 0x2 alone still
            // passes the 0x3 mask, so the bean is reread.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    // 0x1: the bound style changed, 0x2: everything is rebound
    public long mDirtyFlags = -1;
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the style id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (app.reader.base.binding.BR.style == variableId) {
            setStyle((com.qq.reader.common.utils.DataBindingBeanFactory.CardSCoverStyle1) variable);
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
        // Taking and clearing the flags together under the lock keeps a setStyle made during this
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy so one pass reads a single bean.
        com.qq.reader.common.utils.DataBindingBeanFactory.CardSCoverStyle1 style = mStyle;
        java.lang.String styleMAuthor = null;
        java.lang.String styleCover = null;
        int mImgTag1ViewAndroidVisibility = 0;
        java.lang.String styleContent = null;
        java.lang.String styleTag1 = null;
        java.lang.String styleTitle = null;
        int mTag1TextViewAndroidVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean isShowImgTag1 = false;
                boolean isShowTag1 = false;
                // With a null style all strings stay null and both show flags stay false, so the
                // texts are cleared and the tag icon and tag text are GONE.
                if(style != null) {
                // read style.isShowImgTag1()
                isShowImgTag1 = style.isShowImgTag1();
                // read style.mAuthor
                styleMAuthor = style.mAuthor;
                // read style.mCover
                styleCover = style.mCover;
                // read style.isShowTag1()
                isShowTag1 = style.isShowTag1();
                // read style.mContent
                styleContent = style.mContent;
                // read style.mTag1
                styleTag1 = style.mTag1;
                // read style.mTitle
                styleTitle = style.mTitle;
                }
            // These bits go into the local copy only and mark which branch was taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(isShowImgTag1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isShowTag1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: isShowImgTag1 true and isShowTag1 false give a VISIBLE icon and a GONE
                // tag text, which takes no layout space.
                mImgTag1ViewAndroidVisibility = (isShowImgTag1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                mTag1TextViewAndroidVisibility = (isShowTag1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // No listeners are bound here, so bit 0x2 matters only by passing this same 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mImgTag1.setVisibility(mImgTag1ViewAndroidVisibility);
            com.qq.reader.common.utils.ImageLoaderUtils.loadLocalstoreIcon(this.mCoverImage, styleCover);
            TextViewBindingAdapter.setText(this.mAuthorText, styleMAuthor);
            TextViewBindingAdapter.setText(this.mTag1Text, styleTag1);
            this.mTag1Text.setVisibility(mTag1TextViewAndroidVisibility);
            TextViewBindingAdapter.setText(this.mTitleText, styleTitle);
            TextViewBindingAdapter.setText(this.mContentText, styleContent);
        }
    }
    @Override
    public void setStyle(com.qq.reader.common.utils.DataBindingBeanFactory.CardSCoverStyle1 Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the style property and schedules executeBindings rather than
        // binding at once.
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
}
