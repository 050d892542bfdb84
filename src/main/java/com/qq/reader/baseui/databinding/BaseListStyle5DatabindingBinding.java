/*
 * Abstract binding base for a ListStyle5 list row: it holds the five row views in final fields set
 * once by the constructor, plus the mutable bean field mListStyle5 that the subclass reads when it
 * binds.
 */
package com.qq.reader.baseui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.widget.ReaderTextView;

public abstract class BaseListStyle5DatabindingBinding extends ViewDataBinding {
    public final ReaderTextView contentView;
    public final ConstraintLayout listLayout;
    /**
     * A plain public field: assigning it does not by itself mark anything dirty or schedule a
     * rebind.
     */
    public DataBindingBeanFactory.ListStyle5 mListStyle5;
    public final ImageView rightIcon;
    public final ReaderTextView rightTextView;
    public final ReaderTextView titleView;

    /**
     * The parameter order differs from the field order, so callers pass the icon first and the
     * title last.
     */
    public BaseListStyle5DatabindingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView rightIcon2, ConstraintLayout listLayout2, ReaderTextView contentView2, ReaderTextView rightTextView2, ReaderTextView titleView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rightIcon = rightIcon2;
        this.listLayout = listLayout2;
        this.contentView = contentView2;
        this.rightTextView = rightTextView2;
        this.titleView = titleView2;
    }
}
