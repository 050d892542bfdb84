/*
 * Static lookups of strings and colors through the BaseApplication singleton's resources, so
 * callers need no Context of their own. formatStringById fetches the pattern and applies
 * String.format to the arguments.
 */
package com.qq.reader.bookhandle.utils;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.qq.reader.core.BaseApplication;

public class ResourceUtils {
    public static String getStringById(@StringRes int stringRes) {
        return BaseApplication.Companion.getINSTANCE().getResources().getString(stringRes);
    }

    public static int getColorById(@ColorRes int colorRes) {
        return BaseApplication.Companion.getINSTANCE().getResources().getColor(colorRes);
    }

    public static String formatStringById(@StringRes int stringRes, Object...formatArgs) {
        String format = BaseApplication.Companion.getINSTANCE().getResources().getString(stringRes);
        return String.format(format, formatArgs);
    }
}
