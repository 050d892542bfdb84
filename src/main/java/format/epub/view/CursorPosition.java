/*
 * Holds a text position as three final indexes. A copy made from another position therefore stays
 * fixed when the source position moves.
 */
package format.epub.view;

import com.qq.reader.talmero.kernel.ZLTextPosition;

/**
 * A fixed text position, copied from a cursor or given by its three indexes.
 */
public class CursorPosition extends ZLTextPosition {
    public final int paragraphIndex;
    public final int elementIndex;
    public final int charIndex;

    public CursorPosition(ZLTextPosition position) {
        // Reads the source's three indexes once through its getters.
        this(position.getParagraphIndex(), position.getElementIndex(), position.getCharIndex());
    }

    public CursorPosition(int paragraphIndex, int elementIndex, int charIndex) {
        this.paragraphIndex = paragraphIndex;
        this.elementIndex = elementIndex;
        this.charIndex = charIndex;
    }

    @Override
    public int getParagraphIndex() {
        return paragraphIndex;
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
