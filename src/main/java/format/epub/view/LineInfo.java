package format.epub.view;

import java.util.ArrayList;
import java.util.List;

/**
 * One laid-out line: where it starts and ends in the text, its height (and the room after it
 * when it ends a paragraph) and its words with their x on the line.
 */
public class LineInfo {
    /**
     * A word on the line: chars [start, start + length) of the word's data, drawn at x; spaced
     * when a space stood before it.
     */
    public static final class Item {
        public final WordElement word;
        public final int start;
        public final int length;
        public final float x;
        public final boolean spaced;

        Item(WordElement word, int start, int length, float x, boolean spaced) {
            this.word = word;
            this.start = start;
            this.length = length;
            this.x = x;
            this.spaced = spaced;
        }
    }

    private final TextCursor startCursor = new TextCursor();
    private final TextCursor endCursor = new TextCursor();
    public final List<Item> items = new ArrayList<>();
    float height;
    float spaceAfter;
    /** Distance from the line's top to its baseline. */
    public float baseline;
    /** An image standing alone on the line, drawn imageWidth wide and the line's height high. */
    public ImageElement image;
    public float imageWidth;

    LineInfo(TextCursor start) {
        startCursor.setCursor(start);
    }

    public TextCursor getStartCursor() {
        return startCursor;
    }

    public TextCursor getEndCursor() {
        return endCursor;
    }

    public boolean hasContent() {
        return !items.isEmpty() || image != null;
    }

    public boolean isVisible() {
        return hasContent();
    }

    public float getHeight() {
        return height;
    }

    public float getFullHeight() {
        return height + spaceAfter;
    }

    public boolean isEndOfText() {
        return endCursor.isEndOfText();
    }

    /** The text of the line's words, a space between words that had one. */
    public String getText() {
        StringBuilder sb = new StringBuilder();
        for (Item item : items) {
            if (item.spaced) {
                sb.append(' ');
            }
            sb.append(item.word.data, item.word.offset + item.start, item.length);
        }
        return sb.toString();
    }
}
