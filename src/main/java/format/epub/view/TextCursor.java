/*
 * Holds a paragraph, an element index and a char index into that element. PageFormatter copies
 * cursors, steps them through lines and paragraphs, and compares them. setCursor either copies
 * another cursor or resolves an index-based position inside the current paragraph's model, so that
 * second case needs a paragraph already set. Moves clamp the element index to [0, paragraph
 * length].
 */
package format.epub.view;

import com.qq.reader.talmero.kernel.ZLTextPosition;

/**
 * A movable position in the text: a paragraph, the element in it and the char in that element.
 * Element index = the paragraph's length is the end of the paragraph. Without a paragraph the
 * cursor is null (unset).
 */
public class TextCursor extends ZLTextPosition {
    private Paragraph paragraph;
    private int elementIndex;
    private int charIndex;

    public TextCursor() {
    }

    public TextCursor(Paragraph paragraph) {
        this.paragraph = paragraph;
    }

    public boolean isNull() {
        return paragraph == null;
    }

    public void reset() {
        paragraph = null;
        elementIndex = 0;
        charIndex = 0;
    }

    public void setParagraph(Paragraph paragraph) {
        this.paragraph = paragraph;
        elementIndex = 0;
        charIndex = 0;
    }

    /** Takes the place of position: a cursor's paragraph, or the paragraph of that index. */
    public void setCursor(ZLTextPosition position) {
        if (position instanceof TextCursor) {
            TextCursor other = (TextCursor) position;
            // The copy shares the other cursor's Paragraph, which is the cached instance, so the
            // two cursors point at the same elements.
            paragraph = other.paragraph;
            elementIndex = other.elementIndex;
            charIndex = other.charIndex;
        } else if (position != null && paragraph != null) {
            // An out-of-range paragraph index leaves the current paragraph in place, and the
            // element and char indices are then applied to it.
            moveToParagraph(position.getParagraphIndex());
            moveTo(position.getElementIndex(), position.getCharIndex());
        }
    }

    public void moveTo(int element, int charIdx) {
        if (paragraph == null) {
            return;
        }
        int length = paragraph.getParagraphLength();
        // With length 5, moveTo(9, 3) gives element 5 and char 0, and moveTo(-2, -1) gives 0 and
        // 0; the char index is not checked against the word's length.
        elementIndex = Math.max(0, Math.min(element, length));
        charIndex = elementIndex == length ? 0 : Math.max(0, charIdx);
    }

    public void moveToParagraph(int index) {
        if (paragraph != null) {
            Paragraph p = Paragraph.findParagraph(paragraph.model, index);
            if (p != null) {
                setParagraph(p);
            }
        }
    }

    public void moveToParagraphEnd() {
        if (paragraph != null) {
            elementIndex = paragraph.getParagraphLength();
            charIndex = 0;
        }
    }

    public boolean nextParagraph() {
        // At the last paragraph this returns false and the cursor stays where it was.
        Paragraph next = paragraph == null ? null : paragraph.getNext();
        if (next == null) {
            return false;
        }
        setParagraph(next);
        return true;
    }

    public boolean previousParagraph() {
        Paragraph previous = paragraph == null ? null : paragraph.getPrevious();
        if (previous == null) {
            return false;
        }
        setParagraph(previous);
        return true;
    }

    public void nextWord() {
        elementIndex++;
        charIndex = 0;
    }

    public TextElement getElement() {
        // Needs a non-null cursor that is not at the end of its paragraph, or the list lookup
        // throws.
        return paragraph.getElement(elementIndex);
    }

    public Paragraph getParagraph() {
        return paragraph;
    }

    public boolean isStartOfParagraph() {
        return elementIndex == 0 && charIndex == 0;
    }

    public boolean isEndOfParagraph() {
        // Uses >= so a cursor pushed past the length still counts as at the end.
        return paragraph != null && elementIndex >= paragraph.getParagraphLength();
    }

    public boolean isStartOfText() {
        return paragraph != null && isStartOfParagraph() && paragraph.isFirst();
    }

    public boolean isEndOfText() {
        // isEndOfParagraph is false for a null cursor, so paragraph is never dereferenced when it
        // is null.
        return isEndOfParagraph() && paragraph.isLast();
    }

    @Override
    public int getParagraphIndex() {
        // A null cursor reports paragraph 0.
        return paragraph == null ? 0 : paragraph.index;
    }

    @Override
    public int getElementIndex() {
        return elementIndex;
    }

    @Override
    public int getCharIndex() {
        return charIndex;
    }
}
