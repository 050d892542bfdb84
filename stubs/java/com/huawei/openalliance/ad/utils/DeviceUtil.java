package com.huawei.openalliance.ad.utils;

import android.content.Context;

import java.util.Locale;

/**
 * Stand-in for the HMS ads SDK's device helpers: the script of the current locale ("Hans", "Latn", or "").
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static String getLocaleScript(Context context) {
        return Locale.getDefault().getScript();
    }
}
