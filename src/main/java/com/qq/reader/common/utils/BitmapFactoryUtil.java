/*
 * Builds bitmaps from other images: one paints a color over a copy of a bitmap, the other tiles a
 * list of drawables across a fixed-size canvas and returns null on bad sizes or failures.
 */
package com.qq.reader.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.List;

public class BitmapFactoryUtil {
    /**
     * The color is painted over the copied image, so a translucent color tints it and an opaque
     * one hides it; the result is ARGB_8888 at the source size.
     */
    public static Bitmap addMaskToBitmap(Bitmap bitmap, int color) {
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        canvas.drawColor(color);
        canvas.save();
        canvas.restore();
        return createBitmap;
    }

    // Tiles the drawables over a width x height bitmap; odd rows are laid out from right to left.
    public static Bitmap makeDrawableWallWithList(List<Drawable> list, int tileWidth, int tileHeight, int width, int height) {
        if (list == null || list.isEmpty() || list.size() == 0 || tileHeight == 0 || tileWidth == 0) {
            return null;
        }
        if (height == 0 || width == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // The extra row and column cover any remainder; for example, height 250 with tileHeight
        // 100 gives 3 rows, and the last row spans 200 to 300 and is clipped by the bitmap.
        int rows = (height / tileHeight) + 1;
        int columns = (width / tileWidth) + 1;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                try {
                    if (list.size() == 0) {
                        return null;
                    }
                    // Tiles cycle through the list in row-major order; with 3 columns and 4
                    // drawables, row 1 column 0 uses index 3.
                    Drawable drawable = list.get((row * columns + column) % list.size());
                    if (drawable == null) {
                        return null;
                    }
                    // Odd rows count columns from the right edge; with width 250 and tileWidth
                    // 100, column 0 spans 150 to 250 and column 2 spans -50 to 50.
                    if (row % 2 == 1) {
                        drawable.setBounds(width - ((column + 1) * tileWidth), row * tileHeight, width - (column * tileWidth), tileHeight * (row + 1));
                    } else {
                        drawable.setBounds(column * tileWidth, row * tileHeight, tileWidth * (column + 1), tileHeight * (row + 1));
                    }
                    drawable.draw(canvas);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return bitmap;
    }
}
