package app.reader.layer;

/**
 * A point in a laid-out chapter: text line, character offset in the line, and the part
 * (chapter piece) the line belongs to.
 */
public class PagePosition {

    private final int line;
    private final int offset;
    private final int part;

    public PagePosition(int line, int offset, int part) {
        this.line = line;
        this.offset = offset;
        this.part = part;
    }

    public int getLine() {
        return line;
    }

    public int getOffset() {
        return offset;
    }

    public int getPart() {
        return part;
    }
}
