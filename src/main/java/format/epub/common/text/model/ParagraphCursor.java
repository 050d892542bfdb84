/*
 * Gives forward-only, read-only access to a paragraph's entry list, which holds char[] text runs,
 * Image objects and Control objects in reading order. The cursor keeps a reference to the list it
 * is given, and TextParagraph.iterator hands over its own entries, so entries added to that
 * paragraph later become visible to the cursor.
 */
package format.epub.common.text.model;

import java.util.List;

/**
 * Walks the entries of a model paragraph: next() steps to the following entry, whose type is
 * TEXT (its chars in getTextData from getTextOffset, getTextLength long), IMAGE or CONTROL.
 */
public class ParagraphCursor {
    public static final byte TEXT = 1;
    public static final byte IMAGE = 2;
    public static final byte CONTROL = 3;

    static final class Image {
        final String href;

        Image(String href) {
            this.href = href;
        }
    }

    static final class Control {
        final byte kind;
        final boolean isStart;

        Control(byte kind, boolean isStart) {
            this.kind = kind;
            this.isStart = isStart;
        }
    }

    private final List<Object> entries;
    /**
     * Starts at -1, so next() must be called before any getter; a getter called first reads index
     * -1 and throws.
     */
    private int index = -1;

    ParagraphCursor(List<Object> entries) {
        this.entries = entries;
    }

    public boolean hasNext() {
        return index + 1 < entries.size();
    }

    public void next() {
        index++;
    }

    public byte getType() {
        Object entry = entries.get(index);
        // The type comes from the entry's runtime class: char[] is text, Image is image, and
        // anything else counts as a control.
        return entry instanceof char[] ? TEXT : entry instanceof Image ? IMAGE : CONTROL;
    }

    /**
     * The getters cast without checking the type, so calling one that does not match getType()
     * throws ClassCastException.
     */
    public char[] getTextData() {
        return (char[]) entries.get(index);
    }

    public int getTextOffset() {
        // Each text run is stored as its own array, so a run always starts at 0 and its length is
        // the whole array.
        return 0;
    }

    public int getTextLength() {
        return ((char[]) entries.get(index)).length;
    }

    public String getImageHref() {
        return ((Image) entries.get(index)).href;
    }

    public byte getControlKind() {
        return ((Control) entries.get(index)).kind;
    }

    public boolean isControlStart() {
        return ((Control) entries.get(index)).isStart;
    }
}
