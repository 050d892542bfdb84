/*
 * Splits one model paragraph into line elements by walking its entries in order: text runs become
 * words and spaces, images become image elements, and every other entry becomes a shared style
 * mark. Each paragraph is built once and then served from the engine cache through of().
 * findParagraph bounds-checks the index, so moving to the next or previous paragraph yields null
 * at either end of the model. Char offsets count a word as its length and any other element as one
 * char; getCharCountBefore and getElementIndexByOffset both use this rule.
 */
package format.epub.view;

import format.epub.common.text.model.ParagraphCursor;
import format.epub.common.text.model.TextModel;
import format.epub.common.text.model.TextParagraph;
import format.epub.engine.EngineCache;

import java.util.ArrayList;
import java.util.List;

/**
 * A model paragraph split into the elements a line is built of: words (a run of letters, or a
 * single CJK char), spaces, images and style marks.
 */
public class Paragraph {
    public final TextModel model;
    public final int index;
    private final List<TextElement> elements = new ArrayList<>();

    private Paragraph(TextModel model, int index) {
        this.model = model;
        this.index = index;
        ParagraphCursor cursor = model.getParagraph(index).iterator();
        // The running offset of each text run inside the paragraph's text; images and style marks
        // add nothing to it. If a 10-char run came first, the char at offset + 2 of the next run
        // is char 12.
        int paragraphOffset = 0;
        while (cursor.hasNext()) {
            cursor.next();
            switch (cursor.getType()) {
                case ParagraphCursor.TEXT:
                    char[] data = cursor.getTextData();
                    int start = cursor.getTextOffset();
                    split(data, start, cursor.getTextLength(), paragraphOffset);
                    paragraphOffset += cursor.getTextLength();
                    break;
                case ParagraphCursor.IMAGE:
                    // The image's href serves as both its id and its url.
                    elements.add(new ImageElement(cursor.getImageHref(), cursor.getImageHref()));
                    break;
                default:
                    // Any entry that is neither text nor image is taken as a style mark, start or
                    // end.
                    elements.add(StyleElement.obtain(cursor.getControlKind(), cursor.isControlStart()));
                    break;
            }
        }
    }

    /**
     * Turns chars [offset, offset + length) of data into elements: "ab  cd" becomes word "ab",
     * SPACE and word "cd", because a whitespace run collapses to one SPACE.
     */
    private void split(char[] data, int offset, int length, int paragraphOffset) {
        int end = offset + length;
        int i = offset;
        while (i < end) {
            char c = data[i];
            if (Character.isWhitespace(c)) {
                elements.add(TextElement.SPACE);
                while (i < end && Character.isWhitespace(data[i])) {
                    i++;
                }
            } else if (isIdeograph(c)) {
                // A high surrogate followed by its low surrogate stays together as one 2-char
                // word; otherwise the word is a single char.
                int n = Character.isHighSurrogate(c) && i + 1 < end && Character.isLowSurrogate(data[i + 1]) ? 2 : 1;
                elements.add(new WordElement(data, i, n, paragraphOffset + i - offset));
                i += n;
            } else {
                int wordStart = i;
                // A plain run ends at whitespace or an ideograph, so "abc" followed by an
                // ideograph gives two words.
                while (i < end && !Character.isWhitespace(data[i]) && !isIdeograph(data[i])) {
                    i++;
                }
                elements.add(new WordElement(data, wordStart, i - wordStart, paragraphOffset + wordStart - offset));
            }
        }
    }

    private static boolean isIdeograph(char c) {
        // Any char at or above this code point is laid out as a word of its own.
        return c >= 0x2E80;
    }

    /** The paragraph at index of model (split once, then kept in the engine cache). */
    public static Paragraph of(TextModel model, int index) {
        EngineCache cache = EngineCache.getInstance();
        // Hits and stores are keyed by the model and the paragraph's index, which put reads from
        // p.
        Paragraph p = cache.get(model, index);
        if (p == null) {
            p = new Paragraph(model, index);
            cache.put(model, p);
        }
        return p;
    }

    /** The paragraph at index, or null when the model has none there. */
    public static Paragraph findParagraph(TextModel model, int index) {
        // A null model or an index outside [0, paragraph count) gives null, never an exception.
        return model == null || index < 0 || index >= model.getParagraphsNumber() ? null : of(model, index);
    }

    public TextParagraph getModelParagraph() {
        return model.getParagraph(index);
    }

    public int getParagraphLength() {
        return elements.size();
    }

    public int getElementCount() {
        return elements.size();
    }

    public TextElement getElement(int index) {
        return elements.get(index);
    }

    public boolean isEmpty() {
        return elements.isEmpty();
    }

    public boolean isFirst() {
        return index == 0;
    }

    public boolean isLast() {
        // Uses >= so that an index at or past the model's last paragraph counts as last.
        return index >= model.getParagraphsNumber() - 1;
    }

    public Paragraph getNext() {
        return findParagraph(model, index + 1);
    }

    public Paragraph getPrevious() {
        return findParagraph(model, index - 1);
    }

    /** Chars of the words before element elementIndex. */
    public int getCharCountBefore(int elementIndex) {
        // For elements [word "ab", SPACE, word "cde"] and elementIndex 2 this gives 3; an index
        // past the end just counts every element.
        int count = 0;
        for (int i = 0; i < elementIndex && i < elements.size(); i++) {
            TextElement e = elements.get(i);
            count += e instanceof WordElement ? ((WordElement) e).length : 1;
        }
        return count;
    }

    /** The element at char offset (counted as getCharCountBefore counts), or -1 past the end. */
    public int getElementIndexByOffset(int offset) {
        // The first element whose running count passes offset is returned: for [word "ab", SPACE,
        // word "cde"], offset 2 gives 1, offset 3 gives 2, and offset 6 gives -1.
        int count = 0;
        for (int i = 0; i < elements.size(); i++) {
            TextElement e = elements.get(i);
            count += e instanceof WordElement ? ((WordElement) e).length : 1;
            if (count > offset) {
                return i;
            }
        }
        return -1;
    }
}
