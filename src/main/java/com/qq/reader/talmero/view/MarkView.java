package com.qq.reader.talmero.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import format.epub.view.ElementArea;
import format.epub.view.ZLTextElementAreaArrayList;

/**
 * Marks a run of text on the page: the read-aloud sentence, or a note. update takes the box of
 * the first and the last character and the page's element areas; draw paints one band (or an
 * underline) per text line between them, kept inside the text rect.
 */
public class MarkView {

    private static final int DEFAULT_COLOR = 0x4D3D8BFF;

    private final boolean underline;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RectF> lines = new ArrayList<>();
    private boolean visible;

    /**
     * @param underline draw a line under the text instead of a band over it
     * @param dashed    dashed underline (notes); ignored for bands
     * @param color     ARGB colour; 0 for the default highlight colour
     */
    public MarkView(Context context, boolean underline, boolean dashed, int color) {
        this.underline = underline;
        paint.setColor(color != 0 ? color : DEFAULT_COLOR);
        paint.setStyle(underline ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 1.5f);
        if (underline && dashed) {
            float d = context.getResources().getDisplayMetrics().density * 3;
            paint.setPathEffect(new android.graphics.DashPathEffect(new float[]{d, d}, 0));
        }
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    /**
     * Marks the characters from the one at (x0, y0) to the one ending at (x1, y1), line by line,
     * using the page's element areas.
     */
    public void update(float x0, float y0, float x1, float y1, ZLTextElementAreaArrayList areas) {
        lines.clear();
        if (areas != null) {
            RectF current = null;
            for (ElementArea item : areas) {
                boolean afterStart = item.yStart > y0 || (item.yStart == y0 && item.xStart >= x0);
                boolean beforeEnd = item.yEnd < y1 || (item.yEnd == y1 && item.xEnd <= x1);
                if (!afterStart || !beforeEnd) {
                    continue;
                }
                if (current != null && current.top == item.yStart) {
                    current.union(item.xStart, item.yStart, item.xEnd, item.yEnd);
                } else {
                    current = new RectF(item.xStart, item.yStart, item.xEnd, item.yEnd);
                    lines.add(current);
                }
            }
        }
        visible = !lines.isEmpty();
    }

    public void hide() {
        visible = false;
        lines.clear();
    }

    public boolean isShowing() {
        return visible;
    }

    public void draw(Canvas canvas, float top, float bottom, float left, float right, float descent) {
        if (!visible) {
            return;
        }
        for (RectF line : lines) {
            float l = Math.max(line.left, left);
            float r = Math.min(line.right, right);
            float t = Math.max(line.top, top);
            float b = Math.min(line.bottom, bottom);
            if (r <= l || b <= t) {
                continue;
            }
            if (underline) {
                // the element box reaches a descent below the line's own descent
                float y = b - descent;
                canvas.drawLine(l, y, r, y, paint);
            } else {
                canvas.drawRect(l, t, r, b - descent, paint);
            }
        }
    }
}
