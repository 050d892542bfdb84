package com.qq.reader.entity;

/**
 * Per-book record of having read to the end (stored as a JSON list): book, book type, last read
 * chapter and time, and whether the book is finished or a trial.
 */
public class ReadEndBean {

    private String bookId;
    private int type;
    private boolean readEnd;
    private long finallyReadTime;
    private long finallyReadChapterId;
    private boolean finish;
    private boolean trial;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isReadEnd() {
        return readEnd;
    }

    public void setReadEnd(boolean readEnd) {
        this.readEnd = readEnd;
    }

    public long getFinallyReadTime() {
        return finallyReadTime;
    }

    public void setFinallyReadTime(long finallyReadTime) {
        this.finallyReadTime = finallyReadTime;
    }

    public long getFinallyReadChapterId() {
        return finallyReadChapterId;
    }

    public void setFinallyReadChapterId(long finallyReadChapterId) {
        this.finallyReadChapterId = finallyReadChapterId;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean isTrial() {
        return trial;
    }

    public void setTrial(boolean trial) {
        this.trial = trial;
    }
}
