/*
 * Wraps Android's CountDownTimer to forward each tick and the finish to a ListenBookTimerCallback,
 * while remembering the remaining time. The callback must be set before the timer starts, since
 * onTick and onFinish call it without a null check. mIsCounting only changes through setIsCounting
 * or onFinish, which clears it together with the remaining time.
 */
package com.qq.reader.bookhandle.download.audio;

import android.os.CountDownTimer;

public class ListenBookCountDownTimer extends CountDownTimer {
	/**
	 * 余下时间
	 */
	private long mRemainTime = 0;

	private ListenBookTimerCallback mCallback;
	
	private boolean mIsCounting = false;

	public ListenBookCountDownTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	/**
	 * 计时过程，处理回调
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		mRemainTime = millisUntilFinished;

		mCallback.onTick(mRemainTime);
	}

	/**
	 * 计时完成
	 */
	@Override
	public void onFinish() {
		mCallback.onFinish();
		mRemainTime = 0;
		mIsCounting = false;
	}

	/**
	 * 设置回调函数
	 * 
	 * @param callback
	 * 
	 */
	public void setTimerCallback(ListenBookTimerCallback callback) {
		mCallback = callback;
	}

	public void setIsCounting(boolean counting) {
		mIsCounting = counting;
	}
	
	public boolean isCounting() {
		return mIsCounting;
	}

	public long getRemainTime(){
		return mRemainTime;
	}
	
	public interface ListenBookTimerCallback {
		/**
		 * 计时器跳完一格
		 * 
		 * @param millisUntilFinished
		 *            计时器剩余时间
		 */
		public void onTick(long millisUntilFinished);

		/**
		 * 计时器完成
		 */
		public void onFinish();
	}
}
