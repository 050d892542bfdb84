package com.qq.reader.common.db.handle;

/**
 * Reading history of online books.
 */
public class OnlineHistoryHandle {

    /**
     * One history row: the book's name, when it was last read and its kind (2: audio book).
     */
    public static class HistoryInfo {
        public String bookId;
        public String bookName;
        public long lastTime;
        public int historyType;
    }
}
