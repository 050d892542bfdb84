package format.epub.view;

/**
 * A word: length chars of data from offset. paragraphOffset is where the word starts in its
 * paragraph text.
 */
public class WordElement extends TextElement {

    public final char[] data;
    public final int offset;
    public final int length;
    public final int paragraphOffset;

    public WordElement(char[] data, int offset, int length, int paragraphOffset) {
        this.data = data;
        this.offset = offset;
        this.length = length;
        this.paragraphOffset = paragraphOffset;
    }

    public String getText() {
        return new String(data, offset, length);
    }

    @Override
    public String toString() {
        return getText();
    }
}
