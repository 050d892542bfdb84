/*
 * Carries one cloud sync outcome for a book or a book list: the sync type, network task id, return
 * code and server update time. Callers fill in the book position, metadata and cloud bookmarks
 * through setters. Two getters change state as they read: getAuthor stores a localized anonymous
 * name when the author is empty, and getIconURI rewrites the stored icon URL through
 * CommonUtility.getMatchIconUrl on every call. Bookmarks live in one list that both setResultTag
 * overloads replace, and getResultTag returns its first entry.
 */
package com.qq.reader.cservice.cloud;

import com.qq.reader.bookhandle.R;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.CommonUtility;

import java.util.ArrayList;
import java.util.List;

public class CloudSynTaskResult {
	public static final int TYPE_CLOUD_SYN_UPDATE_BOOK = 0;
	public static final int TYPE_CLOUD_SYN_COMMIT_BOOK = 1;
	public static final int TYPE_CLOUD_SYN_UPDATE_BOOKLIST = 2;
	/**
	 * Fields without a modifier are package-visible, so classes in this package can read or set
	 * them directly.
	 */
	int mType;
	long mNetTid;
	int mCode;
	String mCommitMethod = "";
	long mUpdateTime;
	long mBookid;
	int mChapterid;
	int mOffset;
	private String mBookName;
	private String mAuthor;
	private String mIconURI;
	private String mObjectURI;
	private String mBookFormat;
	private int mDrmflag;
	private int mIsFinish = 0;//暂时两种 1：已完结 0：不知道
	private int mIsDownloadable = 0; //默认不可下载，两种0:不可下载，1：可以下载
	private String mChapterTitle = "";
	private int mMaxChapter = 0;
	private int mSourceType = 0;
    private ArrayList<Mark> mCloudTagList = new ArrayList<Mark>();

	/**
	 * Used for results with no book position, so book id, chapter and offset stay 0.
	 */
	public CloudSynTaskResult(int type, long netTid, int code, long updateTime) {
		super();
		this.mType = type;
		this.mNetTid = netTid;
		this.mCode = code;
		this.mUpdateTime = updateTime;
	}

	/**
	 * Adds the reading position for a result about a single book.
	 */
	public CloudSynTaskResult(int type, long netTid, int code, long bookid,
			int chapterid, int offset, long updateTime) {
		super();
		this.mType = type;
		this.mNetTid = netTid;
		this.mCode = code;
		this.mBookid = bookid;
		this.mChapterid = chapterid;
		this.mOffset = offset;
		this.mUpdateTime = updateTime;
	}

	public void setCommitMethod(String method) {
		this.mCommitMethod = method;
	}

	public String getCommitMethod() {
		return this.mCommitMethod;
	}

	public int getType() {
		return this.mType;
	}

	public void setBookid(long bookid) {
		this.mBookid = bookid;
	}

	/**
	 * 书籍id。
	 * 
	 * @return BookId.
	 */
	public long getBookid() {
		return this.mBookid;
	}

	/**
	 * 返回服务器的更新时间
	 */
	public long getUpdateTime() {
		return this.mUpdateTime;
	}

	/**
	 * 获得http返回码。
	 * 
	 * @return Http返回码。
	 */
	public int getCode() {
		return this.mCode;
	}

	public int getOffset() {
		return mOffset;
	}

	public int getChapterid() {
		return mChapterid;
	}

	public void setName(String name) {
        this.mBookName = name;
	}

	public String getName() {
        return this.mBookName;
	}

	public void setAuthor(String author) {
        this.mAuthor = author;
	}

	public String getAuthor() {
		// A null or empty author becomes the anonymity string and is stored, so later calls return
		// it without building it again.
		if( mAuthor==null || mAuthor.length() == 0 ){
			mAuthor = CommonUtility.getStringById(R.string.anonymity);
		}
        return this.mAuthor;
	}

	public void setObjectURI(String objUri) {
        this.mObjectURI = objUri;
	}

	public String getObjectURI() {
        return this.mObjectURI;
	}

	public void setIconURI(String iconUri) {
        this.mIconURI = iconUri;
	}

	public String getIconURI() {
        // The field is reassigned on each call. After the first call it holds the converted URL,
        // and each later call converts that value again.
        this.mIconURI = CommonUtility.getMatchIconUrl(mIconURI);
        return this.mIconURI;
	}

	public void setBookFormat(String bookFormat) {
        this.mBookFormat = bookFormat;
	}

	public String getBookFormat() {
        return this.mBookFormat;
	}

	public void setDrmFlag(int drmFlag) {
        this.mDrmflag = drmFlag;
	}

	public int getDrmflag() {
        return this.mDrmflag;
	}

	public int getIsDownloadable() {
		return mIsDownloadable;
	}

	public void setIsDownloadable(int mIsDownloadable) {
		this.mIsDownloadable = mIsDownloadable;
	}

	public String getChapterTitle() {
		return mChapterTitle;
	}

	public void setChapterTitle(String mChapterTitle) {
		this.mChapterTitle = mChapterTitle;
	}

	public int getMaxChapter() {
		return mMaxChapter;
	}

	public void setMaxChapter(int mMaxChapter) {
		this.mMaxChapter = mMaxChapter;
	}

	public int getSourceType() {
        return mSourceType;
	}

	public void setSourceType(int mSourceType) {
        this.mSourceType = mSourceType;
	}

	public int getIsFinish() {
		return mIsFinish;
	}

	public void setIsFinish(int mIsFinish) {
		this.mIsFinish = mIsFinish;
	}

    public Mark getResultTag() {
        // Returns null for an empty list; with several marks, only the first is returned.
        if (mCloudTagList != null && mCloudTagList.size() > 0) {
            return mCloudTagList.get(0);
        } else {
            return null;
        }
    }

    public void setResultTag(Mark resultTag) {
        if (mCloudTagList == null) {
            mCloudTagList = new ArrayList<Mark>();
        } else {
            mCloudTagList.clear();
        }
        // The list is cleared first, so exactly one entry remains, and that entry is null if null
        // was passed.
        mCloudTagList.add(resultTag);
    }

    /**
     * Returns the internal list itself, so changes made by the caller affect this result.
     */
    public List<Mark> getResultTagList() {
        return mCloudTagList;
    }

    public void setResultTag(List<Mark> resultTagList) {
        if (mCloudTagList == null) {
            mCloudTagList = new ArrayList<Mark>();
        } else {
            mCloudTagList.clear();
        }
        // Copies the given marks into the list this object owns instead of keeping the caller's
        // list. A null argument makes addAll throw.
        mCloudTagList.addAll(resultTagList);
    }
}
