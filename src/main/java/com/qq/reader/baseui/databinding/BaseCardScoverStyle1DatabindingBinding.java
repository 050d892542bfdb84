/*
 * Declares the views of a small-cover card layout, with fields for the cover, the texts and a tag
 * icon, plus the CardSCoverStyle1 bean they show. Subclasses implement setStyle to store the bean
 * and schedule a rebind.
 */
package com.qq.reader.baseui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;

public abstract class BaseCardScoverStyle1DatabindingBinding extends ViewDataBinding {
    public final ReaderTextView mAuthorText;
    public final CoverImageView mCoverImage;
    public final ReaderTextView mContentText;
    public final ImageView mImgTag1;
    public final ReaderTextView mTag1Text;
    public final ReaderTextView mTitleText;

    /**
     * Assigned only through setStyle in the subclass; executeBindings reads it once per pass.
     */
    public DataBindingBeanFactory.CardSCoverStyle1 mStyle;
    public abstract void setStyle(DataBindingBeanFactory.CardSCoverStyle1 Style);
    /**
     * The subclass passes the views in this parameter order; localFieldCount is the number of
     * observable fields tracked, which is 0 from the subclass.
     */
    public BaseCardScoverStyle1DatabindingBinding(Object bindingComponent, View root, int localFieldCount
        , View divider, ImageView imgTag1, CoverImageView coverImage, ReaderTextView authorText, ReaderTextView contentText, ReaderTextView tag1Text, ReaderTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.mImgTag1 = imgTag1;
        this.mCoverImage = coverImage;
        this.mAuthorText = authorText;
        this.mTitleText = titleText;
        this.mTag1Text = tag1Text;
        this.mContentText = contentText;
    }
}
