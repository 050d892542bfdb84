/*
 * Holds one shelf promotion entry: a book id, a start and end time, link, image and text, plus a
 * shown-status int. The getters and setters turn null strings into "", and the getters still guard
 * when a public field was set to null directly.
 */
package com.qq.reader.common.mark;

public class ActivateShelfShower {

	public final String TAG = "ActivateShelfShower";
	
	public long mBookNetId  = 0;
	/**
	 * getPrintStr subtracts System.currentTimeMillis() from mEndTime, so the times are treated as
	 * epoch milliseconds.
	 */
	public long mStartTime  = 0;
	public long mEndTime    = 0;
	public String mLinkUrl  = "";
	public String mImageUrl = "";
	public String mContentStr = "";
	/**
	 * setShowerStatus stores any int without checking it.
	 */
	public int    isShowed    = 0;		// 默认是0
	
	public ActivateShelfShower( long netId , long startTime , long endTime ) {
		mBookNetId = netId;
		mStartTime = startTime;
		mEndTime   = endTime;
	}

	/**
	 * @return the mBookNetId
	 */
	public long getBookNetId() {
		return mBookNetId;
	}

	/**
	 * @return the mContentStr
	 */
	public String getContentStr() {
		return ( mContentStr == null ? "" : mContentStr );
	}

	/**
	 * @return the mEndTime
	 */
	public long getEndTime() {
		return mEndTime;
	}

	/**
	 * @return the mImageUrl
	 */
	public String getImageUrl() {
		return ( mImageUrl == null ? "" : mImageUrl );
	}

	/**
	 * @return the mLinkUrl
	 */
	public String getLinkUrl() {
		return ( mLinkUrl == null ? "" : mLinkUrl );
	}

	/**
	 * remainTime is in whole seconds. An end 10,000 ms from now prints 10, and the value turns
	 * negative once the end has passed.
	 */
	public String getPrintStr() {
		String icon = "mBookNetId : " + mBookNetId 
				+ " / mStartTime : " + mStartTime
				+ " / mEndTime : " + mEndTime
				+ " / " + " : remainTime" + (( mEndTime - System.currentTimeMillis() )/1000L)
				+ " / " + "mLinkUrl : " + mLinkUrl
				+ " / " + "mImageUrl : " + mImageUrl;
		
		return new String( icon );
	}
	
	/**
	 * @return the showerStatus
	 */
	public int getShowerStatus() {
		return isShowed;
	}

	/**
	 * @return the mStartTime
	 */
	public long getStartTime() {
		return mStartTime;
	}

	public void setContentStr( String content ) {
		if ( content == null ) {
			mContentStr = "";
		} else {
			mContentStr = content;
		}
	}

	public void setImageUrl( String imageUrl ) {
		if ( imageUrl == null ) {
			mImageUrl = "";
		} else {
			mImageUrl = imageUrl;
		}
	}
	
	public void setLinkUrl( String url ) {
		if ( url == null ) {
			mLinkUrl = "";
		} else {
			mLinkUrl = url;
		}
	}
	
	public void setShowerStatus( int status ) {
		isShowed = status;
	}
}
