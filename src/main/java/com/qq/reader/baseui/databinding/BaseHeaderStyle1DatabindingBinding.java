/*
 * Declares the views of a header row: the root layout, a title, a right-hand text and an icon,
 * plus the HeaderStyle1 bean they show. Subclasses implement setStyle to store the bean and
 * trigger a rebind.
 */
package com.qq.reader.baseui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.widget.ReaderTextView;

public abstract class BaseHeaderStyle1DatabindingBinding extends ViewDataBinding {
    public final ImageView mIcon;
    public final ConstraintLayout mRoot;
    public final ReaderTextView mRightText;
    public final ReaderTextView mTitleText;

    public DataBindingBeanFactory.HeaderStyle1 mStyle;
    public abstract void setStyle(DataBindingBeanFactory.HeaderStyle1 Style);
    /**
     * root is the binding's root view, while root_ is the ConstraintLayout kept in mRoot; the
     * subclass passes slot 0 of its view array as root_.
     */
    public BaseHeaderStyle1DatabindingBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout root_, ImageView icon, ReaderTextView rightText, ReaderTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = root_;
        this.mIcon = icon;
        this.mRightText = rightText;
        this.mTitleText = titleText;
    }
}
