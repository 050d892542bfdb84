package com.qq.reader.plugin.wps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

/**
 * Receives "cn.wps.moffice.file.close" from WPS Office when a document opened from the reader is
 * closed, and keeps the view progress WPS reports for that file.
 */
public class WPSReceiver extends BroadcastReceiver {
    private static final String TAG = "WPSReceiver";
    public static final String ACTION_FILE_CLOSE = "cn.wps.moffice.file.close";
    private static final String SP_NAME = "wps_progress";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_FILE_CLOSE.equals(intent.getAction())) {
            return;
        }
        String path = intent.getStringExtra("CloseFile");
        float progress = intent.getFloatExtra("ViewProgress", 0f);
        Log.i(TAG, "wps file close path = " + path + " progress = " + progress);
        if (!TextUtils.isEmpty(path)) {
            SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            sp.edit().putFloat(path, progress).apply();
        }
    }

    /** the last progress WPS reported for this file, 0 if none */
    public static float getProgress(Context context, String path) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getFloat(path, 0f);
    }
}
