/*
 * Reads and stores the app's night-mode setting, saved as a boolean under "DARK_MODE" in the
 * "SETTING" file through BaseConfig. The Activity overloads ask the system night mode through
 * DarkModeUtils. The Context overload picks its source by API level and device check.
 */
package com.qq.reader.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.reader.core.utils.BaseConfig;
import com.qq.reader.core.utils.DarkModeUtils;

public class NearDarkModeUtils extends BaseConfig {
    public static final String NIGHT_MODE = "DARK_MODE";
    public static final boolean DEFAULT_NIGHT_MODE = false;

    public static String getConfigFileName() {
        return "SETTING";
    }

    public static void saveNightMode(boolean isNightMode) {
        putBoolean(getConfigFileName(), NIGHT_MODE, isNightMode);
    }

    public static boolean isQPhone() {
        // True only for API levels above 29; API 29 itself returns false.
        if (Build.VERSION.SDK_INT > 29)
            return true;

        return false;
    }

    public static void setNightMode(Activity activity, boolean isNightMode) {
        if (!(activity instanceof AppCompatActivity))
            return;

        // Nothing is saved for activities that are not AppCompatActivity, or below API 29.
        if (Build.VERSION.SDK_INT < 29)
        return;

        saveNightMode(isNightMode);
    }

    public static boolean isNightMode(Activity activity) {
        return DarkModeUtils.isSystemNightMode(activity);
    }

    public static boolean isNightMode(Context context) {
        // Below API 29 the in-memory CommonConfig flag is used. On devices where isHeytap is true,
        // the night bits of the configuration's uiMode are read. Everywhere else the stored
        // preference is used, defaulting to false.
        if (Build.VERSION.SDK_INT < 29) {
            return CommonConfig.isNightMode;
        }

        if (NightModeUtil.isHeytap()) {
            return Configuration.UI_MODE_NIGHT_YES == (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        } else {
            return getBoolean(getConfigFileName(), NIGHT_MODE, DEFAULT_NIGHT_MODE);
        }

    }

    public static boolean isNightModeForWeb(Activity activity) {
        return DarkModeUtils.isSystemNightMode(activity);
    }

    public static boolean getCurrentNightMode(Context context) {
        return Configuration.UI_MODE_NIGHT_YES == (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }
}
