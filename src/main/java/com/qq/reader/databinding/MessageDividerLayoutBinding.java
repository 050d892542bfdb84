/*
 * Declares the binding for a layout whose only view is a ReaderTextView, exposed as text, with no
 * variables to set.
 */
package com.qq.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qq.reader.widget.ReaderTextView;

public abstract class MessageDividerLayoutBinding extends ViewDataBinding {
  public final ReaderTextView text;

  public MessageDividerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReaderTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
