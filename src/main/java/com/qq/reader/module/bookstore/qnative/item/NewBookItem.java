/*
 * Holds one book entry for native bookstore lists: parseData fills it from a server JSON object,
 * and the views that draw it read it back through getters. parseData copies plain fields using
 * JSON opt defaults and flattens the nested score, extCount, discount, downloadInfo and ext
 * objects. It then builds a NativeAction whose Bundle carries the title, a detail-page target and
 * the book id. gotoDetails and gotoLogin share that Bundle: gotoLogin saves the current
 * function_type in mOldValue before forcing it to 3, and gotoDetails writes the saved value back
 * before running the action. showDisplayDiscount picks a badge TextView by build flavor and fills
 * it from the price, discount, hardcover and completion fields.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.Utility;
import app.facade.click.ItemClickContext;
import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.qurl.JumpActivityUtil;

import org.json.JSONObject;

public class NewBookItem extends Item {

    /**
     * parseData looks up these keys. Those for recommend, extleft/extright and their keys, unit,
     * read_percent and lastChapterName are read inside the ext object, and qteb inside
     * downloadInfo, not at the top level.
     */
    protected final static String JSON_KEY_BOOKID = "bid";

    protected final static String JSON_KEY_BOOKNAME = "title";

    protected final static String JSON_KEY_AUTHOR = "author";

    /**
     * 回听用的专辑id
     */
    protected final static String JSON_KEY_MEDIA_BOOKID = "mediaBookId";

    private static final String JSON_KEY_LAST_CHAPTER_NO = "lastChapterNo";

    /**
     * 回听用的专辑名
     */
    protected final static String JSON_KEY_AUDIOBOOKNAME = "audioName";

    private static final String stat_dtype = "bid";

    /**
     * 书籍的种类
     */
    protected final static String JSON_KEY_CATEGORY = "categoryName";

    protected final static String JSON_KEY_CATEL2NAME = "catel2name";
    protected final static String JSON_KEY_CATEL3NAME = "catel3name";
    /**
     * 书籍介绍的KEY
     */
    protected final static String JSON_KEY_INTRO = "intro";
    /**
     * 书评星级
     */
    protected final static String JSON_KEY_STAR = "star";

    /**
     * 书评平均分
     */
    protected static final String JSON_KEY_BOOKSCORE = "score";

    /**
     * 阅读人数
     */
    protected static final String JSON_KEY_READING_NUM = "readingNum";
    /**
     * 本月月票数
     */
    protected final static String JSON_KEY_BOOKHOTNUM = "hotNum";

    /**
     * 书籍的字数
     */
    protected final static String JSON_KEY_TOTALWORDS = "totalWords";

    protected final static String JSON_KEY_EXT = "ext";

    protected final static String JSON_KEY_JZCOUNT = "jzcount";

    /**
     * 推荐语
     */
    protected final static String JSON_KEY_RECOMMEND = "recommend";

    protected final static String JSON_KEY_EXTLEFTKEY = "extleftkey";

    protected final static String JSON_KEY_EXTRIGHTKEY = "extrightkey";

    protected final static String JSON_KEY_EXTLEFT = "extleft";

    protected final static String JSON_KEY_EXTRIGHT = "extright";

    protected final static String JSON_KEY_UNIT = "unit";

    protected final static String JSON_KEY_NUM = "num";

    protected final static String JSON_KEY_AUTH = "auth";

    protected final static String JSON_KEY_FINISHED = "finished";

    protected final static String JSON_KEY_ANCHOR = "anchor";

    protected final static String JSON_KEY_LASTCHAPTERNAME = "lastChapterName";

    protected final static String JSON_KEY_LASTCHAPTER = "lastChapter";

    protected final static String JSON_KEY_READ_PERCENT = "read_percent";

    protected final static String JSON_KEY_PRICE = "price";

    /**
     * 是否免费
     */
    protected final static String JSON_KEY_FREE = "free";

    protected static final String JSON_KEY_DISPLAYDISCOUNT = "displayDiscount";

    protected final static String JSON_KEY_XMTAG = "xmtag";

    protected final static String JSON_KEY_LIMITLEFTTIME = "limitLeftTime";

    protected static final String JSON_KEY_LIMIT_DISCOUNT = "discount";// 限时折扣=百分比，0:免费

    protected final static String JSON_KEY_DLFILE = "downloadInfo";

    protected final static String JSON_KEY_QTEB = "qteb";


    /* 数据解释 */

    /* 书籍id */
    private long mBookId;
    /* 书籍名称 */
    private String mBookName;
    private String mAudioBookName;
    /* 作者 */
    private String mAuthor;
    private String mShowTime;

    /* 主播 */
    private String mAnchor;

    private int mType;
    /* 书籍分类1 */
    private String mCategoryName;

    private String mCatel2name;
    private String mCatel3name;

    /* 书籍的字数 */
    public int mTotalWords = 0;

    /**
     * It is -1 only before parseData runs; optInt sets it to 0 when "finished" is absent. The
     * badge logic treats only the value 1 as finished.
     */
    private int mFinished = -1;
    /**
     * 是否是精装
     */
    private boolean isHardCover = false;
    /* 推荐语 */
    private int mRecommend;
    private String mExtleftkey;
    private String mExtleft;

    private String mExtUnit;
    private String mNum;
    private String mRead_percent;
    private String mExtrightkey;
    private String mExtright;
    private String mLastChapterName;
    private String lastChapterNo;
    /**
     * -1 means no discount object was parsed, and 0 means limited-time free in the badge logic. It
     * is set together with mDisplayDiscount from the same discount.percent value.
     */
    private int mLimitDiscount = -1;
    private String mXmtag = null;
    private JSONObject mLimitLeftTime = null;

    /**
     * 关联Native元素操作
     */
    private NativeAction mBindAction = null;
    /**
     * The sentinel -1 means gotoLogin has not yet saved a function_type for gotoDetails to
     * restore.
     */
    private int mOldValue = -1;

    /* 书籍的价格 */
    private int mPrice;
    private int mDisplayDiscount;
    private int mFree;
    private int mAuth;
    /* 书籍的评分 */
    private int mStar = -1;

    /* 书籍的评分 */
    private double mBookScore = -1;
    /* 阅读人数 */
    private long mReadingNum = 0;

    private boolean mJzState = false;

    private int mLastCharpter = 0;

    /* 书籍介绍详述 */
    private String mIntro;

    /**
     * It is -1 before parsing, and optLong gives 0 when mediaBookId is absent. Both the audio
     * cover lookup and the player jump use this id.
     */
    private long mMediaBid = -1;

    /**
     * 本月月票数
     */
    private long mHotNum = 10000l;
    /**
     * 阅读人数比例
     */
    private int mReadingNumPercent = 86;
    private String mPrice1 = null;
    private int mJzcount = 0;

    /* 服务器统计信息 */
    private String stat_params;

    /* 上级id */
    private long mFromBid = 0;

    /**
     * Only its accessors set and read it; parseData never fills it.
     */
    private String mColumnId;

    public String getmColumnId() {
        return mColumnId;
    }

    public void setmColumnId(String mColumnId) {
        this.mColumnId = mColumnId;
    }

    /**
     * Every field comes from an opt lookup, so missing keys never throw. Absent ints and longs
     * become 0, strings become empty, and nested objects become null, which skips their blocks and
     * leaves those fields at their current values. For example, mStar starts at -1 but becomes 0
     * when "star" is missing.
     */
    @Override
    public void parseData(JSONObject json) {
        mBookId = json.optLong(JSON_KEY_BOOKID);
        mBookName = json.optString(JSON_KEY_BOOKNAME);
        mAudioBookName = json.optString(JSON_KEY_AUDIOBOOKNAME, "");
        mAuthor = json.optString(JSON_KEY_AUTHOR);

        // Only the alg entry of stat_params is kept. Without that object, stat_params keeps its
        // current value, which is null on a fresh item.
        JSONObject statJson = json.optJSONObject("stat_params");
        if (statJson != null) {
            stat_params = statJson.optString("alg");
        }
        mCategoryName = json.optString(JSON_KEY_CATEGORY);
        mCatel2name = json.optString(JSON_KEY_CATEL2NAME);
        mCatel3name = json.optString(JSON_KEY_CATEL3NAME);

        mPrice = json.optInt(JSON_KEY_PRICE);

        mIntro = json.optString(JSON_KEY_INTRO);

        mStar = json.optInt(JSON_KEY_STAR);

        // mBookScore stays -1 when there is no score object. The -1 fallback also keeps it at -1
        // when the object lacks its own score key.
        JSONObject scorejb = json.optJSONObject(JSON_KEY_BOOKSCORE);
        if (scorejb != null) {
            mBookScore = scorejb.optDouble("score", -1);
        }

        json.optJSONObject("count");
        // hotNum, readingNumPercent and readingNum keep their defaults of 10000, 86 and 0 only
        // when extCount is missing. Once the object exists, any absent key sets its field to 0.
        JSONObject extcountjb = json.optJSONObject("extCount");
        if (extcountjb != null) {
            mHotNum = extcountjb.optLong("hotNum");
            mReadingNumPercent = extcountjb.optInt("readingNumPercent");
            mReadingNum = extcountjb.optLong("readingNum");
        }
        mTotalWords = json.optInt(JSON_KEY_TOTALWORDS);
        mJzcount = json.optInt(JSON_KEY_JZCOUNT);
        mAnchor = json.optString(JSON_KEY_ANCHOR);
        mMediaBid = json.optLong(JSON_KEY_MEDIA_BOOKID);
        mXmtag = json.optString(JSON_KEY_XMTAG);
        mLimitLeftTime = json.optJSONObject(JSON_KEY_LIMITLEFTTIME);

        mFinished = json.optInt(JSON_KEY_FINISHED);

        mFree = json.optInt(JSON_KEY_FREE);

        // Both discount fields come from the same percent value. With no discount object,
        // mLimitDiscount stays -1 and mDisplayDiscount stays 0. An object without percent sets
        // both to 0, which showDisplayDiscounta shows as limited-time free.
        JSONObject discountJb = json.optJSONObject(JSON_KEY_LIMIT_DISCOUNT);
        if (discountJb != null) {
            mDisplayDiscount = discountJb.optInt("percent");
            mLimitDiscount = discountJb.optInt("percent");
        }

        mAuth = json.optInt(JSON_KEY_AUTH);

        // isHardCover is set to true only when downloadInfo holds a non-empty qteb string;
        // otherwise this call leaves it unchanged.
        JSONObject mDLFILEJb = json.optJSONObject(JSON_KEY_DLFILE);
        if (mDLFILEJb != null) {
            String qteb = mDLFILEJb.optString(JSON_KEY_QTEB);
            if (!TextUtils.isEmpty(qteb)) {
                isHardCover = true;
            }
        }
        mNum = json.optString(JSON_KEY_NUM);

        mLastCharpter = json.optInt(JSON_KEY_LASTCHAPTER);

        lastChapterNo = json.optString(JSON_KEY_LAST_CHAPTER_NO);

        JSONObject tmpjb = json.optJSONObject(JSON_KEY_EXT);
        if (tmpjb != null) {
            mRecommend = tmpjb.optInt(JSON_KEY_RECOMMEND);
            mExtleftkey = tmpjb.optString(JSON_KEY_EXTLEFTKEY);
            mExtleft = tmpjb.optString(JSON_KEY_EXTLEFT);
            mExtrightkey = tmpjb.optString(JSON_KEY_EXTRIGHTKEY);
            mExtright = tmpjb.optString(JSON_KEY_EXTRIGHT);
            mLastChapterName = tmpjb.optString(JSON_KEY_LASTCHAPTERNAME);
            mExtUnit = tmpjb.optString(JSON_KEY_UNIT);
            mRead_percent = tmpjb.optString(JSON_KEY_READ_PERCENT);
            // This falls back to ext.lastChapterNo when the top-level value is empty. optString
            // returns an empty string, not null, for a missing key, so the empty check is the one
            // that fires.
            if (lastChapterNo == null
                    || "".equalsIgnoreCase(lastChapterNo)) {
                lastChapterNo = tmpjb.optString(JSON_KEY_LAST_CHAPTER_NO);
            }
            // Only a userjzinfo value of 1 sets mJzState; any other value leaves the current state
            // in place.
            int action = tmpjb.optInt("userjzinfo");
            if (action == 1) {
                mJzState = true;
            }
        }
        // 绑定action>>
        mBindAction = new NativeAction(null);
        Bundle bundle = mBindAction.getActionParams();
        bundle.putString("LOCAL_STORE_IN_TITLE", getBookName());
        bundle.putString("KEY_JUMP_PAGENAME",
                "DetailPage");
        bundle.putLong("URL_BUILD_PERE_BOOK_ID", getBookId());
        setStatisic(json, bundle);
    }

    public int getLastChapter() {
        return mLastCharpter;
    }

    public String getLastChapterNo() {
        return lastChapterNo;
    }

    public int getIsFinished() {
        return mFinished;
    }

    /**
     * This does nothing until parseData has created mBindAction. If gotoLogin replaced
     * function_type with 3, the saved value is put back first, so the detail jump runs with the
     * earlier type. frombid comes from setFromBid and is 0 unless that setter was called.
     */
    public void gotoDetails(ItemClickContext iEventListener) {
        if (mBindAction != null) {
            Bundle bundle = mBindAction.getActionParams();
            if (mOldValue != -1) {
                bundle.putInt("function_type", mOldValue);
            }
            bundle.putLong("frombid", mFromBid);
            mBindAction.doExecute(iEventListener);
        }
    }

    /**
     * This opens the player with mMediaBid, so parseData must already have read mediaBookId; on an
     * unparsed item the id is -1.
     */
    public void gotoPlay(ItemClickContext iEventListener) {
        JumpActivityUtil.goPlayerActivity(iEventListener.getFromActivity(), mMediaBid, null);
    }

    /**
     * This forces function_type to 3 on the shared bundle and runs the action. The previous value
     * is saved only when it is not already 3, so repeated calls keep the first saved type.
     * Bundle.getInt yields 0 when the key is absent, and gotoDetails later restores that 0.
     */
    public void gotoLogin(ItemClickContext iEventListener) {
        if (mBindAction != null) {
            Bundle bundle = mBindAction.getActionParams();
            int temp = bundle.getInt("function_type");
            if (temp != 3) {
                mOldValue = temp;
            }
            bundle.putInt("function_type", 3);
            mBindAction.doExecute(iEventListener);
        }
    }

    public boolean getJzState() {
        return mJzState;
    }

    public void setJzState(boolean mJzcount) {
        this.mJzState = mJzcount;
    }

    /**
     * The cover address is derived from the book id alone; getCoverUrlByMediaId does the same from
     * the audio album id.
     */
    public String getCoverUrl() {
        return CommonUtility.getMatchIconUrlByBid(mBookId);
    }

    public String getCoverUrlByMediaId() {
        return CommonUtility.getAudioCoverUrlByBid(mMediaBid);
    }

    public long getBookId() {
        return mBookId;
    }

    public void setBookId(long mBookId) {
        this.mBookId = mBookId;
    }

    public String getBookName() {
        return mBookName;
    }

    public void setBookName(String mBookName) {
        this.mBookName = mBookName;
    }

    public String getAudioBookName() {
        return mAudioBookName;
    }

    public void setAudioBookName(String mBookName) {
        this.mAudioBookName = mBookName;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String mAuthor) {
        this.mAuthor = mAuthor;
    }

    public String getAnchor() {
        return mAnchor;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public String getCatel2name() {
        return mCatel2name;
    }

    public void setCatel2name(String mCatel2name) {
        this.mCatel2name = mCatel2name;
    }

    public String getCatel3name() {
        return mCatel3name;
    }

    public void setCatel3name(String mCatel3name) {
        this.mCatel3name = mCatel3name;
    }

    public int getPrice() {
        return mPrice;
    }

    public String getIntro() {
        return mIntro;
    }

    public void setIntro(String mIntro) {
        this.mIntro = mIntro;
    }

    public String getPrice1() {
        return mPrice1;
    }

    public void setPrice1(String mPprice) {
        this.mPrice1 = mPprice;
    }

    public int getJzCount() {
        return mJzcount;
    }

    public void setJzCount(int mJzCount) {
        this.mJzcount = mJzCount;
    }

    public String getJzCountStr() {
        return ConvertUtil.getTotalCount(mJzcount);
    }

    /**
     * Shows the word count in units of ten thousand with one decimal. The tenths digit comes from
     * adding 500 before truncating. For example, 123456 gives 123956 / 10000 = 12 and (123956 % 10000) / 1000 = 3,
     * so "12.3".
     */
    public String getTotalWords() {
        StringBuffer tatolWords = new StringBuffer();
        tatolWords.append(((mTotalWords + 500) / 10000));
        tatolWords.append(".");
        tatolWords.append((mTotalWords + 500) % 10000 / 1000);
        return tatolWords.toString();
    }

    public int getStar() {
        return mStar;
    }

    public void setStar(int mStar) {
        this.mStar = mStar;
    }

    public double getBookScore() {
        return mBookScore;
    }

    public long getReadingNum() {
        return mReadingNum;
    }

    public void setFromBid(long mFromBid) {
        this.mFromBid = mFromBid;
    }

    public int getRecommend() {
        return mRecommend;
    }

    public void setRecommend(int mRecommend) {
        this.mRecommend = mRecommend;
    }

    public String getExtleftkey() {
        return mExtleftkey;
    }

    public void setExtleftkey(String mExtleftkey) {
        this.mExtleftkey = mExtleftkey;
    }

    public String getExtleft() {
        return mExtleft;
    }

    public void setExtleft(String mExtleft) {
        this.mExtleft = mExtleft;
    }

    public String getExtrightkey() {
        return mExtrightkey;
    }

    public void setExtrightkey(String mExtrightkey) {
        this.mExtrightkey = mExtrightkey;
    }

    public String getExtright() {
        return mExtright;
    }

    public void setExtright(String mExtright) {
        this.mExtright = mExtright;
    }

    public String getLastChapterName() {
        return mLastChapterName;
    }

    public void setLastChapterName(String LastChapterName) {
        this.mLastChapterName = LastChapterName;
    }

    public String getExtUnit() {
        return mExtUnit;
    }

    public void setExtUnit(String unit) {
        this.mExtUnit = unit;
    }

    public String getNum() {
        return mNum;
    }

    public void setNum(String mNum) {
        this.mNum = mNum;
    }

    public String getReadpercent() {
        return mRead_percent;
    }

    public String getShowTime() {
        return mShowTime;
    }

    public void setShowTime(String mShowTime) {
        this.mShowTime = mShowTime;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public long getMediaBid() {
        return mMediaBid;
    }

    public long getmHotNum() {
        return mHotNum;
    }

    public int getmReadingNumPercent() {
        return mReadingNumPercent;
    }

    /**
     * Items are equal when their book ids match, whether the other object is a NewBookItem or a
     * BookItem. Any other type, and null, gives false, because instanceof rejects null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NewBookItem) {
            return mBookId == ((NewBookItem) obj).getBookId();
        }
        if (obj != null && obj instanceof BookItem) {
            BookItem book = (BookItem) obj;
            if (mBookId == book.getBookId()) {
                return true;
            }
        }
        return false;
    }

    public String getStat_params() {
        return stat_params;
    }

    public void setStat_params(String stat_params) {
        this.stat_params = stat_params;
    }

    public int getDisplayDiscount() {
        return mDisplayDiscount;
    }

    public int getFree() {
        return mFree;
    }

    public int getAuth() {
        return mAuth;
    }

    /**
     * 是否是精装本
     */
    public boolean getisHardCover() {
        return isHardCover;
    }

    /**
     * 展示左上角状态
     *
     * @param tv         可能出现的地方
     * @param huaweitext 华为版可能出现的地方
     */
    public void showDisplayDiscount(TextView tv, TextView huaweitext) {
        if (tv != null && (FlavorUtils.isOPPO() || FlavorUtils.isVivo())) {
            showDisplayDiscounta(tv);
        } else if (huaweitext != null && FlavorUtils.isHuaWei()) {
            showDisplayDiscounta(huaweitext);
        }

    }

    /**
     * One badge is chosen in priority order: free, limited-time free (mLimitDiscount 0), a
     * discount from 1 to 99 percent, hardcover, then finished. When none applies, the view is
     * hidden, which also hides any text an earlier call put there.
     */
    private void showDisplayDiscounta(TextView tv) {
        if (mFree == 1) {
            tv.setVisibility(View.VISIBLE);
            tv.setBackgroundResource(R.drawable.book_cover_tag_red);
            tv.setText(Utility.getStringById(R.string.detail_status_free));
        } else if (mLimitDiscount == 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setBackgroundResource(R.drawable.book_cover_tag_red);
            tv.setText(Utility
                    .getStringById(R.string.detail_status_limit_free));
        } else if (mDisplayDiscount > 0 && mDisplayDiscount < 100) {
            tv.setVisibility(View.VISIBLE);
            tv.setBackgroundResource(R.drawable.book_cover_tag_red);
            // The percent is shown in tenths. For example, 80 gives 80 / 10 = 8 followed by the
            // discount suffix, while 85 takes the other branch and gives 85 / 10.0 = 8.5.
            if (mDisplayDiscount % 10 == 0) {
                tv.setText((mDisplayDiscount / 10)
                        + Utility
                        .getStringById(R.string.charge_price_discount));
            } else {
                tv.setText((mDisplayDiscount / 10.0 + Utility
                        .getStringById(R.string.charge_price_discount)));
            }
        } else {
            if (isHardCover) {
                tv.setVisibility(View.VISIBLE);
                tv.setBackgroundResource(R.drawable.book_cover_tag_green);
                tv.setText(Utility.getStringById(R.string.hardcover_book));
            } else if (mAuth != 5 && mFinished == 1) {
                tv.setVisibility(View.VISIBLE);
                tv.setBackgroundResource(R.drawable.book_cover_tag_green);
                tv.setText(Utility.getStringById(R.string.finish_book));
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This returns the constant "bid" whatever the instance state.
     */
    public String getStatDtype() {
        return stat_dtype;
    }

}
