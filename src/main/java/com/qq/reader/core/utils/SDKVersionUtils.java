package com.qq.reader.core.utils;

import android.os.Build;

/**
 * Checks of the Android version the app runs on.
 */
public class SDKVersionUtils {

    /** Android 6.0 (API 23) or later. */
    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
