/*
 * Tracks a book's unpaid chapters for batch purchase and prices the next N of them. initData
 * builds the unpaid list from the book's packages, leaving out free, paid or locally present
 * chapters, then handleStartPurchaseChapter picks where counting begins; refreshPay removes bought
 * chapters and repeats that step. The price and item getters walk the list from
 * startPurchaseChapterIndex, so setStartPurchaseChapterId and setBookBuyed must be called before
 * initData to take effect. Discount fields come from initData or refreshBookInfo.
 */
package com.qq.reader.bookhandle.buy.handle;

import android.content.Context;

import com.qq.reader.bookhandle.R;
import com.qq.reader.bookhandle.buy.chapter.OnlineChapterPayItem;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlineGaldeLixDiscountInfo;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlineBookOperator;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlinePackage;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.utils.CommonUtility;
import com.tencent.mars.xlog.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 批量购买时的未购买章节及折扣计算
 */
public class BatBuyDiscountChapterManager {
	private static String TAG = "BatBuyDiscountChapterM~";
	private ArrayList<OnlineChapterPayItem> mChapterIdList = new ArrayList<OnlineChapterPayItem>(); // 未付款列表
	private OnlineChapterPayItem firstUnpayedChapter; // 第一个未付款章节
	private int startPurchaseChapterId = -1; // 指定的开始购买章节id，-1表示未指定
	private int startPurchaseChapterIndex = 0; // 开始购买章节在未付款列表中的索引
	private boolean afterStartChapterAllBuy = false; // 开始购买章节及其后面的章节都已购买
	private int firstUnpayedChapterId = -1; // 第一个未付款章节id
	private boolean mBookBuyed; // 整本书已购买
	private int mPartyType;
	/**
	 * Book-level percentage applied to each chapter price; 100 means full price.
	 */
	private int mDiscount;
	private String mDiscountMsg;
	private OnlineGaldeLixDiscountInfo mGaldeLixDiscountInfo;

	/**
	 * 取未购买章节条目列表
	 */
	public ArrayList<OnlineChapterPayItem> getUnpayedChapterList() {
		return mChapterIdList;
	}

	/**
	 * 取购买开始章节之后的剩余章节数
	 */
	public int getSurplusChapterSize() {
		// This flag is set when every unpaid chapter lies before the start chapter, and
		// startPurchaseChapterIndex is not updated in that case.
		if (afterStartChapterAllBuy) {
			return 0;
		}
		// Example: 10 unpaid chapters with start index 3 gives 7.
		return mChapterIdList.size() - startPurchaseChapterIndex;
	}

	/**
	 * 购买成功后刷新
	 * 
	 * @param cidlist
	 *            已购买的章节id列表
	 */
	public void refreshPay(List<Integer> cidlist) {
		Log.d(TAG, "refreshPay " + (cidlist == null ? "null" : cidlist.size()));
		// A null or empty list leaves all state unchanged.
		if (cidlist != null && cidlist.size() > 0) {
			Log.d(TAG, "refreshPay " + (cidlist == null ? "null" : cidlist.size()));
			firstUnpayedChapter = null;
			// Iterates over a copy so that removing from mChapterIdList does not throw
			// ConcurrentModificationException.
			ArrayList<OnlineChapterPayItem> chapterIdList = new ArrayList<OnlineChapterPayItem>(mChapterIdList);
			for (OnlineChapterPayItem item : chapterIdList) {
				for (int i = 0; i < cidlist.size(); i++) {
					if (cidlist.get(i) == item.getChildChapterId()) {
						item.setPayed(true);
						mChapterIdList.remove(item);
					}
				}
			}
			// When nothing is left unpaid, firstUnpayedChapter stays null but
			// firstUnpayedChapterId keeps its previous value.
			if (mChapterIdList.size() > 0) {
				handleStartPurchaseChapter();
			}
			Log.d("refreshPay", "firstUnpayedChapterId " + firstUnpayedChapterId + " ");
		}
	}

	/**
	 * 更新第一个待购买章节索引和相关内容
	 */
	private void handleStartPurchaseChapter() {
		// Scans in list order for the first unpaid chapter whose id is at least the start id.
		// Earlier unpaid chapters stay in the list and are only skipped through the index.
		// Example: ids 5, 6, 9 with start 7 selects chapter 9 at index 2.
		if (startPurchaseChapterId >= 0) { // 首先处理从指定章节开始购买后面的情况
			boolean hasUnpayedChapter = false;
			for (int i = 0; i < mChapterIdList.size(); i++) {
				if (mChapterIdList.get(i).getChildChapterId() < startPurchaseChapterId) {
					continue;
				}
				hasUnpayedChapter = true;
				firstUnpayedChapterId = mChapterIdList.get(i).getChildChapterId();
				firstUnpayedChapter = mChapterIdList.get(i);
				startPurchaseChapterIndex = i;
				break;
			}
			// With no unpaid chapter at or after the start, the id falls back to the start id, so
			// getFirstUnpayedChapterName adds the current label with an empty name.
			if (!hasUnpayedChapter) {
				firstUnpayedChapterId = startPurchaseChapterId;
				afterStartChapterAllBuy = true;
				firstUnpayedChapter = null;
			}
		} else { // 常规取第一个待购买章节即可
			// Callers only reach this branch with a non-empty list. startPurchaseChapterIndex is
			// left as it was.
			firstUnpayedChapterId = mChapterIdList.get(0).getChildChapterId();
			firstUnpayedChapter = mChapterIdList.get(0);
		}
	}

	/**
	 * 取未购买章节的第一个名字
	 */
	public String getFirstUnpayedChapterName() {
		String name = firstUnpayedChapter == null ? "" : firstUnpayedChapter.getChildName();
		// The current label is added when the chosen chapter is the requested start chapter, and
		// also in the all-bought fallback. The name is empty when no chapter object is set.
		if (firstUnpayedChapterId == startPurchaseChapterId && startPurchaseChapterId != -1) {
			return CommonUtility.getStringById(R.string.chapter_buy_batch_start_chapter)
					+ CommonUtility.getStringById(R.string.current) + name;

		} else {
			return CommonUtility.getStringById(R.string.chapter_buy_batch_start_chapter) + name;
		}
	}

	/**
	 * 设置从某章节开始购买
	 */
	public void setStartPurchaseChapterId(int cid) {
		startPurchaseChapterId = cid;
	}

	/**
	 * 初始化
	 */
	public void initData(OnlineBookOperator bookOperator, Context context) {
		Log.d(TAG, "initData ");
		List<Integer> payedChapters = ChapterPayDBHandle.getInstance(context).getPayedChapteres(bookOperator.getBookId());
		List<OnlinePackage> packageList = bookOperator.getExpendableList();
		// A null package list keeps the previous chapter list and first chapter and records no
		// count.
		if (packageList != null) {
			mChapterIdList.clear();
			for (int i = 0; i < packageList.size(); i++) {
				OnlinePackage op = packageList.get(i);
				for (int j = 0; j < op.getSize(); j++) {
					OnlineChapter item = op.getOnlineChapter(j);
					OnlineChapterPayItem payItem = new OnlineChapterPayItem(item);
					if (payedChapters.contains(payItem.getChildChapterId())) {
						payItem.setPayed(true);
					} else if (mBookBuyed) { // 整本书已购买时所有章节都视为已购买
						payItem.setPayed(true);
					}
					// Only chargeable chapters remain: those paid by database record or by
					// whole-book purchase are skipped, as are free chapters and chapters whose
					// file already exists.
					if (payItem.isFree() || payItem.isPayed() || payItem.isFileExist()) {
						continue;
					}
					mChapterIdList.add(payItem);
				}
			}
			// With an empty list no first chapter is chosen, so firstUnpayedChapterId stays -1 on
			// a first load.
			if (mChapterIdList.size() > 0) {
				handleStartPurchaseChapter();
			}
			try {
				// Publishes the count of all unpaid chapters, not only those after the start, to
				// the shared per-book map. Any exception is printed and ignored so the discount
				// fields below still load.
				OnlineBookPurchaseInfoManager.setUnBuyCount(Long.valueOf(bookOperator.getBookId()), mChapterIdList.size());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (firstUnpayedChapterId > 0 && firstUnpayedChapter != null) {
			Log.d(TAG, "mItemArray size " + mChapterIdList.size() + " firstUnpayedChapterId " + firstUnpayedChapterId + " chapterItem " + firstUnpayedChapter.getChildName()
					+ " getChildPrice " + firstUnpayedChapter.getChildPrice() + " getChapterInfo price " + firstUnpayedChapter.getChapterInfo().getPrice());
		} else {
			Log.d(TAG, "firstUnpayedChapterId " + firstUnpayedChapterId + " firstUnpayedChapter null?" + (firstUnpayedChapter == null ? true : false));
		}
		// The discount fields are loaded even when the package list is null.
		mPartyType = bookOperator.getPartyType();
		mDiscount = bookOperator.getDiscount();
		mDiscountMsg = bookOperator.getDiscountMsg();
		mGaldeLixDiscountInfo = bookOperator.getGaldeLixDiscountInfo();
		Log.d(TAG, "mDiscount " + mDiscount); 
		if (mGaldeLixDiscountInfo != null) {
			Log.d(TAG, "mGaldeLixDiscountInfo commonDesc " + mGaldeLixDiscountInfo.commonDesc + " specialDesc " + mGaldeLixDiscountInfo.specialDesc + " discountList " + (mGaldeLixDiscountInfo.discountList == null ? "null" : mGaldeLixDiscountInfo.discountList.size()));
		}	else {
			Log.d(TAG, "mGaldeLixDiscountInfo null");
		}

	}
	
	/**
	 * 刷新书的折扣相关信息
	 * @param bookOperator
	 */
	public void refreshBookInfo(OnlineBookOperator bookOperator) {
		// Only the discount fields are reloaded. The chapter list and start index are kept, so
		// prices can change without rebuilding the list.
		Log.d(TAG, "refreshBookInfo ");
		mPartyType = bookOperator.getPartyType();
		mDiscount = bookOperator.getDiscount();
		mDiscountMsg = bookOperator.getDiscountMsg();
		mGaldeLixDiscountInfo = bookOperator.getGaldeLixDiscountInfo();
		Log.d(TAG, "mDiscount " + mDiscount); 
		if (mGaldeLixDiscountInfo != null) {
			Log.d(TAG, "mGaldeLixDiscountInfo commonDesc " + mGaldeLixDiscountInfo.commonDesc + " specialDesc " + mGaldeLixDiscountInfo.specialDesc + " discountList " + (mGaldeLixDiscountInfo.discountList == null ? "null" : mGaldeLixDiscountInfo.discountList.size()));
		}	else {
			Log.d(TAG, "mGaldeLixDiscountInfo null");
		}
	}
	

	/**
	 * 取未购买章节的前size章总价值
	 * 
	 * @param size
	 */
	public int getPriceBySize(int size) {
		// Sums original prices of up to size chapters from the start index, stopping early at the
		// list end. Example: prices 10, 12, 15 with index 1 and size 5 gives 12+15=27.
		int limitSize = Math.min(size, mChapterIdList.size());
		int count = 0;
		int chargeCount = 0;
		for (int i = startPurchaseChapterIndex; i < mChapterIdList.size(); i++) {
			chargeCount += mChapterIdList.get(i).getChildPrice();
			count++;
			if (count >= limitSize) {
				break;
			}
		}
		return chargeCount;
	}

	/**
	 * 取未购买章节的前size章条目，size超过未购买章节数时返回null
	 * 
	 * @param size
	 */
	public ArrayList<OnlineChapterPayItem> getUnpayedChapterIdBySize(int size) {
		Log.d(TAG, "getUnpayedChapterIdBySize " + size + " mChapterIdList size " + mChapterIdList.size());
		ArrayList<OnlineChapterPayItem> chapterItems = new ArrayList<OnlineChapterPayItem>();
		int limitSize = Math.min(size, mChapterIdList.size());
		// The check is against the whole unpaid list, not the chapters after the start index, so a
		// non-null result can hold fewer than size items. Example: 5 unpaid, index 3, size 4
		// returns 2 items.
		if (size > mChapterIdList.size()) {
			return null;
		}
		int count = 0;
		for (int i = startPurchaseChapterIndex; i < mChapterIdList.size(); i++) {
			chapterItems.add(mChapterIdList.get(i));
			count++;
			if (count >= limitSize) {
				break;
			}
		}
		return chapterItems;
	}

	/**
	 * Scales each chapter price by mDiscount percent and truncates it, sums the results, then
	 * applies the batch tier percent with integer division. Example: two chapters at 13 with
	 * mDiscount 80 give 10 each, 20 total, and tier 90 gives 18.
	 */
	public int getDisCountPriceBySize(int size) {
		Log.d(TAG, "getDisCountPriceBySize " + size);
		int limitSize = Math.min(size, mChapterIdList.size());
		int count = 0;
		int chargeCount = 0;
		for (int i = startPurchaseChapterIndex; i < mChapterIdList.size(); i++) {
			count++;
			chargeCount += (int) (mChapterIdList.get(i).getChildPrice() * mDiscount / 100f);
			if (count >= limitSize) {
				break;
			}
		}
		return chargeCount * getDisCountBySize(size) / 100;
	}

	/**
	 * 取批量折扣
	 * @param size
	 */
	public int getDisCountBySize(int size) {
		Log.d(TAG, "getDisCountPriceBySize " + size);
		int limitSize = Math.min(size, mChapterIdList.size());
		int count = 0;
		int chargeCount = 0;
		for (int i = startPurchaseChapterIndex; i < mChapterIdList.size(); i++) {
			count++;
			chargeCount += mChapterIdList.get(i).getChildPrice();
			if (count >= limitSize) {
				break;
			}
		}
		int discount = 100;
		// Uses mGaldeLixDiscountInfo and discountList set by initData or refreshBookInfo; without
		// them no batch discount applies. The last tier whose chapterNum <= size wins, so tiers
		// should ascend.
		if (mGaldeLixDiscountInfo != null && mGaldeLixDiscountInfo.discountList != null) {
			for (OnlineGaldeLixDiscountInfo.OnlineGaldeLixDiscount bbd : mGaldeLixDiscountInfo.discountList) {
				if (size >= bbd.chapterNum) {
					discount = bbd.discount;
				}
			}
		}
		// A tier value outside 1..100 is treated as no batch discount.
		return discount > 100 || discount <= 0 ? 100 : discount;
	}

	/**
	 * 获取结算文字显示
	 * @param size
	 */
	public String getDiscountMsgBySize(int size) {
		Log.d(TAG, "getDiscountMsgBySize " + size);
		int limitSize = Math.min(size, mChapterIdList.size());
		int discount = 100;
		if (mGaldeLixDiscountInfo != null && mGaldeLixDiscountInfo.discountList != null) {
			for (OnlineGaldeLixDiscountInfo.OnlineGaldeLixDiscount bbd : mGaldeLixDiscountInfo.discountList) {
				if (size >= bbd.chapterNum) {
					discount = bbd.discount;
				}
			}
		}
		// Uses the same tier choice and clamp as getDisCountBySize, so the message matches the
		// price.
		if (discount <= 0 || discount > 100) {
			discount = 100;
		}
		int bookDiscount = mDiscount;
		// A book discount outside 0..100 counts as 100; 0 is kept.
		if (mDiscount < 0 || mDiscount > 100) {
			bookDiscount = 100;
		}
		// Multiplies the two percentages and divides by 1000, giving a 0..10 figure with one
		// optional decimal. Example: 90 and 80 give 7200 and "7.2"; 100 and 100 give "10".
		int allDiscount = discount * bookDiscount;
		DecimalFormat df = new DecimalFormat("0.#");
		String disMsg = df.format(allDiscount / 1000d);
		return CommonUtility.formatStringById(R.string.chapter_buy_batch_discount, disMsg);
		
	}

	public boolean isBookBuyed() {
		return mBookBuyed;
	}

	/**
	 * This flag must be set before initData, which then treats every chapter as paid.
	 */
	public void setBookBuyed(boolean buyed) {
		mBookBuyed = buyed;
	}

}
