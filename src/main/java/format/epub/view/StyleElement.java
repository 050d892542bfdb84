package format.epub.view;

/**
 * The start or end of a styled span in a paragraph (kinds 1..6: headings h1..h6). It takes no
 * room on a line. Elements are shared per kind; releaseAll drops them with the book.
 */
public class StyleElement extends TextElement {
    private static final StyleElement[][] CACHE = new StyleElement[2][256];

    public final byte kind;
    public final boolean isStart;

    private StyleElement(byte kind, boolean isStart) {
        this.kind = kind;
        this.isStart = isStart;
    }

    public static synchronized StyleElement obtain(byte kind, boolean isStart) {
        StyleElement[] row = CACHE[isStart ? 1 : 0];
        StyleElement e = row[kind & 0xFF];
        if (e == null) {
            e = new StyleElement(kind, isStart);
            row[kind & 0xFF] = e;
        }
        return e;
    }

    public static synchronized void releaseAll() {
        for (StyleElement[] row : CACHE) {
            java.util.Arrays.fill(row, null);
        }
    }
}
