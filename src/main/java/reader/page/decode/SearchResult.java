/*
 * Holds one search hit: the match's start and end positions, the context span around it, a display
 * snippet, the match's offset inside that snippet, the chapter, a progress fraction and a result
 * type. The searcher builds it with the match start and end, then fills the rest through the
 * setters.
 */
package reader.page.decode;

public class SearchResult {
    public int chapterIndex;
    public long contextStart;
    public long endPosition;
    public int matchOffset;
    public double progress;
    public String snippet;
    public long startPosition;
    /**
     * Result kind, 0 until set; TextSearch sets 1 for hits found in the text-file scan and 2 for
     * hits found in paged layouts.
     */
    public int type = 0;

    public SearchResult(long startPosition, long endPosition) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public void setEndPosition(long position) {
        // Does nothing; the end position is set by the constructor.
    }

    /**
     * Clamps to the range 0 to 1, so 1.3 is stored as 1.0 and -0.2 as 0.0; NaN fails both tests
     * and is stored unchanged.
     */
    public void setProgress(double progress) {
        if (progress > 1.0d) {
            progress = 1.0d;
        }
        if (progress < 0.0d) {
            progress = 0.0d;
        }
        this.progress = progress;
    }

    public void setContextStart(long contextStart) {
        this.contextStart = contextStart;
    }

    public void setResultType(int type) {
        this.type = type;
    }

    public String getSnippet() {
        return this.snippet;
    }

    public double getProgress() {
        return this.progress;
    }

    public int getResultType() {
        return this.type;
    }

    public long getEndPosition() {
        return this.endPosition;
    }

    public long getStartPosition() {
        return this.startPosition;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setMatchOffset(int matchOffset) {
        this.matchOffset = matchOffset;
    }

    public long getContextStart() {
        return this.contextStart;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public int getChapterIndex() {
        return this.chapterIndex;
    }

    public int getMatchOffset() {
        return this.matchOffset;
    }
}
