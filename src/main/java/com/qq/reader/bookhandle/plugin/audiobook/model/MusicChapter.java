package com.qq.reader.bookhandle.plugin.audiobook.model;

import com.qq.reader.common.mark.OnlineChapter;

/**
 * One episode of an audio book in its chapter list: the chapter with its audio id (acid, used to
 * request the stream) and its length in seconds.
 */
public class MusicChapter extends OnlineChapter {
    private static final long serialVersionUID = 1L;

    private long acid;
    /** Play length in seconds. */
    private long duration;

    public long getAcid() {
        return acid;
    }

    public void setAcid(long acid) {
        this.acid = acid;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
