package com.huawei.phoneservice.faq.base.util;

import android.util.Log;

/**
 * Log output of the FAQ/feedback SDK, all under one "FaqSdk" prefix.
 */
public final class FaqLogger {
    private static final String PREFIX = "FaqSdk_";

    private FaqLogger() {
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }

    /**
     * Informational trace.
     */
    public static void print(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }
}
