/*
 * Splits a view's width into three equal columns to classify a touch point; the y coordinate and
 * height are accepted but never change the result.
 */
package app.reader.hit;

import android.view.View;

public class TapZone {
    public static int getZone(View view, float x, float y) {
        return TapZone.computeZone(x, y, view.getWidth(), view.getHeight());
    }

    public static boolean isCenter(View view, float x, float y) {
        int w = view.getWidth();
        // With width 300 this accepts x from 100 up to but not including 200.
        int tr = w / 3;
        return x >= tr && x < w - tr;
    }

    /**
     * With width 300, vw is 100: x of 250 gives 0 (right third), 150 gives 2 (middle) and 50 gives
     * 1 (left); integer division leaves any remainder in the right column.
     */
    public static int computeZone(float x, float y, int viewWidth, int viewHeight) {
        int vh = viewHeight / 3;
        int vw = viewWidth / 3;
        if (x >= vw << 1) {
            return 0;
        } else if (x >= vw) {
            return 2;
        }
        return 1;
    }
}
