package com.qq.reader.cservice.cloud;

/**
 * Reading position of a book stored in the cloud (book, chapter, offset in the chapter).
 */
public class CloudResult {

    private final long bookId;
    private final int chapterId;
    private final int offset;
    private final long updateTime;

    public CloudResult(long bookId, int chapterId, int offset, long updateTime) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.offset = offset;
        this.updateTime = updateTime;
    }

    public long getBookId() {
        return bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getOffset() {
        return offset;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
