/*
 * Keeps a process-wide static map from book id to unpaid chapter count. The batch purchase manager
 * fills it in initData. getUnBuyCount returns -1 for a book never recorded, and a later set for
 * the same id replaces the earlier count.
 */
package com.qq.reader.bookhandle.buy.handle;

import com.tencent.mars.xlog.Log;

import java.util.HashMap;

/**
 * 记录每本书的未购买章节数
 * */
public class OnlineBookPurchaseInfoManager {
	// 书id -> 未购买章节数
	public static HashMap<Long, Integer> mUnbuyCountMap = new HashMap<Long, Integer>();

	public static boolean haveGotPurchaseInfo(long bid) {
		return mUnbuyCountMap.containsKey(bid);
	}

	/**
	 * 获取当前书未购买章节数，未记录时返回-1
	 */
	public static int getUnBuyCount(long bid) {
		int count;
		if (haveGotPurchaseInfo(bid)) {
			count = mUnbuyCountMap.get(bid);
		} else {
			count = -1;
		}
		Log.d("Galdelix", "getUnBuyCount" + " bid:" + bid + " count:" + count);
		return count;
	}

	public static void setUnBuyCount(long bid, int count) {
		mUnbuyCountMap.put(bid, count);
		Log.d("Galdelix", "setUnBuyCount" + " bid:" + bid + " count:" + count);
	}
}
