/*
 * Measures reading time and hands it to a listener in chunks, driven by two delayed messages on a
 * main-looper Handler. REPORT_NOW takes the uptime elapsed since lastReadingTime, resets that
 * mark, reports the span and reschedules itself every REPORT_INTERVAL unless stopped or
 * idle-paused. ONE_PAGE_PAUSE_NOW fires when no page change arrives within ONE_PAGE_TIME and
 * pauses counting. On a ReaderPageActivity, page changes either resume a paused count or push the
 * idle deadline back. onStart, onStop and onDestroy set the flags; after onDestroy the queued
 * REPORT_NOW flushes the last span and finish() then releases the handler, listener and activity.
 */
package com.qq.reader.module.readpage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.qq.reader.activity.ReaderPageActivity;
import com.tencent.mars.xlog.Log;

/**
 * Description 计时核心类
 */
public class ReadTimeCalculator {
    private static final int REPORT_NOW = 0;
    private static final int ONE_PAGE_PAUSE_NOW = 1;
    /**
     * Gap in milliseconds between automatic reports, 3 minutes by default; setReportInterval
     * changes it for the next time REPORT_NOW is scheduled.
     */
    int REPORT_INTERVAL = 3 * 60 * 1000;
    /**
     * Idle timeout in milliseconds: if no page change arrives within this time, counting pauses.
     */
    int ONE_PAGE_TIME = 3 * 60 * 1000;
    /**
     * Start of the span not yet reported. SystemClock.uptimeMillis does not advance during deep
     * sleep, so sleep time is not counted.
     */
    long lastReadingTime = SystemClock.uptimeMillis();
    volatile boolean isStop = false;
    volatile boolean isDestory = false;
    /**
     * Set when the idle timeout fires. Only a page change from the listener below clears it, and
     * startCalculate refuses to run while it is set.
     */
    volatile boolean isOnePagePause = false;
    /**
     * Object.toString gives the class name plus a hash, so the logs of separate instances can be
     * told apart.
     */
    private String TAG = toString();
    private Activity mActivity;
    private ReportTimeListener reportTimeListener;
    /**
     * Bound to the main looper, so both message kinds run on the main thread whichever thread
     * schedules them. finish() sets it to null, and every scheduling path checks for that.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REPORT_NOW:
                    long now = SystemClock.uptimeMillis();
                    // Example: with lastReadingTime 1000 and now 181000, readTime is 180000 ms,
                    // and 181000 becomes the new mark.
                    long readTime = now - lastReadingTime;
                    Log.d(TAG, "now:" + now);
                    Log.d(TAG, "lastReadingTime:" + lastReadingTime);
                    Log.d(TAG, "readTime:" + readTime);
                    lastReadingTime = now;
                    if (reportTimeListener != null) {
                        reportTimeListener.reportTime(readTime);
                    }
                    // The periodic chain continues only while counting; once stopped or paused it
                    // ends until startCalculate sends a new REPORT_NOW.
                    if (!isOnePagePause && !isStop) {
                        removeAndSendMessageDelay(REPORT_NOW, REPORT_INTERVAL);
                    }
                    // Checked after the report, so the final span reaches the listener before
                    // finish() clears it.
                    if (isDestory) {
                        finish();
                    }
                    break;
                case ONE_PAGE_PAUSE_NOW:
                    Log.e(TAG, "ONE_PAGE_PAUSE_NOW");
                    // The flag is set before stopCalculate, so the zero-delay REPORT_NOW it sends
                    // flushes the span, idle wait included, and is not rescheduled.
                    isOnePagePause = true;
                    stopCalculate();
                    break;
            }
        }
    };
    private ReaderPageSwither.PageChangeListener pageChangeListener;

    public ReadTimeCalculator(Activity activity, ReportTimeListener reportTimeListener) {
        mActivity = activity;
        this.reportTimeListener = reportTimeListener;
        // The page-change listener is only installed for a ReaderPageActivity; for any other
        // activity, nothing shown here clears isOnePagePause.
        if (mActivity instanceof ReaderPageActivity) {
            pageChangeListener = new ReaderPageSwither.PageChangeListener() {
                @Override
                public void PageChange(double mCurOnlinepayPageScale) {
                    // A page change during a pause clears the flag and restarts counting;
                    // startCalculate takes a new mark, so the paused interval is not counted.
                    if (isOnePagePause) {
                        Log.e(TAG, "ONE_PAGE_PAUSE_CANCEL");
                        isOnePagePause = false;
                        startCalculate();
                    } else {
                        // Otherwise each page change moves the idle deadline to ONE_PAGE_TIME
                        // after this change, leaving the pending report untouched.
                        removeAndSendMessageDelay(ONE_PAGE_PAUSE_NOW, ONE_PAGE_TIME);
                    }
                }

                @Override
                public void PageChangeChapter(int mCurOnlinepayChapterId) { }

                @Override
                public void PageChangeByPage(String ChapterName) { }

                @Override
                public void PageFooterVisible(boolean visible) { }

                @Override
                public void PageBgColorChange(int pageBgColorType) { }

                @Override
                public void PageColorChange(int currentTextColorId) { }
            };
            ((ReaderPageActivity) mActivity).mBookpage.setPageChangeListener(pageChangeListener);
        }
    }

    /**
     * 向 handler 发消息，执行一次上报
     */
    public void tryReportReadTime() {
        // Zero delay replaces any pending report, so the periodic cycle restarts from this flush.
        // While stopped or idle-paused (and the stop flush is done) the gap since the last flush was not reading, so it is dropped.
        if ((isStop || isOnePagePause) && handler != null && !handler.hasMessages(REPORT_NOW)) {
            lastReadingTime = SystemClock.uptimeMillis();
        }
        removeAndSendMessageDelay(REPORT_NOW, 0);
    }

    /**
     * Affects only the next scheduling of ONE_PAGE_PAUSE_NOW; a message already pending keeps its
     * old delay.
     */
    public void setOnePageTime(int onePageTime) {
        this.ONE_PAGE_TIME = onePageTime;
    }

    public void setReportInterval(int REPORT_INTERVAL) {
        this.REPORT_INTERVAL = REPORT_INTERVAL;
    }

    public void onStart() {
        Log.e(TAG, "onStart");
        // isStop is cleared first, or the guard in startCalculate would reject the start; a start
        // can still fail while an idle pause is active.
        isStop = false;
        startCalculate();
    }

    public void onStop() {
        Log.e(TAG, "onStop");
        // With isStop set and no pause, stopCalculate flushes the current span at once and the
        // handler does not reschedule it.
        isStop = true;
        stopCalculate();

    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Marks the flag and queues a REPORT_NOW. Release waits for that REPORT_NOW to be handled.
        isDestory = true;
        tryReportReadTime();
    }

    public void finish() {
        Log.d(TAG, "finish");
        try {
            // Listener removal is skipped once the activity is finishing, and any exception is
            // swallowed so the references below are still released.
            if (mActivity != null && mActivity instanceof ReaderPageActivity && !mActivity.isFinishing()) {
                ((ReaderPageActivity) mActivity).mBookpage.removePageChangeListener(pageChangeListener);
            }
        } catch (Exception e) {
        }
        reportTimeListener = null;
        // From here on, removeAndSendMessageDelay and stopCalculate do nothing, so a destroyed
        // calculator cannot schedule more work.
        handler = null;
        mActivity = null;
    }

    public void startCalculate() {
        if (isStop || isOnePagePause) {
            Log.e(TAG, "startCalculate fail");
            return;
        }
        Log.e(TAG, "startCalculate success");
        // A fresh mark, so time spent stopped or paused is never counted in the next span.
        lastReadingTime = SystemClock.uptimeMillis();
        // Both timers restart from now; because pending messages are replaced, repeated starts
        // never stack messages.
        removeAndSendMessageDelay(REPORT_NOW, REPORT_INTERVAL);
        removeAndSendMessageDelay(ONE_PAGE_PAUSE_NOW, ONE_PAGE_TIME);
    }

    private void stopCalculate() {
        Log.d(TAG, "stopCalculate");
        if (handler != null) {
            handler.removeMessages(ONE_PAGE_PAUSE_NOW);
            // Stopped while already paused: the pause has already flushed the span, so the pending
            // report is dropped instead of sending a second one.
            if (isStop && isOnePagePause) {
                handler.removeMessages(REPORT_NOW);
            } else {
                removeAndSendMessageDelay(REPORT_NOW, 0);

            }
        }
    }

    /**
     * Removing before sending keeps at most one pending message of each kind, and the newest delay
     * wins.
     */
    private void removeAndSendMessageDelay(int what, long delay) {
        Log.d(TAG, "removeAndSendMessageDelay " + what + " delay " + delay);
        if (handler != null) {
            handler.removeMessages(what);
            handler.sendEmptyMessageDelayed(what, delay);
        }
    }


    /**
     * Receives spans in milliseconds, delivered on the main thread from the handler.
     */
    public interface ReportTimeListener {
        void reportTime(long time);
    }
}
