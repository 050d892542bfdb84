package com.qq.reader.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Lengths of the activity's window on screen.
 */
public class ScreenLengthUtils {

    /**
     * Bottom of the area the window's content can use, in screen coordinates (above the
     * navigation bar and the soft keyboard), so that it can be compared with getLocationOnScreen.
     */
    public static int getContentHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        if (frame.bottom > 0) {
            return frame.bottom;
        }
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
