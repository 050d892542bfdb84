/*
 * Replaces the normal image drawing with the bitmap painted through a shader inside a four-sided
 * path. drawTrapezoidBitmap stores the bitmap and requests a redraw. buildPath defines the
 * outline, and subclasses override it to get another shape.
 */
package com.qq.reader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image cut to a trapezoid whose right edge slants (the left half of a PK picture): full height on
 * the left, the bottom right corner cut in by SLANT of the width.
 */
public class TrapezoidImageView extends ImageView {

    public static final float SLANT = 0.15f;

    public Bitmap trapezoidBitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TrapezoidImageView(Context context) {
        super(context);
    }

    public TrapezoidImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrapezoidImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void drawTrapezoidBitmap(Bitmap bitmap) {
        trapezoidBitmap = bitmap;
        invalidate();
    }

    public Path buildPath(int w, int h) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        // The bottom edge stops short of the right side: with w = 200 and h = 100 the corners are
        // (0,0), (200,0), (170,100) and (0,100).
        path.lineTo(w * (1 - SLANT), h);
        path.lineTo(0, h);
        path.close();
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no bitmap, or before the view has a size, the normal ImageView drawing is used.
        if (trapezoidBitmap == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        BitmapShader shader = new BitmapShader(trapezoidBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // The larger ratio makes the bitmap cover the whole view, cropped from the top left. A
        // 100x100 bitmap in a 200x100 view scales by 2, and its lower half is cut off.
        float scale = Math.max(getWidth() / (float) trapezoidBitmap.getWidth(),
                getHeight() / (float) trapezoidBitmap.getHeight());
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawPath(buildPath(getWidth(), getHeight()), paint);
    }
}
