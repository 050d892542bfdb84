package com.qq.reader.module.bookstore.qnative.item;

import android.text.TextUtils;

import app.facade.click.ItemClickContext;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.JumpActivityUtilForApp;

import org.json.JSONObject;

/**
 * A book of a store card: id, title, author, cover, intro and the tags the cards show; a click opens
 * the book's detail page.
 */
public class BookItem extends BaseItem {

    protected long mBookId;
    protected long mListenBookId;
    protected String mTitle;
    protected String mAuthor;
    protected String mCoverUrl;
    protected String mDesc;
    protected String mContent;
    protected String mCategoryName;
    protected String mReadPercent;
    protected String mAlg;
    /** 1 when the book is finished, 0 while it is serialised. */
    protected int mStatus;
    protected double mScore = -1;
    /** Kind of book, shown as a tag (0 or less: none). */
    public int typeFlag;
    public long timeValue;

    @Override
    public void parseData(JSONObject json) {
        if (json == null) {
            return;
        }
        mBookId = json.optLong("bid");
        mListenBookId = json.optLong("mediaBookId");
        mTitle = json.optString("title");
        mAuthor = json.optString("author");
        mCoverUrl = json.optString("cover");
        mDesc = json.optString("intro");
        mContent = json.optString("content", mDesc);
        mCategoryName = json.optString("catel2name", json.optString("categoryName"));
        mReadPercent = json.optString("readpercent");
        mAlg = json.optString("alg");
        mStatus = json.optInt("finished");
        JSONObject score = json.optJSONObject("score");
        mScore = score != null ? score.optDouble("score", -1) : json.optDouble("score", -1);
        typeFlag = json.optInt("type");
        timeValue = json.optLong("time");
        setStatisic(json, null);
    }

    public String getBookId() {
        return String.valueOf(mBookId);
    }

    public String getBid() {
        return String.valueOf(mBookId);
    }

    /** The audio edition of the book, 0 without any. */
    public long getListenBookId() {
        return mListenBookId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getAuthor() {
        return mAuthor;
    }

    /** The given cover, or the one derived from the book id. */
    public String getCoverUrl() {
        if (!TextUtils.isEmpty(mCoverUrl)) {
            return mCoverUrl;
        }
        return CommonUtility.getMatchIconUrlByBid(mBookId);
    }

    public String getDesc() {
        return mDesc;
    }

    public String getContent() {
        return mContent;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    /** First tag of the book: its category. */
    public String getTag1() {
        return mCategoryName;
    }

    public String getReadPercent() {
        return mReadPercent;
    }

    public int getStatus() {
        return mStatus;
    }

    public double getScore() {
        return mScore;
    }

    /** Opens the book's detail page. */
    public void doClick(ItemClickContext context) {
        if (context == null || context.getFromActivity() == null || mBookId <= 0) {
            return;
        }
        JumpActivityUtilForApp.goBookDetailByStartActivity(context.getFromActivity(), String.valueOf(mBookId), mAlg, null, null);
    }

    public void performClick(ItemClickContext context) {
        doClick(context);
    }

    public void reportItemClick(ItemClickContext context) {
        doClick(context);
    }

    @Override
    public void gotoDetails(ItemClickContext from) {
        doClick(from);
    }
}
