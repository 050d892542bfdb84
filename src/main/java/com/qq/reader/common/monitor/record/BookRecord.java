package com.qq.reader.common.monitor.record;

/**
 * Where a book came from (its source code) and when it was recorded.
 */
public class BookRecord {
    private final String bookId;
    private final int source;
    private final long time;

    public BookRecord(String bookId, int source) {
        this.bookId = bookId;
        this.source = source;
        this.time = System.currentTimeMillis();
    }

    public String getBookId() {
        return bookId;
    }

    public int getSource() {
        return source;
    }

    public long getTime() {
        return time;
    }
}
