/*
 * Holds the data for one book card and binds it to a data-binding layout that reads the public
 * fields. The JSON parseData fills the fields with fallbacks and derives three values: an author
 * text cut to a length set by auth and screen density, a cover URL built from the book id when
 * none is given, and a subscript color. The other two parseData overloads fill only cover, author
 * and title, and the BookItem2 one also fills price, free text and the discount flag. attachView
 * reads the fields once, when it binds.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hnreader.R;
import com.huawei.hnreader.databinding.LocalstoreCardBookinfoType3BindingBinding;
import com.qq.reader.common.config.AppConfig;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.item.BookItem;
import com.qq.reader.module.bookstore.qnative.item.BookItem2;

import org.json.JSONObject;

public class BookInfoType_3_Card extends BaseCard
{
  public static final String JSON_KEY_AUTH = "auth";
  public static final String JSON_KEY_AUTHOR = "author";
  public static final String JSON_KEY_BID = "bid";
  public static final String JSON_KEY_CARDICON = "cardicon";
  public static final String JSON_KEY_CATEGORYNAME = "categoryname ";
  public static final String JSON_KEY_CATEL2NAME = "catel2name";
  public static final String JSON_KEY_CATEL3NAME = "catel3name";
  public static final String JSON_KEY_CATETAG = "catetag";
  public static final String JSON_KEY_COVER = "cover";
  public static final String JSON_KEY_DESC = "desc";
  public static final String JSON_KEY_DLFILE = "dlfile";
  public static final String JSON_KEY_FINISHED = "finished";
  public static final String JSON_KEY_ICONCOLOR = "iconColor";
  public static final String JSON_KEY_ICONDEST = "icondesc";
  public static final String JSON_KEY_LFTAG = "lftag";
  public static final String JSON_KEY_LMENDTIME = "lmendtime";
  public static final String JSON_KEY_LMSTARTTIME = "lmstarttime";
  public static final String JSON_KEY_QTEB = "qteb";
  public static final String JSON_KEY_SCORE = "score";
  public static final String JSON_KEY_STAT_ALGINFO = "alg_info";
  public static final String JSON_KEY_STAT_PARAMS = "stat_params";
  public static final String JSON_KEY_STAT_TAGS = "tags";
  public static final String JSON_KEY_TITLE = "title";
  public static final String JSON_KEY_WORDCOUNT = "wordcount";
  /**
   * Author text as displayed: mAuthor cut to mMaxAuthorTextLength characters, ellipsis included.
   */
  public String authorStr;
  public String empty;
  public boolean hideLimitFree;
  public boolean isHardCover;
  public String isNew;
  public int mAuth;
  public String mAuthor;
  public String mBookid;
  public int mCardicon;
  public String mCateL2Name;
  public String mCateL3Name;
  public String mCateTag;
  public String mCategoryName;
  public String mCoverUrl;
  public String mDesc;
  public int mFinished;
  public String mFree;
  public String mIconColor;
  public String mIconDest;
  public boolean mIsDiscount;
  public int mLftag;
  /**
   * Limit on author characters; the JSON parseData works it out again from auth and screen
   * density.
   */
  public int mMaxAuthorTextLength = 6;
  public String mPrice;
  public String mRatingScore;
  public boolean mShowDivider;
  public boolean mShowDivier2;
  public String mStatAlgInfo;
  public JSONObject mStatParams;
  public String mStatTags;
  public String mTitle;
  public long mWordcount;
  public long mlimitEndTime;
  public long mlimitStartTime;
  public String playIntro;
  public String playNumber;
  public int subscriptColor;

  /**
   * Starts with no hard-cover mark, limit-free not hidden, and default texts for the play suffix
   * and the empty field.
   */
  public BookInfoType_3_Card(String type)
  {
    super(type);
    this.isHardCover = false;
    this.hideLimitFree = false;
    this.playIntro = "万播放";
    this.empty = "";
  }

  @Override
  public void attachView()
  {
    // Binds the existing root view, hands this card to the layout as its variable and runs the
    // binding at once, so the views show the fields as they are now.
    LocalstoreCardBookinfoType3BindingBinding binding = (LocalstoreCardBookinfoType3BindingBinding)DataBindingUtil.bind(getRootView());
    binding.setBookinfo3card(this);
    binding.executePendingBindings();
  }

  @Override
  public int getResLayoutId()
  {
    return R.layout.localstore_card_bookinfo_type_3_binding;
  }

  @Override
  public boolean parseData(JSONObject json)
  {
    // The opt getters give 0 or an empty string for missing keys, so of these fields only
    // mStatParams can end up null.
    this.mAuth = json.optInt("auth");
    this.mFinished = json.optInt("finished");
    this.mWordcount = json.optLong("wordcount");
    this.mIconColor = json.optString("iconColor");
    this.mTitle = json.optString("title");
    // Title and description fall back to bookTitle and bookIntro when the first key is missing or
    // empty.
    if (TextUtils.isEmpty(this.mTitle))
      this.mTitle = json.optString("bookTitle");
    this.mDesc = json.optString("desc");
    if (TextUtils.isEmpty(this.mDesc))
      this.mDesc = json.optString("bookIntro");
    this.mCateTag = json.optString("catetag");
    this.mCategoryName = json.optString("categoryname");
    this.mAuthor = json.optString("author");
    this.mCardicon = json.optInt("cardicon");
    this.mCoverUrl = json.optString("cover");
    this.mBookid = json.optString("bid");
    this.mCateL2Name = json.optString("catel2name");
    this.mCateL3Name = json.optString("catel3name");
    this.mlimitStartTime = json.optLong("lmstarttime");
    this.mlimitEndTime = json.optLong("lmendtime");
    this.mIconDest = json.optString("icondesc");
    this.mStatParams = json.optJSONObject("stat_params");
    this.mLftag = json.optInt("lftag");
    // Stat tags and alg info are refreshed only when stat_params is present; otherwise earlier
    // values stay.
    if (this.mStatParams != null)
    {
      this.mStatTags = this.mStatParams.optString("tags");
      this.mStatAlgInfo = this.mStatParams.optString("alg_info");
    }
    // auth 5 gets a longer author limit, 10 below density 2.0 and 14 otherwise, while other values
    // get 6 or 8. A non-empty rating takes away 3: auth 5 at density 3.0 with a rating gives 11.
    if (this.mAuth == 5)
    {
      if (AppConfig.screenDensity < 2.0F)
        this.mMaxAuthorTextLength = 10;
      else
        this.mMaxAuthorTextLength = 14;
    }
    else if (AppConfig.screenDensity < 2.0F)
    {
      this.mMaxAuthorTextLength = 6;
    }
    else
    {
      this.mMaxAuthorTextLength = 8;
    }
    if (!TextUtils.isEmpty(this.mRatingScore))
      this.mMaxAuthorTextLength -= 3;
    JSONObject downloadFile = json.optJSONObject("dlfile");
    // isHardCover is only ever set to true here, when dlfile has a non-empty qteb.
    if ((downloadFile != null) && (!TextUtils.isEmpty(downloadFile.optString("qteb"))))
      this.isHardCover = true;
    this.authorStr = this.mAuthor;
    // The cut keeps the limit minus one characters and adds one ellipsis, so the result is exactly
    // the limit: a 10-character author with limit 6 becomes 5 characters plus the ellipsis.
    if (this.authorStr.length() > this.mMaxAuthorTextLength)
      this.authorStr = (this.authorStr.substring(0, this.mMaxAuthorTextLength - 1) + "…");
    // A blank cover falls back to a URL built from the book id. When bid is empty or not
    // numeric the cover stays blank.
    if ((this.mCoverUrl == null) || (this.mCoverUrl.trim().equalsIgnoreCase("")))
    {
      try
      {
        this.mCoverUrl = NetworkUtil.getCoverUrl(Long.parseLong(this.mBookid));
      }
      catch (NumberFormatException exception)
      {
        DebugLog.d("BookInfoType3", exception.getMessage());
      }
    }
    // parseColor throws on an empty or malformed value, so a missing iconColor leaves
    // subscriptColor unchanged, which is 0 on a new card.
    try
    {
      this.subscriptColor = Color.parseColor(this.mIconColor);
    }
    catch (Exception exception)
    {
      DebugLog.d("SingleListenBookInfoCard", exception.getMessage());
    }
    // Always returns true, so a parse problem shows up only as an empty or default field.
    return true;
  }

  /**
   * Fills only cover, author and title from a BookItem and clears the discount flag; authorStr and
   * the other derived fields are not worked out again, and a null item changes nothing but still
   * returns true.
   */
  public boolean parseData(BookItem bookItem)
  {
    Log.i("BookInfoType3", "parseData_bOOKINFO3");
    if (bookItem != null)
    {
      this.mIsDiscount = false;
      this.mCoverUrl = bookItem.getCoverUrl();
      this.mAuthor = bookItem.getAuthor();
      this.mTitle = bookItem.getTitle();
      Log.i("BookInfoType3", this.mAuthor + "\t" + this.mCoverUrl + "\t" + this.mTitle);
    }
    return true;
  }

  /**
   * Like the BookItem overload, but also takes price and free text, and sets the discount flag
   * from the caller.
   */
  public boolean parseData(BookItem2 bookItem, boolean isDiscount)
  {
    if (bookItem != null)
    {
      this.mIsDiscount = isDiscount;
      this.mCoverUrl = bookItem.getCoverUrl();
      this.mAuthor = bookItem.getAuthor();
      this.mTitle = bookItem.getTitle();
      this.mPrice = bookItem.getPrice();
      this.mFree = bookItem.getFree();
      Log.i("BookInfoType3", this.mAuthor + "\t" + this.mCoverUrl + "\t" + this.mTitle);
    }
    return true;
  }
}
