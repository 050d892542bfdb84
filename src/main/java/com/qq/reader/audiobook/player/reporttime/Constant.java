package com.qq.reader.audiobook.player.reporttime;

/**
 * function: 上报听书时长的数据请求字段
 *
 */
public class Constant {

    /**
     * 听书id
     */
    public static final String BOOK_ID = "bid";
    /**
     * 听书时间
     */
    public static final String LISTEN_TIME = "listenTime";
    /**
     * 用户听书章节
     */
    public static final String CHAPTER_ID = "chapterId";
}
