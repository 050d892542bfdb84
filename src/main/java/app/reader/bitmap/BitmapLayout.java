/*
 * Computes the rectangle a bitmap is drawn into, with its left edge at x and its bottom edge at y.
 * The size comes from ImageGeometry when that returns a rect; otherwise it is worked out here from
 * the scaling type.
 */
package app.reader.bitmap;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.book.layout.ImageGeometry;

import format.epub.paint.ZLPaintContext;

/**
 * Where a bitmap goes inside a box of maxWidth x maxHeight whose bottom edge is at y.
 */
public final class BitmapLayout {
    private BitmapLayout() {
    }

    public static Rect computeRect(Bitmap bitmap, int maxWidth, int maxHeight, int x, int y,
                                   ZLPaintContext.ScalingType scalingType) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Only the size of this rect is used; its position is replaced by x and y.
        Rect rect = ImageGeometry.computeRect(w, h, maxWidth, maxHeight, 0, 0, scalingType);
        int targetW;
        int targetH;
        if (rect != null) {
            targetW = rect.width();
            targetH = rect.height();
        } else if (scalingType == ZLPaintContext.ScalingType.OriginalSize) {
            targetW = w;
            targetH = h;
        } else {
            // Fitting keeps the aspect ratio. A 200x100 bitmap in a 300x300 box gives min(1.5,
            // 3.0) = 1.5, so it is drawn at 300x150. With IntegerCoefficient a fit of 1.5 is
            // floored to 1, giving 200x100, while a fit below 1 is kept as it is.
            float fit = Math.min((float) maxWidth / w, (float) maxHeight / h);
            if (scalingType == ZLPaintContext.ScalingType.IntegerCoefficient && fit >= 1.0f) {
                fit = (float) Math.floor(fit);
            }
            targetW = Math.round(w * fit);
            targetH = Math.round(h * fit);
        }
        // The rectangle grows upward from y: its top is y minus the target height.
        return new Rect(x, y - targetH, x + targetW, y);
    }
}
