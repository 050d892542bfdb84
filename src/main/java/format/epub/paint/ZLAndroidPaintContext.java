/*
 * Implements the paint context's font setting and measuring with one TextPaint per context. The
 * space width, line height and descent are measured lazily and cached, and setFontInternal resets
 * those caches so that the next call measures them again in the new font.
 */
package format.epub.paint;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.reader.epub.tree.ColorSpec;

/**
 * Paint context measuring with an android TextPaint. areaWidth x areaHeight is the text area
 * inside the margins of a width x height screen.
 */
public class ZLAndroidPaintContext extends ZLPaintContext {
    public final Context context;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final int areaWidth;
    public final int areaHeight;
    public final int scrollbarWidth;
    public final int width;
    public final int height;
    public final int leftMargin;
    public final int rightMargin;
    /**
     * -1 marks a metric that has not been measured in the current font yet.
     */
    public int spaceWidth = -1;
    public int stringHeight = -1;
    public int descent = -1;

    public ZLAndroidPaintContext(Context context, int areaWidth, int areaHeight, int scrollbarWidth,
                                 int width, int height, int leftMargin, int rightMargin) {
        this.context = context;
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
        this.scrollbarWidth = scrollbarWidth;
        this.width = width;
        this.height = height;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        textPaint.setLinearText(false);
        textPaint.setSubpixelText(true);
    }

    @Override
    public void setFontInternal(ColorSpec family, int size, boolean bold, boolean italic,
                                boolean underline, boolean strikeThrough) {
        // The flags are OR-ed, so bold plus italic gives Typeface.BOLD_ITALIC.
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        String name = family == null ? null : family.getValue();
        // A null family, or one with a null or empty value, falls back to the default typeface in
        // the requested style.
        Typeface typeface = name == null || name.length() == 0
                ? Typeface.defaultFromStyle(style) : Typeface.create(name, style);
        textPaint.setTypeface(typeface);
        // A size of 0 or less keeps the previous text size.
        if (size > 0) {
            textPaint.setTextSize(size);
        }
        textPaint.setUnderlineText(underline);
        textPaint.setStrikeThruText(strikeThrough);
        spaceWidth = -1;
        stringHeight = -1;
        descent = -1;
    }

    @Override
    public float a(char[] chars, int offset, int length) {
        if (chars == null || length <= 0) {
            return 0.0f;
        }
        // The length is clipped to the chars left after offset: for 10 chars, offset 8 and length
        // 5, it measures 2 chars.
        return textPaint.measureText(chars, offset, Math.min(length, chars.length - offset));
    }

    @Override
    public int d() {
        if (descent == -1) {
            // Adding 0.5 before truncating rounds to the nearest integer, so a descent of 11.6
            // becomes 12.
            descent = (int) (textPaint.descent() + 0.5f);
        }
        return descent;
    }

    @Override
    public int f() {
        // The leading is truncated, not rounded.
        return (int) textPaint.getFontMetrics().leading;
    }

    @Override
    public int h() {
        return areaHeight;
    }

    @Override
    public int i() {
        // Only the scroll bar is taken off here; the base class subtracts k() and l() where it
        // needs the room a line has.
        return width - scrollbarWidth;
    }

    @Override
    public int k() {
        return leftMargin;
    }

    @Override
    public int l() {
        return rightMargin;
    }

    @Override
    public int m() {
        // Half the line height, so a text size of 48 gives 24.
        return p() / 2;
    }

    @Override
    public int n() {
        if (spaceWidth == -1) {
            spaceWidth = (int) (textPaint.measureText(" ", 0, 1) + 0.5f);
        }
        return spaceWidth;
    }

    @Override
    public int p() {
        if (stringHeight == -1) {
            // The line height is the rounded text size, not ascent plus descent.
            stringHeight = (int) (textPaint.getTextSize() + 0.5f);
        }
        return stringHeight;
    }

    @Override
    public float getAscent() {
        return textPaint.ascent();
    }

    @Override
    public int getHeight() {
        return height;
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }
}
