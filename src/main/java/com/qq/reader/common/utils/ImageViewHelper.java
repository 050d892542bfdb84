package com.qq.reader.common.utils;

import android.widget.ImageView;

/**
 * Image setters of the data-binding layouts.
 */
public class ImageViewHelper {
    /**
     * Shows the drawable resource, or nothing for 0.
     */
    public static void setIcon(ImageView view, int resId) {
        if (view == null) {
            return;
        }
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }
}
