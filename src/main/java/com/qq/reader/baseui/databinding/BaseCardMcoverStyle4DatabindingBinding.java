/*
 * Holds the same nine card views as the Style3 binding, in the same constructor order, but keeps a
 * CardMCoverStyle4 value whose setter is left to a subclass.
 */
package com.qq.reader.baseui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;

public abstract class BaseCardMcoverStyle4DatabindingBinding extends ViewDataBinding {
    public final Button mButton;
    public final ConstraintLayout mRootLayout;
    public final CoverImageView mCoverView;
    public final ReaderTextView mAuthorView;
    public final ReaderTextView mContentView;
    public final ReaderTextView mScoreView;
    public final ReaderTextView mTag1View;
    public final ReaderTextView mTag2View;
    public final ReaderTextView mTitleView;
    /**
     * Current card data for the subclass to bind; it may be null.
     */
    public DataBindingBeanFactory.CardMCoverStyle4 mCardStyle;

    /**
     * Stores each view as passed, with no null check, after handing the binding component, root
     * and field count to ViewDataBinding.
     */
    public BaseCardMcoverStyle4DatabindingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, ConstraintLayout mRootLayout, CoverImageView mCoverView, ReaderTextView mAuthorView, ReaderTextView mContentView, ReaderTextView mScoreView, ReaderTextView mTag1View, ReaderTextView mTag2View, ReaderTextView mTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mButton = button;
        this.mRootLayout = mRootLayout;
        this.mCoverView = mCoverView;
        this.mAuthorView = mAuthorView;
        this.mContentView = mContentView;
        this.mScoreView = mScoreView;
        this.mTag1View = mTag1View;
        this.mTag2View = mTag2View;
        this.mTitleView = mTitleView;
    }
    public abstract void setCardStyle(DataBindingBeanFactory.CardMCoverStyle4 cardStyle);
}
