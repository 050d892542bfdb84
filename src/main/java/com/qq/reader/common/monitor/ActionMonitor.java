/*
 * Turns a numbered action into an "action_<id>" statistics event whose only parameter is the
 * origin. For example, action 12 from origin 3 is sent as "action_12" with origin "3".
 */
package com.qq.reader.common.monitor;

import java.util.HashMap;
import java.util.Map;

/**
 * Numbered user actions (action id, origin) reported as "action_<id>" events.
 */
public class ActionMonitor {
    public static void onAction(int actionId, int origin) {
        Map<String, String> params = new HashMap<>();
        params.put("origin", String.valueOf(origin));
        RDM.stat("action_" + actionId, params);
    }

    /**
     * This method and the two below all forward to onAction unchanged, so each of them sends the
     * same event.
     */
    public static void record(int actionId, int origin) {
        onAction(actionId, origin);
    }

    public static void report(int actionId, int origin) {
        onAction(actionId, origin);
    }

    public static void reportAction(int actionId, int origin) {
        onAction(actionId, origin);
    }
}
