/*
 * Holds an immutable cover width and height in dp and converts each to pixels for the current
 * screen on request.
 */
package com.qq.reader.common.utils;

/**
 * Cover size of a book store layout style, in dp.
 */
public class BookStoreCoverStyle {
    public final int width;
    public final int height;

    public BookStoreCoverStyle(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Example: 45 dp at density 1.5 gives 68 px, since 67.5 is rounded to the nearest pixel.
     */
    public int getWidthPx() {
        return CommonUtility.dip2px(width);
    }

    public int getHeightPx() {
        return CommonUtility.dip2px(height);
    }
}
