/*
 * Passes each tag and message straight to xlog's Log: d, debug, log and print at debug level, info
 * at info level and error at error level, with no variant that takes a Throwable.
 */
package com.qq.reader.common.monitor.debug;

import com.tencent.mars.xlog.Log;

/**
 * Debug logging of the older screens, written through the app log (xlog).
 */
public class DebugLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void print(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
