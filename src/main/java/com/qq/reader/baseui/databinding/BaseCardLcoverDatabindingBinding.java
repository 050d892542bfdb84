/*
 * Abstract binding for the base_card_lcover layout. It keeps final references to the eight bound
 * views and the current CardLCover, and leaves setData to the generated subclass. The constructor
 * also receives the divider, tvHasRead, tvSpecial and tvTag3 views but stores none of them.
 */
package com.qq.reader.baseui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;

public abstract class BaseCardLcoverDatabindingBinding extends ViewDataBinding {

  /**
   * The last value given to setData; it is read on each binding pass and may be null.
   */
  public DataBindingBeanFactory.CardLCover mData;

  public final ImageView imgTag1;

  public final CoverImageView ivAuthorProduct;

  public final ReaderTextView tvAuthor;

  public final ReaderTextView tvContent;

  public final ReaderTextView tvHot;

  public final ReaderTextView tvTag1;

  public final ReaderTextView tvTag2;

  public final ReaderTextView tvTitle;

  public BaseCardLcoverDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider,
      ImageView imgTag1, CoverImageView ivAuthorProduct, ReaderTextView tvAuthor,
      ReaderTextView tvContent, ReaderTextView tvHasRead, ReaderTextView tvHot,
      ReaderTextView tvSpecial, ReaderTextView tvTag1, ReaderTextView tvTag2, ReaderTextView tvTag3,
      ReaderTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTag1 = imgTag1;
    this.ivAuthorProduct = ivAuthorProduct;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvHot = tvHot;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(DataBindingBeanFactory.CardLCover data);
}
