/*
 * Holds one book's detail-page data parsed from a JSON object and turns it into display values: a
 * read count in units of ten thousand, a status label, a styled price line, an action message and
 * a corner tag on the cover. parseData must run first, because the getters and formatters only
 * read the fields it fills. A null input leaves those fields unchanged. The nested "guide" object
 * decides which price and message appear. The remaining-time text built from the guide's end time
 * outranks the other guide flags in getBooksPrice and getBooksAction. showDisplayDiscount writes
 * the tag into one of two layouts, chosen by build flavour.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.adv.AdvManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.Utility;
import com.tencent.mars.xlog.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Plain data item whose fields keep their initial values until parseData assigns them, so a second
 * parse can leave values from the first where a block is absent.
 */
public class DetailPageBookItem extends Item {
    // 免费
    public static final String BOOK_STATUS_FREE = "免费";
    // 限免
    public static final String BOOK_STATUS_LIMITFREE = "限免";
    // 优惠(特价)
    public static final String BOOK_STATUS_DISCOUNT = "特价";
    // 包月
    public static final String BOOK_STATUS_MONTH = "包月";

    /**
     * Keys into the detail JSON; parseData also reads several fields through literal keys such as
     * "free", "discount", "guide", "categoryInfo" and "columnId".
     */
    private static final String JSON_KEY_BOOK = "book";
    private static final String JSON_KEY_BOOKID = "id";
    private static final String JSON_KEY_BOOKNAME = "title";
    private static final String JSON_KEY_AUTHOR = "author";
    private static final String JSON_KEY_CATEGORY = "categoryName";
    private static final String JSON_KEY_CATID = "catel2Id";
    private static final String JSON_KEY_PRICES = "displayPrice";
    private static final String JSON_KEY_INTRO = "intro";
    private static final String JSON_KEY_OP = "operation";
    private static final String JSON_KEY_READ_COUNT = "readingNum";
    private static final String JSON_KEY_TOTALWORDS = "wordCount";
    private static final String JSON_KEY_IS_AD_PAY_BOOK = "ifAdBook";
    private static final String JSON_KEY_SCORE_INFO = "scoreInfo";
    private static final String JSON_KEY_SCORE_SCORETEXT = "scoretext";
    private static final String JSON_KEY_SCORE_SCORE = "score";
    private static final String JSON_KEY_SCORE_INTRO = "count";
    private static final String JSON_KEY_DETAILMSG = "detailmsg";
    private static final String JSON_KEY_FREE = "free";
    private static final String JSON_KEY_ISVIP = "isVip";
    private static final String JSON_KEY_DISCOUNT = "discount";
    private static final String JSON_KEY_DISPLAYDISCOUNT = "displayDiscount";
    private static final String JSON_KEY_WHOLEBBOK_PRICE = "price";
    private static final String JSON_KEY_DISCOUNTDESC = "dismsg";
    /**
     * Same text as JSON_KEY_DISCOUNT, but parseData reads it from inside the nested "discount"
     * object rather than from the top level.
     */
    private static final String JSON_KEY_LIMIT_DISCOUNT = "discount";
    private static final String JSON_KEY_FINISHED = "finished";
    private static final String JSON_KEY_AUTH = "auth";
    private static final String JSON_KEY_DLFILE = "dlfile";
    protected static final String JSON_KEY_XMTAG = "xmtag";
    private static final String COUNT_MARK = "7";
    private static final String COUNT_REWARD = "903";
    private static final String COUNT_RECOMEND = "5";
    private static final String COUNT_MONTHTICKET = "803";
    private static final String JSON_KEY_FOLLOWER = "fansNum";
    private static final String JSON_KEY_FANRANK = "hasFanRank";
    private static final String JSON_KEY_ENTRY_INFO = "entries";
    private static final String JSON_KEY_EDITOR_COMMENT = "editorNote";
    private static final String JSON_KEY_QTEB = "qteb";
    private static final String JSON_KEY_TMR = "TMR";
    private static final String JSON_PACKAGE_ID = "packageid";
    private static final String JSON_KEY_COVER = "cover";
    private static final String JSON_KEY_STAR = "star";
    private static final String JSON_KEY_AUTHOR_ID = "centerAuthorId";
    private static final String JSON_KEY_AUTHOR_ICON = "authoricon";
    protected static final String JSON_KEY_LIMITLEFTTIME = "limitLeftTime";
    private static final String JSON_KEY_ORDER = "isOrdered";

    private long mBookId;
    private String mBookName = null;

    private String mAuthorId;
    private String mAuthorIconUrl;
    private String mAuthor = null;
    private String mCategoryName = null;
    private String mIntro = null;
    /**
     * Initial rating that is kept when the score object lacks "star", because parseData passes the
     * current value as the optDouble fallback.
     */
    private float mStar = 75;
    private float mScore;
    private String mScore_intro;
    private int mTotalWords = 0;

    /**
     * With an "origin" price, First holds it and Second holds the "current" price; without one,
     * First takes the current price and Second keeps its previous value, which is null after
     * construction.
     */
    private String mPriceS_First = null;
    private String mPriceS_Second = null;
    /**
     * The guide "message", used as the action text and, in getBooksPrice, tested for the purchased
     * marker.
     */
    private String mDetail_Msg = null;
    private boolean mDetail_Need_Open_Vip = false;
    private boolean mDetail_Need_Open_Rent = false;
    private int mDetail_Rent_Price = 0;
    private int mDetail_Rent_Days = 0;

    private boolean mDetail_Need_Open_Package_Vip = false;

    /**
     * Guide "limitDiscount"; getBookStatus reports a sale only when this is true.
     */
    private boolean mDetail_xztag;

    /**
     * getBookStatus maps 1 to free and 2 to monthly; showDisplayDiscount tags 1 as free.
     */
    private int mFree = 0;
    /**
     * Top-level "discount" read as an int; it counts as a sale only when strictly between 0 and
     * 100.
     */
    private int mDiscount = 0;
    private boolean mIsAdvPayBook = false;
    private boolean mIsVip = false;
    private String mDiscountdesc = null;
    private int mCommentCount;
    private int mPrice;

    /**
     * parseData does not set this counter, so getRating yields 0 after parsing.
     */
    @Deprecated
    private int mCountMark = 0;
    @Deprecated
    private int mCountReward = 0;
    @Deprecated
    private int mCountRecommend = 0;
    @Deprecated
    private int mCountMonthTicket = 0;
    private int mFollowers = 0;
    private long mCatId = 0L;


    /**
     * Read count in units of ten thousand with at most one decimal; "1.0" holds only until
     * parseData overwrites it.
     */
    private String mReadCount = "1.0";


    private long mRankColumnId;
    private String mRankColumnName;
    private int mRankposition;
    private boolean mIsOrdered;
    /**
     * Stays -1 until a nested "discount" object is parsed; an object without its own "discount"
     * key gives 0, which showDisplayDiscount shows as limited free.
     */
    private int mLimitDiscount = -1;
    /**
     * Percent taken from the nested "percent"; 85 is shown as 8.5 and 80 as 8 before the discount
     * suffix.
     */
    private int mDisplayDiscount;
    /**
     * parseData overwrites the -1 with optInt, so an absent key becomes 0; only 1 produces the
     * finished tag.
     */
    private int mFinished = -1;
    private boolean isHardCover = false;

    private String mXmtag = null;
    private int mPackageId;
    private JSONObject mLimitLeftTime = null;
    private boolean mHAS_REWARD = false;
    private boolean mHAS_RECOMMEND = false;
    private boolean mHAS_MONTH = false;
    private boolean mHAS_FANS = false;
    private int mediaDiscount = 0;
    private String mEditorComment;
    private List<BookEntryItem> mEntryItem;
    private String mCover;
    private int mAuth;
    /**
     * Built only when the guide end time lies in the future at parse time; a non-empty value marks
     * an active limited offer for getBookStatus, getBooksPrice and getBooksAction.
     */
    private String mDetail_limitLeftTimeStr = null;
    /**
     * Guide "limitFreeType": 2 turns an active offer into the limited-free status and hides the
     * current price, and 3 selects the same remaining-time lead-in as an open-VIP guide.
     */
    private int limitTimeFreeType;


    /**
     * Fills fields in a fixed order: operation text, then top-level fallbacks, categories, counts,
     * rating, flags, entries, the price pair and finally the guide block, whose remaining-time
     * text embeds the guide message read just before it.
     */
    @Override
    public void parseData(JSONObject dataJson) {
        if (null == dataJson) {

            return;
        }
        mAuthorIconUrl = dataJson.optString(JSON_KEY_AUTHOR_ICON);
        mPackageId = dataJson.optInt(JSON_PACKAGE_ID);
        mIsOrdered = dataJson.optBoolean(JSON_KEY_ORDER);
        // The operation object wins for editor comment and intro; empty results fall back to the
        // top-level keys further down.
        JSONObject mJsonObject = dataJson.optJSONObject(JSON_KEY_OP);
        if (mJsonObject != null && mJsonObject.length() > 0) {
            mEditorComment = mJsonObject.optString("pushAfterPushName");
            mIntro = mJsonObject.optString(JSON_KEY_INTRO);
        }
        if (TextUtils.isEmpty(mEditorComment)){
            mEditorComment=dataJson.optString(JSON_KEY_EDITOR_COMMENT);
        }
        mBookId = dataJson.optLong(JSON_KEY_BOOKID);
        mBookName = dataJson.optString(JSON_KEY_BOOKNAME);
        mAuthor = dataJson.optString(JSON_KEY_AUTHOR);
        JSONArray CategoryInfo = dataJson.optJSONArray("categoryInfo");
        if (CategoryInfo != null && CategoryInfo.length() > 0) {
            JSONObject cataObJ = null;
            // 取二级分类，如果没有则取第一个值
            if (CategoryInfo.length() >= 2) {
                cataObJ = CategoryInfo.optJSONObject(1);
            } else {
                cataObJ = CategoryInfo.optJSONObject(0);
            }
            // A non-object element leaves the previous category name and id in place.
            if (cataObJ != null) {
                mCategoryName = cataObJ.optString("name");
                mCatId = cataObJ.optLong("id");
            }
        }

        mPrice = dataJson.optInt(JSON_KEY_WHOLEBBOK_PRICE);

        if (TextUtils.isEmpty(mIntro)) {
            mIntro = dataJson.optString(JSON_KEY_INTRO);
        }

        // Clamped so the smallest value shown is 1: 5000 becomes 10000 and formats as "1", while
        // 123456 gives 12.3456 and formats as "12.3", since "0.#" keeps one optional decimal.
        long readCount = dataJson.optLong(JSON_KEY_READ_COUNT);

        if (readCount < 10000) {
            readCount = 10000;
        }
        float read = readCount / 10000.0F;
        DecimalFormat decimalFormat = new DecimalFormat("0.#");
        mReadCount = decimalFormat.format(read);
        // Rank column and position come from top-level keys and are 0 or empty when absent.
        mRankColumnId = dataJson.optLong("columnId");
        mRankColumnName = dataJson.optString("columnName");
        mRankposition = dataJson.optInt("position");

        // The rating block sits under "score"; its "score" text goes through Float.valueOf, which
        // throws on empty or non-numeric text, so a missing score skips the count and intro but
        // keeps the star already read.
        JSONObject mScoreInfoJson = dataJson.optJSONObject(JSON_KEY_SCORE_SCORE);
        if (mScoreInfoJson != null) {
            mStar = (float) mScoreInfoJson.optDouble(JSON_KEY_STAR, mStar);
            try {
                mScore = Float.valueOf(mScoreInfoJson.optString(JSON_KEY_SCORE_SCORE));
                mCommentCount = mScoreInfoJson.optInt(JSON_KEY_SCORE_INTRO);
                mScore_intro = ConvertUtil.getTotalCount(mCommentCount) + "人评分";
            } catch (Exception e) {
                Log.printErrStackTrace("DetailPageBookItem", e, null, null);
                Log.e("DetailPageBookItem", e.getMessage());
            }
        }

        mTotalWords = dataJson.optInt(JSON_KEY_TOTALWORDS);
        mIsAdvPayBook = dataJson.optBoolean(JSON_KEY_IS_AD_PAY_BOOK);
        // "discount" is read here as an int and below as an object; org.json gives 0 for optInt on
        // an object and null for optJSONObject on a number, so only mDiscount or the nested pair
        // gets a real value.
        mFree = dataJson.optInt("free");
        mDiscount = dataJson.optInt("discount");
        mIsVip = dataJson.optBoolean(JSON_KEY_ISVIP);
        mDiscountdesc = dataJson.optString(JSON_KEY_DISCOUNTDESC);
        // The cover is derived from the book id, not read from the "cover" key.
        mCover = Utility.getMatchIconUrlByBid(mBookId);
        mAuthorId = dataJson.optString(JSON_KEY_AUTHOR_ID);
        JSONObject displayDiscount = dataJson.optJSONObject("discount");
        if (displayDiscount != null) {
            mDisplayDiscount = displayDiscount.optInt("percent");
            mLimitDiscount = displayDiscount.optInt(JSON_KEY_LIMIT_DISCOUNT);
        }
        mFinished = dataJson.optInt(JSON_KEY_FINISHED);
        mAuth = dataJson.optInt(JSON_KEY_AUTH);

        // The list is replaced only when the new array has elements; an empty or absent array
        // keeps the previous list, which is null after construction.
        JSONArray entriesInfo = dataJson.optJSONArray(JSON_KEY_ENTRY_INFO);
        if (entriesInfo != null && entriesInfo.length() > 0) {
            if (mEntryItem != null) {
                mEntryItem.clear();
                mEntryItem = null;
            }

            mEntryItem = new ArrayList<BookEntryItem>();

            // Every index is parsed, and a non-object entry reaches BookEntryItem.parseData as
            // null.
            for (int i = 0; i < entriesInfo.length(); i++) {
                BookEntryItem entry = new BookEntryItem();
                entry.parseData(entriesInfo.optJSONObject(i));
                mEntryItem.add(entry);
            }
        }


        // Example: origin "30" and current "15" give First "30" and Second "15"; an empty origin
        // gives First "15" with Second unchanged.
        JSONObject priceJson = dataJson.optJSONObject(JSON_KEY_PRICES);
        if (priceJson != null) {
            String s1 = priceJson.optString("origin");
            String s2 = priceJson.optString("current");
            if (TextUtils.isEmpty(s1)) {
                mPriceS_First = s2;
            } else {
                mPriceS_First = s1;
                mPriceS_Second = s2;
            }
        }

        JSONObject guideJson = dataJson.optJSONObject("guide");
        if (guideJson != null) {
            mDetail_Msg = guideJson.optString("message");
            // Missing guide keys default to false or 0, so an absent flag never selects its branch
            // in the price and action methods.
            mDetail_Need_Open_Rent = guideJson.optBoolean("needOpenRent", false);
            mDetail_Rent_Price = guideJson.optInt("price", 0);
            mDetail_Rent_Days = guideJson.optInt("day", 0);
            mDetail_Need_Open_Vip = guideJson.optBoolean("openMonth");
            mDetail_Need_Open_Package_Vip = guideJson.optBoolean("openPackage");
            mDetail_xztag = guideJson.optBoolean("limitDiscount");
            limitTimeFreeType = guideJson.optInt("limitFreeType");
            // End time in epoch milliseconds; zero or a past time leaves the remaining-time text
            // as it was.
            long freeLimitTime = guideJson.optLong("limitFreeEnd");
            long limitTime = freeLimitTime - System.currentTimeMillis();
            if (freeLimitTime != 0 && limitTime > 0) {
                // Example: 90,061,000 ms left is 1501 minutes, which splits into 1 minute, 25
                // total hours, 1 hour and 1 day.
                int totalminill = (int) (limitTime / 1000) / 60;
                int mminite = totalminill % 60;
                int totalhours = totalminill / 60;
                int mhours = totalhours % 24;
                int mday = totalhours / 24;

                StringBuffer limitLeftTimeStringBuffer = new StringBuffer();
                // The text is the guide message, a comma, a lead-in chosen below, and then the
                // day, hour and minute parts.
                limitLeftTimeStringBuffer.append(mDetail_Msg);
                limitLeftTimeStringBuffer.append("，");
                // Open-VIP guides and type 3 share one lead-in resource; every other case uses the
                // other one.
                if (mDetail_Need_Open_Vip) {
                    limitLeftTimeStringBuffer.append(ReaderApplication.getInstance().getApplicationContext().getString(R.string.detail_page_bookread_left));
                } else if (limitTimeFreeType == 3) {
                    limitLeftTimeStringBuffer.append(ReaderApplication.getInstance().getApplicationContext().getString(R.string.detail_page_bookread_left));
                } else {
                    limitLeftTimeStringBuffer.append(ReaderApplication.getInstance().getApplicationContext().getString(R.string.detail_page_left));
                }
                // Days appear only when positive, hours whenever there is a day or an hour, and
                // minutes only under a day; 1501 minutes gives 1 day and 1 hour, while 45 minutes
                // gives only 45 with the minute unit.
                if (mday > 0) {
                    limitLeftTimeStringBuffer.append(mday);
                    limitLeftTimeStringBuffer.append(ReaderApplication.getInstance().getApplicationContext().getString(R.string.day_cn));
                }
                if (mhours > 0 || mday > 0) {
                    limitLeftTimeStringBuffer.append(mhours);
                    limitLeftTimeStringBuffer.append(ReaderApplication.getInstance().getApplicationContext().getString(R.string.hours_cn));
                }

                if (mday < 1) {
                    limitLeftTimeStringBuffer.append(mminite);
                    limitLeftTimeStringBuffer.append(ReaderApplication.getInstance().getApplicationContext().getString(R.string.minite_cn));
                }

                mDetail_limitLeftTimeStr = limitLeftTimeStringBuffer.toString();
            }
        }
    }

    /**
     * Inner books take their cover from CommonUtility; others use the URL set in parseData.
     */
    public String getCoverUrl(){
        if (Utility.isInnerBook(mBookId)){
            return CommonUtility.getMatchIconUrlByBid(mBookId);
        }
        return mCover;
    }

    public String getAuthorIconUrl() {
        return mAuthorIconUrl;
    }

    public String getAuthorId() {
        return mAuthorId;
    }


    public long getBookId() {
        return mBookId;
    }

    public boolean getOrdered() {
        return mIsOrdered;
    }

    public String getBookName() {
        return mBookName;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public int getPrice() {
        return mPrice;
    }

    /**
     * Html.fromHtml strips markup from the intro; if it throws, the raw intro is returned.
     */
    public String getIntro() {
        String desc = mIntro;
        try {
            desc = Html.fromHtml(mIntro).toString();
        } catch (Exception e) {
            Log.printErrStackTrace("DetailPageBookItem", e, null, null);
        }
        return desc;
    }

    /**
     * Overrides the parsed price pair that needSetSpan and getBooksPrice read.
     */
    public void setPriceFirst(String priceFirst) {
        mPriceS_First = priceFirst;
    }

    public void setPriceSecond(String priceSecond) {
        mPriceS_Second = priceSecond;
    }

    public String getTotalWords() {
        return ConvertUtil.getBookTotalWordsOnlyCN(mTotalWords);
    }

    public boolean getIsNeedOpenVip() {
        return mDetail_Need_Open_Vip;
    }

    public boolean getIsVip() {
        return mIsVip;
    }

    public boolean getIsRentBook() {
        return mDetail_Need_Open_Rent;
    }

    public boolean getIsNeedOpenPackageVip() {
        return mDetail_Need_Open_Package_Vip;
    }

    /**
     * Checks in order: free flag 1, an active offer with type 2, a discount from 1 to 99 with the
     * guide sale flag, free flag 2, else null; for example, mFree 0, an active type-2 offer and
     * mDiscount 80 still yield the limited-free label.
     */
    public String getBookStatus() {
        if (mFree == 1) {
            return BOOK_STATUS_FREE;
        } else if (!Utility.isNullString(mDetail_limitLeftTimeStr)
                && limitTimeFreeType == 2) {// 限时免费的优先级应该比特价高
            return BOOK_STATUS_LIMITFREE;
        } else if (mDiscount > 0 && mDiscount < 100 && mDetail_xztag) {
            return BOOK_STATUS_DISCOUNT;
        } else if (mFree == 2) {
            return BOOK_STATUS_MONTH;
        }
        return null;
    }

    public boolean isAdPayBook() {
        return mIsAdvPayBook;
    }

    /**
     * Starts with a struck-through First price when needSetSpan holds, then appends according to
     * the first match of: active offer, package VIP, monthly VIP, rent, or else the plain guide
     * case.
     */
    public SpannableStringBuilder getBooksPrice() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (needSetSpan()) {// 限免、免费不显示
            // Example: First "30" and Second "15" under an open-VIP guide for a non-VIP user give
            // "30 " with "30" struck and dimmed, followed by mDiscountdesc and "15".
            spannableStringBuilder.append(mPriceS_First + " ");
            spannableStringBuilder.setSpan(
                    new StrikethroughSpan(), 0,
                    mPriceS_First.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#80FFFFFF")), 0, mPriceS_First.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }

        // With an active offer, the current price is appended in red; if Second is empty or the
        // type is 2, the builder is returned before the single-space fallback, so it may be empty.
        if (!Utility.isNullString(mDetail_limitLeftTimeStr)) {
            if (Utility.isNullString(mPriceS_Second) || limitTimeFreeType == 2) {
                return spannableStringBuilder;
            }
            int index = spannableStringBuilder.length();
            spannableStringBuilder.append(mPriceS_Second);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(
                    Color.parseColor("#EA3447")), index, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (mDetail_Need_Open_Package_Vip) {
            // Package VIP shows the discount text with Second, or First alone when there is no
            // Second.
            if (!Utility.isNullString(mPriceS_Second)) {
                spannableStringBuilder.append(mDiscountdesc + mPriceS_Second);
            } else if (!Utility.isNullString(mPriceS_First)) {
                spannableStringBuilder.append(mPriceS_First);
            }
        } else if (mDetail_Need_Open_Vip) {
            // A VIP user, or a missing Second price, sees only First.
            if (Utility.isNullString(mPriceS_Second) || mIsVip) {
                if (!Utility.isNullString(mPriceS_First)) {
                    spannableStringBuilder.append(mPriceS_First);
                }
            } else {
                spannableStringBuilder.append(mDiscountdesc + mPriceS_Second);
            }
        } else if (mDetail_Need_Open_Rent) {
            // Rent follows the same rule as package VIP: the discount text with Second, else
            // First.
            if (!Utility.isNullString(mPriceS_Second)) {
                spannableStringBuilder.append(mDiscountdesc + mPriceS_Second);
            } else if (!Utility.isNullString(mPriceS_First)) {
                spannableStringBuilder.append(mPriceS_First);
            }
        } else {
            // A guide message discards what was built above; unless it contains the purchased
            // marker, a non-null Second is shown struck and dimmed, and otherwise the line falls
            // to the single space below.
            if (!Utility.isNullString(mDetail_Msg)) {
                spannableStringBuilder = new SpannableStringBuilder();//clear data

                if (!mDetail_Msg.contains("已购买")) {//未购买

                    if (mPriceS_Second != null) {
                        spannableStringBuilder.append(mPriceS_Second);
                        spannableStringBuilder.setSpan(
                                new StrikethroughSpan(), 0,
                                mPriceS_Second.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(
                                new ForegroundColorSpan(Color.parseColor("#80FFFFFF")),
                                0, mPriceS_Second.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                }
            } else if (!Utility.isNullString(mPriceS_Second)) {
                spannableStringBuilder.append(mDiscountdesc + mPriceS_Second);
            } else if (!Utility.isNullString(mPriceS_First)) {
                spannableStringBuilder.append(mPriceS_First);
            }
        }
        // Every path that reaches here returns non-empty text, because a blank line becomes one
        // space.
        if (Utility.isNullString(spannableStringBuilder.toString())) {
            spannableStringBuilder.append(" ");
        }
        return spannableStringBuilder;
    }

    /**
     * 判断价格文字是否需要setSpan
     */
    public boolean needSetSpan() {
        // Requires a Second price and a First that differs from the limited-free resource string,
        // so that label is never struck through.
        return !Utility.isNullString(mPriceS_Second) && !TextUtils.equals(mPriceS_First, Utility.getStringById(R.string.price_info_limitfree));
    }

    /**
     * Picks the first match of: active remaining-time text, rent, package VIP, monthly VIP, or
     * else the guide message.
     */
    public String getBooksAction() {
        if (!Utility.isNullString(mDetail_limitLeftTimeStr)) {
            return mDetail_limitLeftTimeStr;
        } else if (mDetail_Need_Open_Rent) {
            return mDetail_Msg;
        } else if (mDetail_Need_Open_Package_Vip) {
            return mDetail_Msg;
        } else if (mDetail_Need_Open_Vip) {
            // When the month text from AdvManager is non-empty, it replaces the guide message
            // after the resource prefix.
            String content = AdvManager.getInstance().getMonthInfoText();
            Map<String, String> params = new HashMap<String, String>();
            if (TextUtils.isEmpty(content)) {// 拿不到文字配置时候，界面显示原有文字
                params.put("ext", "0");
                return mDetail_Msg;
            } else {
                params.put("ext", "1");
                return Utility.getStringById(R.string.detail_need_open_vip_des) + content;
            }
        } else {
            return mDetail_Msg;
        }
    }

    /**
     * Float division of the hundredths count, which is 0 after parseData.
     */
    @Deprecated
    public float getRating() {
        return (float) mCountMark / 100;
    }

    public long getCatId() {
        return mCatId;
    }

    public String getEditorComment() {
        return mEditorComment;
    }

    public int getPackageId() {
        return mPackageId;
    }

    public int getRentPrice() {
        return mDetail_Rent_Price;
    }

    public int getRentDays() {
        return mDetail_Rent_Days;
    }

    public String getScore_intro() {
        return mScore_intro;
    }

    public float getScore() {
        return mScore;
    }

    public float getStar() {
        return mStar;
    }

    public String getReadCount() {
        return mReadCount;
    }

    /**
     * 排名所在榜单的id
     */
    public long getColumnId() {
        return mRankColumnId;
    }

    /**
     * 排名的榜类型的名字
     */
    public String getColumnName() {
        return mRankColumnName;
    }

    /**
     * 排名的名次
     */
    public int getPosition() {
        return mRankposition;
    }

    public int getmCommentCount() {
        return mCommentCount;
    }

    public List<BookEntryItem> getEntryItem() {
        return mEntryItem;
    }

    public int getDisplayDiscount() {
        return mDisplayDiscount;
    }

    /**
     * OPPO and Vivo builds write the tag into the container view, and Huawei builds write it into
     * the single text view; when neither condition holds, nothing changes.
     */
    public void showDisplayDiscount(View view, TextView textView) {
        if (view != null && ((FlavorUtils.isOPPO() || FlavorUtils.isVivo()))) {
            // The container must hold both tag views; the icon is hidden and the text cleared
            // first so nothing from an earlier call remains.
            ImageView iconView = (ImageView) view.findViewById(R.id.img_book_cover_tag);
            TextView textTag = (TextView) view.findViewById(R.id.tv_book_cover_tag);
            iconView.setVisibility(View.GONE);
            textTag.setText("");
            // Both branches use the same precedence: free, limited free, discount percent 1 to 99,
            // hard cover, finished book with auth other than 5, else hidden.
            if (mFree == 1) {
                view.setVisibility(View.VISIBLE);
                textTag.setBackgroundResource(R.drawable.book_cover_tag_orange);
                textTag.setText(Utility.getStringById(R.string.detail_status_free));
            } else if (mLimitDiscount == 0) {
                view.setVisibility(View.VISIBLE);
                textTag.setBackgroundResource(R.drawable.book_cover_tag_orange);
                textTag.setText(Utility.getStringById(R.string.detail_status_limit_free));
            } else if (mDisplayDiscount > 0 && mDisplayDiscount < 100) {
                view.setVisibility(View.VISIBLE);
                textTag.setBackgroundResource(R.drawable.book_cover_tag_orange);
                // Whole tenths print without a decimal through int division, so 80 gives "8",
                // while 85 uses double division and gives "8.5".
                if (mDisplayDiscount % 10 == 0) {
                    textTag.setText(mDisplayDiscount / 10 + Utility.getStringById(R.string.charge_price_discount));
                } else {
                    textTag.setText(mDisplayDiscount / 10.0 + Utility.getStringById(R.string.charge_price_discount));
                }
            } else if (isHardCover) {
                view.setVisibility(View.VISIBLE);
                textTag.setBackgroundResource(R.drawable.book_cover_tag_red);
                textTag.setText(R.string.hardcover_book);
            } else if (mAuth != 5 && mFinished == 1) {
                view.setVisibility(View.VISIBLE);
                textTag.setBackgroundResource(R.drawable.book_cover_tag_green);
                textTag.setText(R.string.finish_book);
            } else {
                view.setVisibility(View.GONE);
            }
        } else if (textView != null && FlavorUtils.isHuaWei()) {
            // This branch sets visibility and text in each case but does not clear them first.
            if (mFree == 1) {
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.bg_tag_yellow);
                textView.setText(Utility.getStringById(R.string.detail_status_free));
            } else if (mLimitDiscount == 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.bg_tag_yellow);
                textView.setText(Utility.getStringById(R.string.detail_status_limit_free));
            } else if (mDisplayDiscount > 0 && mDisplayDiscount < 100) {
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.bg_tag_yellow);
                if (mDisplayDiscount % 10 == 0) {
                    textView.setText(mDisplayDiscount / 10 + Utility.getStringById(R.string.charge_price_discount));
                } else {
                    textView.setText(mDisplayDiscount / 10.0 + Utility.getStringById(R.string.charge_price_discount));
                }
            } else if (isHardCover) {
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.bg_tag_red);
                textView.setText(Utility.getStringById(R.string.hardcover_book));
            } else if (mAuth != 5 && mFinished == 1) {
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.bg_tag_yellow);
                textView.setText(Utility.getStringById(R.string.finish_book));
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
