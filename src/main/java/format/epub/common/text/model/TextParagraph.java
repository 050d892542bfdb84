package format.epub.common.text.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One paragraph of the book model: its kind and its entries (text runs, images and the start or
 * end of a styled span such as a heading) in reading order.
 */
public class TextParagraph {
    public static final byte KIND_TEXT = 0;
    /** The end of a chapter file: the next paragraph starts a new page. */
    public static final byte KIND_END_OF_SECTION = 5;

    final byte kind;
    final List<Object> entries = new ArrayList<>();
    int textLength;

    public TextParagraph(byte kind) {
        this.kind = kind;
    }

    public byte getKind() {
        return kind;
    }

    public void addText(char[] text) {
        entries.add(text);
        textLength += text.length;
    }

    public void addImage(String href) {
        entries.add(new ParagraphCursor.Image(href));
    }

    public void addControl(byte kind, boolean isStart) {
        entries.add(new ParagraphCursor.Control(kind, isStart));
    }

    public int getTextLength() {
        return textLength;
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public ParagraphCursor iterator() {
        return new ParagraphCursor(entries);
    }
}
