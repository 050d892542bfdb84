package com.qq.reader.plugin.audiobook;

import android.content.Context;
import android.os.Build;

/** Whether the system draws notifications in the newer (Android 5+) style, which takes the "_for_4" player layout. */
public class NotificationStyleChecker {
    public static boolean isNewStyle(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
