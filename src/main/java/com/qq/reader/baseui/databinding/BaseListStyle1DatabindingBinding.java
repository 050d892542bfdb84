/*
 * Declares the views of a one-line list row and the ListStyle1 bean it shows; fields hold only the
 * left image and the title, and subclasses implement setStyle.
 */
package com.qq.reader.baseui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.widget.ReaderTextView;

public abstract class BaseListStyle1DatabindingBinding extends ViewDataBinding {
    public final ImageView mImgLeft;
    public final ReaderTextView mTitleText;

    public DataBindingBeanFactory.ListStyle1 mStyle;
    public abstract void setStyle(DataBindingBeanFactory.ListStyle1 Style);
    /**
     * Four views arrive, but fields are kept only for the left image and the title text.
     */
    public BaseListStyle1DatabindingBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imgLeft, ImageView imgRightArrow, ReaderTextView titleText, ReaderTextView text2) {
        super(bindingComponent, root, localFieldCount);
        this.mImgLeft = imgLeft;
        this.mTitleText = titleText;
    }
}
