/*
 * Concrete binding for the base_card_lcover layout, created by DataBinderMapperImpl when a root
 * carries that layout's tag. mapBindings fills a 13-slot array with the layout's views, and the
 * constructor hands them to the base class. setData and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then copies and clears those bits. If either relevant bit was
 * set, it copies title, author, content, score, tags and cover from the data onto the views and
 * applies four visibility switches.
 */
package com.qq.reader.baseui.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.reader.base.binding.BR;

import com.qq.reader.baseui.R;
import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.common.utils.ImageLoaderUtils;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;

public class BaseCardLcoverDatabindingBindingImpl extends BaseCardLcoverDatabindingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expressions, found by id, with the array slot each one goes to: slots
     * 9 to 12 follow slots 0 to 8, which hold the root and the eight bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_has_read, 9);
        sViewsWithIds.put(R.id.tv_tag3, 10);
        sViewsWithIds.put(R.id.tv_special, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }
    // views
    public final ConstraintLayout rootLayout;

    public BaseCardLcoverDatabindingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the total slot count: the root, eight bound views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public BaseCardLcoverDatabindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base constructor's parameters: slot 12 is the
        // divider, slot 8 is imgTag1, slot 1 is ivAuthorProduct, and slots 9, 11 and 10 are the
        // unstored tvHasRead, tvSpecial and tvTag3.
        super(bindingComponent, root, 0
            , (View) bindings[12]
            , (ImageView) bindings[8]
            , (CoverImageView) bindings[1]
            , (ReaderTextView) bindings[5]
            , (ReaderTextView) bindings[4]
            , (ReaderTextView) bindings[9]
            , (ReaderTextView) bindings[2]
            , (ReaderTextView) bindings[11]
            , (ReaderTextView) bindings[6]
            , (ReaderTextView) bindings[7]
            , (ReaderTextView) bindings[10]
            , (ReaderTextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate each bound view, so the views carry no
        // binding tag afterwards.
        this.imgTag1.setTag(null);
        this.ivAuthorProduct.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvContent.setTag(null);
        this.tvHot.setTag(null);
        this.tvTag1.setTag(null);
        this.tvTag2.setTag(null);
        this.tvTitle.setTag(null);
        // Links the binding to its root view; invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, and setData sets 0x1. Assigning instead of
                // OR-ing also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is until executeBindings has taken the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false, so the caller can tell the
        // variable was not set. A value of the wrong type throws ClassCastException in the cast.
        if (BR.data == variableId) {
            setData((DataBindingBeanFactory.CardLCover) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(DataBindingBeanFactory.CardLCover Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed. The lock is the same monitor executeBindings uses
            // to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so a field change never triggers
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized step means a setData during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataTag1 = null;
        String dataContent = null;
        int dataIsShowImgTag1View8Visib = 0;
        String dataAuthor = null;
        String dataScore = null;
        int dataIsShowTag2View8Visible = 0;
        String dataTitle = null;
        String data2 = null;
        String dataTag2 = null;
        int dataIsShowTag1View8Visible = 0;
        int dataIsShowScoreTagVi = 0;
        boolean dataIsShowTag1 = false;
        DataBindingBeanFactory.BaseCardCoverStyle data = mData;
        boolean dataIsShowTag2 = false;
        boolean dataIsShowImgTag1 = false;
        boolean dataIsShowScoreTag = false;

        // 0x3 covers both a data change and a full invalidation, and either one rebinds every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every string stays null and every flag false, so the texts are
                // cleared and imgTag1, tvHot, tvTag1 and tvTag2 become GONE.
                if (data != null) {
                    // read data.mAuthor
                    dataAuthor = data.mAuthor;
                    // read data.mTag1
                    dataTag1 = data.mTag1;
                    // read data.mTag2
                    dataTag2 = data.mTag2;
                    // read data.mCover
                    data2 = data.mCover;
                    // read data.isShowImgTag1()
                    dataIsShowImgTag1 = data.isShowImgTag1();
                    // read data.isShowScoreTag()
                    dataIsShowScoreTag = data.isShowScoreTag();
                    // read data.isShowTag2()
                    dataIsShowTag2 = data.isShowTag2();
                    // read data.isShowTag1()
                    dataIsShowTag1 = data.isShowTag1();
                    // read data.mTitle
                    dataTitle = data.mTitle;
                    // read data.mContent
                    dataContent = data.mContent;
                    // read data.mScore
                    dataScore = data.mScore;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsShowImgTag1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsShowScoreTag) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsShowTag2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsShowTag1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read data.isShowImgTag1() ? View.VISIBLE : View.GONE
                dataIsShowImgTag1View8Visib = ((dataIsShowImgTag1) ? (View.VISIBLE) : (View.GONE));
                // read data.isShowTag2() ? View.VISIBLE : View.GONE
                dataIsShowTag2View8Visible = ((dataIsShowTag2) ? (View.VISIBLE) : (View.GONE));
                // read data.isShowScoreTag() ? View.VISIBLE : View.GONE
                dataIsShowScoreTagVi = ((dataIsShowScoreTag) ? (View.VISIBLE) : (View.GONE));
                // read data.isShowTag1() ? View.VISIBLE : View.GONE
                dataIsShowTag1View8Visible = ((dataIsShowTag1) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgTag1.setVisibility(dataIsShowImgTag1View8Visib);
            // The cover string from data.mCover goes to ImageLoaderUtils.loadLocalstoreIcon rather
            // than to a binding adapter.
            ImageLoaderUtils.loadLocalstoreIcon(this.ivAuthorProduct, data2);
            TextViewBindingAdapter.setText(this.tvAuthor, dataAuthor);
            TextViewBindingAdapter.setText(this.tvContent, dataContent);
            // tvHot shows the score, and its visibility follows isShowScoreTag: for example,
            // isShowScoreTag false gives View.GONE even when mScore is set.
            TextViewBindingAdapter.setText(this.tvHot, dataScore);
            this.tvHot.setVisibility(dataIsShowScoreTagVi);
            TextViewBindingAdapter.setText(this.tvTag1, dataTag1);
            this.tvTag1.setVisibility(dataIsShowTag1View8Visible);
            TextViewBindingAdapter.setText(this.tvTag2, dataTag2);
            this.tvTag2.setVisibility(dataIsShowTag2View8Visible);
            TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
