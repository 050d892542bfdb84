/*
 * Runs at most one countdown at a time, chosen from preset minutes, and reports to a single
 * SleepTimerListener. startTimer cancels any previous SleepCountDownTimer, notifying onCancel,
 * then starts a new one that ticks each second. Each tick is formatted as mm:ss by formatTime and
 * passed to onRemainingText, and the end of the countdown calls onFinish2. Index 0 only cancels.
 */
package app.reader.seekbar;

import android.os.CountDownTimer;

public class SleepTimer {
    public int[] presetMinutes = {0, 15, 30, 60, 90, 120}; // 预设时间项（分钟）
    public static SleepTimer instance;
    public SleepCountDownTimer timer;
    public SleepTimerListener listener;

    // 单例模式
    public static SleepTimer getInstance() {
        if (instance == null) {
            instance = new SleepTimer();
        }
        return instance;
    }

    /**
     * index must be 0 to 5 or the array access throws. Index 2 gives 30 × 60 × 1000 = 1,800,000
     * ms.
     */
    public void startTimer(int index) {

        long durationMillis = presetMinutes[index] * 60 * 1000;
        if (durationMillis != 0) {
            // A previous timer, even one that has already finished, is cancelled and reported
            // through onCancel before the replacement starts.
            if (timer != null) {
                timer.cancel();
                timer.setRunning(false);
                if (listener != null) {
                    listener.onCancel();
                }
            }
            timer = new SleepCountDownTimer(durationMillis, 1000);
            // The callback must be set before start, because onTick and onFinish call it without a
            // null check.
            timer.setCallback(timerCallback); // 设置回调接口
            timer.start();
            timer.setRunning(true);
        } else {
            if (timer != null) {
                timer.cancel();
                timer.setRunning(false);
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }
    }

    public void setListener(SleepTimerListener listener) {
        this.listener = listener;
    }

    public interface SleepTimerListener {
        void onRemainingText(String textView);

        void onCancel();

        void onFinish2();

    }

    /**
     * Splits millis into whole minutes and leftover seconds, zero-padding each below 10. 65,000
     * gives 01:05 and 1,800,000 gives 30:00, while minutes past 99 print in full, so 7,200,000
     * gives 120:00.
     */
    public final String formatTime(long millis) {

        long minutes = millis / (60 * 1000);
        long seconds = (millis % (60 * 1000)) / 1000;

        String minuteStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String secondStr = seconds < 10 ? "0" + seconds : String.valueOf(seconds);

        return minuteStr + ":" + secondStr;
    }

    // 定时器回调接口
    public SleepCountDownTimer.TimerCallback timerCallback = new SleepCountDownTimer.TimerCallback() {
        // Forwards each timer event to whatever listener is set at that moment; with no listener
        // set, the event is dropped.
        @Override
        public void onTimerTick(long millisUntilFinished) {
            if (listener!=null) {
                listener.onRemainingText(formatTime(millisUntilFinished));
            }
        }

        @Override
        public void onTimerFinished() {
            if (listener!=null) {
                listener.onFinish2();
            }
        }
    };

    public static class SleepCountDownTimer extends CountDownTimer {

        /**
         * Holds the last millisUntilFinished from onTick and is reset to 0 after the finish
         * callback runs.
         */
        public long remainingMillis = 0;
        public TimerCallback callback;

        public SleepCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        public void setCallback(TimerCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFinish() {
            // 调用回调中的定时结束方法
            callback.onTimerFinished();
            remainingMillis = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            this.remainingMillis = millisUntilFinished;
            // 调用回调中的定时间隔方法
            callback.onTimerTick(remainingMillis);
        }

        public void setRunning(boolean running) {
        }

        // 定时器回调接口
        public interface TimerCallback {
            void onTimerTick(long millisUntilFinished);

            void onTimerFinished();
        }
    }
}
