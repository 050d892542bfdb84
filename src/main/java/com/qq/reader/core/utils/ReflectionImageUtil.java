package com.qq.reader.core.utils;

import android.graphics.Bitmap;

/**
 * Reflection-style backgrounds: a blurred strip cut from the bottom of an image.
 */
public class ReflectionImageUtil {

    /**
     * Blurred copy of the bottom percent (1..100) of src, at src's width; null for no image.
     */
    public static Bitmap createBottomScaledBlurImage(Bitmap src, int percent) {
        if (src == null || src.isRecycled()) {
            return null;
        }
        int p = Math.max(1, Math.min(100, percent));
        int height = Math.max(1, src.getHeight() * p / 100);
        Bitmap bottom = Bitmap.createBitmap(src, 0, src.getHeight() - height, src.getWidth(), height);
        Bitmap blurred = BitmapUtils.convertGaussianBlur(bottom, -1);
        if (blurred == null) {
            return bottom;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(blurred, src.getWidth(), height, true);
        if (bottom != src && bottom != scaled) {
            bottom.recycle();
        }
        return scaled;
    }
}
