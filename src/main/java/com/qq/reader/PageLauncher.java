package com.qq.reader;

import android.app.Activity;
import android.content.Intent;

import com.qq.reader.activity.ReaderPageActivity;
import com.tencent.mars.xlog.Log;

/**
 * Starts the reader page with an intent that carries the book extras (filepath, filename, ...).
 */
public class PageLauncher {

    private static final String TAG = "PageLauncher";

    /**
     * An intent without a target is sent to ReaderPageActivity.
     */
    public static void openReader(Intent intent, Activity activity) {
        if (intent == null || activity == null) {
            return;
        }
        if (intent.getComponent() == null) {
            intent.setClass(activity, ReaderPageActivity.class);
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }
}
