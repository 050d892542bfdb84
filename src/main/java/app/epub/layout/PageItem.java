/*
 * Holds one laid-out item of a page. This includes its text position, which is passed to
 * LayoutArea as chapter, paragraph and element index, its rectangle, ascent and descent, style,
 * element and a packed timestamp. It also carries flags for selection, overflow, and page, line,
 * paragraph and block ends. Apart from getCharIndex, its methods are plain accessors, and the
 * three start and end callbacks do nothing.
 */
package app.epub.layout;

import app.talmero.kernel.position.TextPosition;

public final class PageItem extends LayoutArea {
    public TextPosition source;
    public float left;
    public float top;
    public float right;
    public float bottom;
    /**
     * Stays 0 until setMaxWidth is called.
     */
    public float maxWidth;
    public float ascent;
    public float descent;
    public boolean isStartOfPage;
    public boolean isEndOfPage;
    public LayoutNode textStyle;
    public Element element;
    public boolean selected;
    public float yOffset;
    public float baselineOffset;
    public boolean overflowing;
    public boolean flagged = false;
    public long timestamp = -1L;
    /**
     * Style and column index start at 0 and change only through their setters.
     */
    public int styleIndex = 0;
    public int columnIndex = 0;
    public float pageOffset;

    /**
     * z and z2 become the page start and end flags, f to f4 become left, top, right and bottom,
     * and j becomes the timestamp. Ascent and descent start equal to right and bottom.
     */
    public PageItem(TextPosition textPosition, int i, boolean z, boolean z2, LayoutNode layoutNode, Element element, float f, float f2, float f3, float f4, long j) {
        super(textPosition.getChapterIndex(), textPosition.getParagraphIndex(), textPosition.getElementIndex());
        this.source = textPosition;
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.ascent = f3;
        this.descent = f4;
        this.isStartOfPage = z;
        this.isEndOfPage = z2;
        this.textStyle = layoutNode;
        this.element = element;
        this.timestamp = j;
    }

    public void onPageStart(boolean z) {
    }

    public void onLayoutStart(boolean z) {
    }

    public void onPageEnd(boolean z) {
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public void setStyleIndex(int styleIndex) {
        this.styleIndex = styleIndex;
    }

    public void setPageOffset(float pageOffset) {
        this.pageOffset = pageOffset;
    }

    public int getColumnIndex() {
        return this.columnIndex;
    }

    /**
     * Changing top, bottom or right leaves ascent and descent at their constructor values.
     */
    public void setTop(float top) {
        this.top = top;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public Element getElement() {
        return this.element;
    }

    public float getDescent() {
        return this.descent;
    }

    public float getAscent() {
        return this.ascent;
    }

    public TextPosition getSource() {
        return this.source;
    }

    public LayoutNode getTextStyle() {
        return this.textStyle;
    }

    public int getStyleIndex() {
        return this.styleIndex;
    }

    public float getTop() {
        return this.top;
    }

    public float getLeft() {
        return this.left;
    }

    public float getBottom() {
        return this.bottom;
    }

    public float getRight() {
        return this.right;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean isStartOfPage() {
        return this.isStartOfPage;
    }

    public boolean isOverflowing() {
        return this.overflowing;
    }

    public boolean isEndOfPage() {
        return this.isEndOfPage;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setBaselineOffset(float baselineOffset) {
        this.baselineOffset = baselineOffset;
    }

    public void setOverflowing(boolean overflowing) {
        this.overflowing = overflowing;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getBaselineOffset() {
        return this.baselineOffset;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getPageOffset() {
        return this.pageOffset;
    }

    public float getYOffset() {
        return this.yOffset;
    }

    public void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public float getMaxWidth() {
        return this.maxWidth;
    }

    /** 1 for a text item. */
    public int type;
    /** 1 when the item is preformatted text. */
    public int mode;
    /**
     * Line, paragraph and block end flags start false and change only through their setters.
     */
    public boolean lineEnd;
    public boolean paragraphEnd;
    public boolean blockEnd;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setLineEnd(boolean lineEnd) {
        this.lineEnd = lineEnd;
    }

    public boolean isLineEnd() {
        return lineEnd;
    }

    public void setParagraphEnd(boolean paragraphEnd) {
        this.paragraphEnd = paragraphEnd;
    }

    public boolean isParagraphEnd() {
        return paragraphEnd;
    }

    public void setBlockEnd(boolean blockEnd) {
        this.blockEnd = blockEnd;
    }

    public boolean isBlockEnd() {
        return blockEnd;
    }

    /**
     * Character the item starts at, read from its packed position.
     */
    @Override
    public int getCharIndex() {
        // Keeps the low 8 bits of timestamp, so the result is always 0 to 255: timestamp 0x1234
        // gives 0x34, which is 52, and the default -1 gives 255.
        return (int) (timestamp & 0xFFL);
    }
}
