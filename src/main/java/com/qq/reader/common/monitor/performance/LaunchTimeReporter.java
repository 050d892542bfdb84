/*
 * Keeps one start mark per measured stage in a map keyed by event name, read from the
 * elapsedRealtime clock so wall-clock changes do not skew the durations. A report removes the mark
 * and passes the elapsed milliseconds to RDM.onUserAction as a successful action of size 0. A
 * report with no earlier record, or a second report of the same stage, sends nothing. A second
 * record before a report overwrites the earlier mark.
 */
package com.qq.reader.common.monitor.performance;

import android.os.SystemClock;

import com.qq.reader.common.monitor.RDM;

import java.util.HashMap;
import java.util.Map;

/**
 * Measures how long key screens and requests take to come up: record* marks the start, report*
 * sends the time since that mark (once) as a timed action.
 */
public class LaunchTimeReporter {
    public static final Companion Companion = new Companion();

    public static class Companion {
        private static final LaunchTimeReporter INSTANCE = new LaunchTimeReporter();

        public LaunchTimeReporter getInstance() {
            return INSTANCE;
        }
    }

    private static final String COLD_START = "launch_cold_start";
    private static final String READER_PAGE = "launch_reader_page";
    private static final String ONLINE_CHAPTER_BUY = "launch_online_chapter_buy";
    private static final String PULL_ONLINE_CHAPTER = "launch_pull_online_chapter";
    private static final String RECHARGE = "launch_recharge";

    /**
     * Both record and report are synchronized on the instance, which guards this HashMap when
     * stages are marked and reported from different threads.
     */
    private final Map<String, Long> startTimes = new HashMap<>();

    private synchronized void record(String name) {
        startTimes.put(name, SystemClock.elapsedRealtime());
    }

    private synchronized void report(String name) {
        Long start = startTimes.remove(name);
        if (start == null) {
            return;
        }
        // Example: a stage recorded at 10000 and reported at 10850 elapsedRealtime is sent with
        // elapse 850 and succ 1.
        RDM.onUserAction(name, true, SystemClock.elapsedRealtime() - start, 0L, null);
    }

    public void recordColdStartTime() {
        record(COLD_START);
    }

    public void reportColdStartTime() {
        report(COLD_START);
    }

    public void recordReaderPageStartLaunchTime() {
        record(READER_PAGE);
    }

    public void reportReaderPageLaunchTime() {
        report(READER_PAGE);
    }

    public void recordOnlineChapterBuyStartLaunchTime() {
        record(ONLINE_CHAPTER_BUY);
    }

    public void reportOnlineChapterBuyLaunchTime() {
        report(ONLINE_CHAPTER_BUY);
    }

    public void recordPullOnlineChapterStartLaunchTime() {
        record(PULL_ONLINE_CHAPTER);
    }

    public void reportPullOnlineChapterLaunchTime() {
        report(PULL_ONLINE_CHAPTER);
    }

    public void recordRechargeStartLaunchTime() {
        record(RECHARGE);
    }

    public void reportRechargeLaunchTime() {
        report(RECHARGE);
    }
}
