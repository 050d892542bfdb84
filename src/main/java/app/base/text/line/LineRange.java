package app.base.text.line;

/**
 * A run of lines in a chapter's line list (one page or one inserted block): first and last line
 * index, the page index it stands for (-1 for inserted blocks) and the file offset it starts at.
 */
public class LineRange {

    private int startLine;
    private int endLine;
    private int index;
    private boolean inserted;
    private long startOffset;

    public int getStartLine() {
        return startLine;
    }

    public void setStartLine(int startLine) {
        this.startLine = startLine;
    }

    public int getEndLine() {
        return endLine;
    }

    public void setEndLine(int endLine) {
        this.endLine = endLine;
    }

    public int getStart() {
        return startLine;
    }

    public int getEnd() {
        return endLine;
    }

    /**
     * Number of lines, both ends included.
     */
    public int getLineCount() {
        return endLine - startLine + 1;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPageIndex() {
        return index;
    }

    public boolean isInserted() {
        return inserted;
    }

    public void setInserted(boolean inserted) {
        this.inserted = inserted;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }
}
