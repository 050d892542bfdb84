package com.qq.reader.common.utils;

import android.widget.ImageView;

/**
 * Data-binding helper: loads a book cover url into an image view with the store's cover options.
 */
public class ImageBindingUtils {

    public static void loadImage(ImageView view, String url) {
        if (view == null) {
            return;
        }
        ImageUtils.displayImage(view.getContext(), url, view, ImageUtils.getLocalstoreCommonOptions());
    }
}
