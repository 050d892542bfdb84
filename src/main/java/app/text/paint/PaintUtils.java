package app.text.paint;

import android.graphics.Paint;

/**
 * Text spacing of the reading page, set from the chosen spacing level (see TextSizeConfig), in
 * multiples of the text size; plus font metric helpers.
 */
public final class PaintUtils {
    /** 0 tight, 1 middle, 2 wide. */
    public static int fontSizeLevel = 1;
    public static float lineSpacing = 1.7f;
    public static float paragraphSpacing = 2.2f;
    public static float titleSpacing = 3.2f;
    public static float defaultSpacing = 1.2f;
    /** Scale applied to measured line heights. */
    public static float scale = 1.0f;
    public static volatile boolean nightMode;
    /** Whether line adjustments (fitting the last lines of a page) are on. */
    public static volatile boolean enabled = true;

    private PaintUtils() {
    }

    /**
     * Ascent of the paint's font as a positive distance.
     */
    public static float getAscent(Paint paint) {
        return -paint.ascent();
    }

    public static float getDescent(Paint paint) {
        return paint.descent();
    }

    /**
     * Height of a line of text: descent - ascent, times the line spacing.
     */
    public static float getLineHeight(Paint paint) {
        return (paint.descent() - paint.ascent()) * lineSpacing;
    }

    public static void setNightMode(boolean night) {
        nightMode = night;
    }

    public static boolean isNightMode() {
        return nightMode;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
