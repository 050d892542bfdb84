/*
 * Declares the views of a list row that has a button, an image, two texts and a root layout, plus
 * the ListStyle2 bean they show; a subclass implements setStyle to store the bean and rebind.
 */
package com.qq.reader.baseui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.widget.ReaderButton;
import com.qq.reader.widget.ReaderTextView;

public abstract class BaseListStyle2DatabindingBinding extends ViewDataBinding {
    public final ReaderButton mButton;
    public final ImageView mImage;
    public final ConstraintLayout mRoot;
    public final ReaderTextView mText1;
    public final ReaderTextView mText2;

    public DataBindingBeanFactory.ListStyle2 mStyle;
    public abstract void setStyle(DataBindingBeanFactory.ListStyle2 Style);
    /**
     * root is the binding's root view, while root_ is the ConstraintLayout kept in mRoot; each
     * view is stored in a final field in the order given.
     */
    public BaseListStyle2DatabindingBinding(Object bindingComponent, View root, int localFieldCount
        , ReaderButton button, ImageView image, ConstraintLayout root_, ReaderTextView text1, ReaderTextView text2) {
        super(bindingComponent, root, localFieldCount);
        this.mButton = button;
        this.mImage = image;
        this.mRoot = root_;
        this.mText1 = text1;
        this.mText2 = text2;
    }
}
