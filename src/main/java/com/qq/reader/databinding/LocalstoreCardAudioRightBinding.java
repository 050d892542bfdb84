/*
 * Declares the binding contract for a layout driven by one small-cover style value: subclasses
 * implement setCard, and setBaseCard forwards to it, so both names reach the same code.
 */
package com.qq.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qq.reader.common.utils.DataBindingBeanFactory;

public abstract class LocalstoreCardAudioRightBinding extends ViewDataBinding {
  public DataBindingBeanFactory.CardSCoverStyle1 mCard;

  public LocalstoreCardAudioRightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCard(DataBindingBeanFactory.CardSCoverStyle1 card);

  public void setBaseCard(DataBindingBeanFactory.CardSCoverStyle1 baseCard) {
    setCard(baseCard);
  }
}
