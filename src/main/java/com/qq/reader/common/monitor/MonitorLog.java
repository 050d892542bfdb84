/*
 * Forwards each tag and message unchanged to xlog's Log, so callers choose only a method name and
 * a level. d, debug, log, print and printDebug all write at debug level.
 */
package com.qq.reader.common.monitor;

import com.tencent.mars.xlog.Log;

/**
 * Logging entry of the monitor module, written through the app log (xlog).
 */
public class MonitorLog {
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

    public static void printDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Although it shares the print prefix with the debug-level methods, printLog writes at info
     * level, the same as info.
     */
    public static void printLog(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
