package com.qq.reader.common.monitor;

import android.content.Context;

import java.util.Map;

/**
 * Sends a named user event with its values to the statistics service (RDM).
 */
public class EventReporter {

    public static void onEvent(String eventName, Map<String, String> params, Context context) {
        RDM.stat(eventName, params, context);
    }
}
