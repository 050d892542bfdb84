/*
 * Finds line breaks over an element source while squeezing punctuation so that more characters fit
 * on a line. begin sets up a line from the cursor's start index, and addElement/measureElement is
 * then called once per element. Each call adds the element's width, adds the spacing that flagged
 * punctuation could give up to lineWidth, and notes which items it has already compressed. Once
 * the returned width exceeds pageWidth, findBreak/layoutLine pulls following characters onto the
 * line while that squeezable space allows, steps back past pairs that must stay together, and
 * spreads any overflow over the line's punctuation. It then writes the break index and width to
 * the LayoutCursor. All these steps share compressedIndices, lineWidth, hyphenIndex and
 * hasLongWord, which begin clears.
 */
package app.epub.layout;

import app.contract.AccountUtil;
import base.kit.core.text.CharClass;
import core.util.DeviceFlags;

import java.util.ArrayList;
import java.util.List;

public class LineBreaker {
    public ElementPainter painter;
    public LayoutCursor pageState;
    /**
     * The cursor's start index at begin; layoutLine never reports a break at or before it.
     */
    public int firstIndex;
    public int index;
    /**
     * Set to layoutLine's start index; line items before it are recompressed with mode 2 and items
     * from it onward with mode 5.
     */
    public int contentStart;
    public float pageWidth;
    /**
     * Sum of the mode-2 squeezable widths that measureElement found on the line; layoutLine uses
     * it both as extra room and to share out overflow.
     */
    public float lineWidth;
    public float remainingWidth;
    /**
     * Measured in begin; every squeezable amount and the hyphen threshold are derived from it.
     */
    public float spaceWidth;
    public boolean useFixedSpacing;
    public ElementSource elements;
    public boolean useLegacyPunctuation;
    /**
     * Stays -1 until measureElement finds a run of spaces that ends a paragraph.
     */
    public int hyphenIndex;
    public List<Integer> compressedIndices = new ArrayList<>();
    /**
     * Set when measureElement meets an item that is still marked compressed but is not in
     * compressedIndices; it forces the recompression pass in layoutLine.
     */
    public boolean hasLongWord;

    public LineBreaker() {
        if (DeviceFlags.isFixedSpacingB() || DeviceFlags.isFixedSpacingA() || DeviceFlags.isFixedSpacingD() || DeviceFlags.isFixedSpacingC()) {
            this.useFixedSpacing = true;
        }
        if (AccountUtil.isCurrentUser()) {
            this.useLegacyPunctuation = true;
        }
    }

    public void begin(ElementSource elementSource, LayoutCursor layoutCursor, ElementPainter elementPainter, float pageWidth) {
        this.pageState = layoutCursor;
        this.elements = elementSource;
        this.painter = elementPainter;
        this.pageWidth = pageWidth;
        this.firstIndex = layoutCursor.getStartIndex();
        this.lineWidth = 0.0f;
        this.spaceWidth = this.painter.measureElementWidth(new StyleItem(new char[0], 0, 1, 0), 0);
        this.index = 0;
        this.hyphenIndex = -1;
        this.compressedIndices.clear();
        this.hasLongWord = false;
        this.contentStart = this.firstIndex;
    }

    public final int skipForward(int elementIndex) {
        // Moves forward past skippable elements and advances the cursor position by one for each;
        // the loop stops only at a non-skippable element.
        Element element = this.elements.get(elementIndex);
        while (this.painter.isSkippable(element)) {
            LayoutCursor layoutCursor = this.pageState;
            layoutCursor.setPosition(layoutCursor.getPosition() + 1);
            elementIndex++;
            element = this.elements.get(elementIndex);
        }
        return elementIndex;
    }

    public final boolean isBreakAt(int elementIndex) {
        Element previous = this.elements.get(elementIndex - 1);
        Element next = this.elements.get(elementIndex);
        char nextChar = '\uffff';
        char previousChar;
        if (previous instanceof StyleItem) {
            previousChar = ((StyleItem) previous).getChar();
        } else {
            previousChar = '\uffff';
        }
        if (next instanceof StyleItem) {
            nextChar = ((StyleItem) next).getChar();
        }
        return !CharClass.isSpacingPair(previousChar, nextChar) && !CharClass.isJoinPair(previousChar, nextChar);
    }

    public final float getAdjustedWidth(char c, float width, int mode) {
        // Clamps the result to 0: with spaceWidth 8 and mode 5, width 10 gives 6 and width 3 gives
        // 0.
        float reduced = subtractSpacing(c, width, mode);
        return reduced < 0.0f ? 0.0f : reduced;
    }

    public float getRemainingWidth() {
        return this.remainingWidth;
    }

    public final int skipBackward(int elementIndex) {
        // Mirror of skipForward: it moves back and decrements the cursor position.
        Element element = this.elements.get(elementIndex);
        while (this.painter.isSkippable(element)) {
            LayoutCursor layoutCursor = this.pageState;
            layoutCursor.setPosition(layoutCursor.getPosition() - 1);
            elementIndex--;
            element = this.elements.get(elementIndex);
        }
        return elementIndex;
    }

    /**
     * In this method remainingWidth holds the width used so far: it starts at the passed width,
     * and the free room is pageWidth minus it. Returns false without touching the cursor when the
     * break would fall at or before firstIndex.
     */
    public boolean layoutLine(float width, int startIndex) {
        this.remainingWidth = width;
        this.index = startIndex;
        this.contentStart = startIndex;
        this.index = skipForward(this.index);
        Element element = this.elements.get(this.index);
        boolean lineCut = false;
        // The element that overflowed is taken back off the line; a paragraph start counts as n().
        if (element == Element.PARAGRAPH_START) {
            this.remainingWidth -= this.painter.getPaintContext().n();
        } else {
            this.remainingWidth -= this.painter.measureElementWidth(this.elements.get(this.index), 0);
        }
        float overflow = 0.0f;
        if (element instanceof StyleItem) {
            char ch = ((StyleItem) element).getChar();
            float elementWidth = this.painter.measureElementWidth(element, 0);
            boolean compress = false;
            float adjusted = 0.0f;
            // Flagged punctuation shrinks by its adjusted width; for example, 10 with spaceWidth 8
            // in mode 5 becomes 4, and compress records that the character must be squeezed when
            // placed.
            if (CharClass.hasFlag(ch, 7)) {
                adjusted = getAdjustedWidth(ch, elementWidth, 5);
                if (adjusted > 0.0f) {
                    elementWidth -= adjusted;
                    compress = true;
                }
            }
            // Characters are pulled only when room is left or when no break is allowed before this
            // element.
            if (this.remainingWidth < this.pageWidth || !isBreakAt(this.index)) {
                // Keep pulling characters onto the line while the squeezable space still covers them.
                while (this.pageWidth - this.remainingWidth + (this.lineWidth - overflow) >= elementWidth) {
                    if (compress) {
                        this.compressedIndices.add(Integer.valueOf(this.index));
                        compressWord((StyleItem) element, elementWidth + adjusted, adjusted);
                    }
                    float pageWidth = this.pageWidth;
                    float remainingWidth = this.remainingWidth;
                    // The part that fits goes into the free room; the rest becomes overflow and
                    // the line is full. For example, with pageWidth 100, used 96, lineWidth 6 and
                    // element 8, 4 + 6 ≥ 8, so the element is pulled, overflow becomes 4 and used
                    // width becomes 100. A next 8-wide element then sees 0 + 2 and the loop stops.
                    if (pageWidth - remainingWidth > elementWidth) {
                        this.remainingWidth = remainingWidth + elementWidth;
                    } else {
                        overflow += elementWidth - (pageWidth - remainingWidth);
                        this.remainingWidth = pageWidth;
                    }
                    this.index++;
                    // Stops at the first allowed break or at a non-text element; otherwise the
                    // next character is measured the same way.
                    if (isBreakAt(this.index)) {
                        break;
                    }
                    this.index = skipForward(this.index);
                    element = this.elements.get(this.index);
                    if (!(element instanceof StyleItem)) {
                        break;
                    }
                    elementWidth = this.painter.measureElementWidth(element, 0);
                    char nextChar = ((StyleItem) element).getChar();
                    adjusted = getAdjustedWidth(nextChar, elementWidth, 5);
                    if (CharClass.hasFlag(nextChar, 7) && adjusted > 0.0f) {
                        elementWidth -= adjusted;
                        compress = true;
                        continue;
                    }
                    compress = false;
                }
            }
        }
        Element before = this.elements.get(this.index - 1);
        Element after = this.elements.get(this.index);
        char beforeChar;
        if (before instanceof StyleItem) {
            beforeChar = ((StyleItem) before).getChar();
        } else {
            beforeChar = '\uffff';
        }
        char afterChar;
        if (after instanceof StyleItem) {
            afterChar = ((StyleItem) after).getChar();
        } else {
            afterChar = '\uffff';
        }
        // Step back while the break would separate characters that must stay together.
        while (this.index >= this.firstIndex && (CharClass.isJoinPair(beforeChar, afterChar) || CharClass.isSpacingPair(beforeChar, afterChar))) {
            // Each step undoes the compression of the character before the break and takes its
            // width back, from overflow first, with any excess taken from the used width. A
            // paragraph start also lowers the cursor count.
            if (before instanceof StyleItem) {
                ((StyleItem) before).setCompressed(false);
            }
            float removedWidth = this.painter.measureElementWidth(before, 0);
            if (this.compressedIndices.contains(this.index - 1)) {
                // A character pulled with compression counts only its squeezed width.
                removedWidth -= getAdjustedWidth(beforeChar, removedWidth, 5);
            }
            if (before == Element.PARAGRAPH_START) {
                LayoutCursor layoutCursor = this.pageState;
                layoutCursor.setCount(layoutCursor.getCount() - 1);
                removedWidth = this.painter.getPaintContext().n();
            }
            if (overflow > 0.0f) {
                overflow -= removedWidth;
                if (overflow < 0.0f) {
                    this.remainingWidth += overflow;
                }
            } else {
                this.remainingWidth -= removedWidth;
            }
            this.index--;
            // Moves one element back, then past any skippable elements before it.
            this.index = skipBackward(this.index - 1) + 1;
            before = this.elements.get(this.index - 1);
            Element next = this.elements.get(this.index);
            if (before instanceof StyleItem) {
                beforeChar = ((StyleItem) before).getChar();
            } else {
                beforeChar = '\uffff';
            }
            if (next instanceof StyleItem) {
                afterChar = ((StyleItem) next).getChar();
                continue;
            }
            afterChar = '\uffff';
        }
        int breakIndex = this.index;
        if (breakIndex <= this.firstIndex) {
            return false;
        }
        // Marks hyphenation when the break is at or before the recorded space run and less than
        // three spaces of room are left, which is under 24 with spaceWidth 8.
        if (breakIndex <= this.hyphenIndex && this.pageWidth - this.remainingWidth < this.spaceWidth * 3.0f) {
            this.pageState.setHyphenated(true);
        }
        // Overflow is shared among line punctuation that is not yet compressed, in proportion to
        // its squeezable width: lineWidth 12, reduced 6 and overflow 4 squeeze an item by 2. Other
        // flagged items lose any compression they had.
        if (overflow > 0.0f || this.hasLongWord) {
            for (int i = this.firstIndex; i < this.index; i++) {
                Element lineElement = this.elements.get(i);
                if (lineElement instanceof StyleItem) {
                    StyleItem styleItem = (StyleItem) lineElement;
                    char lineChar = styleItem.getChar();
                    if (!this.compressedIndices.contains(i) && CharClass.hasFlag(lineChar, 7)) {
                        float elementWidth = this.painter.measureElementWidth(lineElement, 0);
                        int mode = 2;
                        if (i >= this.contentStart) {
                            mode = 5;
                        }
                        float reduced = subtractSpacing(lineChar, elementWidth, mode);
                        if (reduced > 0.0f && overflow > 0.0f) {
                            compressWord(styleItem, elementWidth, reduced / this.lineWidth * overflow);
                        } else {
                            styleItem.setCompressed(false);
                        }
                    }
                }
            }
        }
        // A line counts as cut when it overflows or its used width changed; only then are the
        // break index and width stored.
        if (overflow > 0.0f || this.remainingWidth != width) {
            lineCut = true;
        }
        if (lineCut) {
            this.pageState.setIndex(this.index);
            this.pageState.setRemainingWidth(this.remainingWidth);
        }
        return lineCut;
    }

    /**
     * Returns width plus the element's width. When that total exceeds pageWidth it returns at once
     * without any bookkeeping, which tells the caller to look for a break.
     */
    public float measureElement(int elementIndex, float width) {
        Element element = this.elements.get(elementIndex);
        float elementWidth = this.painter.measureElementWidth(element, 0);
        float total = width + elementWidth;
        if (total > this.pageWidth) {
            return total;
        }
        int first = this.firstIndex;
        // A paragraph start at the line's first index moves the cursor start past it.
        if (elementIndex == first && element == Element.PARAGRAPH_START) {
            this.pageState.setStartIndex(first + 1);
        }
        if (element instanceof StyleItem) {
            StyleItem styleItem = (StyleItem) element;
            char c = styleItem.getChar();
            if (CharClass.hasFlag(c, 7)) {
                // Punctuation that leads the line and has flag 2 is squeezed at once with mode 2
                // and recorded.
                if (elementIndex == this.firstIndex && CharClass.hasFlag(c, 2)) {
                    float reduced = subtractSpacing(c, elementWidth, 5);
                    if (reduced > 0.0f) {
                        applyCompression(styleItem, elementWidth, reduced, 2);
                        elementWidth -= reduced;
                        this.compressedIndices.add(Integer.valueOf(elementIndex));
                    } else if (styleItem.isCompressed()) {
                        styleItem.setCompressed(false);
                    }
                } else if (this.compressedIndices.contains(elementIndex)) {
                    elementWidth = styleItem.getRightOffset();
                } else {
                    if (!this.hasLongWord && styleItem.isCompressed()) {
                        this.hasLongWord = true;
                    }
                    // Adds the item's mode-2 squeezable share to lineWidth; if a mixed pair
                    // follows, the item is squeezed now in mode 1 and that share is withdrawn.
                    float adjustedWidth = getAdjustedWidth(c, elementWidth, 2);
                    this.lineWidth += adjustedWidth;
                    float adjustedWidth2 = getAdjustedWidth(c, elementWidth, 5);
                    if (adjustedWidth2 > 0.0f) {
                        Element nextElement = this.elements.get(elementIndex + 1);
                        if (nextElement instanceof StyleItem && CharClass.isMixedPair(c, ((StyleItem) nextElement).getChar())) {
                            this.lineWidth -= adjustedWidth;
                            applyCompression(styleItem, elementWidth, adjustedWidth2, 1);
                            this.compressedIndices.add(Integer.valueOf(elementIndex));
                            elementWidth -= adjustedWidth2;
                        }
                    }
                }
            } else if (this.hyphenIndex < 0 && this.pageState.canHyphenate() && CharClass.isSpaceChar(c)) {
                int nextIndex = elementIndex + 1;
                Element scanElement = this.elements.get(nextIndex);
                int scanIndex = nextIndex;
                while (scanElement instanceof StyleItem && CharClass.isSpaceChar(((StyleItem) scanElement).getChar())) {
                    scanIndex++;
                    scanElement = this.elements.get(scanIndex);
                }
                if (scanIndex > nextIndex && scanElement == Element.PARAGRAPH_START) {
                    this.hyphenIndex = elementIndex;
                    this.pageState.setHyphenated(false);
                }
            }
        }
        return width + elementWidth;
    }

    // Width of a punctuation glyph left over after removing its squeezable space.
    public final float subtractSpacing(char c, float width, int mode) {
        // With fixed spacing or non-legacy punctuation, mode 5 subtracts half a space and mode 2
        // subtracts three quarters, or half for the four listed characters; other modes return 0.
        // Legacy punctuation subtracts three quarters in every mode. For example, spaceWidth 8,
        // width 10 and mode 2 give 4, or 6 for a listed character. The result may be negative.
        float squeezable;
        if (this.useFixedSpacing || !this.useLegacyPunctuation) {
            if (mode == 5) {
                squeezable = this.spaceWidth * 0.5f;
            } else {
                if (mode != 2) {
                    return 0.0f;
                }
                if (c != '\uff0c' && c != '\u2018' && c != '\uff0e' && c != '\u2019') {
                    squeezable = this.spaceWidth * 0.75f;
                } else {
                    squeezable = this.spaceWidth * 0.5f;
                }
            }
        } else {
            squeezable = this.spaceWidth * 0.75f;
        }
        return width - squeezable;
    }

    public final void compressWord(StyleItem styleItem, float width, float amount) {
        // Opening punctuation is squeezed with mode 1, closing punctuation with mode 2, and other
        // characters with mode 3.
        char c = styleItem.getChar();
        if (CharClass.isOpenPunct(c)) {
            applyCompression(styleItem, width, amount, 1);
        } else if (CharClass.isClosePunct(c)) {
            applyCompression(styleItem, width, amount, 2);
        } else {
            applyCompression(styleItem, width, amount, 3);
        }
    }

    public final void applyCompression(StyleItem styleItem, float width, float amount, int mode) {
        // Mode 1 sets only the left offset, and mode 2 also sets the right offset to amount. Mode
        // 3 halves amount and reads the old right offset before replacing it: width 10, amount 4
        // and old right 2 give left 8 and right 4.
        styleItem.setCompressed(true);
        if (1 == mode) {
            styleItem.setLeftOffset(width - amount);
        } else if (2 == mode) {
            styleItem.setLeftOffset(width - amount);
            styleItem.setRightOffset(amount);
        } else {
            styleItem.setLeftOffset(width - (amount / 2.0f));
            styleItem.setRightOffset((width - styleItem.getRightOffset()) / 2.0f);
        }
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Starts a new line (same as begin).
     */
    public void reset(ElementSource elementSource, LayoutCursor layoutCursor, ElementPainter elementPainter, float width) {
        begin(elementSource, layoutCursor, elementPainter, width);
    }

    /**
     * Adds element index to the line measured so far (width) and returns the new width.
     */
    public float addElement(int index, float width) {
        return measureElement(index, width);
    }

    /**
     * Looks for the break of an overfull line; true when the line was cut.
     */
    public boolean findBreak(float width, int index) {
        return layoutLine(width, index);
    }

    /**
     * The index where the last findBreak placed the break.
     */
    public int getBreakIndex() {
        return getIndex();
    }

    /**
     * The used width after the last findBreak.
     */
    public float getBreakWidth() {
        return getRemainingWidth();
    }
}
