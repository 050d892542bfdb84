/*
 * Holds a book's first-chapter data; rawContent is split lazily at its first newline into a cached
 * first line and the rest of the text.
 */
package book.chapter;

public class BookDetailFirstChapterBean {
    public String bid;
    public boolean overMaxText = false; // 首章内容是否超过上限
    public String rawContent; // 原始内容
    public String firstChapterContent;
    public int offset = 0;
    public String firstLine;

    public BookDetailFirstChapterBean() {
    }

    public String getFirstLine() {
        try {
            if (firstLine == null) {
                if (rawContent != null) {
                    // With no newline, indexOf gives -1 and substring throws, so the catch returns
                    // "" and caches nothing; for "Title\nBody" the first line is "Title".
                    firstLine = rawContent.substring(0, rawContent.indexOf("\n"));
                }
            }
        } catch (Exception e) {
            return "";
        }
        return firstLine;
    }

    public String getFirstChapterContent() {
        if (firstChapterContent == null && rawContent != null) {
            int firstLineLength = rawContent.indexOf("\n");
            if (firstLineLength > 0) {
                // The rest keeps the newline at its start, so "Title\nBody" gives "\nBody"; a
                // newline at index 0, or no newline, leaves the whole raw text.
                firstChapterContent = rawContent.substring(firstLineLength);
            } else {
                firstChapterContent = rawContent;
            }
        }
        return firstChapterContent;
    }

    @Override
    public String toString() {
        return "BookDetailFirstChapterBean{"
            + "bid='"
            + bid
            + '\''
            + ", isOverMaxText="
            + overMaxText
            + ", firstChapterContent='"
            + firstChapterContent
            + '\''
            + ", offset="
            + offset
            + '}';
    }

    /**
     * Both getters cache their result, so a later call here does not change a first line or
     * content that was already read.
     */
    public void setRawContent(String content) {
        this.rawContent = content;
    }
}
