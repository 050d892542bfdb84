package com.huawei.openalliance.ad.utils;

import android.content.Context;

/**
 * Stand-in for the HMS ads SDK's built-in configuration values: the app's string resource of that name.
 */
public final class ConfigUtil {
    private ConfigUtil() {
    }

    public static String getConfigValue(Context context, String key) {
        return BlankUtils.getString(context, key);
    }
}
