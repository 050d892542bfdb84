/*
 * Reads strings and colors from the application's resources, so callers need no Context.
 */
package com.qq.reader.pluginmodule.utils.common;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.qq.reader.core.BaseApplication;

public class ResourceUtils {

    public static String getStringById(@StringRes int resId) {
        return BaseApplication.getInstance().getResources().getString(resId);
    }

    public static int getColorById(@ColorRes int resId) {
        return BaseApplication.getInstance().getResources().getColor(resId);
    }

    public static String formatStringById(@StringRes int resId, Object... params) {
        String format = BaseApplication.getInstance().getResources().getString(resId);
        // Formats with the default locale; for example, a "%d MB" format with 5 gives "5 MB".
        return String.format(format, params);
    }
}
