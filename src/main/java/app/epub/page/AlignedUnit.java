package app.epub.page;

/**
 * One paragraph of a chapter's text model. A bare unit (not a ChapterPage) has no text: an
 * empty line or a page break, according to kind.
 */
public class AlignedUnit {
    public static final byte KIND_TEXT = 0;
    public static final byte KIND_EMPTY_LINE = 1;
    public static final byte KIND_PAGE_BREAK = 2;

    public final int index;
    public final byte kind;

    public AlignedUnit(int index, byte kind) {
        this.index = index;
        this.kind = kind;
    }

    public int getIndex() {
        return index;
    }

    public byte getKind() {
        return kind;
    }

    public boolean isBreak() {
        return kind == KIND_PAGE_BREAK;
    }
}
