/*
 * Declares the binding for a notification card: the card variable, the views that binding updates
 * (avatar, activity icon, title, content and time) and the abstract setters setCard and setFlag.
 * The constructor receives every mapped view, including layout-only ones, and keeps those listed
 * as fields.
 */
package com.qq.reader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.qq.reader.module.qmessage.data.impl.MessageNotificationCard;
import com.qq.reader.widget.ReaderTextView;
import com.qq.reader.widget.UserCircleImageView;

public abstract class MessageNotificationCardLayoutBinding extends ViewDataBinding {
  /**
   * Set through setCard; the implementation reads its texts and urls, and reads it again when the
   * card is clicked.
   */
  public MessageNotificationCard mCard;
  public final ReaderTextView contentText;
  public final UserCircleImageView imgAvatar;
  /**
   * Shows the card's activity image; the implementation hides it when that url is null or empty.
   */
  public final ImageView iconView;
  public final ReaderTextView timeText;
  public final ReaderTextView titleText;

  public MessageNotificationCardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReaderTextView contentText, Guideline horizontalLinePer1,
      UserCircleImageView imgAvatar, ImageView iconView, LinearLayout titleLayout,
      RelativeLayout titleQmsg, ReaderTextView timeText, ReaderTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.imgAvatar = imgAvatar;
    this.iconView = iconView;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  public abstract void setCard(MessageNotificationCard card);

  public abstract void setFlag(Boolean flag);
}
