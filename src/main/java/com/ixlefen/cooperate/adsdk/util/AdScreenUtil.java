/*
 * Reads the display width and height in pixels from the context's resources, fresh on each call.
 */
package com.ixlefen.cooperate.adsdk.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具
 */
public class AdScreenUtil {

    public static int getScreenWidth(Context context) {
        // The context must be non-null, since its resources are read directly.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
