/*
 * A singleton runs a countdown timer: setTimeClick picks a length in minutes from a fixed table,
 * cancels any countdown still running, and starts a new one that ticks once a second. The nested
 * countdown reports raw milliseconds to the manager's inner callback, which formats them as mm:ss
 * and passes them to the registered TimerCallback. Choosing index 0 only cancels.
 */
package com.qq.reader.talmero.view;

import android.os.CountDownTimer;

public class TtsTimerCountManager {
    private static TtsTimerCountManager manager;
    private TTSCountDownTimer mCountDownTimer;
    private TimerCallback mTimerCallback;
    /**
     * Minutes for each option index; index 0 means no timer.
     */
    private int[] mTimes = {0, 15, 30, 60, 90, 120};
    private TTSCountDownTimer.TTSTimerCallback mCallback = new TTSCountDownTimer.TTSTimerCallback() {
        @Override
        public void onTick(long millisUntilFinished) {
            if (mTimerCallback != null) {
                mTimerCallback.onTick(changeTime(millisUntilFinished));
            }
        }

        @Override
        public void onFinish() {
            if (mTimerCallback != null) {
                mTimerCallback.onFinish();
            }
        }
    };

    public static TtsTimerCountManager getInstance() {
        if (manager == null) {
            manager = new TtsTimerCountManager();
        }
        return manager;
    }

    public interface TimerCallback {
        void onStart();

        void onTick(String formatTime);

        void onFinish();

        void onCancel();//点击取消的回调
    }

    public void setTimeClick(int which) {
        // For example, which = 2 gives 30 * 60 * 1000 = 1,800,000 ms; an index outside 0..5 throws
        // ArrayIndexOutOfBoundsException.
        final long countTime = mTimes[which] * 60 * 1000;
        if (countTime != 0) {
            // The old countdown is cancelled first, so only one countdown ticks at a time, and the
            // listener gets onCancel only if it was still counting.
            if (mCountDownTimer != null && mCountDownTimer.isCounting) {
                mCountDownTimer.cancel();
                mCountDownTimer.setIsCounting(false);
                if (mTimerCallback != null) {
                    mTimerCallback.onCancel();
                }
            }
            mCountDownTimer = new TTSCountDownTimer(countTime, 1000);
            mCountDownTimer.setTimerCallback(mCallback);
            mCountDownTimer.start();
            mCountDownTimer.setIsCounting(true);

        } else {
            if (mCountDownTimer != null && mCountDownTimer.isCounting) {
                mCountDownTimer.cancel();
                mCountDownTimer.setIsCounting(false);
                if (mTimerCallback != null) {
                    mTimerCallback.onCancel();
                }
            }
        }
    }

    public void setTimerCallback(TimerCallback callback) {
        this.mTimerCallback = callback;
    }

    private String changeTime(long remime) {
        // Example: 754,321 ms gives 12 minutes and 34 seconds, so "12:34"; 65,000 ms gives
        // "01:05".
        String strMin = remime / 60000 < 10 ? "0" + remime / 60000 : String.valueOf(remime / 60000);
        String strSec = ((remime % 60000) / 1000) < 10 ? "0" + ((remime % 60000) / 1000) : String.valueOf(((remime % 60000) / 1000));
        return strMin + ":" + strSec;
    }

    public static class TTSCountDownTimer extends CountDownTimer {

        private TTSTimerCallback callback;
        private boolean isCounting = false;
        private long mFutureTime = 0;

        public TTSCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public interface TTSTimerCallback {
            void onTick(long millisUntilFinished);

            void onFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mFutureTime = millisUntilFinished;
            // The callback must be set before start(), because it is called here without a null
            // check.
            callback.onTick(mFutureTime);
        }

        @Override
        public void onFinish() {
            callback.onFinish();
            mFutureTime = 0;
            // Clearing the flag means a later setTimeClick skips cancel and onCancel for a
            // countdown that has already finished.
            isCounting = false;
        }

        public void setTimerCallback(TTSTimerCallback callback) {
            this.callback = callback;
        }

        /**
         * Returns the last tick's value: 0 before the first tick and after finish.
         */
        public long getRemainTime() {
            return mFutureTime;
        }

        public void setIsCounting(boolean isCounting) {
            this.isCounting = isCounting;
        }
    }
}
