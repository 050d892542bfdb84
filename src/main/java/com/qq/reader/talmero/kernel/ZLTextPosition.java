package com.qq.reader.talmero.kernel;

/**
 * A place in an epub's text: paragraph, element in the paragraph, char in the element. Two
 * positions are equal when the three indexes are; they order by paragraph, element, char.
 */
public abstract class ZLTextPosition implements Comparable<ZLTextPosition> {
    public abstract int getParagraphIndex();

    public abstract int getElementIndex();

    public abstract int getCharIndex();

    @Override
    public int compareTo(ZLTextPosition other) {
        int d = getParagraphIndex() - other.getParagraphIndex();
        if (d == 0) {
            d = getElementIndex() - other.getElementIndex();
        }
        return d != 0 ? d : getCharIndex() - other.getCharIndex();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ZLTextPosition && compareTo((ZLTextPosition) obj) == 0;
    }

    @Override
    public int hashCode() {
        return (getParagraphIndex() << 16) + (getElementIndex() << 8) + getCharIndex();
    }
}
