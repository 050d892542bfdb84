package com.tencent.mars.xlog;

/**
 * Stand-in for Tencent Mars xlog's Log (not served by any registry): the calls the app makes, written
 * through to android.util.Log. The file log set up by init is the host's logcat here.
 */
public class Log {
    private static int level = android.util.Log.DEBUG;

    public static void init(String cacheDir, String prefix, String logDir) {
    }

    public static void debugLog(int newLevel) {
        level = newLevel;
    }

    public static void v(String tag, String msg) {
        if (level <= android.util.Log.VERBOSE) android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (level <= android.util.Log.DEBUG) android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        android.util.Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, String.valueOf(msg), tr);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        String msg = format == null ? "" : (args == null || args.length == 0 ? format : String.format(format, args));
        android.util.Log.e(tag, msg, tr);
    }
}
