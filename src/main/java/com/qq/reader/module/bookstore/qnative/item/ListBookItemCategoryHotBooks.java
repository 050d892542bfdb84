/*
 * Turns one book entry from a JSON list into a bookstore list row. parseData copies the entry into
 * fields and builds a NativeAction whose Bundle points at the book's detail page. attachView later
 * fills a recycled row's views from those fields, and gotoDetails handles a tap. parseData has to
 * run first, because the getters, the cover-tag choice and the bound action all read what it
 * stored. A positive media book id switches the row to audio mode: the anchor replaces the author,
 * a type icon shows, and a tap opens the player instead of running the bound action.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.utils.ViewHolder;
import app.facade.click.ItemClickContext;
import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.qurl.JumpActivityUtil;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * Most field defaults below only last until parseData. optInt, optLong and optString return 0 or
 * an empty string for absent keys, so parsing overwrites them. For example, mStar starts at 75 but
 * becomes 0 when "star" is missing.
 */
public class ListBookItemCategoryHotBooks extends ListItem {
    protected static final String JSON_KEY_AUTH = "auth";

    protected static final String JSON_KEY_BOOKID = "bid";

    protected static final String JSON_KEY_BOOKNAME = "title";

    protected static final String JSON_KEY_AUTHOR = "author";

    protected static final String JSON_KEY_CATEGORY = "categoryName";

    protected static final String JSON_KEY_CATEGORY2 = "catel2name";

    protected static final String JSON_KEY_PRICE = "price";

    protected static final String JSON_KEY_INTRO = "intro";

    protected static final String JSON_KEY_STAR = "star";

    protected static final String JSON_KEY_TOTALWORDS = "totalWords";

    protected static final String JSON_KEY_RENT = "rent";

    protected static final String JSON_KEY_ORIGINPRICE = "originalPrice";

    protected static final String JSON_KEY_PRESENTPRICE = "presentPrice";

    protected static final String JSON_KEY_DISCOUNT = "discount";

    protected static final String JSON_KEY_RECOMMEND = "recTitle";

    protected static final String JSON_KEY_NUM = "num";

    protected static final String JSON_KEY_FINISHED = "finished";

    protected static final String JSON_KEY_EXT = "ext";

    protected static final String JSON_KEY_EXTUNIT = "unit";

    protected static final String JSON_KEY_EXTRIGHTKEY = "extrightkey";

    protected static final String JSON_KEY_EXTRIGHT = "extright";

    protected static final String JSON_KEY_EXTLEFTKEY = "extleftkey";

    protected static final String JSON_KEY_EXTLEFT = "extleft";

    protected static final String JSON_KEY_BOOKSCORE = "bookScore";

    protected static final String JSON_KEY_JZCOUNT = "jzcount";

    protected static final String JSON_KEY_ANCHOR = "anchor";

    protected static final String JSON_KEY_MEDIABOOKID = "mediaBookId";

    protected static final String JSON_KEY_STATPARA = "stat_params";

    protected static final String JSON_KEY_ORIGIN = "origin";

    protected static final String JSON_KEY_FREE = "free";

    protected static final String JSON_KEY_DISPLAYDISCOUNT = "displayDiscount";

    protected static final String JSON_KEY_QTEB = "qteb";

    protected static final String JSON_KEY_DLFILE = "dlfile";

    protected static final String JSON_KEY_XMTAG = "xmtag";

    protected static final String JSON_KEY_LIMITLEFTTIME = "limitLeftTime";

    /**
     * JSON_KEY_LIMIT_DISCOUNT and JSON_KEY_DISCOUNT hold the same key string. So parseData reads a
     * nested object under "discount" and then an int under "discount" inside it, while ext's
     * "discount" is read as a string.
     */
    protected static final String JSON_KEY_LIMIT = "limitPrice";

    protected static final String JSON_KEY_LIMIT_DISCOUNT = "discount";

    private String mAuthor;

    private String mBookName;

    private String mCategoryName;

    private String mCategoryName2;

    private int mPrice;

    private String mIntro;

    protected String mLeftType = "";

    protected String mRightType = "";

    private int mStar = 75; // 默认为75

    private int mTotalWords = 0;

    private String mPrice1 = null;

    private int mJzcount = 0;

    /**
     * The -1 holds only before parsing; an absent key makes optLong return 0. Callers test for >
     * 0, so 0 and -1 both mean a text book.
     */
    private long mMediaBookId = -1;

    private int mColumeId = 0;

    private long mBookId = 0L;

    private String mRecommend = null;

    private String mDiscount = null;

    private String mRent = null;

    private String mPresentPrice = null;

    private String mOriginPrice = null;

    /**
     * optDouble yields NaN when the key is missing. showBookScore then hides the score, because
     * NaN >= 1 is false.
     */
    private double bookScore = -1;

    private String mLeftKey = "";

    private String mRightKey = "";

    private String mLeftExt = "";

    private String mRightExt = "";

    private String mNum = "";

    private String mExtUnit = "";

    private String mAnchor;

    private int mFinished = -1;

    private int mFree;

    /**
     * Set only when the dlfile object carries a non-empty qteb string. It is the fourth choice in
     * showDisplayDiscount's tag order.
     */
    private boolean isHardCover = false;

    private int mDisplayDiscount;

    /**
     * Stays -1 when there is no nested discount object. If that object exists without an inner
     * int, optInt gives 0 and the row is tagged as limited-time free.
     */
    private int mLimitDiscount = -1;

    /**
     * An auth value of 5 blocks the finished-book tag even when mFinished is 1.
     */
    private int mAuth;

    private String mXmtag = null;

    /**
     * Parsed and stored here; no method in this class reads it.
     */
    private JSONObject mLimitLeftTime = null;

    @Override
    public void gotoDetails(ItemClickContext listener) {
        // Audio items go straight to the player with the media id; every other item runs the
        // action built in parseData.
        if (getMediaBookId() > 0) {
            Activity curActivity = listener.getFromActivity();
            JumpActivityUtil.goPlayerActivity(curActivity, getMediaBookId(), null);
        } else {
            // mBindAction is created by parseData, so a tap on an unparsed text item does nothing.
            if (mBindAction != null) {
                mBindAction.doExecute(listener);
            }
        }
    }

    @Override
    public void parseData(JSONObject obj) {
        // Each opt call returns a default instead of throwing on a missing or mistyped key, so a
        // sparse entry still parses. Strings become empty and numbers become 0.
        mBookId = obj.optLong(JSON_KEY_BOOKID);
        mBookName = obj.optString(JSON_KEY_BOOKNAME);
        mAuthor = obj.optString(JSON_KEY_AUTHOR);
        mCategoryName = obj.optString(JSON_KEY_CATEGORY);
        mCategoryName2 = obj.optString(JSON_KEY_CATEGORY2);
        mPrice = obj.optInt(JSON_KEY_PRICE);
        mIntro = obj.optString(JSON_KEY_INTRO);
        mStar = obj.optInt(JSON_KEY_STAR);
        mTotalWords = obj.optInt(JSON_KEY_TOTALWORDS);
        mNum = obj.optString(JSON_KEY_NUM);
        mJzcount = obj.optInt(JSON_KEY_JZCOUNT);
        mAnchor = obj.optString(JSON_KEY_ANCHOR);
        mMediaBookId = obj.optLong(JSON_KEY_MEDIABOOKID);
        bookScore = obj.optDouble(JSON_KEY_BOOKSCORE);
        mXmtag = obj.optString(JSON_KEY_XMTAG);
        mLimitLeftTime = obj.optJSONObject(JSON_KEY_LIMITLEFTTIME);
        mFinished = obj.optInt(JSON_KEY_FINISHED);
        mFree = obj.optInt(JSON_KEY_FREE);
        mDisplayDiscount = obj.optInt(JSON_KEY_DISPLAYDISCOUNT);
        // A non-object value under this key gives null, which leaves mLimitDiscount at -1.
        JSONObject joLimit = obj.optJSONObject(JSON_KEY_LIMIT_DISCOUNT);
        if (joLimit != null) {
            mLimitDiscount = joLimit.optInt(JSON_KEY_DISCOUNT);
        }
        mAuth = obj.optInt(JSON_KEY_AUTH);
        // Any non-empty qteb inside dlfile marks the book as hardcover; an empty string or a
        // missing object leaves the flag false.
        JSONObject joDlFile = obj.optJSONObject(JSON_KEY_DLFILE);
        if (joDlFile != null && !TextUtils.isEmpty(joDlFile.optString(JSON_KEY_QTEB))) {
            isHardCover = true;
        }

        // Without an ext object, the left/right keys and texts keep their empty-string defaults,
        // and mRecommend, mDiscount and mRent stay null.
        JSONObject joExt = obj.optJSONObject(JSON_KEY_EXT);
        if (joExt != null) {
            mLeftExt = joExt.optString(JSON_KEY_EXTLEFT);
            mRightExt = joExt.optString(JSON_KEY_EXTRIGHT);
            mRightKey = joExt.optString(JSON_KEY_EXTRIGHTKEY);
            mLeftKey = joExt.optString(JSON_KEY_EXTLEFTKEY);
            mExtUnit = joExt.optString(JSON_KEY_EXTUNIT);
            mRecommend = joExt.optString(JSON_KEY_RECOMMEND);
            mDiscount = joExt.optString(JSON_KEY_DISCOUNT);
            mRent = joExt.optString(JSON_KEY_RENT);
            // mPresentPrice and mOriginPrice stay null unless ext carries a limitPrice object, so
            // callers of their getters must handle null.
            JSONObject joLimitPrice = joExt.optJSONObject(JSON_KEY_LIMIT);
            if (joLimitPrice != null) {
                mPresentPrice = joLimitPrice.optString(JSON_KEY_PRESENTPRICE);
                mOriginPrice = joLimitPrice.optString(JSON_KEY_ORIGINPRICE);
            }
        }
        JSONObject joStatParams = obj.optJSONObject(JSON_KEY_STATPARA);
        if (joStatParams != null) {
            mColumeId = joStatParams.optInt(JSON_KEY_ORIGIN);
        }
        // Each parse builds a fresh action that replaces any earlier one. Its Bundle uses
        // getBookName and getBookId, so those fields must already be parsed above this point.
        mBindAction = new NativeAction(null);
        Bundle params = mBindAction.getActionParams();
        params.putString("LOCAL_STORE_IN_TITLE", getBookName());
        params.putString("KEY_JUMP_PAGENAME", "DetailPage");
        params.putLong("URL_BUILD_PERE_BOOK_ID", getBookId());
        // Statistics taken from the same JSON entry are added to the Bundle after the jump keys.
        setStatisic(obj, params);
    }

    /**
     * @return the num
     */
    public String getNum() {
        // A digit-only string is converted to an int and formatted by ConvertUtil.getTotalCount.
        // Anything else, including the empty default, comes back unchanged. A digit string beyond
        // int range makes Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(mNum) && TextUtils.isDigitsOnly(mNum)) {
            return ConvertUtil.getTotalCount(Integer.valueOf(mNum).intValue());
        }
        return mNum;
    }

    /**
     * Returns the raw parsed string without the count formatting getNum applies.
     */
    public String getOrigNum() {
        return mNum;
    }

    /**
     * @return the extUnit
     */
    public String getExtUnit() {
        return mExtUnit;
    }

    /**
     * @return the coverUrl
     */
    public String getCoverUrl() {
        // The URL comes only from the book id through CommonUtility, not from the JSON. An
        // unparsed item asks for id 0.
        return CommonUtility.getMatchIconUrlByBid(mBookId);

    }

    /**
     * @return the bookId
     */
    public long getBookId() {
        return mBookId;
    }

    /**
     * @return the bookName
     */
    public String getBookName() {
        return mBookName;
    }

    /**
     * @return the author
     */
    public String getAuthor() {
        return mAuthor;
    }

    /**
     * @return the categoryName
     */
    public String getCategoryName() {
        return mCategoryName;
    }

    public String getCategoryName2() {
        return mCategoryName2;
    }

    /**
     * @return the price
     */
    public int getPrice() {
        return mPrice;
    }

    /**
     * @return the intro
     */
    public String getIntro() {
        return mIntro;
    }

    /**
     * @return the price1
     */
    public String getPrice1() {
        // Never filled by parseData; null until setPrice1 is called.
        return mPrice1;
    }

    /**
     * @param price1 the price1 to set
     */
    public void setPrice1(String price1) {
        mPrice1 = price1;
    }

    /**
     * @return the jzcount
     */
    public int getJzCount() {
        return mJzcount;
    }

    /**
     * @return the anchor
     */
    public String getAnchor() {
        return mAnchor;
    }

    /**
     * @return the mediaBookId
     */
    public long getMediaBookId() {
        return mMediaBookId;
    }

    /**
     * @return the recommend
     */
    public String getRecommend() {
        return mRecommend;
    }

    /**
     * @return the discount
     */
    public String getDiscount() {
        return mDiscount;
    }

    /**
     * @return the rent
     */
    public String getRent() {
        return mRent;
    }

    /**
     * @return the presentPrice
     */
    public String getPresentPrice() {
        return mPresentPrice;
    }

    /**
     * @return the originPrice
     */
    public String getOriginPrice() {
        return mOriginPrice;
    }

    /**
     * @return the displayDiscount
     */
    public int getDisplayDiscount() {
        return mDisplayDiscount;
    }

    @Override
    public void attachView(View view, int position, String categoryType) {
        // ViewHolder.get finds each view by id within the row. The casts assume the layout uses
        // these view types.
        TextView tvHBBookName = (TextView) ViewHolder.get(view, R.id.tv_title);
        ImageView imgHBBookCover = (ImageView) ViewHolder.get(view, R.id.iv_cover);
        TextView tvHBBookAuthor = (TextView) ViewHolder.get(view, R.id.tv_author);
        TextView tvHBBookDetail = (TextView) ViewHolder.get(view, R.id.tv_content);
        TextView tvHBBookType = (TextView) ViewHolder.get(view, R.id.tv_tag1);
        TextView tvHBBookType2 = (TextView) ViewHolder.get(view, R.id.tv_tag3);
        TextView tvUpdifTime = (TextView) ViewHolder.get(view, R.id.tv_tag4);
        TextView tvDopayType = (TextView) ViewHolder.get(view, R.id.tv_tag2);
        TextView tvDopayTime = (TextView) ViewHolder.get(view, R.id.tv_special);
        ImageView imgType = (ImageView) ViewHolder.get(view, R.id.img_tag1);
        TextView tvStar = (TextView) ViewHolder.get(view, R.id.tv_score);
        View cover_tag = ViewHolder.get(view, R.id.book_cover_tag);
        TextView cover_tagText = (TextView) ViewHolder.get(view, R.id.tv_tag_top);
        // When the layout has no tv_tag_top, the text is taken from inside book_cover_tag instead.
        // Under the isHuaWei flavor the container is also made visible before showDisplayDiscount
        // picks a tag.
        if(cover_tagText == null){
            cover_tag = ViewHolder.get(view, R.id.book_cover_tag);
            if (null != cover_tag && FlavorUtils.isHuaWei()) {
                cover_tag.setVisibility(View.VISIBLE);
                cover_tagText = (TextView) cover_tag.findViewById(R.id.tv_book_cover_tag);
            }
        }
        showDisplayDiscount(cover_tag, cover_tagText);
        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
                getCoverUrl(), imgHBBookCover, ImageUtils.getLocalstoreCommonOptions());
        // position is zero-based, so position 0 shows "1.Title". Rank backgrounds cover only
        // indices 0 to 9; later rows hide the view so a recycled row does not keep an old badge.
        if (categoryType.equalsIgnoreCase("charts")) {
            tvHBBookName.setText((position+1)+"."+getBookName());
            ImageView mRankListBg = (ImageView) ViewHolder.get(view, R.id.rank_list_bg);
            if (mRankListBg != null) {
                if (position >= 0 && position < 10) {
                    mRankListBg.setVisibility(View.VISIBLE);
                    mRankListBg.setImageResource(Utility.getRankListItemBgId(position));
                } else {
                    mRankListBg.setVisibility(View.GONE);
                }
            }
        } else {
            String name = getBookName();
            // A null name is shown as an empty string; the charts branch would print "null" after
            // the number instead.
            tvHBBookName.setText(name == null ? "" : name);
        }

        showBookScore(bookScore, tvStar);

        // Audio mode shows the type icon and the anchor. The text branch clears the compound
        // drawable so a recycled row does not keep the mic icon.
        if (getMediaBookId() > 0) {
            imgType.setVisibility(View.VISIBLE);
            // The mic icon is skipped under the isOPPO flavor, but the anchor text is still shown.
            if (!FlavorUtils.isOPPO()) {
                tvHBBookAuthor.setCompoundDrawablesWithIntrinsicBounds(
                        ReaderApplication.getInstance().getResources().getDrawable(
                                R.drawable.mic_icon), null, null, null);
            }
            tvHBBookAuthor.setText(getAnchor());
        } else {
            imgType.setVisibility(View.GONE);
            tvHBBookAuthor.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvHBBookAuthor.setText(getAuthor());
        }
        // Both pay-related views are hidden every time, whatever the parsed data.
        tvDopayTime.setVisibility(View.GONE);

        // The second-level category fills tag1 and the first-level category fills tag3. Each tag
        // hides when its text is empty.
        showTag(getCategoryName2(), tvHBBookType);
        showTag(getCategoryName(), tvHBBookType2);
        showWordCount(mTotalWords, tvUpdifTime);


        tvHBBookDetail.setText(getIntro());
        tvDopayType.setVisibility(View.GONE);
    }

    /**
     * Sets visibility both ways, so a recycled row cannot keep a stale tag.
     */
    private void showTag(String strName, TextView tvHBBookType) {
        if (!TextUtils.isEmpty(strName)) {
            tvHBBookType.setText(strName);
            tvHBBookType.setVisibility(View.VISIBLE);
        } else {
            tvHBBookType.setVisibility(View.GONE);
        }
    }

    /**
     * A null view is skipped so layouts without a word-count slot still bind. A count of 0 or
     * below hides the view.
     */
    private void showWordCount(int nTotalWords, TextView tvUpdifTime) {
        if (tvUpdifTime == null) {
            return;
        }
        if (nTotalWords <= 0) {
            tvUpdifTime.setVisibility(View.GONE);
        } else {
            // Formats the field mTotalWords, which is the same value attachView passes in as
            // nTotalWords.
            tvUpdifTime.setText(ConvertUtil.getBookTotalWords(mTotalWords));
            tvUpdifTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the score as plain text only when it is at least 1. For example, 8.5 shows "8.5",
     * while 0, 0.5 or NaN hide the view.
     */
    protected void showBookScore(double score, TextView tvStar) {
        Log.d("testDetail", "ListBookItemCategoryHotBooks bookscore = " + score);
        if (tvStar == null) {
            return;
        }
        if (score >= 1) {
            tvStar.setVisibility(View.VISIBLE);
            tvStar.setText(String.valueOf(score));
        } else {
            tvStar.setVisibility(View.GONE);
        }
    }

    /**
     * 更新优惠标签
     */
    public void showDisplayDiscount(View cover_tag, TextView cover_tagText) {
        // Both flavor branches use one priority order: free, then limited-time free, then a 1–99
        // display discount, then hardcover, then finished with auth not 5. Otherwise the tag is
        // hidden. The first branch toggles the container; the second toggles only the text view.
        if (null != cover_tag && (FlavorUtils.isOPPO() || FlavorUtils.isVivo())) {
            ImageView cover_tag_bg = (ImageView) cover_tag.findViewById(R.id.img_book_cover_tag);
            // The passed text view is replaced by the one inside cover_tag, so this branch depends
            // only on cover_tag.
            cover_tagText = (TextView) cover_tag.findViewById(R.id.tv_book_cover_tag);
            // The background image is hidden and the text cleared before a tag is chosen, so a
            // recycled row starts blank.
            cover_tag_bg.setVisibility(View.GONE);
            cover_tagText.setText("");

            if (mFree == 1) {
                cover_tag.setVisibility(View.VISIBLE);
                cover_tagText.setBackgroundResource(R.drawable.book_cover_tag_orange);
                cover_tagText.setText(Utility.getStringById(R.string.detail_status_free));
            } else if (mLimitDiscount == 0) {
                cover_tag.setVisibility(View.VISIBLE);
                cover_tagText.setBackgroundResource(R.drawable.book_cover_tag_orange);
                cover_tagText.setText(Utility.getStringById(R.string.detail_status_limit_free));
            } else if (0 < mDisplayDiscount && mDisplayDiscount < 100) {
                cover_tag.setVisibility(View.VISIBLE);
                cover_tagText.setBackgroundResource(R.drawable.book_cover_tag_orange);
                // For a whole-tenth discount, integer division drops the tail: 80 shows "8" plus
                // the discount word. Otherwise double division is used: 85 shows "8.5".
                if (mDisplayDiscount % 10 == 0) {
                    cover_tagText.setText((mDisplayDiscount / 10) + Utility.getStringById(R.string.charge_price_discount));
                } else {
                    cover_tagText.setText((mDisplayDiscount / 10.0) + Utility.getStringById(R.string.charge_price_discount));
                }
            } else if (isHardCover) {
                cover_tag.setVisibility(View.VISIBLE);
                cover_tagText.setBackgroundResource(R.drawable.book_cover_tag_red);
                cover_tagText.setText(R.string.hardcover_book);
            } else if (mAuth != 5 && mFinished == 1) {
                cover_tag.setVisibility(View.VISIBLE);
                cover_tagText.setBackgroundResource(R.drawable.book_cover_tag_green);
                cover_tagText.setText(R.string.finish_book);
            } else {
                cover_tag.setVisibility(View.GONE);
            }
        } else if (null != cover_tagText && FlavorUtils.isHuaWei()) {
            // Resetting to a translucent background and empty text clears any tag left from the
            // row's previous item.
            cover_tagText.setBackgroundResource(R.drawable.translucent);
            cover_tagText.setText("");

            if (mFree == 1) {
                cover_tagText.setVisibility(View.VISIBLE);
                cover_tagText.setBackgroundResource(R.drawable.bg_tag_yellow);
                cover_tagText.setText(Utility.getStringById(R.string.detail_status_free));
            } else if (mLimitDiscount == 0) {
                cover_tagText.setVisibility(View.VISIBLE);
                cover_tagText.setBackgroundResource(R.drawable.bg_tag_yellow);
                cover_tagText.setText(Utility.getStringById(R.string.detail_status_limit_free));
            } else if (0 < mDisplayDiscount && mDisplayDiscount < 100) {
                cover_tagText.setVisibility(View.VISIBLE);
                cover_tagText.setBackgroundResource(R.drawable.bg_tag_yellow);
                // Same arithmetic as the first branch: 90 gives "9" and 95 gives "9.5" before the
                // discount word.
                if (mDisplayDiscount % 10 == 0) {
                    cover_tagText.setText((mDisplayDiscount / 10) + Utility.getStringById(R.string.charge_price_discount));
                } else {
                    cover_tagText.setText((mDisplayDiscount / 10.0) + Utility.getStringById(R.string.charge_price_discount));
                }
            } else if (isHardCover) {
                cover_tagText.setVisibility(View.VISIBLE);
                cover_tagText.setBackgroundResource(R.drawable.bg_tag_red);
                cover_tagText.setText(Utility.getStringById(R.string.hardcover_book));
            } else if (mAuth != 5 && mFinished == 1) {
                cover_tagText.setVisibility(View.VISIBLE);
                cover_tagText.setBackgroundResource(R.drawable.bg_tag_yellow);
                cover_tagText.setText(Utility.getStringById(R.string.finish_book));
            } else {
                // Only the text view is hidden here; the container's visibility is left as
                // attachView set it.
                cover_tagText.setVisibility(View.GONE);
            }
        }
    }
}
