package com.qq.reader.core.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Dark mode state of the system UI.
 */
public class DarkModeUtils {

    /**
     * True when the context's configuration is in night mode (system dark theme).
     */
    public static boolean isSystemNightMode(Context context) {
        if (context == null) {
            return false;
        }
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
