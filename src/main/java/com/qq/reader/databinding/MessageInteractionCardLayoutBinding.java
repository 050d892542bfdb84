/*
 * Declares the binding for a message card row: the card variable and the six views that binding
 * updates. These are an author icon plus texts for nickname, quote, reply, chapter and time.
 * setCard is left to the implementation, which reads these fields.
 */
package com.qq.reader.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.qq.reader.module.qmessage.data.impl.MessageInteractionCard;
import com.qq.reader.widget.ReaderTextView;
import com.qq.reader.widget.UserCircleImageView;

public abstract class MessageInteractionCardLayoutBinding extends ViewDataBinding {
  /**
   * Set through setCard; the implementation also reads it when the row is clicked, so a click acts
   * on the latest card.
   */
  public MessageInteractionCard mCard;
  public final ImageView authorIcon;
  public final ReaderTextView chapterText;
  public final ReaderTextView nicknameText;
  public final ReaderTextView quoteText;
  public final ReaderTextView replyText;
  public final ReaderTextView timeText;

  public MessageInteractionCardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView authorIcon, ReaderTextView chapterText,
      UserCircleImageView imgAvatar, ReaderTextView nicknameText, ReaderTextView quoteText,
      ReaderTextView replyText, ReaderTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorIcon = authorIcon;
    this.chapterText = chapterText;
    this.nicknameText = nicknameText;
    this.quoteText = quoteText;
    this.replyText = replyText;
    this.timeText = timeText;
  }

  public abstract void setCard(MessageInteractionCard card);
}
