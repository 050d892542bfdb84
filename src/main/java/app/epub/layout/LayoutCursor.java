/*
 * Holds one laid-out line of a paragraph: its element range as int index pairs, the same range as
 * two ElementBuffer positions, and the measures, flags and page items the layouter fills in. Each
 * setter of a start or end index rewrites the matching ElementBuffer, so the packed positions used
 * for comparison follow the ints. The fields are public, so writing startIndex, startCharIndex,
 * endIndex or endCharIndex directly skips that sync.
 */
package app.epub.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * One laid-out line: where it starts and ends in its paragraph (source), its style (node), its
 * measures and its items. Vocabulary of the layout: ascent holds the start indent, offset the
 * right indent, extent the line height, spacing the space below it, kind the float type of a
 * floating line and floatOffset the room taken by a float beside it.
 */
public class LayoutCursor {
    /**
     * The paragraph that every index of this line refers to; fixed for the life of the cursor.
     */
    public final ElementSource source;
    public LayoutNode node;
    /**
     * Both buffers get source once in the constructor; after that only their index and offset
     * change, through syncStart and syncEnd.
     */
    public final ElementBuffer start = new ElementBuffer();
    public final ElementBuffer end = new ElementBuffer();
    public int startIndex;
    public int startCharIndex;
    public int endIndex;
    public int endCharIndex;
    /**
     * The list reference is final; callers add the line's items to it.
     */
    public final List<PageItem> items = new ArrayList<>();

    public int ascent;
    public int offset;
    public int textIndent;
    public int topMargin;
    public float length;
    public float extent;
    public float descent;
    public float leading;
    public float textHeight;
    public float spacing;
    public float floatOffset;
    public float remainingWidth;
    public byte kind;
    public byte clearKind;
    public int maxBreaks;
    public int trailingCount;
    public int position;
    public int count;
    public boolean hasContent;
    public boolean hasWords;
    public boolean preformatted;
    public boolean splittable;
    public boolean breakTag;
    /**
     * Defaults to true, so setting breakTag alone makes isForcedBreak true unless breakAfter is
     * cleared.
     */
    public boolean breakAfter = true;
    public boolean fullPage;
    public boolean pageEnd;
    public boolean hyphenated;

    public LayoutCursor(ElementSource source, int startIndex, int startCharIndex, LayoutNode node) {
        this.source = source;
        this.node = node;
        this.startIndex = startIndex;
        this.startCharIndex = startCharIndex;
        // End starts equal to start, so a new line is blank until the breaker moves its end.
        this.endIndex = startIndex;
        this.endCharIndex = startCharIndex;
        this.position = startIndex;
        // setSource resets index and offset to 0, so the sync calls below must follow it. Example:
        // startIndex 3 and startCharIndex 5 leave both buffers at element 3, offset 5, packed as
        // paragraph << 32 | 3 << 8 | 5.
        start.setSource(source);
        end.setSource(source);
        syncStart();
        syncEnd();
    }

    /**
     * Needed after every change of startIndex or startCharIndex, or start keeps its old packed
     * position.
     */
    private void syncStart() {
        start.setPosition(startIndex, startCharIndex);
    }

    private void syncEnd() {
        end.setPosition(endIndex, endCharIndex);
    }

    public ElementSource getSource() {
        return source;
    }

    public int getElementCount() {
        // Zero without a source, which makes isEndOfParagraph true for any end index of 0 or more.
        return source == null ? 0 : source.size();
    }

    public LayoutNode getNode() {
        return node;
    }

    public void setNode(LayoutNode node) {
        this.node = node;
    }

    public ElementBuffer getStart() {
        return start;
    }

    public ElementBuffer getEnd() {
        return end;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
        syncStart();
    }

    public int getStartCharIndex() {
        return startCharIndex;
    }

    public void setStartCharIndex(int startCharIndex) {
        this.startCharIndex = startCharIndex;
        syncStart();
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
        syncEnd();
    }

    /**
     * Line-breaker name for the end index.
     */
    public void setIndex(int index) {
        setEndIndex(index);
    }

    public int getEndCharIndex() {
        return endCharIndex;
    }

    public void setEndCharIndex(int endCharIndex) {
        this.endCharIndex = endCharIndex;
        syncEnd();
    }

    public List<PageItem> getItems() {
        return items;
    }

    public int getAscent() {
        return ascent;
    }

    public void setAscent(int ascent) {
        this.ascent = ascent;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getTextIndent() {
        return textIndent;
    }

    public void setTextIndent(int textIndent) {
        this.textIndent = textIndent;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public float getExtent() {
        return extent;
    }

    public void setExtent(float extent) {
        this.extent = extent;
    }

    public float getDescent() {
        return descent;
    }

    public void setDescent(float descent) {
        this.descent = descent;
    }

    public float getLeading() {
        return leading;
    }

    public void setLeading(float leading) {
        this.leading = leading;
    }

    public float getTextHeight() {
        return textHeight;
    }

    public void setTextHeight(float textHeight) {
        this.textHeight = textHeight;
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public float getFloatOffset() {
        return floatOffset;
    }

    public void setFloatOffset(float floatOffset) {
        this.floatOffset = floatOffset;
    }

    public float getRemainingWidth() {
        return remainingWidth;
    }

    public void setRemainingWidth(float remainingWidth) {
        this.remainingWidth = remainingWidth;
    }

    /**
     * Float type of a floating line: 0 none, 1 left, 2 right.
     */
    public byte getFloatType() {
        return kind;
    }

    public void setKind(byte kind) {
        this.kind = kind;
    }

    /**
     * Which floats the line must clear: 0 none, 1 left, 2 right, 3 both.
     */
    public byte getClearKind() {
        return clearKind;
    }

    public void setClearKind(byte clearKind) {
        this.clearKind = clearKind;
    }

    /**
     * 1 when the line is set beside a float, 0 otherwise.
     */
    public int getDisplayType() {
        // Example: kind 0 with floatOffset 12.5 gives 1; a floating line (kind 1 or 2) gives 0
        // even with floatOffset set.
        return kind == 0 && floatOffset > 0.0f ? 1 : 0;
    }

    public boolean hasFloat() {
        return floatOffset > 0.0f;
    }

    public int getMaxBreaks() {
        return maxBreaks;
    }

    public void setMaxBreaks(int maxBreaks) {
        this.maxBreaks = maxBreaks;
    }

    public int getTrailingCount() {
        return trailingCount;
    }

    public void setTrailingCount(int trailingCount) {
        this.trailingCount = trailingCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isEndOfParagraph() {
        // True once endIndex reaches the element count. With 8 elements, endIndex 8 means the line
        // ends the paragraph.
        return endIndex >= getElementCount();
    }

    /**
     * A line with content takes part in the page flow.
     */
    public boolean isFlowing() {
        return hasContent || hasWords;
    }

    public boolean isBlank() {
        // Compares only the ints, not the buffers; a freshly built cursor is blank.
        return startIndex == endIndex && startCharIndex == endCharIndex;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public void setHasWords(boolean hasWords) {
        this.hasWords = hasWords;
    }

    public boolean isPreformatted() {
        return preformatted;
    }

    public void setPreformatted(boolean preformatted) {
        this.preformatted = preformatted;
    }

    public boolean isSplittable() {
        return splittable;
    }

    public void setSplittable(boolean splittable) {
        this.splittable = splittable;
    }

    public void setBreakTag(boolean breakTag) {
        this.breakTag = breakTag;
    }

    public void setBreakAfter(boolean breakAfter) {
        this.breakAfter = breakAfter;
    }

    /**
     * The page must end after this line.
     */
    public boolean isForcedBreak() {
        return breakTag && breakAfter;
    }

    public void setFullPage(boolean fullPage) {
        this.fullPage = fullPage;
    }

    public boolean isFullPage() {
        return fullPage;
    }

    public void setPageEnd(boolean pageEnd) {
        this.pageEnd = pageEnd;
    }

    public boolean isPageEnd() {
        return pageEnd;
    }

    public void setHyphenated(boolean hyphenated) {
        this.hyphenated = hyphenated;
    }

    public boolean isHyphenated() {
        return hyphenated;
    }

    public boolean canHyphenate() {
        // Preformatted lines never hyphenate. Otherwise a line without a node can, and a line with
        // one only when that node wraps.
        return !preformatted && (node == null || node.isWrapping());
    }
}
