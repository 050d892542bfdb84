/*
 * A CountDownTimer that remembers the last remaining time and forwards each tick and the finish to
 * one ListenBookTimerCallback. Callers set the counting flag, and only onFinish clears it;
 * onFinish also resets the remaining time to zero.
 */
package com.qq.reader.audiobook.player.core;

import android.os.CountDownTimer;

public class ListenBookCountDownTimer extends CountDownTimer{
	
	private ListenBookTimerCallback mCallback;
	private long mRemainTime = 0;
	private boolean mIsCounting = false;
	public ListenBookCountDownTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		mRemainTime = millisUntilFinished;
		// A callback must be set before start(), since ticks call it without a null check.
		mCallback.onTick(millisUntilFinished);
	}

	@Override
	public void onFinish() {
		mCallback.onFinish();
		mRemainTime = 0;
		mIsCounting = false;
	}
	public interface ListenBookTimerCallback{
		public void onTick(long time);
		public void onFinish();
	}
	
	public void setTimerCallback(ListenBookTimerCallback callback) {
		mCallback = callback;
	}
	
	public void setIsCounting(boolean isCounting) {
		mIsCounting = isCounting;
	}
	
	public boolean isCounting() {
		return mIsCounting;
	}
	
	public long getRemainTime() {
		return mRemainTime;
	}
}
