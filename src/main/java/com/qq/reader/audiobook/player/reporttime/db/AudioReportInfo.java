package com.qq.reader.audiobook.player.reporttime.db;

/**
 * One row of audio_time_report_table: listening time not yet reported for a chapter of an audio book.
 */
public class AudioReportInfo {

    /** Row _id; null for objects built here, filled by the DAO's reads. */
    public Integer mId;
    /** 书籍id */
    private long bid;
    /** 章节id */
    private long chapterId;
    /** 播放时长 */
    private long time;

    public AudioReportInfo(long bid, long chapterId, long time) {
        this.bid = bid;
        this.chapterId = chapterId;
        this.time = time;
    }

    public long getBid() {
        return bid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
