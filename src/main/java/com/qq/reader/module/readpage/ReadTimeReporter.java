/*
 * Connects a reading screen's lifecycle to ReadTimeCalculator and turns each reported span into a
 * statistics event for the current book id. The calculator is created on the first onStart and
 * reused on later starts. onStop pauses it, and onDestroy gives it the final flush and drops it,
 * so the next onStart builds a new one. Spans of 10 seconds or less are ignored; longer ones are
 * added to the local read-time total and committed with the book id and its stat JSON.
 */
package com.qq.reader.module.readpage;

import android.app.Activity;

import com.qq.reader.common.monitor.LocalReadTimeUtils;
import com.qq.reader.common.monitor.StatUtils;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.monitor.define.StatisticsConstant;
import com.tencent.mars.xlog.Log;

public class ReadTimeReporter {
    private static final String TAG = "ReadTimeReporter";
    /**
     * Read when a span is reported, not when it was counted, so the id in effect at report time is
     * used.
     */
    private long mBid = 0;
    private ReadTimeCalculator mCalculator;

    public void setBid(long bid) {
        Log.d(TAG, "setBid: " + bid);
        mBid = bid;
    }

    public void tryReportReadTime() {
        if (mCalculator != null) {
            mCalculator.tryReportReadTime();
        }
    }

    public void onStart(Activity activity) {
        if (mCalculator == null) {
            mCalculator = new ReadTimeCalculator(activity, new ReadTimeCalculator.ReportTimeListener() {
                @Override
                public void reportTime(long time) {
                    Log.i(TAG, "readTime:" + time);
                    // Example: an 8000 ms span is dropped; a 180000 ms span is recorded.
                    if (time > 10 * 1000) {
                        StatisticsConstant.READ_LOCALTIME = LocalReadTimeUtils.getLocalReadTime() + time;
                        String statJson = StatUtils.getStatJson(String.valueOf(mBid));
                        Log.i(TAG, "readTime bid " + mBid + " stat " + statJson);
                        StatisticsManager.Node node = new StatisticsManager.Node();
                        node
                                .setKV("readTime", time)
                                .setKV("bid", mBid)
                                .setStatParamString(statJson)
                                .setType(101);
                        StatisticsManager.getInstance().commit(node, 0);
                    }
                }
            });
        }
        // Also runs on repeat starts, restarting counting on the existing calculator.
        mCalculator.onStart();
    }

    public void onStop() {
        if (mCalculator != null) {
            mCalculator.onStop();
        }
    }

    public void onDestroy() {
        if (mCalculator != null) {
            mCalculator.onDestroy();
            // Cleared so that tryReportReadTime and onStop do nothing until the next onStart
            // creates a new calculator.
            mCalculator = null;
        }
    }

}
