/*
 * Derives the screen's diagonal in inches and its pixel density from display metrics, and from
 * them a base font size and a line spacing ratio. Inch and PPI are cached in static fields, where
 * -1 means not computed.
 */
package com.qq.reader.module.readpage;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;

/*
水平方向、垂直方向上的布局适配处理
 */
public class LayoutDesigner {

    /**
     * Set by getFontSize to how much taller a 20 px paint's line box (bottom minus top) is than
     * 20.
     */
    public static int mFontDValue = -1;
    public static double mFontSize = -1;
    public static double mScreenPPI = -1;
    public static double mScreenInch = -1;

    public static boolean isInited = false;

    public LayoutDesigner() {
    }

    /**
     * Resets the cache so the next getFontSize or getLineBreakHeightRatio recomputes from current
     * metrics.
     */
    public static void clear() {
        mScreenInch = -1;
        mScreenPPI = -1;
        mFontSize = -1;
    }

    /**
     * Diagonal = sqrt((w/xdpi)² + (h/ydpi)²); 1080×1920 at 400 dpi gives sqrt(2.7² + 4.8²) ≈ 5.51
     * inches.
     */
    private static double getScreenInch(Context context) {
        DisplayMetrics display_mertrics = context.getResources().getDisplayMetrics();
        double width = Math.pow(display_mertrics.widthPixels / display_mertrics.xdpi, 2);
        double height = Math.pow(display_mertrics.heightPixels / display_mertrics.ydpi, 2);
        double screenInch = Math.sqrt(width + height);
        return screenInch;
    }

    private static double getScreenPPI(Context context) {
        if (mScreenInch < 0) {
            mScreenInch = getScreenInch(context);
        }
        DisplayMetrics display_mertrics = context.getResources().getDisplayMetrics();
        double width = Math.pow(display_mertrics.widthPixels, 2);
        double height = Math.pow(display_mertrics.heightPixels, 2);
        // Pixel diagonal over inches: sqrt(1080² + 1920²) ≈ 2202.9 / 5.51 ≈ 400.
        double screenPPI = Math.sqrt(width + height) / mScreenInch;
        return screenPPI;
    }

    public static int getFontSize(Context context) {
        if (mScreenInch < 0 || mScreenPPI < 0) {
            mScreenInch = getScreenInch(context);
            mScreenPPI = getScreenPPI(context);
        }
        double incre = 0.08;

        // Grows with both size and density: (0.08 + 5.51 × 0.011) × 400 ≈ 56.2, truncated to 56.
        int fontsize = (int) ((incre + mScreenInch * 0.011) * mScreenPPI);
        Paint mPaint = new Paint();
        mPaint.setTextSize(20);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int fontDValue = (int) (fm.bottom - fm.top) - 20;
        mFontDValue = fontDValue;
        return fontsize;
    }


    public static float getLineBreakHeightRatio(Context context, Paint textPaint) {
        if (mScreenInch < 0) {
            mScreenInch = getScreenInch(context);
        }

        //行中心到行中心的距离/text size
        float ratio = 1.5f;
        if (mScreenInch < 4.3) {
            ratio = 1.35f;
        }

        float fontsize = textPaint.getTextSize();
        float bottom = textPaint.descent();//放在了行距的后端。

        // Spacing is 1.5 × text size, or 1.35 under 4.3 inches, minus descent; size 40, descent 10
        // gives (60 − 10) / 40 = 1.25.
        float row_height = (ratio * fontsize - bottom);
        return row_height / fontsize;
    }

}
