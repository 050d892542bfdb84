/*
 * Carries the measurements used to lay out text lines: ascent, descent and line height taken from
 * a TextPaint, plus spacing, the available width and height, a column, a line count and a
 * visibility flag. Values are only stored and returned through plain accessors. Nothing is
 * recalculated when the paint or sizes change.
 */
package app.layout;

import android.text.TextPaint;

import app.text.paint.PaintUtils;

public class LineMetrics {

    public float ascent;

    public float lineHeight;

    public float spacing;

    public int width;

    public int height;

    public TextPaint paint;

    public float descent;

    public int lineCount;

    public int column;

    /**
     * Defaults to true, so a new instance counts as visible until the field is changed.
     */
    public boolean visible = true;

    public float getDescent() {
        return descent;
    }

    public void setAscent(float ascent) {
        this.ascent = ascent;
    }

    public void setSpacing(float lineSpacing) {
        this.spacing = lineSpacing;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public TextPaint getPaint() {
        return paint;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public float getAscent() {
        return ascent;
    }

    public float getSpacing() {
        return spacing;
    }

    public boolean isVisible() {
        return visible;
    }

    public LineMetrics(TextPaint paint, int width, int height) {
        this.width = width;
        this.height = height;
        this.paint = paint;
        // With a null paint, ascent, descent and line height stay 0 until they are set explicitly;
        // setAscent and setLineHeight can also override the measured values later.
        if (this.paint != null){
            this.ascent = PaintUtils.getAscent(paint);
            this.descent = PaintUtils.getDescent(paint);
            this.lineHeight = PaintUtils.getLineHeight(paint);
        }
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public int getColumn() {
        return column;
    }

    public int getLine() {
        return lineCount;
    }

    public void setColumn(int column) {
        this.column = column;
    }
}
