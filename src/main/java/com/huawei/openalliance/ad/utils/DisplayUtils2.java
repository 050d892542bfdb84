package com.huawei.openalliance.ad.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils2
{
    /**
     * Transform Dip to Pixel
     * @param dp value in dip
     * @return value in pixels
     */
    public static float dpToPx(final Context context, final int dp)
    {
        final DisplayMetrics metrics = getDisplayMetrics(context);
        // Example: 16 dp at density 2.0 gives 32.0 px. Empty metrics have density 0, so a null
        // context or missing window manager yields 0.
        return dp * metrics.density;
    }

    /**
     * Get the display metrics of the default display
     * @param context
     * @return the metrics, left empty if no window manager is available
     */
    public static DisplayMetrics getDisplayMetrics(final Context context)
    {
        final DisplayMetrics metrics = new DisplayMetrics();
        if (context != null)
        {
            final WindowManager window = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            if (window != null)
            {
                window.getDefaultDisplay().getMetrics(metrics);
            }
        }
        return metrics;
    }
}
