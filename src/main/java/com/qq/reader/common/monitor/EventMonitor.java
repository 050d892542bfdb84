/*
 * Thin forwarders to RDM: the plain variants send a named event with its values, and the timed
 * variants send success, elapsed time and, optionally, size and delivery flags.
 */
package com.qq.reader.common.monitor;

import android.content.Context;

import java.util.Map;

/**
 * Named user events and timed actions of the older screens; all go through {@link RDM}.
 */
public class EventMonitor {
    /**
     * This method and the next two are identical forwards to RDM.stat.
     */
    public static void onEvent(String eventName, Map<String, String> params, Context context) {
        RDM.stat(eventName, params, context);
    }

    public static void report(String eventName, Map<String, String> params, Context context) {
        RDM.stat(eventName, params, context);
    }

    public static void reportEvent(String eventName, Map<String, String> params, Context context) {
        RDM.stat(eventName, params, context);
    }

    /**
     * Sends a size of 0 and uses RDM's shorter onUserAction form, leaving the delivery flags to
     * RDM.
     */
    public static void reportEvent(String eventName, boolean isSuccess, long elapse,
                                   Map<String, String> params, Context context) {
        RDM.onUserAction(eventName, isSuccess, elapse, 0L, params);
    }

    /**
     * Every argument except the context is passed to RDM unchanged, including the real-time and
     * immediate flags.
     */
    public static void reportEvent(String eventName, boolean isSuccess, long elapse, long size,
                                   Map<String, String> params, boolean isRealTime, boolean immediately,
                                   Context context) {
        RDM.onUserAction(eventName, isSuccess, elapse, size, params, isRealTime, immediately);
    }
}
