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

    public static void v(String tag, String format, Object... args) {
        v(tag, fmt(format, args));
    }

    public static void d(String tag, String format, Object... args) {
        d(tag, fmt(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        i(tag, fmt(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        w(tag, fmt(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        e(tag, fmt(format, args));
    }

    public static void printErrStackTrace(Throwable tr, String format, Object... args) {
        printErrStackTrace("", tr, format, args);
    }

    private static String fmt(String format, Object... args) {
        if (format == null || args == null || args.length == 0) return format;
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder(format);
            for (Object a : args) sb.append(' ').append(a);
            return sb.toString();
        }
    }
}
