/*
 * Maps a touch point on the reading view to a tap zone by cutting the view into thirds with
 * integer division. inWhichArea looks only at x: the left third is the previous page, the right
 * third is the next page, and the band between is the menu. inWhichCorner splits both axes into a
 * 3x3 grid and names the eight outer cells, leaving the center cell as TYPE_MENU. The View
 * overloads only read the view's size, and the two boolean checks test centered horizontal bands.
 */
package com.qq.reader.module.readpage;

import android.view.View;

public class TouchArea {
    public static final int TYPE_NEXT_PAGE = 0;
    public static final int TYPE_LAST_PAGE = 1;
    public static final int TYPE_MENU = 2;

    // begin is 3.
    public static final int CORNER_LEFT_TOP = 3;
    public static final int CORNER_CENTER_TOP = 4;
    public static final int CORNER_RIGHT_TOP = 5;
    public static final int CORNER_LEFT_CENTER = 6;
    public static final int CORNER_LEFT_BOTTOM = 7;
    public static final int CORNER_CENTER_BOTTOM = 8;
    public static final int CORNER_RIGHT_BOTTOM = 9;
    public static final int CORNER_RIGHT_CENTER = 10;
    // end is 10.

    public static int inWhichArea(View v, float x, float y) {
        int width = v.getWidth();
        int height = v.getHeight();
        return inWhichArea(x, y, width, height);
    }

    public static int inWhichCorner(View v, float x, float y) {
        int width = v.getWidth();
        int height = v.getHeight();
        return inWhichCorner(x, y, width, height);
    }

    private static int inWhichCorner(float x, float y, int width, int height) {
        int area = height / 3;
        int column = width / 3;
        int result = TYPE_MENU;
        // Example: a 1080x1920 view gives column 360 and area 640, so (800, 100) has x >= 720 and
        // y < 640 and returns CORNER_RIGHT_TOP. Leftover pixels from the division fall into the
        // last column and row.
        if (x >= column << 1 && y < area) {
            // 右上角
            result = CORNER_RIGHT_TOP;
        } else if (x < column && y < area) {
            // 左上角
            result = CORNER_LEFT_TOP;
        } else if (x < column && y >= area && y < area << 1) {
            // 左中间
            result = CORNER_LEFT_CENTER;
        } else if (x < column && y >= area << 1) {
            // 左下角
            result = CORNER_LEFT_BOTTOM;
        } else if (x >= column << 1 && y >= area && y < area << 1) {
            // 右中间
            result = CORNER_RIGHT_CENTER;
        } else if (x >= column << 1 && y >= area << 1) {
            // 右下角
            result = CORNER_RIGHT_BOTTOM;
        } else if (x >= column && x < column << 1 && y < area) {
            // 上中间
            result = CORNER_CENTER_TOP;
        } else if (x >= column && x < column << 1 && y >= area << 1) {
            // 下中间
            result = CORNER_CENTER_BOTTOM;
        }
        return result;
    }

    public static int inWhichArea(float x, float y, int width, int height) {
        // Step 1. 找到区域分界线
        int rightLine = (height) / 3;
        int leftLine = (width) / 3;
        int centerLine = leftLine << 1;
        // Step 2.
        int result;
        // With width 1080, leftLine is 360 and centerLine is 720, so x = 500 returns TYPE_MENU;
        // height plays no part in the result.
        if (x >= centerLine) {
            result = TYPE_NEXT_PAGE;
        } else if (x < leftLine) {
            result = TYPE_LAST_PAGE;
        } else {
            result = TYPE_MENU;
        }
        return result;
    }

    public static boolean isInMiddle(View v, float x, float y) {
        int width = v.getWidth();
        int margin = width / 3;
        return x >= margin && x < width - margin;
    }

    public static boolean isInLightSettingArea(View v, float x, float y) {
        int width = v.getWidth();
        // Width 1080 gives margin 432, so only x in [432, 648) counts, which is the middle fifth;
        // y is ignored.
        int margin = (width / 5) << 1;
        return x >= margin && x < width - margin;
    }
}
