package app.epub.layout;

/**
 * A word of a paragraph (data[offset, offset + length)). When the line breaker compresses it, the
 * word is drawn shifted left by getShift and advances by getAdjustedWidth.
 */
public class Word extends StyleItem {
    public final char[] data;
    public final int offset;

    public Word(char[] data, int offset, int length, int paragraphOffset) {
        super(data, offset, length, paragraphOffset);
        this.data = data;
        this.offset = offset;
    }

    public char firstChar() {
        return getChar();
    }

    public boolean isAdjusted() {
        return isCompressed();
    }

    public float getShift() {
        return isCompressed() ? getRightOffset() : 0.0f;
    }

    public float getAdjustedWidth() {
        return getLeftOffset();
    }
}
