/*
 * Reports whether the device is in light or dark mode, through one shared instance that is built
 * from the application context on the first request.
 */
package com.qq.reader.huawei.common.settings;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The theme the system is in (light or dark).
 */
public class ThemeSettings {

    public static volatile ThemeSettings instance;

    public final Context context;

    public ThemeSettings(Context context) {
        // Holding the application context keeps the shared instance from pinning the activity it
        // was first requested from.
        this.context = context.getApplicationContext();
    }

    public static ThemeSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (ThemeSettings.class) {
                if (instance == null) {
                    instance = new ThemeSettings(context);
                }
            }
        }
        return instance;
    }

    public boolean isLightTheme() {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Only an explicit night mode counts as dark, so an undefined night setting reads as
        // light.
        return night != Configuration.UI_MODE_NIGHT_YES;
    }
}
