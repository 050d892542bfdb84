package com.qq.reader.common.mark;

/**
 * A bookmark the user set inside a book (position, chapter, excerpt), as opposed to the book's
 * shelf entry.
 */
public class UserMark extends Mark {
    /** Position inside the chapter of an online book. */
    private long chapterOffset;

    public UserMark() {
        super();
    }

    public long getChapterOffset() {
        return chapterOffset;
    }

    public UserMark setChapterOffset(long chapterOffset) {
        this.chapterOffset = chapterOffset;
        return this;
    }
}
