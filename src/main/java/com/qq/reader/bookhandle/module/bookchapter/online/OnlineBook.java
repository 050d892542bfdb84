/*
 * Holds one online book's metadata, pricing, audio details, chapter list and package list, filled
 * by callers through setters and read back through getters. Most values are stored and returned as
 * given. The exceptions are getIntro, which never returns null, setPublishTime, which keeps only
 * the text before the first space, and setGaldeLixDiscount, which parses a JSON tier table into an
 * OnlineGaldeLixDiscountInfo. Chapters live in one shared list that getOnlineChapter reads by
 * 1-based number, and addChapters appends to it, so setChapters must supply a mutable list first.
 * The nested InfoComparator orders OnlineChapterDiscountInfo entries by chapter count.
 */
package com.qq.reader.bookhandle.module.bookchapter.online;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.qq.reader.common.mark.OnlineChapter;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mutable holder for one online book's metadata, pricing, chapter list and packages. Setters store
 * values as given, except setGaldeLixDiscount and setPublishTime, which derive or trim what they
 * keep.
 */
public class OnlineBook {

    private String mBookId;

    private String lastUpadateChapterId;
    /**
     * Starts at -1, so getVersion returns -1 until setVersion stores a value.
     */
    private long mVersion = -1;
    private boolean mNeedOpenVip;
    private boolean mIsLimitFreeBook;
    private boolean mIsLogin;
    private boolean mIsVip;
    /**
     * Defaults to 100. setGaldeLixDiscount uses the same value for missing or out-of-range tier
     * discounts.
     */
    private int mDiscount = 100;
    //会员状态
    private int mVipStatus;
    private int mVipDiscount;
    private String mISBN;
    private int mCheckLevel;
    private int startChargeChapterSort;
    private int mFree;
    private String mDiscountEndTime;
    private int mLimitTimeDisBookPrice;
    private String mLimitTimeEndTime;
    private String mLimitTimeDismsg;
    // 音频相关
    private long mMediaId;
    private String mIntro;
    private String mCoverUrl;
    private String mAuthor;
    private String mCategory;
    private int mCompleteState;
    private String mBookFormat;
    private int mDrmFlag;
    private int mSite;
    private long mUpdateDate;
    private String mSonger;
    private String mTextBid;
    private String mMediaDrmKey;
    private long mDiscountbagEndtime;
    private String mDiscountbagDesc;
    private int mUnitPrice;
    // 数据交换部分
    private int mTotalChapters;
    private int mPartyType;
    private int mAveragePrice;
    private int mEstimatedTrackCount;
    private int mWordsCount;
    private int mbookPrice;
    private int mMaxFreeChapters;
    private int mDownloadType;
    private int mBookCommentCount;
    private String mBookFrom;
    private String mLastUpdateChapterName;
    private String mDiscountMsg;
    private String mDownloadUrl;

    private String mPublisher;
    private String mPublishTime;
    private String mAuthorId;
    private String mCopyright;
    /**
     * Nothing in this class assigns this list, so getDiscountInfos returns whatever reference it
     * holds. InfoComparator below sorts elements of this type by chapterCount.
     */
    private List<OnlineChapterDiscountInfo> mDiscountInfos;
    // 打包下载部分
    private int mPackageSize;
    private List<OnlinePackage> mPackages;
    /**
     * Starts null. Position i holds the chapter that getOnlineChapter returns for number i + 1, so
     * the list order must match chapter numbering.
     */
    private List<OnlineChapter> mChapters;// 线上所有章节
    /**
     * Starts as an empty array, so getUUIDSparseArray is non-null until setUUIDSparseArray stores
     * another reference, which may be null.
     */
    private LongSparseArray<Integer> mUUIDSparseArray = new LongSparseArray<Integer>();
    /**
     * 书名称
     */
    private String mBookName;
    /*
     * 音频书名称
     */
    private String mAudioBookName;
    private String mAuthorIcon;
    private boolean payinfo;
    private boolean mIfAdBook;

    // 限免章节时间
    private String mLimitFreeChaptersTime;

    //批量打折对象
    private OnlineGaldeLixDiscountInfo mGaldeLixDiscountInfo;
    //批量打折后的字符串，
    private String mBatchDiscount;


    //有声书TTs转码状态
    private int mAudioStatus;
    /*
     * 有声书的售价价格信息
     */
    private AudioPriceDetail mAudioPriceDetail;

    public AudioLimitLeftTime getLimitLeftTime() {
        return mLimitLeftTime;
    }

    public void setLimitLeftTime(AudioLimitLeftTime limitLeftTime) {
        this.mLimitLeftTime = limitLeftTime;
    }
    /*
     * 有声书限时优惠时间实体
     */
    private AudioLimitLeftTime mLimitLeftTime;

    /*
     ** xmly新增加
     */
    /*
     * 购物车打折时间
     */
    private long mDiscountStartTime;
    /*
     * xmly打折之后的价格
     */
    private String mXmlyDiscountPrice;

    public AudioPriceDetail getAudioPriceDetail() {
        return mAudioPriceDetail;
    }

    public void setAudioPriceDetail(AudioPriceDetail audioPriceDetail) {
        this.mAudioPriceDetail = audioPriceDetail;
    }

    public int getVipStatus() {
        return mVipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.mVipStatus = vipStatus;
    }

    public long getDiscountStartTime() {
        return mDiscountStartTime;
    }

    public void setDiscountStartTime(long discountStartTime) {
        this.mDiscountStartTime = discountStartTime;
    }

    public String getXmlyDiscountPrice() {
        return mXmlyDiscountPrice;
    }

    public void setXmlyDiscountPrice(String xmlyDiscountPrice) {
        this.mXmlyDiscountPrice = xmlyDiscountPrice;
    }
    //喜马拉雅有声书链接特有数据结构
    private AudioXmlyExtra mAudioXmlyExtra;

    public void setAudioXmlyExtra(AudioXmlyExtra audioXmlyExtra) {
        this.mAudioXmlyExtra = audioXmlyExtra;
    }

    public AudioXmlyExtra getAudioXmlyExtra() {
        return mAudioXmlyExtra;
    }

    public int getAudioStatus() {
        return mAudioStatus;
    }

    public void setAudioStatus(int audioStatus) {
        this.mAudioStatus = audioStatus;
    }

    public int getCheckLevel() {
        return mCheckLevel;
    }

    public void setCheckLevel(int checkLevel) {
        this.mCheckLevel = checkLevel;
    }

    public int getEstimatedTrackCount() {
        return mEstimatedTrackCount;
    }

    public void setEstimatedTrackCount(int estimatedTrackCount) {
        this.mEstimatedTrackCount = estimatedTrackCount;
    }

    public int getVipDiscount() {
        return mVipDiscount;
    }

    public void setVipDiscount(int mVipDiscount) {
        this.mVipDiscount = mVipDiscount;
    }

    public boolean isVip() {
        return mIsVip;
    }

    public void setVip(boolean mIsVip) {
        this.mIsVip = mIsVip;
    }

    public boolean isLogin() {
        return mIsLogin;
    }

    public void setLogin(boolean mIsLogin) {
        this.mIsLogin = mIsLogin;
    }

    /**
     * 是否限免
     */
    public int getFree() {
        return mFree;
    }

    /**
     * Stored as an int and kept apart from mIsLimitFreeBook, so the two flags can disagree unless
     * callers set both.
     */
    public void setFree(int mFree) {
        this.mFree = mFree;
    }

    public boolean isIsLimitFreeBook() {
        return mIsLimitFreeBook;
    }

    public void setIsLimitFreeBook(boolean mIsLimitFreeBook) {
        this.mIsLimitFreeBook = mIsLimitFreeBook;
    }

    public String getLimitFreeChaptersTime() {
        return mLimitFreeChaptersTime;
    }

    public void setLimitFreeChaptersTime(String mLimitFreeChaptersTime) {
        this.mLimitFreeChaptersTime = mLimitFreeChaptersTime;
    }

    public String getLastUpadateChapterId() {
        return lastUpadateChapterId;
    }

    public void setLastUpadateChapterId(String lastUpadateChapterId) {
        this.lastUpadateChapterId = lastUpadateChapterId;
    }

    public int getStartChargeChapterSort() {
        return startChargeChapterSort;
    }

    public void setStartChargeChapterSort(int startChargeChapterSort) {
        this.startChargeChapterSort = startChargeChapterSort;
    }

    public void setCoverUrl(String coverUrl) {
        this.mCoverUrl = coverUrl;
    }

    /**
     * 获取图片URL
     */
    public String getCoverUrl() {
        return mCoverUrl;
    }

    public int getSite() {
        return mSite;
    }

    public void setSite(int mSite) {
        this.mSite = mSite;
    }

    /**
     * 获取线上所有章节包的信息
     */
    public List<OnlinePackage> getPackages() {
        return this.mPackages;
    }

    /**
     * 设置线上所有章节包的信息
     */
    public void setPackages(List<OnlinePackage> packages) {
        this.mPackages = packages;
    }

    /**
     * 获取线上所有章的信息（mChapters）
     */
    public List<OnlineChapter> getChapters() {
        // Returns the stored list itself, not a copy, so changes a caller makes show up in this
        // book and in later addChapters calls.
        return this.mChapters;
    }

    /**
     * 设置线上章节信息
     */
    public void setChapters(List<OnlineChapter> chapters) {
        // Keeps the caller's reference. Later addChapters calls therefore grow the caller's list
        // too, and a list that rejects add will make addChapters throw.
        this.mChapters = chapters;
    }

    /**
     * Appends in the given order after the existing chapters, so the new chapters take the next
     * 1-based numbers in getOnlineChapter. Both mChapters and the argument must be non-null, or
     * the loop throws NullPointerException.
     */
    public void addChapters(List<OnlineChapter> chapters) {
        for (OnlineChapter onlineChapter : chapters) {
            mChapters.add(onlineChapter);
        }
    }

    /**
     * Checks the bounds before indexing, so a bad number yields null instead of an exception. With
     * 10 chapters, numbers 1 to 10 map to indexes 0 to 9, while 0, negatives and 11 return null. A
     * null chapter list also returns null.
     */
    public OnlineChapter getOnlineChapter(int chapterId) {
        if (mChapters == null || chapterId <= 0 || chapterId > mChapters.size()) {
            return null;
        }
        /**
         * 此处的-1 是因为 原来OnlinChapter的索引是从1开始， 而mChapters的索引是从0开始
         */

        return mChapters.get(chapterId - 1);
    }

    public void setUUIDSparseArray(LongSparseArray<Integer> UUIDSparseArray) {
        this.mUUIDSparseArray = UUIDSparseArray;
    }

    public LongSparseArray<Integer> getUUIDSparseArray() {
        return mUUIDSparseArray;
    }

    /**
     * 获取书名Id
     */
    public String getBookId() {
        return mBookId;
    }

    /**
     * 设置书ID
     *
     * @param bookId
     */
    public void setBookId(String bookId) {
        this.mBookId = bookId;
    }

    /**
     * 获取书籍名称
     */
    public String getBookName() {
        return mBookName;
    }

    /**
     * 设置书名
     *
     * @param bookName
     */
    public void setBookName(String bookName) {
        this.mBookName = bookName;
    }

    public String getAudioBookName() {
        return mAudioBookName;
    }

    public void setAudioBookName(String audioBookName) {
        this.mAudioBookName = audioBookName;
    }


    public int getPackageSize() {
        return mPackageSize;
    }

    public void setPackageSize(int packageSize) {
        this.mPackageSize = packageSize;
    }

    public long getVersion() {
        return mVersion;
    }

    public void setVersion(long mVersion) {
        this.mVersion = mVersion;
    }

    public int getDownloadType() {
        return mDownloadType;
    }

    public void setDownloadType(int mDownloadType) {
        this.mDownloadType = mDownloadType;
    }

    public long getUpdateDate() {
        return mUpdateDate;
    }

    public void setUpdateDate(long UpdateDate) {
        this.mUpdateDate = UpdateDate;
    }

    public int getTotalChapters() {
        return mTotalChapters;
    }

    public void setTotalChapters(int TotalChapters) {
        this.mTotalChapters = TotalChapters;
    }

    public int getMaxFreeChapters() {
        return mMaxFreeChapters;
    }

    public void setMaxFreeChapters(int mMaxFreeChapters) {
        this.mMaxFreeChapters = mMaxFreeChapters;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public void setDownloadUrl(String uUrl) {
        this.mDownloadUrl = uUrl;
    }

    public List<OnlineChapterDiscountInfo> getDiscountInfos() {
        return mDiscountInfos;
    }

    public String getSonger() {
        return mSonger;
    }

    public void setSonger(String songer) {
        this.mSonger = songer;
    }

    public String getTextBid() {
        return mTextBid;
    }

    public void setTextBid(String textBid) {
        this.mTextBid = textBid;
    }

    public String getLastUpdateChapterName() {
        return mLastUpdateChapterName;
    }

    public void setLastUpdateChapterName(String lastUpdateChapterName) {
        this.mLastUpdateChapterName = lastUpdateChapterName;
    }

    public String getDiscountEndTime() {
        return mDiscountEndTime;
    }

    /**
     * Writes mDiscountEndTime only, despite the parameter name. mLimitTimeEndTime is changed only
     * through setLimitTimeEndTime.
     */
    public void setDiscountEndTime(String limitTimeEndTime) {
        this.mDiscountEndTime = limitTimeEndTime;
    }


    public String getLimitTimeEndTime() {
        return mLimitTimeEndTime;
    }

    public void setLimitTimeEndTime(String limitTimeEndTime) {
        this.mLimitTimeEndTime = limitTimeEndTime;
    }

    public long getMediaId() {
        return mMediaId;
    }

    public void setMediaId(long mediaId) {
        this.mMediaId = mediaId;
    }

    public String getIntro() {
        // Replaces a null intro with an empty string in the field itself, so this getter never
        // returns null and later calls return the same empty string.
        if (mIntro == null) {
            mIntro = "";
        }
        return mIntro;
    }

    public void setIntro(String intro) {
        this.mIntro = intro;
    }


    public String getMediaDrmKey() {
        return mMediaDrmKey;
    }

    public void setMediaDrmKey(String mediaDrmKey) {
        this.mMediaDrmKey = mediaDrmKey;
    }

    public void setNeedOpenVip(boolean mNeedOpenVip) {
        this.mNeedOpenVip = mNeedOpenVip;
    }

    public boolean getNeedOpenVip() {
        return mNeedOpenVip;
    }

    public int getUnitPrice() {
        return mUnitPrice;
    }

    public void setUnitPrice(int mUnitPrice) {
        this.mUnitPrice = mUnitPrice;
    }

    public long getDiscountbagEndtime() {
        return mDiscountbagEndtime;
    }

    public void setDiscountbagEndtime(long discountbagEndtime) {
        this.mDiscountbagEndtime = discountbagEndtime;
    }

    public String getDiscountbagDesc() {
        return mDiscountbagDesc;
    }

    public void setDiscountbagDesc(String discountbagDesc) {
        this.mDiscountbagDesc = discountbagDesc;
    }

    /**
     * Stores the value without the 1 to 100 clamp that setGaldeLixDiscount applies to tier
     * discounts, so any int, including 0 or values above 100, is kept.
     */
    public void setDiscount(int disount) {
        mDiscount = disount;
    }

    /**
     * Returns the raw text last passed to setGaldeLixDiscount. After a failed or tierless parse,
     * this text can differ from what getGaldeLixDiscountInfo describes.
     */
    public String getGaldeLixDiscount() {
        return mBatchDiscount;
    }

    /**
     * Null until one setGaldeLixDiscount call yields at least one tier with a positive chapter
     * count. After that it only changes when a later call also yields tiers.
     */
    public OnlineGaldeLixDiscountInfo getGaldeLixDiscountInfo() {
        return mGaldeLixDiscountInfo;
    }

    /**
     * 设置批量打折
     */
    public void setGaldeLixDiscount(String discount) {
        // Parses the batch-buy JSON into mGaldeLixDiscountInfo. The previous parsed object is
        // replaced only when the new string yields at least one usable tier. In every other case
        // the old object stays, even though mBatchDiscount already holds the new text.
        Log.d("OnlineBook", "setGaldeLixDiscount");
        // The raw string is stored before any parsing, so getGaldeLixDiscount returns it even when
        // it is empty or malformed.
        this.mBatchDiscount = discount;
        // An empty or null string stops here and leaves any previously parsed
        // mGaldeLixDiscountInfo in place.
        if (TextUtils.isEmpty(mBatchDiscount)) {
            return;
        }
        try {
            // Throws on text that is not a JSON object, which lands in the catch below.
            JSONObject json = new JSONObject(mBatchDiscount);
            OnlineGaldeLixDiscountInfo galdeLixDiscountInfo = new OnlineGaldeLixDiscountInfo();
            // Missing keys fall back to defaults rather than failing: empty strings for both
            // descriptions and -1 for the unbought chapter count.
            galdeLixDiscountInfo.commonDesc = json.optString("commonDesc","");
            galdeLixDiscountInfo.specialDesc = json.optString("specialDesc","");
            galdeLixDiscountInfo.unPayCidNum = json.optInt("unbuyCidNum",-1);
            // Unlike the opt calls above, this throws when "discountInfo" is missing or not an
            // array. An object with only the description fields therefore ends in the catch and
            // leaves the earlier parsed info unchanged.
            JSONArray jsonArray = json.getJSONArray("discountInfo");
            if (jsonArray != null && jsonArray.length() > 0) {
                List<OnlineGaldeLixDiscountInfo.OnlineGaldeLixDiscount> tdiscountList = new ArrayList<>();
                // Tiers are kept in the JSON order and are not sorted here. A non-object element
                // throws, and the whole parse is abandoned.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    OnlineGaldeLixDiscountInfo.OnlineGaldeLixDiscount onlineGaldeLixDiscount = new OnlineGaldeLixDiscountInfo.OnlineGaldeLixDiscount();
                    onlineGaldeLixDiscount.chapterNum = jsonObject.optInt("chapterNum");
                    // A missing discount defaults to 100, and values outside 1 to 100 are reset to
                    // 100. For example, 85 stays 85, while 0, -5 and 150 all become 100.
                    onlineGaldeLixDiscount.discount = jsonObject.optInt("discount", 100);
                    if (onlineGaldeLixDiscount.discount > 100||onlineGaldeLixDiscount.discount<=0) {
                        onlineGaldeLixDiscount.discount = 100;
                    }
                    // Tiers whose chapterNum is zero, negative or missing (optInt gives 0) are
                    // dropped. For example,
                    // [{"chapterNum":10,"discount":90},{"chapterNum":0,"discount":80}] keeps only
                    // the 10-chapter tier at 90.
                    if(onlineGaldeLixDiscount.chapterNum>0) {
                        tdiscountList.add(onlineGaldeLixDiscount);
                    }
                }
                Log.e("OnlineBook","tdiscountList siez "+tdiscountList.size());
                // The new info, including its descriptions and unbought count, is installed only
                // together with a non-empty tier list. An array whose entries are all dropped
                // leaves the old object in place.
                if (tdiscountList.size() > 0) {
                    galdeLixDiscountInfo.discountList = tdiscountList;
                    mGaldeLixDiscountInfo = galdeLixDiscountInfo;
                }
            }

        } catch (Exception e) {
            // A malformed string or a bad array element ends parsing here. mGaldeLixDiscountInfo
            // keeps its earlier value.
            Log.e("OnlineBook",e.toString());
        }
    }

    public int getDiscount() {
        return mDiscount;
    }

    public int getPartyType() {
        return this.mPartyType;
    }

    public void setPartyType(int partyType) {
        mPartyType = partyType;
    }

    public int getAveragePrice() {
        return this.mAveragePrice;
    }

    public void setAveragePrice(int avaPrice) {
        mAveragePrice = avaPrice;
    }

    public int getBookPrice() {
        return this.mbookPrice;
    }

    public void setBookPrice(int bookprice) {
        mbookPrice = bookprice;
    }

    public String getDiscountMsg() {
        return mDiscountMsg;
    }

    public void setDiscountMsg(String discountMsg) {
        mDiscountMsg = discountMsg;
    }

    // 书籍完结状态
    public int getCompleteState() {
        return mCompleteState;
    }

    public void setCompleteState(int completeState) {
        mCompleteState = completeState;
    }

    public String getBookFormat() {
        return mBookFormat;
    }

    public void setBookFormat(String bookformat) {
        mBookFormat = bookformat;
    }

    public int getDrmFlag() {
        return mDrmFlag;
    }

    public void setDrmFlag(int drmflag) {
        mDrmFlag = drmflag;
    }

    public String getBookFrom() {
        return mBookFrom;
    }

    public void setBookFrom(String bookfrom) {
        this.mBookFrom = bookfrom;
    }

    public String getCopyrgiht() {
        return mCopyright;
    }

    public void setCopyright(String mCopyright) {
        this.mCopyright = mCopyright;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String mAuthor) {
        this.mAuthor = mAuthor;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    public int getWordsCount() {
        return mWordsCount;
    }

    public void setWordsCount(int mWordsCount) {
        this.mWordsCount = mWordsCount;
    }

    public String getPublishTime() {
        return mPublishTime;
    }

    /**
     * Keeps only the text before the first space. If splitting throws, the argument is stored as
     * given.
     */
    public void setPublishTime(String mPublishTime) {
        try {
            // For example, "a b" keeps "a", text without a space is kept whole, and "" gives [""]
            // and so stores "". A leading space, as in " a", gives an empty first token, so "" is
            // stored.
            String[] tempStrings = mPublishTime.split(" ");
            this.mPublishTime = tempStrings[0];
        } catch (Exception e) {
            // Reached for a null argument, where split throws NullPointerException, and for a
            // string made only of spaces, where split returns an empty array and index 0 is out of
            // bounds. Both cases store the argument unchanged, so null stays null and " " stays "
            // ".
            Log.printErrStackTrace("OnlineBook", e, null, null);
            e.printStackTrace();
            this.mPublishTime = mPublishTime;
        }

    }

    public String getPublisher() {
        return mPublisher;
    }

    public void setPublisher(String mPublisher) {
        this.mPublisher = mPublisher;
    }

    public String getISBN() {
        return mISBN;
    }

    public void setISBN(String isbn) {
        this.mISBN = isbn;
    }

    public int getBookCommentCount() {
        return mBookCommentCount;
    }

    public void setBookCommentCount(int bookCommentCount) {
        this.mBookCommentCount = bookCommentCount;
    }

    public String getAuthorIcon() {
        return mAuthorIcon;
    }

    public void setAuthorIcon(String mAuchorIcon) {
        this.mAuthorIcon = mAuchorIcon;
    }

    public void setAuthorId(String mAuthorId) {
        this.mAuthorId = mAuthorId;
    }

    public String getAuthorId() {
        return this.mAuthorId;
    }

    public int getLimitTimeDisBookPrice() {
        return mLimitTimeDisBookPrice;
    }

    public void setLimitTimeDisBookPrice(int limitTimeDisBookPrice) {
        this.mLimitTimeDisBookPrice = limitTimeDisBookPrice;
    }

    public String getLimitTimeDismsg() {
        return mLimitTimeDismsg;
    }

    public void setLimitTimeDismsg(String mLimitTimeDismsg) {
        this.mLimitTimeDismsg = mLimitTimeDismsg;
    }

    public void setPayinfo(boolean payinfo) {
        this.payinfo = payinfo;
    }

    public boolean isPayinfo() {

        return payinfo;
    }

    public boolean isIfAdBook() {
        return mIfAdBook;
    }

    public void setIfAdBook(boolean ifAdBook) {
        this.mIfAdBook = ifAdBook;
    }

    /**
     * Orders OnlineChapterDiscountInfo entries by ascending chapterCount, so a sort puts the
     * smallest chapter-count tier first. It compares with explicit greater-than and equality tests
     * rather than subtraction, so large counts cannot overflow the result.
     */
    public static class InfoComparator implements Comparator<OnlineChapterDiscountInfo> {
        @Override
        public int compare(OnlineChapterDiscountInfo info1, OnlineChapterDiscountInfo info2) {
            // For example, counts 5 and 20 give -1, 20 and 5 give 1, and 7 and 7 give 0, so equal
            // counts keep their relative order in a stable sort such as Collections.sort.
            return info1.chapterCount == info2.chapterCount ? 0 : (info1.chapterCount > info2.chapterCount ? 1 : -1);
        }

    }

    public static final int OWN_RESOURCE = 1;
    public static final int XMLY_RESOURCE = 2;
}
