package com.qq.reader.common.monitor;

/**
 * Reports a numbered monitor point (id, origin) as a user action.
 */
public class MonitorReporter {
    public static void report(int actionId, int origin) {
        ActionMonitor.onAction(actionId, origin);
    }
}
