/*
 * Abstract book model that adds to Book the reader's state (read type, current page figures,
 * head-page bitmap), display data (intro, author, category, word count, cover) and vote flags,
 * while subclasses decide through isAutoParserChapter whether chapters are parsed automatically.
 * Static helpers classify the read-type constants, and getBookWordsNum turns the stored length
 * into a word count according to the encoding. The cover path and image URI are worked out lazily
 * from the book net id and short name through DisCacheDispatch. Most other members are plain
 * getters and setters over public fields.
 */
package com.qq.reader.talmero.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.book.online.OnlineBook;

import base.kit.data.model.Book;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.imageloader.cache.disc.DisCacheDispatch;
import com.qq.reader.core.imageloader.core.IImageCacheAble;

import java.io.Serializable;

public abstract class QRBook extends Book implements Serializable, IImageCacheAble, IBook {

	/** The chapter files of an online book; null for a single-file book. */
	protected MulitFile mMulitFile;

	public MulitFile getMulitFile() {
		return mMulitFile;
	}

	public void setMulitFile(MulitFile mulitFile) {
		mMulitFile = mulitFile;
	}

	public static final long serialVersionUID = -1023439320188377494L;

	/**
	 * Read types checked by the static helpers below: LOCAL and ONLINE_EPUB use local chapters,
	 * ONLINE and ONLINE_EPUB count as online chapter reads, only ONLINE uses online chapters, and
	 * LOCAL_NEED_BUY matches none of the three.
	 */
	public static final int TYPE_LOCAL = 0;
	public static final int TYPE_ONLINE = 1;
	public static final int TYPE_LOCAL_NEED_BUY = 2;
	public static final int TYPE_ONLINE_EPUB = 3;

	/**
	 * 阅读类型
	 */
	public int mReadType = TYPE_LOCAL;
	
	public String mSoSoUrl = "";
	
	public long mCurBufferPageIndex = -1;

	/**
	 * 当前显示页面的字长
	 */
	public float mTruePageBytes = 0;
	
	
	public int mTruePageFont = 0;
	
	public int mTurePageCmd = -1;
	
	/**
	 * Read through getHeadPageBitmap, which returns null instead once this bitmap has been
	 * recycled.
	 */
	public Bitmap mHeadPageBitmapRef = null;

	/**
	 * 简介
	 */
	public String mIntro;

	public Drawable mAuthorIconDrawable;

	public String mAuthorId;

	public String mAuthorSign;

	public String mBookLocalId;

	public int mBookSex;

	public BookVoteInfo getBookVoteInfo() {
		return mBookVoteInfo;
	}

	/**
	 * Stays null until setBookVoteInfo builds one.
	 */
	public BookVoteInfo mBookVoteInfo;

	/**
	 * 最后签到时间
	 */
	public String mSignTime;
	
	/**
	 * 字数
	 */
	public String mWordsCount;
	
	/**
	 * 分类
	 */
	public String mCategory;
	
	/**
	 * 全本书籍状态
	 */
	public boolean isFinish;

	public int encrypted_flag = 2;

	public boolean isFinish() {
		return isFinish;
	}

	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}
	
	/**
	 * Set by setBookTailInfo; getAuthorIcon reads its source URL from it and returns null while it
	 * is unset.
	 */
	public OnlineBook onlineBook;

	/**
	 * 图片路径
	 */
	public String mCoverPath = null;

	public int mBookForm;

	public boolean mHasRedpacket = false;

	public boolean mIsFromAccurateSearch = false;

	public static boolean isUseLocalChapter(int type) {
		return type == TYPE_ONLINE_EPUB || type == TYPE_LOCAL;
	}

	public static boolean isOnlineChapterRead(int type) {
		return type == TYPE_ONLINE_EPUB || type == TYPE_ONLINE;
	}

	public static boolean isUseOnlineChapter(int type) {
		return  type == TYPE_ONLINE;
	}

	public abstract boolean isAutoParserChapter();

	public int getEncrypted_flag() {
		return encrypted_flag;
	}

	public void setEncrypted_flag(int encrypted_flag) {
		this.encrypted_flag = encrypted_flag;
	}

	/**
	 * Non-static inner class, so each instance keeps a reference to the QRBook that created it.
	 */
	public class BookVoteInfo {
		public boolean canVote;
		public boolean canRecommend;
		public boolean canReward;

		public BookVoteInfo(boolean canVote, boolean canRecommend, boolean canReward) {
			this.canVote = canVote;
			this.canRecommend = canRecommend;
			this.canReward = canReward;
		}

		public boolean getCanReward() {
			return canReward;
		}

		public boolean getCanRecommend() {
			return canRecommend;
		}

		public boolean getCanVote() {
			return canVote;
		}
	
	}

	public void setBookTailInfo(OnlineBook onlineBook) {
		this.onlineBook = onlineBook;
	}

	public OnlineBook getBookTailInfo() {
		return onlineBook;
	}

	public String getBookLocalId() {
		return mBookLocalId;
	}
	
	public void setBookLocalId(String mBookLocalId) {
		this.mBookLocalId = mBookLocalId;
	}

	

	public String getAuthorIcon() {
		if(onlineBook != null) {
			return onlineBook.getSourceUrl();
		}
		return null;
	}

	public Drawable getAuthorIconDrawable() {
		return mAuthorIconDrawable;
	}

	public String getAuthorId() {
		return mAuthorId;
	}

	public String getAuthorSign() {
		return mAuthorSign;
	}

	public int getBookForm() {
		return mBookForm;
	}
	
	/**
	 * mEncoding and mLength come from Book. Encoding code 4 divides the length by 3, codes 1, 8,
	 * 14 and 12 divide it by 2, and any other code keeps it whole, all with integer division. For
	 * example, mLength 3001 gives 1000 for code 4, 1500 for code 1 and 3001 for code 0.
	 */
	public long getBookWordsNum() {
		if (mEncoding == 4) {
			return mLength / 3;
		} else if (mEncoding == 1 || mEncoding == 8 || mEncoding == 14 || mEncoding == 12)
			return mLength / 2;
		return mLength;
	}

	public int getBookSex() {
		return mBookSex;
	}

	public String getCategory() {
		return mCategory;
	}

	/**
	 * Goes through getImagePath, so the first call also computes and caches mCoverPath.
	 */
	public String getCoverPath() {
		return getImagePath();
	}

	/**
	 * 获取 书籍 headPageBitmap <br/>
	 * 
	 * @return headPage bitmap
	 */
	public Bitmap getHeadPageBitmap() {

		return (mHeadPageBitmapRef != null && !mHeadPageBitmapRef.isRecycled()) ? 
				mHeadPageBitmapRef : null;
	}

	/**
	 * getter method 获取简介
	 * 
	 * @return Returns the mIntro.
	 */
	public String getIntro() {
		return mIntro;
	}

	/**
	 * 获取阅读类型
	 * 
	 * @return Returns the mReadType.
	 */
	public int getReadType() {
		return mReadType;
	}
	
	/**
	 * @return Returns the mSoSoUrl.
	 */
	public String getSoSoUrl() {
		return mSoSoUrl;
	}

	/**
	 * getter method 获取最后签到时间
	 * 
	 * @return Returns the mSignTime.
	 */
	public String getSignTime() {
		return mSignTime;
	}

	/**
	 * getter method 获取字数
	 * 
	 * @return Returns the mWordsCount.
	 */
	public String getWordsCount() {
		return mWordsCount;
	}

	public boolean hasRedpacket() {
		return mHasRedpacket;
	}

	public boolean isFromAccurateSearch() {
		return mIsFromAccurateSearch;
	}

	public void setAuthorIconDrawable(Drawable authorIconDrawable) {
		mAuthorIconDrawable = authorIconDrawable;
	}

	public void setAuthorId(String authorId) {
		mAuthorId = authorId;
	}

	public void setAuthorSign(String authorSign) {
		mAuthorSign = authorSign;
	}

	public void setBookForm(int mBookForm) {
		this.mBookForm = mBookForm;
	}
	
	public void setBookSex(int sex) {
		mBookSex = sex;
	}

	/**
	 * Arguments map by position, not by name: the first becomes canVote, the second canRecommend
	 * and the third canReward. The new BookVoteInfo replaces any earlier one.
	 */
	public void setBookVoteInfo(boolean readType, boolean hasrecommend, boolean canVote) {
		mBookVoteInfo = new BookVoteInfo(readType, hasrecommend, canVote);
	}

	public void setCategory(String category) {
		this.mCategory = category;
	}

	public void setHasRedpacket(boolean mHasRedpacket) {
		this.mHasRedpacket = mHasRedpacket;
	}

	public void setHeadPageBitmap(Bitmap headPage) {
		mHeadPageBitmapRef = headPage;
	}

	/**
	 * setter method 设置简介
	 * 
	 * @param intro The intro to set.
	 */
	public void setIntro(String intro) {
		mIntro = intro;
	}

	public void setIsFromAccurateSearch(boolean mIsFromAccurateSearch) {
		this.mIsFromAccurateSearch = mIsFromAccurateSearch;
	}
	
	/**
	 * 设置阅读类型
	 * 
	 * @param readType The mReadType to set.
	 */
	public void setReadType(int readType) {
		this.mReadType = readType;
	}
	
	
	/**
	 * @param url The mSoSoUrl to set.
	 */
	public void setSoSoUrl(String url) {
		this.mSoSoUrl = url;
	}

	/**
	 * setter method 设置最后签到时间
	 * 
	 * @param signTime The mSignTime to set.
	 */
	public void setSignTime(String signTime) {
		mSignTime = signTime;
	}

	/**
	 * setter method 设置字数
	 * 
	 * @param wordsCount The mWordsCount to set.
	 */
	public void setWordsCount(String wordsCount) {
		mWordsCount = wordsCount;
	}
	
	/**
	 * Sets category, word count and intro in one call, in that argument order, with no null
	 * checks.
	 */
	public void setBookInfo(String mCategory, String wordsCount, String mIntro) {
		this.mCategory = mCategory;
		this.mWordsCount = wordsCount;
		this.mIntro = mIntro;
	}
	
	/**
	 * Filled on the first getImageURI call and kept afterwards.
	 */
	public String imageUri;

	@Override
	public String getImagePath() {
        // mCoverPath is computed once from the icon URL matched to the book net id and from the
        // short name, passing 1 as the first argument as getImageURI does, then reused. Setting it
        // back to null forces a recompute.
        if (mCoverPath == null) {
            mCoverPath = DisCacheDispatch.getImageFilePath(1,
                    CommonUtility.getMatchIconUrlByBid(getBookNetId()), getBookShortName());

        }
        return mCoverPath;
	}

	@Override
	public String getImageURI() {
	    // The first call also stores a URI built by DisCacheDispatch in imageUri, but the value
	    // returned is the icon URL matched to the book net id, computed again on every call.
	    if(imageUri == null){
	    	imageUri = DisCacheDispatch.doUrlOrNameToURI(1, 
	    			CommonUtility.getMatchIconUrlByBid(getBookNetId()), getBookShortName());
	    }
	    return CommonUtility.getMatchIconUrlByBid(getBookNetId());
	}

}
