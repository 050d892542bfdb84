// Stand-in for the Huawei Ads SDK (openalliance) logger: writes to android.util.Log under an "HiAd-" tag.
package com.huawei.openalliance.ad;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public class AdLogger {
    private static final String PREFIX = "HiAd-";

    public static boolean isDebugEnabled() {
        return Log.isLoggable("HiAd", Log.DEBUG);
    }

    public static void debug(String tag, String msg, Object... args) {
        if (isDebugEnabled()) {
            Log.d(PREFIX + tag, format(msg, args));
        }
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(PREFIX + tag, format(msg, args));
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(PREFIX + tag, format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(PREFIX + tag, format(msg, args));
    }

    /** Message for the app developer (wrong request option values and the like). */
    public static void log(String tag, String msg, Object... args) {
        Log.w(PREFIX + tag, format(msg, args));
    }

    public static void logFormatted(String tag, String msg, Object... args) {
        Log.w(PREFIX + tag, format(msg, args));
    }

    private static String format(String msg, Object... args) {
        if (msg == null || args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(Locale.ENGLISH, msg, args);
        } catch (IllegalFormatException e) {
            return msg;
        }
    }
}
