/*
 * Tracks a single page load at a time in one shared instance. onPageStart records the type, URL
 * and start time, progress updates keep the latest percentage, and onPageEnd or onPageError report
 * one "event_bookcity_load" event and clear the start time. A new start overwrites any load that
 * is still pending.
 */
package com.qq.reader.common.monitor;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Load time and errors of the web book city pages: start, progress, end or error of the page that
 * is loading.
 */
public class BookCityLog {
    private static final BookCityLog INSTANCE = new BookCityLog();

    private String url;
    private int type;
    private long startTime;
    private int progress;

    public static BookCityLog getInstance() {
        return INSTANCE;
    }

    public synchronized void onPageStart(int type, String url, Context context) {
        this.type = type;
        this.url = url;
        this.progress = 0;
        // Uses the monotonic clock, so a change of wall-clock time does not distort the measured
        // duration.
        this.startTime = SystemClock.elapsedRealtime();
    }

    public synchronized void onPageProgressChange(int progress, Context context) {
        this.progress = progress;
    }

    public synchronized void onPageEnd(String url) {
        // A start time of 0 marks "no load pending": an end with no start, or a second end,
        // reports nothing.
        if (startTime == 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("url", String.valueOf(url));
        // Reports the time since onPageStart. Example: a start at 1000 ms and an end at 1850 ms
        // report 850.
        RDM.onUserAction("event_bookcity_load", true, SystemClock.elapsedRealtime() - startTime, 0L, params);
        startTime = 0;
    }

    public synchronized void onPageError(String failingUrl, int errorCode, String description) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("url", String.valueOf(failingUrl));
        params.put("code", String.valueOf(errorCode));
        params.put("desc", String.valueOf(description));
        params.put("progress", String.valueOf(progress));
        // An error with no pending start is still reported, with a cost of 0.
        long cost = startTime == 0 ? 0 : SystemClock.elapsedRealtime() - startTime;
        RDM.onUserAction("event_bookcity_load", false, cost, 0L, params);
        // Clearing the start time means a later onPageEnd for the same load is ignored.
        startTime = 0;
    }
}
