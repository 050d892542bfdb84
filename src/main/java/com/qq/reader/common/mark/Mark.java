/*
 * Holds one bookshelf entry, either a local file or an online book, with its reading position,
 * progress, purchase and download state, and moves it between Android components through a Parcel.
 * Its identity comes from getId: the file path for TYPE_LOCAL and the numeric book id otherwise,
 * and equals and hashCode both build on that string. The download info text is parsed lazily into
 * a HardCoverChecker, which then drives type inference in setDownloadInfo, the DRM flag and the
 * cached DownloadBookTask. Most setters return this so calls can be chained, and several of them
 * ignore null, zero or low values instead of storing them.
 */
package com.qq.reader.common.mark;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.download.TaskStateEnum;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.OnlineTagUtils;
import com.qq.reader.core.utils.PingyinOfChinese;
import com.qq.reader.core.utils.PinyinAll;
import com.tencent.mars.xlog.Log;

import java.io.File;

/**
 * Tag表单项字段
 */
public class Mark implements Parcelable, Cloneable, Comparable<Mark>
{

    /**
     * Value that getResourceType returns for the online txt and epub types; getResourceType
     * returns 0 for any type it does not map.
     */
    public static final int RESOURCE_TYPE_TEXT = 1;

    // 语音书
    public static final int RESOURCE_TYPE_TING = 2;

    /**
     * Book kinds stored in mType. TYPE_LOCAL is the only kind whose identity is its file path (see
     * getId), and isOnlineBook treats every other value, 0 included, as online.
     */
    public static final int TYPE_LOCAL = 1;
    /** 线上txt类型 */
    public static final int TYPE_ONLINE_TXT = 2;
    /** 线上epub */
    public static final int TYPE_ONLINE_EPUB = 3;
    /** 语音书 */
    public static final int TYPE_TING = 4;
    /** 漫画书 */
    public static final int TYPE_COMIC = 5;
    /** 章评类型 */
    public static final int TYPE_CHAPTER = 11;
    /** 用户真正添加的本地书 */
    public static final int TYPE_USER_LOCAL = 21;
    /** 用户真正添加的线上书 */
    public static final int TYPE_USER_ONLINE = 22;

    /**
     * Starts at 0, which no TYPE_ constant uses. setDownloadInfo infers a type only while mType is
     * still 0 or negative.
     */
    public int mType = 0;

    /**
     * Identity of every non-local book. getId turns it into a string, and the chapter, TOC, meta
     * info and zip paths are all built from it through OnlineTagUtils.
     */
    public long mBookId;

    /**
     * Identity of a TYPE_LOCAL book. getPercentStr also checks its extension, and epubNeedDownload
     * checks that the file exists.
     */
    public String mBookPath = "";

    /** 作者 */
    public String mAuthor = "";
    /** 书名 */
    public String mBookName = "";

    /**
     * setType(TYPE_ONLINE_EPUB) writes 101 here, and isHardCoverBook accepts 101 in place of the
     * epub type.
     */
    public int mEncoding = -1;
    /** 书签位置 */
    public long mStartPoint = 0L;
    /**
     * Text form of the start point, parceled last. No setter ties it to mStartPoint, so the two
     * are kept separately.
     */
    private String mStarPointStr;
    /** 是否已读 */
    public boolean isRead = false;
    /** 上次操作时间 */
    public long mOperateTime = 0L;
    /** 已读百分比 */
    public String mPercentStr = "0.0%";
    /** 默认排序 */
    public int mSortIndex = 0;
    /** 默认分类 */
    public int mCategoryID = CATEGORY_UNKNOWN_VALUE_ID;
    // //////////////////////////////////////////////////////////////////////////
    // 以下为在线书专属字段
    public boolean mPrivateProperty = false;
    /** 描述 */
    public String mDescriptionStr = "";
    public long mFileLength = 0L;
    /** 是否有新内容 */
    public boolean mHasNewContent = false;
    /** 总章节数 */
    public volatile int mTotalChapterCount = 0;
    /** 最后更新时间 */
    public long mLastUpdateTime = 0;
    /** 最新章节名 */
    public String mLastUpdateChapter = "";
    /** 是否完结 */
    public boolean mIsFinished = false;
    /**
     * setNetChannel turns null into "", so a value set through that setter is never null.
     */
    public String mNetChannel = "";
    /** 书封面URL */
    public String mCoverPath;
    /** 书封面URI */
    public String imageUri;
    /** 下载信息 */
    public String mDownloadInfo;
    /** 下载URL */
    public String mDownloadUrl;
    /** 当前章节Id */
    public int mCurChapterId = 0;
    /** 当前章节名 */
    public String mCurChapterName = "";
    /** 当前章节拿取的章节ID，默认取mCurChapterId **/
    public int mFetchChapterId = mCurChapterId;
    /**
     * Stored flag only. getDrmflag returns 1 instead whenever the download info yields a
     * HardCoverChecker.
     */
    public int drmflag;
    /** 是否自动购买 */
    public boolean autoPay = false;
    /** 是否自动优惠券购买 **/
    public boolean autoCoupon = false;
    /**
     * Zero means not synced. getSynBook tests that it is positive, isNewOne compares it, and
     * setCloudSynTime will not write 0 back.
     */
    public long mCloudSynTime = 0L;
    /** 登录状态 */
    public int mLoginStatus = 1;
    /** 书的状态 */
    public int mBookStatus = 0;

    /**
     * First-letter forms, filled by generatePinyin only while null or empty, so a stale value
     * survives a later change to the name or author.
     */
    public String mPinyinAuthor = "";
    public String mPinyinBookName = "";

    // 全拼，默认为空字符串
    public String mPinyinAuthorAll = "";
    /**
     * Full-spelling form of the book name. Like the author form above it, generatePinyin fills it
     * only when it is null or empty.
     */
    public String mPinyinBookNameAll = "";

    /**
     * setChapterMarkLevel only accepts values above 1, so this level cannot be lowered back
     * through the setter.
     */
    public  int mChapterMarkLevel = 1; //免费书章评级别
    
    public long couponId;// 如果是书券 可用来下载书籍
    
    public String couponName;// 优惠券名称
    
    public int couponType;// 优惠券类型
    
    /**
     * Date text that isLimitFree parses with DateTimeUtils.getLongTime. It is also copied into a
     * newly built download task as the discount end time.
     */
    public String mLimitFreeEndTime;
    /**
     * 100 by default. isLimitFree looks at the end time only when this is exactly 0.
     */
    public int mDiscount = 100;
    /**
     * 标识该书是否被购买过
     */
    public boolean bookPayed;

    /**
     * 书本的渠道号
     */
    public int mBookOriginType;
    
    /**
     * 作品广告ID 
     */
    public long mAdid; 
    public long mDownloadCouponsExpireTime;
    /**
     * 书活动标签
     */
    public int mBookActivityTag = 0;
    
    /** 会员免费书籍的结束时间描述 */
    public String mVipDesc;

    /** 是否已经下架, 0 未下架. 1 下架, 默认是0 */
    public int mUnpublish = 0;
    /**
     * 标识该书是否自动帮主公购买
     */
    public boolean tsHelpPay;

    /**
     * Not written to the Parcel, so an unparceled copy starts again from true.
     */
    public boolean readNext = true;

    /**
     * Not parceled; an unparceled copy reads true.
     */
    public boolean needResetPoint = true;

    /**
     * Selection state; not parceled, so a copy made from a Parcel starts unselected.
     */
    public boolean isSelected = false;

    /**
     * Cached by getDownloadTask and getDownloadTrialTask, and both fill it only while it is null.
     * Whichever runs first fixes the version and format; setDownloadTask replaces it directly.
     */
    public DownloadBookTask mDownloadTask;

    /**
     * Parsed form of mDownloadInfo, built lazily by getHardCoverChecker or refreshed by
     * setDownloadInfo. It is not parceled.
     */
    public HardCoverChecker mHardCoverChecker;

    public boolean isTsHelpPay()
    {
        // tsHelpPay is not written to the Parcel, so an unparceled copy reads false.
        return tsHelpPay;
    }

    public void setTsHelpPay(boolean tsHelpPay)
    {
        this.tsHelpPay = tsHelpPay;
    }

    public boolean isReadNext()
    {
        return readNext;
    }

    public void setReadNext(boolean readNext)
    {
        this.readNext = readNext;
    }
    
    /**
     * 是否在书架显示会员限免结束时间
     */
    public boolean mIsVipFreeAndVip;

    /**
     * 会员限免免费阅读结束的时间戳
     */
    public long mVipFreeEndTime;
    
    /**
     * These are plain static fields, not constants. mCategoryID copies CATEGORY_UNKNOWN_VALUE_ID
     * when each instance is built, so a later change affects only new marks.
     */
    public static int CATEGORY_ALL_VALUE_ID = 1;
    
    public static int CATEGORY_ONLINE_VALUE_ID = 2;
    
    public static int CATEGORY_UNKNOWN_VALUE_ID = 3;

    public Mark()
    {
       
    }

    /**
     * 从Parcel中读取各属性
     * 
     * @param in
     *            序列化数据
     */
    public Mark(Parcel in)
    {
        // Reads the fields in exactly the order writeToParcel writes them. A field added, removed
        // or moved in one must change at the same place in the other, or every later value is read
        // from the wrong bytes. Fields not written there keep their declared defaults: selection,
        // readNext, needResetPoint, tsHelpPay, the VIP free end time and flag, and the cached task
        // and checker.
        mType = in.readInt();
        mBookId = in.readLong();
        mBookPath = in.readString();
        mAuthor = in.readString();
        mBookName = in.readString();
        mEncoding = in.readInt();
        mStartPoint = in.readLong();
        // Booleans travel as a single byte, 1 or 0, matching writeToParcel; any nonzero byte reads
        // as true.
        isRead = in.readByte() != 0;
        mOperateTime = in.readLong();
        mPercentStr = in.readString();
        mSortIndex = in.readInt();
        mCategoryID = in.readInt();
        mPrivateProperty = in.readByte() != 0;
        mDescriptionStr = in.readString();
        mFileLength = in.readLong();
        mHasNewContent = in.readByte() != 0;
        mTotalChapterCount = in.readInt();
        mLastUpdateTime = in.readLong();
        mLastUpdateChapter = in.readString();
        mIsFinished = in.readByte() != 0;
        mNetChannel = in.readString();
        mCoverPath = in.readString();
        imageUri = in.readString();
        mDownloadInfo = in.readString();
        mDownloadUrl = in.readString();
        mCurChapterId = in.readInt();
        mCurChapterName = in.readString();
        mFetchChapterId = in.readInt();
        drmflag = in.readInt();
        autoPay = in.readByte() != 0;
        autoCoupon = in.readByte() != 0;
        mCloudSynTime = in.readLong();
        mPinyinAuthor = in.readString();
        mPinyinBookName = in.readString();
        mPinyinAuthorAll = in.readString();
        mPinyinBookNameAll = in.readString();
        mChapterMarkLevel=in.readInt();
        couponId = in.readLong();
        couponName = in.readString();
        couponType = in.readInt();
        mLimitFreeEndTime = in.readString();
        mDiscount = in.readInt();
        bookPayed = in.readByte() != 0;
        mBookOriginType = in.readInt();
        mLoginStatus = in.readInt();
        mBookStatus = in.readInt();
        mAdid = in.readLong();
        mDownloadCouponsExpireTime = in.readLong();
        mBookActivityTag = in.readInt();
        mVipDesc = in.readString();
        mUnpublish = in.readInt();
        // mCoverUrl and mReadTime are declared near the end of the class but are still read here,
        // right after mUnpublish.
        mCoverUrl = in.readString();
        mReadTime = in.readLong();
        mStarPointStr = in.readString();
    }

    /**
     * 判断epub是否需要下载试看及整本书的地址或文件已经损坏
     * 
     * @return
     */
    public boolean epubNeedDownload()
    {
        // Only online epub marks can need a download. The result is true when the path is empty or
        // names no existing file.
        if (mType == TYPE_ONLINE_EPUB)
        {
            return TextUtils.isEmpty(mBookPath) || !new File(mBookPath).exists();
        }
        return false;
    }

    public boolean equals(Object mark)
    {
        // Two marks are equal when their getId strings match, so a local book is matched by path
        // and an online one by book id. hashCode hashes the same string, so the two methods agree.
        return this.getId().equals(((Mark) mark).getId());
    }

    /**
     * 根据书籍的书名、作家生成全拼首字母和全拼。
     */
    public void generatePinyin()
    {
        // Each of the four fields is computed only if it is null or empty, so values already
        // loaded or set are kept. The book name feeds the two name fields and the author feeds the
        // two author fields.
        if(mPinyinBookName == null || mPinyinBookName.length() == 0)
        {
            mPinyinBookName = PingyinOfChinese.getAllFirstLetter(mBookName);
        }
        if(mPinyinBookNameAll == null || mPinyinBookNameAll.length() == 0)
        {
            mPinyinBookNameAll = PinyinAll.getSpell(mBookName, false);
        }
        if(mPinyinAuthor == null || mPinyinAuthor.length() == 0)
        {
            mPinyinAuthor = PingyinOfChinese.getAllFirstLetter(mAuthor);
        }
        if(mPinyinAuthorAll == null || mPinyinAuthorAll.length() == 0)
        {
            mPinyinAuthorAll = PinyinAll.getSpell(mAuthor, false);
        }
    }

    public long getAdid()
    {
        return mAdid;
    }

    public String getAuthor()
    {
        return mAuthor;
    }

    /** 是否自动购章 */
    public boolean getAutoPay()
    {
        return autoPay;
    }

    public int getBookActivityTag()
    {
        return mBookActivityTag;
    }

    public long getBookId()
    {
        return mBookId;
    }

    public String getBookName()
    {
        return mBookName;
    }

    public int getBookOriginType()
    {
        return mBookOriginType;
    }

    public String getBookPath()
    {
        return mBookPath;
    }

    /**
     * 获取书名，该方法用于过滤后缀名
     * 
     * @return
     */
    public String getBookShortName()
    {
        String bookName = ""; // 保证绝对不返回null
        if (mBookName != null)
        {
            // Only the last dot counts. For example, "a.b.txt" has the suffix ".txt" and gives
            // "a.b".
            int index = mBookName.lastIndexOf(".");
            if (index != -1)
            {
                String bookFormat = mBookName.substring(index);
                // The match uses contains on the suffix including its dot, so ".txt" and ".trial"
                // are stripped, while "Vol.2" keeps its full name because ".2" contains none of
                // these words.
                if ((bookFormat.contains("chm")) || (bookFormat.contains("epub")) || (bookFormat.contains("excel"))
                        || (bookFormat.contains("mp3")) || (bookFormat.contains("pdf")) || (bookFormat.contains("ppt"))
                        || (bookFormat.contains("rar")) || (bookFormat.contains("teb")) || (bookFormat.contains("txt"))
                        || (bookFormat.contains("umd")) || (bookFormat.contains("word")) || (bookFormat.contains("trial"))
                        || (bookFormat.contains("qteb")) || (bookFormat.contains("zip")))
                {// 后缀名过滤
                    bookName = mBookName.substring(0, index);
                }
                else
                {
                    bookName = mBookName;
                }
            }
            else
            {
                bookName = mBookName;
            }
        }
        return bookName;
    }

    public int getBookStatus()
    {
        return mBookStatus;
    }

    public int getCategoryID()
    {
        return mCategoryID;
    }

    public int getChapterMarkLevel(){
        return mChapterMarkLevel;
    }

    public String getChapterName()
    {
        return mCurChapterName;
    }

    public long getCloudSynTime()
    {
        return mCloudSynTime;
    }

    public long getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getCoverPath()
    {
        return mCoverPath;
    }

    public int getCurChapterId()
    {
        return mCurChapterId;
    }

    public String getDescriptionStr()
    {
        return mDescriptionStr;
    }

    public int getDiscount()
    {
        return mDiscount;
    }

    public long getDownloadCouponsExpireTime()
    {
        return mDownloadCouponsExpireTime;
    }

    public String getDownloadInfo()
    {
        return mDownloadInfo;
    }

    public DownloadBookTask getDownloadTask()
    {
        // Without download info there is no checker, so no task is built and null is returned.
        HardCoverChecker hardCover = getHardCoverChecker();
        if (hardCover == null)
        {
            return null;
        }
        // Builds the task once, in the Paused state, from the full-book version hash and format.
        // Later calls return the same object even if the download info has changed since.
        if (mDownloadTask == null)
        {
            mDownloadTask = new DownloadBookTask(this.getBookId(), getBookShortName(), getAuthor(), "", getImageURI(),
                hardCover.getBookDownload_Version().hashCode(), hardCover.getBookDownload_Format(),
                1, -1L);
            mDownloadTask.setmDiscount(getDiscount());
            mDownloadTask.setmDiscountEndtime(getLimitFreeEndTime());
            mDownloadTask.setmDownloadInfo(getDownloadInfo());
            mDownloadTask.setState(TaskStateEnum.Paused);
        }
        return mDownloadTask;

    }
    
    
    public DownloadBookTask getDownloadTrialTask()
    {
        HardCoverChecker hardCover = getHardCoverChecker();
        if (hardCover == null)
        {
            return null;
        }
        // Shares the cache with getDownloadTask but fills it from the trial version and format. If
        // the full-book task was built first, this returns that task unchanged.
        if (mDownloadTask == null)
        {
            mDownloadTask = new DownloadBookTask(this.getBookId(), getBookShortName(), getAuthor(), "", getImageURI(),
                hardCover.getBookTrial_Version().hashCode(), hardCover.getBookTrial_Format(),
                1, -1L);
            mDownloadTask.setmDiscount(getDiscount());
            mDownloadTask.setmDiscountEndtime(getLimitFreeEndTime());
            mDownloadTask.setmDownloadInfo(getDownloadInfo());
            mDownloadTask.setState(TaskStateEnum.Paused);
        }
        return mDownloadTask;
    }

    public String getDownloadUrl()
    {
        return mDownloadUrl;
    }

    public int getDrmflag()
    {
        // Any non-empty download info makes this return 1, whatever the stored drmflag holds.
        if (getHardCoverChecker() != null)
        {
            return 1;
        }
        return drmflag;
    }
    
    public int getEncoding()
    {
        return mEncoding;
    }

    public int getFetchChapterId()
    {
        return mFetchChapterId;
    }

    public String getFileDir()
    {
        // The directory is derived from the book id alone, even for local marks.
        return OnlineTagUtils.getFileDir(this.getBookId());
    }

    public long getFileLength()
    {
        return mFileLength;
    }

    
    public HardCoverChecker getHardCoverChecker()
    {
        // Returns null for empty info even if an older checker object still exists, so empty info
        // reads as no hard-cover data.
        if (TextUtils.isEmpty(mDownloadInfo))
        {
            return null;
        }
        // Parses only once here; setDownloadInfo is what reparses when the info changes.
        if (mHardCoverChecker == null)
        {
            mHardCoverChecker = new HardCoverChecker();
            mHardCoverChecker.parseData(mDownloadInfo);
        }
        return mHardCoverChecker;
    }
    
    
    
    public String getId()
    {
        if (mType == TYPE_LOCAL)
        {
            // Local books are keyed by file path; all others by the decimal book id, so 12345
            // becomes "12345".
            return mBookPath;
        }
        return mBookId + "";
    }

    public String getImagePath()
    {
        // Asks the disk image cache where the cover for getImageURI is stored as a file.
        return com.qq.reader.core.imageloader.cache.disc.DisCacheDispatch.getImageFilePath(
                com.qq.reader.core.imageloader.cache.disc.DisCacheDispatch.TYPE_OF_COVER, getImageURI(), null);
    }

    public String getImageURI()
    {
        // Audio books get their cover address from getAudioCoverUrlByBid and every other type from
        // getMatchIconUrlByBid. Neither mCoverUrl nor imageUri is consulted.
        return this.getType() == Mark.TYPE_TING ? CommonUtility.getAudioCoverUrlByBid(getBookId()) : CommonUtility
                .getMatchIconUrlByBid(getBookId());
    }

    public int getIsDownloadable()
    {
        // Fixed at 0; no field affects it.
        return 0;
    }

    public boolean getIsSelected()
    {
        return isSelected;
    }

    public String getLastReadChapterName()
    {
        return this.getChapterName();
    }

    public String getLastUpdateChapter()
    {
        // A null chapter name reads as "".
        return mLastUpdateChapter == null ? "" : mLastUpdateChapter;
    }

    public long getLastUpdateTime()
    {
        return mLastUpdateTime;
    }

    public String getLimitFreeEndTime()
    {
        return mLimitFreeEndTime;
    }

    public int getLoginStatus()
    {
        return mLoginStatus;
    }

    public String getMetaInfoFilePath()
    {
        return OnlineTagUtils.getMetaInfoFilePath(getBookId());
    }

    public String getNetChannelId()
    {
        return mNetChannel;
    }

    public long getOperateTime()
    {
        return mOperateTime;
    }

    /**
     * 办公文档不显示进度，未读书籍显示“未读”
     * 
     * @return String
     */
    public String getPercentStr()
    {
        // Office documents, recognized by path extension, show no progress at all.
        if (mBookPath != null
            && mBookPath.length() > 0
            && (mBookPath.endsWith(".doc") || mBookPath.endsWith(".docx") || mBookPath.endsWith(".ppt")
                    || mBookPath.endsWith(".pptx") || mBookPath.endsWith(".xlsx") || mBookPath.endsWith(".xls")))
        {
            return "";
        }
        // Worked cases: "0.0%" when unread gives the unread label, "0.0%" when read gives "", and
        // "35.2%" is returned as is. The match is on exact text, so "0%" or "0.00%" is shown
        // unchanged.
        if (this.mPercentStr.equals("0.0%") && !this.isRead)
        {
            return "未读";
        }
        else if (this.mPercentStr.equals("0.0%"))
        {
            return "";
        }
        return mPercentStr;
    }

    public String getPinyinAuthor()
    {
        return mPinyinAuthor;
    }

    /**
     * 拿书籍的作者全拼。
     * @return
     */
    public String getPinyinAuthorAll()
    {
        return mPinyinAuthorAll;
    }

    public String getPinyinBookName()
    {
        return mPinyinBookName;
    }

    /**
     * 拿书籍的名称全拼。
     * @return
     */
    public String getPinyinBookNameAll()
    {
        return mPinyinBookNameAll;
    }

    public String getReadFileName()
    {
        return OnlineTagUtils.getChapterFileAccess(this.getBookId(), this.getCurChapterId());
    }

    public int getResourceType()
    {
        int resourceType = 0;
        // Online txt and epub map to text and audio maps to ting. Every other type, including
        // local and comic, gives 0.
        if ((this.mType == Mark.TYPE_ONLINE_TXT) || (this.mType == Mark.TYPE_ONLINE_EPUB))
        {
            resourceType = Mark.RESOURCE_TYPE_TEXT;
        }
        else if (this.mType == Mark.TYPE_TING)
        {
            resourceType = Mark.RESOURCE_TYPE_TING;
        }
        return resourceType;
    }

    public String getSoSoUrl()
    {
        return "";
    }

    public int getSortIndex()
    {
        return mSortIndex;
    }

    public long getSortValue()
    {
        if (this.mLastUpdateTime == 0)
        {
            // An unset time of 0 becomes Long.MIN_VALUE, so it compares below every real update
            // time.
            return Long.MIN_VALUE;
        }
        else
        {
            return this.mLastUpdateTime;
        }
    }

    public long getStartPoint()
    {
        return mStartPoint;
    }

    public boolean getSynBook()
    {
        // Any positive sync time counts as synced; 0 or a negative value does not.
        boolean synBook = (mCloudSynTime > 0);
        return synBook;
    }

    public String getTempTocFilePath()
    {
        return OnlineTagUtils.getTempTocFilePath(getBookId());
    }

    public String getTocFilePath()
    {
        return OnlineTagUtils.getTocFilePath(getBookId());
    }

    public int getTotalChapterCount()
    {
        return mTotalChapterCount;
    }

    public int getType()
    {
        return mType;
    }

    public int getUnpublish()
    {
        return mUnpublish;
    }

    public String getVipDesc()
    {
        return this.mVipDesc;
    }

    public long getVipFreeEndTime()
    {
        return mVipFreeEndTime;
    }

    public String getZipFileName(int chapterId)
    {
        return OnlineTagUtils.getZipFileName(getBookId(), chapterId);
    }

    public boolean hasNewContent()
    {
        return mHasNewContent;
    }

    public int hashCode()
    {
        return getId().hashCode();
    }

    public boolean isAutoCoupon()
    {
        return autoCoupon;
    }

    /** 是否自动购章 */
    public boolean isAutoPay()
    {
        return autoPay;
    }

    public boolean isBookPayed()
    {
        return bookPayed;
    }

    public boolean isFinished()
    {
        return mIsFinished;
    }

    /** 免费章节标记,目前判断以阅读百分比记录中 */
    public boolean isFree()
    {
        // Reuses the percent field: only the exact text "1" marks a free chapter, and
        // getPercentStr would return that "1" unchanged.
        return this.mPercentStr != null && this.mPercentStr.equals("1");
    }

    public boolean isGoHead()
    {
        // True exactly when the book has not been read.
        return !this.isRead();
    }
    
    /**
     * 是否是硬封面书籍
     * @return
     */
    public boolean isHardCoverBook()
    {
        // Either condition is enough: the online epub type, or an encoding of 101 left by setType
        // or read from storage.
        return this.getType() == Mark.TYPE_ONLINE_EPUB || this.getEncoding() == 101;
    }

    public boolean isLimitFree()
    {
        // A limited-free book needs a discount of exactly 0 and the current time before the parsed
        // end time. For example, discount 0 with an end time an hour ahead gives true, and an
        // equal time gives false. Any other discount returns false without parsing the date.
        if (this.getDiscount() == 0)
        {
            long disEndTime = DateTimeUtils.getLongTime(this.getLimitFreeEndTime());
            long currentTime = System.currentTimeMillis();
            if (currentTime < disEndTime)
            {
                return true;
            }
        }
        return false;
    }

    public boolean isNeedResetPoint(){
        return needResetPoint;
    }

    /**
     * 判断传入的书签是否比当前书签新，依据是云校验时间，云校验时间越大，则书越新。
     * 
     * @return boolean
     */
    public boolean isNewOne(Mark newOnlineMark)
    {
        long newCloudSynTime = newOnlineMark.getCloudSynTime();
        long oldCloudSynTime = this.getCloudSynTime();
        // Only a strictly newer time counts. Equal sync times return false, so an incoming mark
        // with the same time is not treated as newer.
        if (oldCloudSynTime < newCloudSynTime)
        {
            return true;
        }
        return false;
    }

    /**
     * 是否是线上书
     * 
     * @return
     */
    public boolean isOnlineBook()
    {
        // Every type other than TYPE_LOCAL counts as online, including 0 and TYPE_USER_LOCAL.
        return this.mType != Mark.TYPE_LOCAL;
    }

    public boolean isPrivateProperty()
    {
        return mPrivateProperty;
    }

    public boolean isRead()
    {
        return isRead;
    }

    public boolean isVipFreeAndVip()
    {
        return mIsVipFreeAndVip;
    }

    public Mark setAdid(long adid)
    {
        this.mAdid = adid;
        return this;
    }

    public Mark setAuthor(String author)
    {
        // The anonymous-author text, in any letter case, is stored as a single space; null is
        // stored as null.
        if(null != author && author.equalsIgnoreCase("匿名")){
            author = " ";
        }
        this.mAuthor = author;
        return this;
    }

    public Mark setAutoCoupon(boolean autoCoupon)
    {
        this.autoCoupon = autoCoupon;

        return this;
    }

    public Mark setAutoPay(boolean autoPay)
    {
        this.autoPay = autoPay;
        return this;
    }

    public Mark setBookActivityTag(int bookActivityTag)
    {
        this.mBookActivityTag = bookActivityTag;
        return this;
    }

    public Mark setBookId(long bookId)
    {
        this.mBookId = bookId;
        return this;
    }

    public Mark setBookName(String name)
    {
        this.mBookName = name;
        return this;
    }

    public Mark setBookOriginType(int bookOriginType)
    {
        this.mBookOriginType = bookOriginType;
        return this;
    }

    public Mark setBookPath(String bookPath)
    {
        this.mBookPath = bookPath;
        return this;
    }

    /**
     * 标识该书是否被购买过
     */
    public void setBookPayed(boolean bookPayed)
    {
        this.bookPayed = bookPayed;
    }

    public Mark setBookStatus(int bookStatus)
    {
        this.mBookStatus = bookStatus;
        return this;
    }

    public Mark setCategoryID(int categoryID)
    {
        this.mCategoryID = categoryID;
        return this;
    }

    public Mark setChapterMarkLevel(int iLevel){
        // Values of 1 or less are ignored, so the level can rise but cannot return to 1 through
        // this method.
        if (iLevel > 1) {
        	mChapterMarkLevel = iLevel;
        }
        return this;
    }

    public Mark setChapterName(String name)
    {
        this.mCurChapterName = name;
        return this;
    }

    public Mark setCloudSynTime(long cloudSynTime)
    {
        // 0 is ignored, so this setter cannot clear a sync time back to unsynced.
        if (cloudSynTime != 0)
        {
            this.mCloudSynTime = cloudSynTime;
        }
        return this;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCoverPath(String coverPath)
    {
        this.mCoverPath = coverPath;
    }

    public Mark setCurChapterId(int curChapterId)
    {
        mCurChapterId = curChapterId;
        return this;
    }

    public Mark setDescriptionStr(String descriptionStr)
    {
        // null leaves the previous description in place.
        if (descriptionStr != null)
        {
            this.mDescriptionStr = descriptionStr;
        }
        return this;
    }

    public Mark setDiscount(int discount)
    {
        mDiscount = discount;
        return this;
    }

    public Mark setDownloadCouponsExpireTime(long downloadCouponsExpireTime)
    {
        this.mDownloadCouponsExpireTime = downloadCouponsExpireTime;
        return this;
    }

    public Mark setDownloadInfo(String downloadInfo)
    {
        // Stores the text, then reuses or creates the checker and reparses it even when the text
        // is empty, so the cached checker is refreshed from the latest info.
        mDownloadInfo = downloadInfo;
        
        if (mHardCoverChecker == null)
        {
            mHardCoverChecker = new HardCoverChecker();
        }
        mHardCoverChecker.parseData(mDownloadInfo);
        
        // The type is inferred only while it is unset (0 or below) and info is present. Hard cover
        // gives online epub, which setType also pairs with encoding 101; otherwise the type
        // becomes online txt. An existing type is not overwritten here.
        if (!TextUtils.isEmpty(mDownloadInfo) && this.getType() <= 0)
        {
            if (mHardCoverChecker.isHardCover())
            {
                this.setType(TYPE_ONLINE_EPUB);
            }
            else
            {
                this.setType(TYPE_ONLINE_TXT);
            }
        }
        return this;
    }
    
    public void setDownloadTask(DownloadBookTask task)
    {
        // Replaces the cached task outright; the lazy getters then return this one.
        this.mDownloadTask = task;
    }

    public Mark setDownloadUrl(String downloadUrl)
    {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public Mark setDrmflag(int drmflag)
    {
        this.drmflag = drmflag;
        return this;
    }

    public Mark setEncoding(int encoding)
    {
        this.mEncoding = encoding;
        return this;
    }

    public void setFetchChapterId(int fetchChapterId)
    {
        // The field's initializer copied mCurChapterId while it was still 0, and setCurChapterId
        // never touches this field, so it changes only here or through the Parcel.
        this.mFetchChapterId = fetchChapterId;
    }

    public Mark setFileLength(long fileLength)
    {
        this.mFileLength = fileLength;
        return this;
    }

    public Mark setFinished(boolean isFinished)
    {
        this.mIsFinished = isFinished;
        return this;
    }

    public Mark setFinished(int isFinished)
    {
        // Any nonzero value, negatives included, means finished.
        if (isFinished == 0)
        {
            this.mIsFinished = false;
        }
        else
        {
            this.mIsFinished = true;
        }
        return this;
    }

    public Mark setHasNewContent(boolean hasNewContent)
    {
        mHasNewContent = hasNewContent;
        return this;
    }

    public Mark setIsSelected(boolean selected)
    {
        isSelected = selected;
        return this;
    }

    public void setIsVipFreeAndVip(long vipFreeEndTime)
    {
        // The shelf flag is decided by CommonUtility from the end time alone; mVipFreeEndTime
        // itself is not changed here.
        mIsVipFreeAndVip = CommonUtility.isShowBookshelfVipFreeEndTime(vipFreeEndTime);
    }

    public Mark setLastReadChapterName(String lastReadChapterName)
    {
        // Writes the same field as setChapterName, so the current and last-read chapter names are
        // one value.
        this.mCurChapterName = lastReadChapterName;
        return this;
    }

    public Mark setLastUpdateChapter(String lastUpdateChapter)
    {
        this.mLastUpdateChapter = lastUpdateChapter;
        return this;
    }

    public Mark setLastUpdateTime(long lastUpdateTime)
    {
        // 0 is ignored, so an update time cannot be cleared through this setter.
        if (lastUpdateTime != 0)
        {
            this.mLastUpdateTime = lastUpdateTime;
        }
        return this;
    }

    public Mark setLimitFreeEndTime(String time)
    {
        this.mLimitFreeEndTime = time;
        return this;
    }

    public Mark setLoginStatus(int loginStatus)
    {
        this.mLoginStatus = loginStatus;
        return this;
    }

    public void setNeedResetPoint(boolean needResetPoint)
    {
        this.needResetPoint = needResetPoint;
    }

    public Mark setNetChannel(String channel)
    {
        if (channel != null)
        {
            this.mNetChannel = channel;
        }
        else
        {
            // null becomes "", so getNetChannelId returns "" rather than null after this call.
            this.mNetChannel = "";
        }
        return this;
    }

    public Mark setOperateTime(long operateTime)
    {
        this.mOperateTime = operateTime;
        return this;
    }

    public Mark setPercentStr(String percent)
    {
        // null keeps the previous percentage.
        if (percent != null)
        {
            this.mPercentStr = percent;

        }

        return this;
    }

    public void setPinyinAuthor(String pinyinAuthor)
    {
        this.mPinyinAuthor = pinyinAuthor;

    }

    public void setPinyinBookName(String pinyinBookName)
    {
        this.mPinyinBookName = pinyinBookName;
    }

    public Mark setPrivateProperty(boolean mark)
    {
        this.mPrivateProperty = mark;
        return this;
    }

    public Mark setRead(boolean isRead)
    {
        this.isRead = isRead;
        return this;
    }

    public Mark setSortIndex(int sortIndex)
    {
        this.mSortIndex = sortIndex;
        return this;
    }

    public Mark setStartPoint(long startPoint)
    {
        this.mStartPoint = startPoint;
        return this;
    }

    /**
     * Start point written as text, e.g. "headpage" for a book opened at its first page.
     */
    public String getStarPointStr()
    {
        return mStarPointStr;
    }

    public Mark setStarPointStr(String starPointStr)
    {
        this.mStarPointStr = starPointStr;
        return this;
    }

    /**
     * 1 when the book is finished, else 0.
     */
    public int getIsFinish()
    {
        return mIsFinished ? 1 : 0;
    }

    public Mark setTotalChapterCount(int totalChapterCount)
    {
        this.mTotalChapterCount = totalChapterCount;
        return this;
    }

    public Mark setType(int type)
    {
        // Choosing online epub also forces encoding 101. Switching to another type does not reset
        // the encoding.
        mType = type;
        if (mType == TYPE_ONLINE_EPUB)
        {
            setEncoding(101);
        }
        return this;
    }

    public Mark setUnpublish(int unpublish)
    {
        this.mUnpublish = unpublish;
        return this;
    }

    public Mark setVipDesc(String desc)
    {
        this.mVipDesc = desc;
        return this;
    }

    public Mark setVipFreeEndTime(long freeEndTime)
    {
        this.mVipFreeEndTime = freeEndTime;
        // Recomputes the shelf flag from the new end time so the two stay in step.
        this.setIsVipFreeAndVip(this.mVipFreeEndTime);
        return this;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order is the parcel format and must match the Parcel constructor's read order
        // field for field; booleans go out as one byte each.
        dest.writeInt(mType);
        dest.writeLong(mBookId);
        dest.writeString(mBookPath);
        dest.writeString(mAuthor);
        dest.writeString(mBookName);
        dest.writeInt(mEncoding);
        dest.writeLong(mStartPoint);
        dest.writeByte((byte) (isRead ? 1 : 0));
        dest.writeLong(mOperateTime);
        dest.writeString(mPercentStr);
        dest.writeInt(mSortIndex);
        dest.writeInt(mCategoryID);
        dest.writeByte((byte) (mPrivateProperty ? 1 : 0));
        dest.writeString(mDescriptionStr);
        dest.writeLong(mFileLength);
        dest.writeByte((byte) (mHasNewContent ? 1 : 0));
        dest.writeInt(mTotalChapterCount);
        dest.writeLong(mLastUpdateTime);
        dest.writeString(mLastUpdateChapter);
        dest.writeByte((byte) (mIsFinished ? 1 : 0));
        dest.writeString(mNetChannel);
        dest.writeString(mCoverPath);
        dest.writeString(imageUri);
        dest.writeString(mDownloadInfo);
        dest.writeString(mDownloadUrl);
        dest.writeInt(mCurChapterId);
        dest.writeString(mCurChapterName);
        dest.writeInt(mFetchChapterId);
        dest.writeInt(drmflag);
        dest.writeByte((byte) (autoPay ? 1 : 0));
        dest.writeByte((byte) (autoCoupon ? 1 : 0));
        dest.writeLong(mCloudSynTime);
        dest.writeString(mPinyinAuthor);
        dest.writeString(mPinyinBookName);
        dest.writeString(mPinyinAuthorAll);
        dest.writeString(mPinyinBookNameAll);
        dest.writeInt(mChapterMarkLevel);
        dest.writeLong(couponId);
        dest.writeString(couponName);
        dest.writeInt(couponType);
        dest.writeString(mLimitFreeEndTime);
        dest.writeInt(mDiscount);
        dest.writeByte((byte) (bookPayed ? 1 : 0));
        dest.writeInt(mBookOriginType);
        dest.writeInt(mLoginStatus);
        dest.writeInt(mBookStatus);
        dest.writeLong(mAdid);
        dest.writeLong(mDownloadCouponsExpireTime);
        dest.writeInt(mBookActivityTag);
        dest.writeString(mVipDesc);
        dest.writeInt(mUnpublish);
        dest.writeString(mCoverUrl);
        dest.writeLong(mReadTime);
        dest.writeString(mStarPointStr);
    }

    public int describeContents()
    {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
    
    public Mark clone()
    {
       Mark m = null;
        try
        {
            // Object.clone copies fields shallowly, so the clone shares the original's download
            // task and hard-cover checker objects. On CloneNotSupportedException the error is
            // logged and null is returned.
            m = (Mark)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            Log.printErrStackTrace("OnlineTag", e, null, null);
        }
        return m;

    }
    
    
    /**
     * 比较同一本书的阅读位置，不同书返回0
     * 
     * @param tag
     * @return 先比较章节，章节相同再比较书签位置
     */
    public int compareTo(Mark tag) {
        // Marks of different books compare as 0, so this ordering is not consistent with equals
        // and does not order books against each other.
        if (this.mBookId != tag.getBookId()) {
            return 0;
        }
        // The earlier chapter comes first, so chapter 3 against 5 gives -2. Within the same
        // chapter, a start of 900 against 400 gives 1, the long difference reduced to its sign.
        int retChapterId = getCurChapterId() - tag.getCurChapterId();
        if (retChapterId != 0) {
            return retChapterId;
        } else {
            long retStartPositon = getStartPoint() - tag.getStartPoint();
            return retStartPositon > 0 ? 1 : ((retStartPositon == 0) ? 0 : -1);
        }
    }
    
  
    public String getReadFileName(int curChapterId) {
        // Same as getReadFileName() but for the given chapter instead of the current one.
        return OnlineTagUtils.getChapterFileAccess(getBookId(), curChapterId);
    }

    /**
     * Required by Parcelable; it rebuilds a mark through the Parcel constructor.
     */
    public static final Creator<Mark> CREATOR = new Creator<Mark>()
    {
        public Mark createFromParcel(Parcel in)
        {
            return new Mark(in);
        }

        public Mark[] newArray(int size)
        {
            return new Mark[size];
        }
    };


    /** Cover address given by the source (audio books); the shelf otherwise builds it from the id. */
    private String mCoverUrl;
    /** Total time read or listened, in milliseconds. */
    private long mReadTime;

    /**
     * Sets what {@link #getId()} answers: the file path of a local book, the book id otherwise.
     */
    public Mark setId(String id)
    {
        // Mirrors getId: a local mark takes the text unchanged as its path, null included.
        if (mType == TYPE_LOCAL)
        {
            mBookPath = id;
        }
        else if (id != null)
        {
            try
            {
                // Surrounding spaces are trimmed. Text such as "12a" fails to parse and is logged,
                // and the old book id stays; a null id leaves an online mark unchanged.
                mBookId = Long.parseLong(id.trim());
            }
            catch (NumberFormatException e)
            {
                Log.printErrStackTrace("Mark", e, null, null);
            }
        }
        return this;
    }

    public String getCoverUrl()
    {
        return mCoverUrl;
    }

    public Mark setCoverUrl(String coverUrl)
    {
        mCoverUrl = coverUrl;
        return this;
    }

    public long getReadTime()
    {
        return mReadTime;
    }

    public Mark setReadTime(long readTime)
    {
        mReadTime = readTime;
        return this;
    }
}
