/*
 * Reads display metrics from a context's resources: the logical density, and the screen width and
 * height in pixels.
 */
package core.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    /**
     * Logical screen density (1.0 at 160 dpi); 1.0 without a context.
     */
    public static float getDensity(Context context) {
        if (context == null) {
            return 1.0f;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.density;
    }

    /**
     * Unlike getDensity, these two need a non-null context.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
