/*
 * Converts dp to pixels with the application's display density, truncating toward zero: at density
 * 2.75, dp2px(3) gives 8.25 and returns 8.
 */
package app.helper.resource;

import android.util.TypedValue;

import com.qq.reader.core.BaseApplication;

public class DimenUtils {

    public static int dp2px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, BaseApplication.getInstance().getResources().getDisplayMetrics()));
    }
}
