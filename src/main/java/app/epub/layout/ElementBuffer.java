package app.epub.layout;

import app.epub.page.PageSource;

import com.qq.reader.common.mark.QTextPosition;

/**
 * A position in a chapter: paragraph (source), element index and character offset in that
 * element. Compares as a packed text position. Moving between paragraphs stays inside the range
 * [getStart(), getStart() + getLength()) when one is set.
 */
public class ElementBuffer extends QTextPosition {
    public ElementSource source;
    public int index;
    public int offset;
    public int rangeStart = 0;
    public int rangeLength = -1;

    public ElementBuffer() {
    }

    public ElementBuffer(ElementSource source) {
        setSource(source);
    }

    public ElementBuffer(ElementBuffer other) {
        setFrom(other);
    }

    public static long pack(int paragraph, int index, int offset) {
        return ((long) paragraph << 32) | (((long) index & 0xFFFFFFL) << 8) | ((long) offset & 0xFFL);
    }

    private void update() {
        setAbsoluteOffset(pack(source == null ? 0 : source.id, index, offset));
    }

    public ElementSource getElement() {
        return source;
    }

    public PageSource getRoot() {
        return source == null ? null : source.model;
    }

    public void setSource(ElementSource source) {
        this.source = source;
        this.index = 0;
        this.offset = 0;
        update();
    }

    public void setPosition(int index, int offset) {
        this.index = index;
        this.offset = offset;
        update();
    }

    public void setFrom(ElementBuffer other) {
        this.source = other.source;
        this.index = other.index;
        this.offset = other.offset;
        this.rangeStart = other.rangeStart;
        this.rangeLength = other.rangeLength;
        update();
    }

    public int getIndex() {
        return index;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isValid() {
        return source != null;
    }

    public boolean isEnd() {
        return source != null && index >= source.size();
    }

    public boolean isParagraphStart() {
        return index == 0 && offset == 0;
    }

    public void moveToParagraphStart() {
        setPosition(0, 0);
    }

    public void rewind() {
        moveToParagraphStart();
    }

    private boolean inRange(int paragraph) {
        return paragraph >= rangeStart && (rangeLength < 0 || paragraph < rangeStart + rangeLength);
    }

    /**
     * Moves to the start of the next paragraph; false (and no move) when there is none.
     */
    public boolean advance() {
        if (source == null || !inRange(source.id + 1)) {
            return false;
        }
        ElementSource next = source.next();
        if (next == null) {
            return false;
        }
        setSource(next);
        return true;
    }

    /**
     * Moves to the start of the previous paragraph; false (and no move) when there is none.
     */
    public boolean previousParagraph() {
        if (source == null || !inRange(source.id - 1)) {
            return false;
        }
        ElementSource previous = source.previous();
        if (previous == null) {
            return false;
        }
        setSource(previous);
        return true;
    }

    public boolean isSamePosition(ElementBuffer other) {
        return other != null && source != null && other.source != null && source.id == other.source.id
                && index == other.index && offset == other.offset;
    }

    /**
     * Paragraph this position is in.
     */
    public int getEnd() {
        return source == null ? 0 : source.id;
    }

    public int getStart() {
        return rangeStart;
    }

    public int getLength() {
        if (rangeLength >= 0) {
            return rangeLength;
        }
        return source == null ? 0 : source.model.getPageCount() - rangeStart;
    }

    public void setRange(int start, int length) {
        this.rangeStart = start;
        this.rangeLength = length;
    }
}
