/*
 * Reads the EMUI API level once through the hidden SystemProperties class and caches it, so the
 * version checks reduce to comparisons against fixed levels. The settings shortcut opens the
 * wireless settings screen from any kind of context.
 */
package com.qq.reader.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.tencent.mars.xlog.Log;

import java.lang.reflect.Method;

/**
 * EMUI version checks and system-settings shortcuts.
 */
public class Utils {

    private static final String TAG = "Utils";

    /** EMUI API level of EMUI 3.0. */
    public static final int EMUI_API_LEVEL_30 = 7;
    /** EMUI API level of EMUI 5.0. */
    public static final int EMUI_API_LEVEL_50 = 11;

    /**
     * -1 means not read yet; after the first call it holds the level or 0.
     */
    private static int sEmuiSdkInt = -1;

    /**
     * EMUI API level from the system property ro.build.hw_emui_api_level; 0 on other systems.
     */
    public static synchronized int getEMUISDKINT() {
        if (sEmuiSdkInt < 0) {
            // Set to 0 before the lookup so a failure caches 0 and later calls do not retry the
            // reflection.
            sEmuiSdkInt = 0;
            try {
                Class<?> clz = Class.forName("android.os.SystemProperties");
                Method getInt = clz.getMethod("getInt", String.class, int.class);
                Object value = getInt.invoke(null, "ro.build.hw_emui_api_level", 0);
                if (value instanceof Integer) {
                    sEmuiSdkInt = (Integer) value;
                }
            } catch (Throwable e) {
                Log.e(TAG, "getEMUISDKINT " + e);
            }
        }
        return sEmuiSdkInt;
    }

    public static boolean isEmui30() {
        // A level of 11 passes both this and isEmui50; 0 from a non-EMUI system passes neither.
        return getEMUISDKINT() >= EMUI_API_LEVEL_30;
    }

    public static boolean isEmui50() {
        return getEMUISDKINT() >= EMUI_API_LEVEL_50;
    }

    /**
     * Opens the system wireless & network settings (Wi-Fi or mobile data).
     */
    public static void openWifiOrDataStrings(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or the framework throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }
}
