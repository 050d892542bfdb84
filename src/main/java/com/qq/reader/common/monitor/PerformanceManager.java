/*
 * Collects timing records for book opens, quits and reading, one Performance per initPerformance
 * call, and aggregates them per book type. The setters and the read-time methods all act on
 * mCurPerformance, so initPerformance must run first or they throw a NullPointerException. Records
 * stay in the list until clear is called. Failed records are left out of the time averages and the
 * read total, but getOpenFailedCount counts them.
 */
package com.qq.reader.common.monitor;

import java.util.ArrayList;
import java.util.List;

public class PerformanceManager {

	/**
	 * Created lazily in getInstance without any locking.
	 */
	public static PerformanceManager mInstance;

	public List<Performance> mPerformanceList = new ArrayList<Performance>();

	public static final int TYPE_BOOK_EPUB = 1;

	public static final int TYPE_BOOK_TXT = 2;

	public static final int TYPE_BOOK_PDF = 3;

	public static final int TYPE_BOOK_UMD = 4;

	public static final int TYPE_BOOK_CHM = 5;

	public static final int TYPE_BOOK_OFFICE = 6;

	public Performance mCurPerformance;

	public static PerformanceManager getInstance() {
		if (null == mInstance) {
			mInstance = new PerformanceManager();
		}
		return mInstance;
	}

	/**
	 * Each call appends a new record and makes it current. Earlier records stay in the list for
	 * the aggregate queries.
	 */
	public void initPerformance(int type) {
		mCurPerformance = new Performance();
		mCurPerformance.type = type;
		mPerformanceList.add(mCurPerformance);
	}

	public void clear() {
		mPerformanceList.clear();
	}

	public void setOpenStart() {
		mCurPerformance.mOpenStartTime = System.currentTimeMillis();
	}

	public void setOpenEnd() {
		mCurPerformance.mOpenEndTime = System.currentTimeMillis();
	}

	public void setQuitStart() {
		mCurPerformance.mQuitStartTime = System.currentTimeMillis();
	}

	public void setQuitEnd() {
		mCurPerformance.mQuitEndTime = System.currentTimeMillis();
	}

	public void startRead() {
		mCurPerformance.mReadStartTime = System.currentTimeMillis();
	}

	public void addReadTime() {
		// A start time of 0 means no reading span is open, so a repeated call without startRead
		// adds nothing. Example: startRead at 1000 and addReadTime at 4000 add 3000, then clear
		// the start time.
		if (0 != mCurPerformance.mReadStartTime) {
			mCurPerformance.mReadTime += System.currentTimeMillis()
					- mCurPerformance.mReadStartTime;
			mCurPerformance.mReadStartTime = 0;
		}
	}

	public void setFailed() {
		mCurPerformance.isfailed = true;
	}

	public int getOpenCount(int type) {
		int opencount = 0;
		for (int iter = 0; iter < mPerformanceList.size(); iter++) {
			Performance p = mPerformanceList.get(iter);
			if (null != p && p.type == type) {
				opencount++;
			}
		}
		return opencount;
	}

	public int getOpenFailedCount(int type) {
		int opencount = 0;
		for (int iter = 0; iter < mPerformanceList.size(); iter++) {
			Performance p = mPerformanceList.get(iter);
			if (null != p && p.type == type && p.isfailed) {
				opencount++;
			}
		}
		return opencount;
	}

	public long getOpenTime(int type) {
		long opentime = 0;
		int count = 0;
		for (Performance p : mPerformanceList) {
			if (p.type == type && !p.isfailed) {
				// 忽略异常
				opentime += getOpenTime(p);
				count++;
			}
		}
		// Integer average over the successful records of the type. For example, open times of 100
		// and 251 give 351 / 2 = 175, and no matching records give 0.
		return count == 0 ? 0 : opentime / count;
	}

	public long getReadTime() {
		long readtime = 0;
		for (Performance p : mPerformanceList) {
			// Unlike the open and close averages, this total ignores type and sums every record
			// that has not failed.
			if (null == p || p.isfailed) {
				continue;
			}
			readtime += p.mReadTime;
		}
		return readtime;
	}

	/**
	 * 获取指定类型未失败记录的平均退出时间
	 */
	public long getCloseTime(int type) {
		long closetime = 0;
		int count = 0;
		for (Performance p : mPerformanceList) {
			if (p.type == type && !p.isfailed) {
				// 忽略异常
				closetime += getQuitTime(p);
				count++;
			}
		}
		return count == 0 ? 0 : closetime / count;
	}

	private long getOpenTime(Performance p) {
		// Both times default to 0, so a record whose open times were never set contributes 0 to
		// the average.
		return p.mOpenEndTime - p.mOpenStartTime;
	}

	private long getQuitTime(Performance p) {
		return p.mQuitEndTime - p.mQuitStartTime;
	}

	/**
	 * A non-static inner class, so each instance keeps a reference to its PerformanceManager.
	 */
	public class Performance {
		public int type;
		public boolean isfailed = false;
		public long mOpenStartTime = 0;
		public long mOpenEndTime = 0;
		public long mQuitStartTime = 0;
		public long mQuitEndTime = 0;
		public long mReadStartTime = 0;
		public long mReadTime = 0;
	}
}
