package com.ixlefen.paylibrary.utils;

import android.content.Context;

/**
 * Looks the pay library's resources up by name, so the library code does not depend on the R
 * class of the app that embeds it.
 */
public class YWViewUtil {

    public static int getResId(Context context, String name, String type) {
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * The string resource with this name; the name itself when there is none.
     */
    public static String getString(Context context, String name) {
        return getString(context, name, name);
    }

    /**
     * The string resource with this name; defaultValue when there is none.
     */
    public static String getString(Context context, String name, String defaultValue) {
        int id = getResId(context, name, "string");
        if (id == 0) {
            return defaultValue;
        }
        return context.getResources().getString(id);
    }

    public static int getLayoutId(Context context, String name) {
        return getResId(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getResId(context, name, "id");
    }

    public static int getDrawableId(Context context, String name) {
        return getResId(context, name, "drawable");
    }
}
