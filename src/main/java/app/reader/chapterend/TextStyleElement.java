/*
 * The base for chapter-end elements. applyStyle snapshots the painter's ascent, descent, text
 * size, color and typeface into fields that subclasses read while drawing.
 */
package app.reader.chapterend;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import reader.page.epub.PageTextStyle;

public abstract class TextStyleElement implements ElementRenderer {
    public int color;
    public float ascent;
    public float descent;
    public float textSize;
    public Typeface typeface;
    public PageTextStyle source;

    public TextStyleElement(Context context, PageTextStyle source) {
        this.source = source;
    }

    @Override
    public void applyStyle(Context context, TextPaint painter, PaintState state) {
        // The values are copied at call time, so later changes to the painter do not affect them
        // until applyStyle runs again.
        descent = painter.descent();
        ascent = painter.ascent();
        textSize = painter.getTextSize();
        color = painter.getColor();
        typeface = painter.getTypeface();
    }
}
