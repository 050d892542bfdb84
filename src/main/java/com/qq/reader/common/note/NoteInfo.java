/*
 * A plain mutable holder with one getter and one setter per field and no checks, so each value is
 * whatever the caller last set; any rule linking version, timestamp and num is kept by the code
 * that fills it.
 */
package com.qq.reader.common.note;

/**
 * Sync state of a user's notes of one book: the notes version and time on the device or the
 * server, how many notes there are, and the server's result code for the book.
 */
public class NoteInfo {
    private String userid;
    private long bookId;
    private String bookname;
    private long version;
    private long timestamp;
    private int num;
    private int retCode;
    private int noteFlag;

    public NoteInfo() {
    }

    /**
     * Sets only user, book, version and timestamp; bookname stays null and num, retCode and
     * noteFlag stay 0 until their setters run, so a 0 here does not mean the server answered 0.
     */
    public NoteInfo(String userid, long bookId, long version, long timestamp) {
        this.userid = userid;
        this.bookId = bookId;
        this.version = version;
        this.timestamp = timestamp;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public int getNoteFlag() {
        return noteFlag;
    }

    public void setNoteFlag(int noteFlag) {
        this.noteFlag = noteFlag;
    }
}
