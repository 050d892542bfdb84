/*
 * Declares the binding for an end-of-list layout: a LinearLayout, a text view that the
 * implementation fills from the card, and the abstract setCard.
 */
package com.qq.reader.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.qq.reader.module.feed.card.FeedNoMoreBottomCard;
import com.qq.reader.widget.ReaderTextView;

public abstract class NoBookLayoutBinding extends ViewDataBinding {
  /**
   * Set through setCard; the implementation reads the displayed text from this card's command.
   */
  public FeedNoMoreBottomCard mCard;
  public final ReaderTextView textView;
  public final LinearLayout layout;

  public NoBookLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReaderTextView textView, LinearLayout layout, ReaderTextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.layout = layout;
  }

  public abstract void setCard(FeedNoMoreBottomCard card);
}
