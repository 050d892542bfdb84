package app.book.layout;

import android.graphics.Rect;

import format.epub.paint.ZLPaintContext;

/**
 * Rectangle of a width x height image scaled into a boxWidth x boxHeight box at (x, y), for the
 * scaling types that do not depend on the image fitting: FILLSCREEN and FULLSCREEN cover the box,
 * SCALEWIDTH takes the box width. Other types give null (the caller decides).
 */
public final class ImageGeometry {
    private ImageGeometry() {
    }

    public static Rect computeRect(int width, int height, int boxWidth, int boxHeight, int x, int y,
                                   ZLPaintContext.ScalingType scalingType) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        switch (scalingType) {
            case FILLSCREEN:
            case FULLSCREEN: {
                float cover = Math.max((float) boxWidth / width, (float) boxHeight / height);
                int w = Math.round(width * cover);
                int h = Math.round(height * cover);
                return new Rect(x, y, x + w, y + h);
            }
            case SCALEWIDTH: {
                int h = Math.round((float) height * boxWidth / width);
                return new Rect(x, y, x + boxWidth, y + h);
            }
            default:
                return null;
        }
    }
}
