/*
 * Tests the debuggable bit of the app's ApplicationInfo flags.
 */
package com.qq.reader.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Facts about the installed app.
 */
public class AppUtils {
    public static boolean isApkDebugable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            // A null context or any other failure counts as not debuggable.
            return false;
        }
    }
}
