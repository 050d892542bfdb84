package com.huawei.openalliance.ad.utils;

import android.content.Context;
import android.content.Intent;

// Stand-in for the Huawei PPS ads SDK package helper.
public final class PackageUtils {
    private PackageUtils() {
    }

    public static String getHmsPackageName(Context context) {
        return "com.huawei.hwid";
    }

    /** Starts the launcher activity of the installed package; false when it is not installed. */
    public static boolean openApp(Context context, String packageName) {
        if (context == null || packageName == null || packageName.length() == 0) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
