/*
 * Writes each database error's stack trace to the log and reports one "event_database_error" event
 * with the exception's class name and message.
 */
package com.qq.reader.common.monitor;

import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports database (SQLite) failures, one event per error with its class and message.
 */
public class DatabaseErrorLog {
    private static final String TAG = "DatabaseErrorLog";
    private static final DatabaseErrorLog INSTANCE = new DatabaseErrorLog();

    public static DatabaseErrorLog getInstance() {
        return INSTANCE;
    }

    public void onUpload(Throwable e) {
        // A null throwable is ignored, so nothing is logged or reported.
        if (e == null) {
            return;
        }
        Log.printErrStackTrace(TAG, e, null, null);
        Map<String, String> params = new HashMap<>();
        params.put("exception", e.getClass().getName());
        // String.valueOf turns a null message into the text "null", so the parameter is always
        // present.
        params.put("message", String.valueOf(e.getMessage()));
        RDM.stat("event_database_error", params);
    }
}
