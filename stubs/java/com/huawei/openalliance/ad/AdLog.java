package com.huawei.openalliance.ad;

import android.util.Log;

import java.util.Locale;

// Stand-in for the Huawei PPS ads SDK logger; messages use String.format arguments.
public final class AdLog {
    private static final String PREFIX = "HiAd-";

    private AdLog() {
    }

    private static String format(String msg, Object... args) {
        if (msg == null || args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(Locale.ENGLISH, msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }

    public static void debug(String tag, String msg, Object... args) {
        Log.d(PREFIX + tag, String.valueOf(format(msg, args)));
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(PREFIX + tag, String.valueOf(format(msg, args)));
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(PREFIX + tag, String.valueOf(format(msg, args)));
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(PREFIX + tag, String.valueOf(format(msg, args)));
    }
}
