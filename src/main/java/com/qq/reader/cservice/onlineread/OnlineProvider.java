/*
 * Drives on-line chapter loading for one book. Callers move the fetch position on the shared Mark,
 * and start() launches an OnlineWorker on a clone of it. The provider acts as the worker's
 * listener: it forwards results that match mCurTag's book and fetch chapter, and after each
 * success it prefetches the following chapter in the background. Failures may retry, and
 * background retries wait on the static lock_obj.
 */
package com.qq.reader.cservice.onlineread;

import android.content.Context;

import com.qq.reader.bookhandle.online.ReadOnline;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.OnlineTagUtils;
import com.qq.reader.core.utils.NetUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OnlineProvider implements OnlineListener {
	private Context mContext;
	private Mark mCurTag; // 此属性指明本次操作的书籍和章节的唯一标志
	private OnlineListener mListener = null;
	/**
	 * Ids of chapters with a worker in flight. When add() returns false, the request is a
	 * duplicate and is skipped, and each result callback removes the id again.
	 */
	private Set<Integer> mLoadingChapter;
	/**
	 * Set after any failure and consumed by the next obtainChapter, which marks that one worker as
	 * a retry.
	 */
	private volatile boolean mLoadChapterFailed = false;
	private volatile boolean mDestroy = false;// 是否已经关闭
	public final static int TYPE_NEXT = -10;
	public final static int TYPE_LAST = -11;
	public final static int TYPE_CUR = -12;
	public final static int[] lock_obj = new int[0];

	public OnlineProvider(Context context, Mark tag) {
		mContext = context;
		mCurTag = tag;
		mLoadingChapter = Collections.synchronizedSet(new HashSet<Integer>());
	}

	/**
	 * 设置监听器，由使用在线阅读框架的对象传入。
	 * 
	 * @param listener
	 */
	public void setOnlineListener(OnlineListener listener) {
		mListener = listener;
	}

	public boolean getNext() {
		mCurTag.setFetchChapterId(mCurTag.getCurChapterId() + 1);
		mCurTag.setReadNext(true);
		return true;
	}

	public boolean getLast() {
		// 如果要得到前面一章，判断当前章节是否为1.当前章节为1时，
		// 没有更前面的章节，需要返回.
		if (mCurTag.getCurChapterId() > 1) {
			mCurTag.setFetchChapterId(mCurTag.getCurChapterId() - 1);
			mCurTag.setReadNext(false);
			return true;
		}
		return false;
	}

	/**
	 * Refetches the current chapter without touching the read direction flag.
	 */
	public boolean getCur() {
		mCurTag.setFetchChapterId(mCurTag.getCurChapterId());
		return true;
	}

	/**
	 * Sets an absolute chapter; an id of 0 or below is rejected and leaves the fetch chapter
	 * unchanged.
	 */
	public boolean getChapter(int chapID) {
		if (chapID > 0) {
			mCurTag.setFetchChapterId(chapID);
			return true;
		}
		return false;
	}

	public void start() {
		// The clone gives the worker a snapshot, so later moves of mCurTag don't alter the request
		// in flight.
		if (mLoadingChapter.add(mCurTag.getFetchChapterId())) {
			// mLoadingChapter 是为了设置提供者忙
			// 当前书本和所要下载的章节在这里获取
			obtainChapter(mCurTag.clone(), false, false);
		}
	}

	private void obtainChapter(Mark tag, boolean isBgThread, boolean isretry) {
		OnlineWorker worker = new OnlineWorker(tag);
		worker.setListener(this);
		worker.setBackgroundRun(isBgThread);// 后台运行

		if (isretry) {
			worker.setRetry();// 失败时重试
		}
		// The flag is cleared as it is used, so only the first worker started after a failure gets
		// the retry mark.
		if (mLoadChapterFailed) {
			mLoadChapterFailed = false;
			worker.setRetry();
		}
		worker.start();
		// Starting any worker wakes background retries parked in getBookFailed, in any provider
		// since lock_obj is static, so they resume before the timeout.
		synchronized (OnlineProvider.lock_obj) {
			OnlineProvider.lock_obj.notifyAll();
		}
	}

	/**
	 * 功能和start类似，只是这里下载的是章节的下一章
	 * 
	 * @param tag
	 */
	public void startNext(Mark tag) {
		// Prefetch example: with current chapter 5 of 10 the target is 6. If 6 already has a
		// non-empty local file and 7 exists too, nothing is fetched; if 7 does not exist, the
		// target becomes 7.
		if (tag.getCurChapterId() < tag.getTotalChapterCount()) {
			tag.setFetchChapterId(tag.getCurChapterId() + 1);
			File f = OnlineTagUtils.findOnlineHistroy(tag);
			if (f != null && f.exists() && f.length() > 0) {
				if (isNextNextChapterExist(tag)) {
					return;
				}

				if (tag.getCurChapterId() + 2 <= tag.getTotalChapterCount()) {
					tag.setFetchChapterId(tag.getCurChapterId() + 2);
				}
			}

			if (mLoadingChapter.add(tag.getFetchChapterId())) {
				obtainChapter(tag, true, false);
			}
		}
	}

    public boolean isNextNextChapterExist(Mark tag) {
		int chapterId = tag.getCurChapterId() + 2;

		if (chapterId <= tag.getTotalChapterCount()) {
			String chapterFileAccess = OnlineTagUtils.getChapterFileAccess(
					tag.getBookId(), chapterId);
			if (chapterFileAccess != null) {
				File file = new File(chapterFileAccess);
				if (file.exists()) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public void getBookFailed(Mark tag, ReadOnline.ReadOnlineResult result,
							  OnlineWorker tExtCallBack) {
		// The id is released first so that the retries below can claim it again.
		mLoadingChapter.remove(tag.getFetchChapterId());
		mLoadChapterFailed = true;
		boolean ischeck = NetUtils.isNetworkAvaiable();
		int failcode = -1;
		if (result != null)
			failcode = result.getCode();
		// 失败码为1002时，删除本地章节后重新构造一个worker重试
		if (failcode == 1002 && ischeck && tExtCallBack != null
				&& !tExtCallBack.hasTry() && !tExtCallBack.isBackgroundRun()) {
			// For code 1002 on a first, foreground attempt with the network up: if the worker can
			// delete its stored chapter, a background retry starts and the outer listener is never
			// told of the failure. The listener that is told gets mCurTag, not the worker's tag.
			if (tExtCallBack.tryDelPerOnlineChapter()
					&& mLoadingChapter.add(tag.getFetchChapterId())) {
				obtainChapter(tag, true, true);
				return;
			}
		}
		if (mListener != null) {
			mListener.getBookFailed(mCurTag, result, tExtCallBack);
		}

		// A non-1002 failure of a first background attempt retries once, after parking up to 5000
		// ms on lock_obj; the wait blocks whichever thread delivered this callback.
		if (failcode != 1002 && ischeck && tExtCallBack != null
				&& !tExtCallBack.hasTry() && tExtCallBack.isBackgroundRun()) {
			synchronized (OnlineProvider.lock_obj) {
				try {
					OnlineProvider.lock_obj.wait(5000);
				} catch (Exception e) {
					Log.printErrStackTrace("OnlineProvider", e, null, null);
					e.printStackTrace();
				}
			}
			// destroy() sets this flag under the same lock and wakes the wait, so a closed
			// provider does not start the retry.
			if (mDestroy) {
				return;
			}
			if (mLoadingChapter.add(tag.getFetchChapterId()))
				obtainChapter(tag, true, true);
		}
	}

	public void destroy() {
		synchronized (OnlineProvider.lock_obj) {
			mDestroy = true;
			OnlineProvider.lock_obj.notifyAll();// 唤醒
		}
	}

	@Override
	public void getBookSucces(Mark tag, OnlineWorker tExtCallBack) {

		// Results for another book or for a superseded fetch chapter are dropped once their id has
		// been released.
		mLoadingChapter.remove(tag.getFetchChapterId());
		// 只有当前书和所要下载的章节都匹配的时候
		if (mCurTag.getBookId() == tag.getBookId()
				&& mCurTag.getFetchChapterId() == tag.getFetchChapterId()) {
			// The worker's tag, not mCurTag, moves its current chapter to the fetched one, and
			// startNext then uses that chapter as its base.
			tag.setCurChapterId(tag.getFetchChapterId());
			tag.setChapterName(tag.getChapterName());
			mCurTag.setCouponName(tag.getCouponName());
			mCurTag.setCouponId(tag.getCouponId());
			mCurTag.setCouponType(tag.getCouponType());
			Log.i("autopay", "getBookSucces  tag.getCouponId()="+tag.getCouponId());
			Log.i("autopay", "getBookSucces  OnlinePayOption.autoPay="+OnlinePayOption.autoPay) ;
			// Applies the global auto-purchase choice by coupon type: type 2 sets auto-coupon,
			// type 1 sets nothing, and any other type sets auto-pay, on both tags.
			if (tag.isTsHelpPay()) {
				if (tag.getCouponType() == 2) {
					tag.setAutoCoupon(OnlinePayOption.autoPay);
					mCurTag.setAutoCoupon(OnlinePayOption.autoPay);
					Log.i("autopay", "getBookSucces  tag.setAutoCoupon mCurTag.setAutoCoupon ="+OnlinePayOption.autoPay);
				} else if (tag.getCouponType() != 1) {
					tag.setAutoPay(OnlinePayOption.autoPay);
					mCurTag.setAutoPay(OnlinePayOption.autoPay);
					Log.i("autopay", "getBookSucces  tag.setAutoPay mCurTag.setAutoPay="+OnlinePayOption.autoPay);
				}
				tag.setTsHelpPay(false);
				Log.i("autopay", "getBookSucces  tag.setTsHelpPay(false)");
			}
			tag.setTsHelpPay(false);

			if (mListener != null) {
				mListener.getBookSucces(tag, tExtCallBack);
			}

			startNext(tag.clone());// 下载下一章;
		}
	}

	@Override
	public void getBookNeedVIPOrPay(Mark tag, ReadOnline.ReadOnlineResult result) {
		mLoadingChapter.remove(tag.getFetchChapterId());
		// 只有当前书和所要下载的章节都匹配的时候
		if (mCurTag.getBookId() == tag.getBookId()
				&& mCurTag.getFetchChapterId() == tag.getFetchChapterId()) {
			// Coupon data is copied into mCurTag only when a listener exists, because mCurTag is
			// what the listener receives.
			if (mListener != null) {
				mCurTag.setCouponName(tag.getCouponName());
				mCurTag.setCouponId(tag.getCouponId());
				mCurTag.setCouponType(tag.getCouponType());
				Log.i("autopay", "getBookNeedVIPOrPay  tag.getCouponId()="+tag.getCouponId());
				mListener.getBookNeedVIPOrPay(mCurTag, result);
			}
		}

	}

	@Override
	public void getBookIsSerialized(Mark tag, ReadOnline.ReadOnlineResult result) {
		mLoadingChapter.remove(tag.getFetchChapterId());
		if (mCurTag.getBookId() == tag.getBookId()
				&& mCurTag.getFetchChapterId() == tag.getFetchChapterId()) {
			if (mListener != null) {
				mListener.getBookIsSerialized(mCurTag, result);
			}
		}

	}

	@Override
	public void showToast(String text) {
		if (mListener != null) {
			mListener.showToast(text);
		}
	}

	@Override
	public void updateChapterFileList(List<ReadOnline.ReadOnlineFile> chapterFileList) {
		if (mListener != null) {
			mListener.updateChapterFileList(chapterFileList);
		}
	}

	@Override
	public Context getContext() {
		return mContext;
	}

	/**
	 * type is either one of the TYPE_ constants or a chapter id. For example, get(7) targets
	 * chapter 7, and get(0) returns null without moving.
	 */
	public File get(int type) {
		boolean success = false;

		switch (type) {
		case TYPE_NEXT:
			success = getNext();
			break;

		case TYPE_LAST:
			success = getLast();
			break;

		case TYPE_CUR:
			success = getCur();
			break;
		default:
			success = getChapter(type);
			break;
		}
		return success ? OnlineTagUtils.findOnlineHistroy(mCurTag) : null;
	}

	public Mark getCurTag() {
		return mCurTag;
	}

	public void setCurTag(Mark tag) {
		mCurTag = tag;
	}

	@Override
	public void updateChapterCount(Mark tag) {
		if (mListener != null) {
			mListener.updateChapterCount(tag);
		}
	}

	@Override
	public void loggingVip() {
		if (mListener != null) {
			mListener.loggingVip();
		}

	}
}
