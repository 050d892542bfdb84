package app.epub.layout;

import app.contract.AccountUtil;
import base.kit.core.text.CharClass;
import core.util.DeviceFlags;

import java.util.ArrayList;
import java.util.List;

public class LineBreaker {
    public ElementPainter painter;
    public LayoutCursor pageState;
    public int firstIndex;
    public int index;
    public int contentStart;
    public float pageWidth;
    public float lineWidth;
    public float remainingWidth;
    public float spaceWidth;
    public boolean useFixedSpacing;
    public ElementSource elements;
    public boolean useLegacyPunctuation;
    public int hyphenIndex;
    public List<Integer> compressedIndices = new ArrayList<>();
    public boolean hasLongWord;

    public LineBreaker() {
        if (DeviceFlags.isFixedSpacingB() || DeviceFlags.isFixedSpacingA() || DeviceFlags.isFixedSpacingD() || DeviceFlags.isFixedSpacingC()) {
            this.useFixedSpacing = true;
        }
        if (AccountUtil.isCurrentUser()) {
            this.useLegacyPunctuation = true;
        }
    }

    public void begin(ElementSource elementSource, LayoutCursor layoutCursor, ElementPainter elementPainter, float f) {
        this.pageState = layoutCursor;
        this.elements = elementSource;
        this.painter = elementPainter;
        this.pageWidth = f;
        this.firstIndex = layoutCursor.getStartIndex();
        this.lineWidth = 0.0f;
        this.spaceWidth = this.painter.measureElementWidth(new StyleItem(new char[0], 0, 1, 0), 0);
        this.index = 0;
        this.hyphenIndex = -1;
        this.compressedIndices.clear();
        this.hasLongWord = false;
        this.contentStart = this.firstIndex;
    }

    public final int skipForward(int i) {
        Element element = this.elements.get(i);
        while (this.painter.isSkippable(element)) {
            LayoutCursor layoutCursor = this.pageState;
            layoutCursor.setPosition(layoutCursor.getPosition() + 1);
            i++;
            element = this.elements.get(i);
        }
        return i;
    }

    public final boolean isBreakAt(int i) {
        Element element = this.elements.get(i - 1);
        Element element2 = this.elements.get(i);
        char c2 = '\uffff';
        char c;
        if (element instanceof StyleItem) {
            c = ((StyleItem) element).getChar();
        } else {
            c = '\uffff';
        }
        if (element2 instanceof StyleItem) {
            c2 = ((StyleItem) element2).getChar();
        }
        return !CharClass.isSpacingPair(c, c2) && !CharClass.isJoinPair(c, c2);
    }

    public final float getAdjustedWidth(char c, float f, int i) {
        float subtractSpacing = subtractSpacing(c, f, i);
        return subtractSpacing < 0.0f ? 0.0f : subtractSpacing;
    }

    public float getRemainingWidth() {
        return this.remainingWidth;
    }

    public final int skipBackward(int i) {
        Element element = this.elements.get(i);
        while (this.painter.isSkippable(element)) {
            LayoutCursor layoutCursor = this.pageState;
            layoutCursor.setPosition(layoutCursor.getPosition() - 1);
            i--;
            element = this.elements.get(i);
        }
        return i;
    }

    public boolean layoutLine(float f, int i) {
        this.remainingWidth = f;
        this.index = i;
        this.contentStart = i;
        this.index = skipForward(this.index);
        Element element = this.elements.get(this.index);
        boolean z = false;
        if (element == Element.PARAGRAPH_START) {
            this.remainingWidth -= this.painter.getPaintContext().n();
        } else {
            this.remainingWidth -= this.painter.measureElementWidth(this.elements.get(this.index), 0);
        }
        float overflow = 0.0f;
        if (element instanceof StyleItem) {
            char c2 = ((StyleItem) element).getChar();
            float measureElementWidth = this.painter.measureElementWidth(element, 0);
            boolean compress = false;
            float adjusted = 0.0f;
            if (CharClass.hasFlag(c2, 7)) {
                adjusted = getAdjustedWidth(c2, measureElementWidth, 5);
                if (adjusted > 0.0f) {
                    measureElementWidth -= adjusted;
                    compress = true;
                }
            }
            if (this.remainingWidth < this.pageWidth || !isBreakAt(this.index)) {
                // Keep pulling characters onto the line while the squeezable space still covers them.
                while (this.pageWidth - this.remainingWidth + (this.lineWidth - overflow) >= measureElementWidth) {
                    if (compress) {
                        this.compressedIndices.add(Integer.valueOf(this.index));
                        compressWord((StyleItem) element, measureElementWidth + adjusted, adjusted);
                    }
                    float f3 = this.pageWidth;
                    float f4 = this.remainingWidth;
                    if (f3 - f4 > measureElementWidth) {
                        this.remainingWidth = f4 + measureElementWidth;
                    } else {
                        overflow += measureElementWidth - (f3 - f4);
                        this.remainingWidth = f3;
                    }
                    this.index++;
                    if (isBreakAt(this.index)) {
                        break;
                    }
                    this.index = skipForward(this.index);
                    element = this.elements.get(this.index);
                    if (!(element instanceof StyleItem)) {
                        break;
                    }
                    measureElementWidth = this.painter.measureElementWidth(element, 0);
                    char c3 = ((StyleItem) element).getChar();
                    adjusted = getAdjustedWidth(c3, measureElementWidth, 5);
                    if (CharClass.hasFlag(c3, 7) && adjusted > 0.0f) {
                        measureElementWidth -= adjusted;
                        compress = true;
                        continue;
                    }
                    compress = false;
                }
            }
        }
        Element element2 = this.elements.get(this.index - 1);
        Element element3 = this.elements.get(this.index);
        char c4;
        if (element2 instanceof StyleItem) {
            c4 = ((StyleItem) element2).getChar();
        } else {
            c4 = '\uffff';
        }
        char c5;
        if (element3 instanceof StyleItem) {
            c5 = ((StyleItem) element3).getChar();
        } else {
            c5 = '\uffff';
        }
        // Step back while the break would separate characters that must stay together.
        while (this.index >= this.firstIndex && (CharClass.isJoinPair(c4, c5) || CharClass.isSpacingPair(c4, c5))) {
            if (element2 instanceof StyleItem) {
                ((StyleItem) element2).setCompressed(false);
            }
            float measureElementWidth3 = this.painter.measureElementWidth(element2, 0);
            if (this.compressedIndices.contains(this.index - 1)) {
                measureElementWidth3 -= getAdjustedWidth(c4, measureElementWidth3, 5);
            }
            if (element2 == Element.PARAGRAPH_START) {
                LayoutCursor layoutCursor = this.pageState;
                layoutCursor.setCount(layoutCursor.getCount() - 1);
                measureElementWidth3 = this.painter.getPaintContext().n();
            }
            if (overflow > 0.0f) {
                overflow -= measureElementWidth3;
                if (overflow < 0.0f) {
                    this.remainingWidth += overflow;
                }
            } else {
                this.remainingWidth -= measureElementWidth3;
            }
            this.index--;
            this.index = skipBackward(this.index - 1) + 1;
            element2 = this.elements.get(this.index - 1);
            Element element4 = this.elements.get(this.index);
            if (element2 instanceof StyleItem) {
                c4 = ((StyleItem) element2).getChar();
            } else {
                c4 = '\uffff';
            }
            if (element4 instanceof StyleItem) {
                c5 = ((StyleItem) element4).getChar();
                continue;
            }
            c5 = '\uffff';
        }
        int i2 = this.index;
        if (i2 <= this.firstIndex) {
            return false;
        }
        if (i2 <= this.hyphenIndex && this.pageWidth - this.remainingWidth < this.spaceWidth * 3.0f) {
            this.pageState.setHyphenated(true);
        }
        if (overflow > 0.0f || this.hasLongWord) {
            for (int i3 = this.firstIndex; i3 < this.index; i3++) {
                Element element4 = this.elements.get(i3);
                if (element4 instanceof StyleItem) {
                    StyleItem styleItem = (StyleItem) element4;
                    char c6 = styleItem.getChar();
                    if (!this.compressedIndices.contains(i3) && CharClass.hasFlag(c6, 7)) {
                        float measureElementWidth4 = this.painter.measureElementWidth(element4, 0);
                        int mode = 2;
                        if (i3 >= this.contentStart) {
                            mode = 5;
                        }
                        float subtractSpacing = subtractSpacing(c6, measureElementWidth4, mode);
                        if (subtractSpacing > 0.0f && overflow > 0.0f) {
                            compressWord(styleItem, measureElementWidth4, subtractSpacing / this.lineWidth * overflow);
                        } else {
                            styleItem.setCompressed(false);
                        }
                    }
                }
            }
        }
        if (overflow > 0.0f || this.remainingWidth != f) {
            z = true;
        }
        if (z) {
            this.pageState.setIndex(this.index);
            this.pageState.setRemainingWidth(this.remainingWidth);
        }
        return z;
    }

    public float measureElement(int i, float f) {
        Element element2 = this.elements.get(i);
        float measureElementWidth = this.painter.measureElementWidth(element2, 0);
        float total = f + measureElementWidth;
        if (total > this.pageWidth) {
            return total;
        }
        int first = this.firstIndex;
        if (i == first && element2 == Element.PARAGRAPH_START) {
            this.pageState.setStartIndex(first + 1);
        }
        if (element2 instanceof StyleItem) {
            StyleItem styleItem = (StyleItem) element2;
            char c = styleItem.getChar();
            if (CharClass.hasFlag(c, 7)) {
                if (i == this.firstIndex && CharClass.hasFlag(c, 2)) {
                    float subtractSpacing = subtractSpacing(c, measureElementWidth, 5);
                    if (subtractSpacing > 0.0f) {
                        applyCompression(styleItem, measureElementWidth, subtractSpacing, 2);
                        measureElementWidth -= subtractSpacing;
                        this.compressedIndices.add(Integer.valueOf(i));
                    } else if (styleItem.isCompressed()) {
                        styleItem.setCompressed(false);
                    }
                } else if (this.compressedIndices.contains(i)) {
                    measureElementWidth = styleItem.getRightOffset();
                } else {
                    if (!this.hasLongWord && styleItem.isCompressed()) {
                        this.hasLongWord = true;
                    }
                    float adjustedWidth = getAdjustedWidth(c, measureElementWidth, 2);
                    this.lineWidth += adjustedWidth;
                    float adjustedWidth2 = getAdjustedWidth(c, measureElementWidth, 5);
                    if (adjustedWidth2 > 0.0f) {
                        Element element = this.elements.get(i + 1);
                        if (element instanceof StyleItem && CharClass.isMixedPair(c, ((StyleItem) element).getChar())) {
                            this.lineWidth -= adjustedWidth;
                            applyCompression(styleItem, measureElementWidth, adjustedWidth2, 1);
                            this.compressedIndices.add(Integer.valueOf(i));
                            measureElementWidth -= adjustedWidth2;
                        }
                    }
                }
            } else if (this.hyphenIndex < 0 && this.pageState.canHyphenate() && CharClass.isSpaceChar(c)) {
                int i2 = i + 1;
                Element element3 = this.elements.get(i2);
                int i3 = i2;
                while (element3 instanceof StyleItem && CharClass.isSpaceChar(((StyleItem) element3).getChar())) {
                    i3++;
                    element3 = this.elements.get(i3);
                }
                if (i3 > i2 && element3 == Element.PARAGRAPH_START) {
                    this.hyphenIndex = i;
                    this.pageState.setHyphenated(false);
                }
            }
        }
        return f + measureElementWidth;
    }

    // Width of a punctuation glyph left over after removing its squeezable space.
    public final float subtractSpacing(char c, float f, int i) {
        float f2;
        if (this.useFixedSpacing || !this.useLegacyPunctuation) {
            if (i == 5) {
                f2 = this.spaceWidth * 0.5f;
            } else {
                if (i != 2) {
                    return 0.0f;
                }
                if (c != '\uff0c' && c != '\u2018' && c != '\uff0e' && c != '\u2019') {
                    f2 = this.spaceWidth * 0.75f;
                } else {
                    f2 = this.spaceWidth * 0.5f;
                }
            }
        } else {
            f2 = this.spaceWidth * 0.75f;
        }
        return f - f2;
    }

    public final void compressWord(StyleItem styleItem, float f, float f2) {
        char c = styleItem.getChar();
        if (CharClass.isOpenPunct(c)) {
            applyCompression(styleItem, f, f2, 1);
        } else if (CharClass.isClosePunct(c)) {
            applyCompression(styleItem, f, f2, 2);
        } else {
            applyCompression(styleItem, f, f2, 3);
        }
    }

    public final void applyCompression(StyleItem styleItem, float f, float f2, int i) {
        styleItem.setCompressed(true);
        if (1 == i) {
            styleItem.setLeftOffset(f - f2);
        } else if (2 == i) {
            styleItem.setLeftOffset(f - f2);
            styleItem.setRightOffset(f2);
        } else {
            styleItem.setLeftOffset(f - (f2 / 2.0f));
            styleItem.setRightOffset((f - styleItem.getRightOffset()) / 2.0f);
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

    public int getBreakIndex() {
        return getIndex();
    }

    public float getBreakWidth() {
        return getRemainingWidth();
    }
}
