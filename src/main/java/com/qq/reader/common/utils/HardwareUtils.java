package com.qq.reader.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Facts about the device's screen.
 */
public class HardwareUtils {
    /**
     * Whether the screen has a cutout (notch). Known once the activity's window is attached; the
     * cutout height is kept in {@link ScreenModeUtils#cutOutHeight}.
     */
    public static boolean isBezelLessDevice(Context context) {
        if (Build.VERSION.SDK_INT < 28 || !(context instanceof Activity)) {
            return ScreenModeUtils.cutOutHeight > 0;
        }
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return ScreenModeUtils.cutOutHeight > 0;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout == null) {
            return false;
        }
        ScreenModeUtils.cutOutHeight = cutout.getSafeInsetTop();
        return true;
    }

    /**
     * Old systems (before Android 5) cannot draw under the status bar, so screens keep the
     * normal, non-immersive layout there.
     */
    public static boolean shouldNonImmersiveAdjust() {
        return Build.VERSION.SDK_INT < 21;
    }
}
