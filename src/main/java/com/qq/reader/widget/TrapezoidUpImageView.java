package com.qq.reader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Image cut to a trapezoid whose left edge slants (the right half of a PK picture): full height on
 * the right, the top left corner cut in by SLANT of the width.
 */
public class TrapezoidUpImageView extends TrapezoidImageView {

    public TrapezoidUpImageView(Context context) {
        super(context);
    }

    public TrapezoidUpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrapezoidUpImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void drawUpTrapezoidBitmap(Bitmap bitmap) {
        drawTrapezoidBitmap(bitmap);
    }

    @Override
    public Path buildPath(int w, int h) {
        Path path = new Path();
        path.moveTo(w * SLANT, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        return path;
    }
}
