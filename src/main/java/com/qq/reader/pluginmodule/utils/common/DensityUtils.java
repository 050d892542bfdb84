/*
 * Converts dp to pixels using the application's display metrics.
 */
package com.qq.reader.pluginmodule.utils.common;

import android.util.TypedValue;

import com.qq.reader.core.BaseApplication;

public class DensityUtils {
    public static int dip2px( float dp) {
        float value = TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dp, BaseApplication.getInstance().getResources().getDisplayMetrics());
        // The cast truncates: 10.5 dp at density 1.5 gives 15.75, returned as 15.
        return (int) value;
    }
}
