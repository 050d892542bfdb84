/*
 * Colours the status bar through ScreenModeUtils, or makes it transparent with the content laid
 * out beneath it.
 */
package com.qq.reader.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring.
 */
public class StatusBarUtils {
    public static void setStatusBarColor(Activity activity, int color) {
        ScreenModeUtils.setStatusBarColor(activity, color);
    }

    /**
     * Same as setStatusBarColor: both names go straight to ScreenModeUtils.
     */
    public static void setColor(Activity activity, int color) {
        ScreenModeUtils.setStatusBarColor(activity, color);
    }

    /**
     * Content drawn under a transparent status bar.
     */
    public static void setTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds
        // itself and the translucent flag is off.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The existing visibility flags are kept by OR-ing, and the layout extends under the
        // status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
