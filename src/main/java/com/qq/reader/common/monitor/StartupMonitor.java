package com.qq.reader.common.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Reports one app start: whether it is the first start ever and the first of the day, and how
 * many starts there were so far.
 */
public class StartupMonitor {
    private static final String PREFS = "startup_monitor";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Context context;

    public StartupMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public void start() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        int count = prefs.getInt("count", 0) + 1;
        long lastDay = prefs.getLong("last_day", -1);
        long today = (now + TimeZone.getDefault().getOffset(now)) / DAY;
        prefs.edit().putInt("count", count).putLong("last_day", today).apply();

        Map<String, String> params = new HashMap<>();
        params.put("count", String.valueOf(count));
        params.put("first", count == 1 ? "1" : "0");
        params.put("first_today", lastDay != today ? "1" : "0");
        RDM.stat("event_startup", params, context);
    }
}
