/*
 * Abstract binding for the base_card_lcover_h3 layout, a card with three cover entries inside four
 * ConstraintLayout containers. Each entry is made of a CoverImageView, a title text and an author
 * text, numbered 1 to 3. The class keeps final references to those thirteen views and holds the
 * list of CardLCoverH3 items. setDataList is left to the generated subclass that
 * DataBinderMapperImpl creates. The two guidelines, six tag images, hot labels, content text and
 * tag texts come in through the constructor but are not stored.
 */
package com.qq.reader.baseui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;

import java.util.ArrayList;

public abstract class BaseCardLcoverH3DatabindingBinding extends ViewDataBinding {

  /**
   * The list passed to setDataList; it stays null until assigned.
   */
  public ArrayList<DataBindingBeanFactory.CardLCoverH3> mDataList;

  public final ConstraintLayout cardLayout1;

  public final ConstraintLayout cardLayout2;

  public final ConstraintLayout cardLayout3;

  public final ConstraintLayout cardLayout4;

  public final CoverImageView ivCover1;

  public final CoverImageView ivCover2;

  public final CoverImageView ivCover3;

  public final ReaderTextView tvAuthor1;

  public final ReaderTextView tvAuthor2;

  public final ReaderTextView tvAuthor3;

  public final ReaderTextView tvTitle1;

  public final ReaderTextView tvTitle2;

  public final ReaderTextView tvTitle3;

  /**
   * The parameter order follows the generated subclass's bindings array, so any change here must
   * be mirrored in that subclass's super call.
   */
  public BaseCardLcoverH3DatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cardLayout1, ConstraintLayout cardLayout2,
      ConstraintLayout cardLayout3, ConstraintLayout cardLayout4, Guideline guideline1,
      Guideline guideline2, ImageView imgTag1, ImageView imgTag2, ImageView imgTag3,
      ImageView imgTag4, ImageView imgTag5, ImageView imgTag6, CoverImageView ivCover1,
      CoverImageView ivCover2, CoverImageView ivCover3, ReaderTextView tvAuthor1,
      ReaderTextView tvAuthor2, ReaderTextView tvAuthor3, ReaderTextView tvContent,
      ReaderTextView tvHot1, ReaderTextView tvHot2, ReaderTextView tvHot3, ReaderTextView tvTag,
      ReaderTextView tvTagSee, ReaderTextView tvTitle1, ReaderTextView tvTitle2,
      ReaderTextView tvTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout1 = cardLayout1;
    this.cardLayout2 = cardLayout2;
    this.cardLayout3 = cardLayout3;
    this.cardLayout4 = cardLayout4;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivCover3 = ivCover3;
    this.tvAuthor1 = tvAuthor1;
    this.tvAuthor2 = tvAuthor2;
    this.tvAuthor3 = tvAuthor3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  public abstract void setDataList(ArrayList<DataBindingBeanFactory.CardLCoverH3> dataList);
}
