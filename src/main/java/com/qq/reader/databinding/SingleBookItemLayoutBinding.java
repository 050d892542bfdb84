/*
 * Declares the binding contract for a layout driven by one large-cover value: subclasses implement
 * setCover, and setBaseCard forwards to it, so both names reach the same code.
 */
package com.qq.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qq.reader.common.utils.DataBindingBeanFactory;

public abstract class SingleBookItemLayoutBinding extends ViewDataBinding {
  public DataBindingBeanFactory.CardLCover mCover;

  public SingleBookItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCover(DataBindingBeanFactory.CardLCover cover);

  public void setBaseCard(DataBindingBeanFactory.CardLCover baseCard) {
    setCover(baseCard);
  }
}
