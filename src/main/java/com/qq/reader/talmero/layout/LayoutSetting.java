/*
 * Turns a paint's font height (descent minus ascent) into line, paragraph and title heights by
 * scaling it with global static multipliers. The multipliers start at fixed defaults until
 * resetInitFormatStyle overwrites them from the stored format style, so heights measured before
 * and after that call differ. A separate static flag switches the new format on or off.
 */
package com.qq.reader.talmero.layout;

import android.graphics.Paint;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.appconfig.ReadConfig;

public class LayoutSetting {
    public static float lineSpacingMultiplier = 1.5f;
    public static float paragraphSpacingMultiplier = 1.8f;
    public static float titlehSpacingMultiplier = 4.0f;

    /**
     * Example: ascent -20 and descent 5 give a height of 25, and 25 times 1.5 gives 37.5.
     */
    public static float getLineH(Paint cnPaint) {
        return (cnPaint.descent() - cnPaint.ascent()) * lineSpacingMultiplier;
    }
    /**
     * Uses a fixed 1.2 factor, so the format style has no effect here.
     */
    public static float getSingleLineH(Paint cnPaint) {
        return (cnPaint.descent() - cnPaint.ascent()) * 1.2f;
    }


    public static float getParagraphH(Paint cnPaint) {
        return (cnPaint.descent() - cnPaint.ascent()) * paragraphSpacingMultiplier;
    }

    public static float getTitleH(Paint cnPaint) {
        return (cnPaint.descent() - cnPaint.ascent()) * titlehSpacingMultiplier;
    }

    /**
     * Sets the paint to the title text size, measures, then restores the original size, so the
     * passed paint is changed while this runs and must not be drawn with at the same time.
     */
    public static float getTitleLineH(Paint cnPaint) {
        float mSrcPaintTextSize = cnPaint.getTextSize();
        cnPaint.setTextSize(ReadConfig.getTitleTextSize(BaseApplication.Companion.getINSTANCE()));
        float h = (cnPaint.descent() - cnPaint.ascent()) * LayoutSetting.lineSpacingMultiplier;
        cnPaint.setTextSize(mSrcPaintTextSize);
        return h;
    }

    private static boolean enableNewFormat = true;

    public static void enableFormat(boolean enableNewFormat) {
        LayoutSetting.enableNewFormat = enableNewFormat;
    }

    public static boolean isEnableFormat() {
        return enableNewFormat;
    }

    /**
     * Style 0 and style 1 each pick their own preset; any other value, negative ones included,
     * gets the widest preset.
     */
    public static void resetInitFormatStyle() {
        int style = ReadConfig.getFormatStyle(BaseApplication.Companion
                .getINSTANCE());
        if (style == 0) { // 紧凑
            LayoutSetting.lineSpacingMultiplier = 1.2f;
            LayoutSetting.paragraphSpacingMultiplier = 1.4f;
            LayoutSetting.titlehSpacingMultiplier = 3.0f;

        } else if (style == 1) {// 标准
            LayoutSetting.lineSpacingMultiplier = 1.4f;
            LayoutSetting.paragraphSpacingMultiplier = 1.8f;
            LayoutSetting.titlehSpacingMultiplier = 4.0f;
        } else {
            // 宽松
            LayoutSetting.lineSpacingMultiplier = 2.0f;
            LayoutSetting.paragraphSpacingMultiplier = 2.0f;
            LayoutSetting.titlehSpacingMultiplier = 5.0f;
        }
    }
}
