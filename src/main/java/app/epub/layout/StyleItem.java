package app.epub.layout;

import format.epub.paint.ZLPaintContext;

/**
 * A run of characters (chars[start, start + length)). Punctuation can be compressed when a line
 * is justified: leftOffset is the width it is drawn with and rightOffset the room taken from its
 * trailing side.
 */
public class StyleItem extends Element {
    public final char[] chars;
    public final int start;
    public final int length;
    public final int paragraphOffset;
    public boolean compressed;
    public float leftOffset;
    public float rightOffset;
    /** Cached width for the paint context that measured it last. */
    public float width = -1.0f;
    public ZLPaintContext measuredWith;

    public StyleItem(char[] chars, int start, int length, int paragraphOffset) {
        this.chars = chars;
        this.start = start;
        this.length = length;
        this.paragraphOffset = paragraphOffset;
    }

    /**
     * First character, or '\uffff' for an empty item.
     */
    public char getChar() {
        if (chars == null || length <= 0 || start >= chars.length) {
            return '\uffff';
        }
        return chars[start];
    }

    public float measure(ZLPaintContext context) {
        if (measuredWith != context || width < 0.0f) {
            measuredWith = context;
            width = context.a(chars, start, length);
        }
        return width;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
        if (!compressed) {
            leftOffset = 0.0f;
            rightOffset = 0.0f;
        }
    }

    public float getLeftOffset() {
        return leftOffset;
    }

    public void setLeftOffset(float leftOffset) {
        this.leftOffset = leftOffset;
    }

    public float getRightOffset() {
        return rightOffset;
    }

    public void setRightOffset(float rightOffset) {
        this.rightOffset = rightOffset;
    }

    @Override
    public String toString() {
        return chars == null ? "" : new String(chars, start, Math.max(0, Math.min(length, chars.length - start)));
    }
}
