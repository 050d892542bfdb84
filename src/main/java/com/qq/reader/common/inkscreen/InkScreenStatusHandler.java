package com.qq.reader.common.inkscreen;

import android.app.Activity;

import com.qq.reader.common.utils.Utility;

/**
 * Keeps the ink screen on only while the app is in front: a screen coming back reopens it (when
 * the user wants it and it was closed for a while), and leaving the app closes it.
 */
public class InkScreenStatusHandler {
    public static void handleInkScreenWhenActivityResume(Activity activity) {
        InkScreenManager manager = InkScreenManager.getInstance();
        if (!manager.isSupported() || !InkScreenConfig.isInkScreenEnabled()) {
            return;
        }
        if (InkScreenConfig.isTemporaryCloseInkScreen()) {
            InkScreenConfig.setTemporaryCloseInkScreen(false);
        }
        manager.open();
    }

    public static void handleInkScreenWhenActivityStop(Activity activity) {
        InkScreenManager manager = InkScreenManager.getInstance();
        if (!manager.isSupported() || activity == null) {
            return;
        }
        if (Utility.isAppIsInBackground(activity.getApplicationContext())) {
            manager.onlyClose();
        }
    }
}
