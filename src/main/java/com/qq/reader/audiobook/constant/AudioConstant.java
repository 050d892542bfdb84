/*
 * Constants for audio reading; several static fields are not final, so other code can change them
 * at runtime.
 */
package com.qq.reader.audiobook.constant;

public class AudioConstant {
    public final static int READ_TYPE_AUDIO = 1;
    public final static String PLAY_BOOK_NAME = "play_book_name";

    public final static String READ_TYPE = "read_type";
    public static final String CHAPTER_PAY_RESULT = "com.qq.reader.pay.ChapterPayResult";
    public static boolean IS_NEED_SHOW_PROMPT = false;
    public static final String BROADCASTRECEIVER_CHAPTER_CHANGE = "com.qq.reader.chapter.change";
    public static String BROADCASTRECEIVER_SWITCH_NET = "com.qq.reader.switch.net";
    /**
     * 1024 << 2 is 4096 bytes.
     */
    public final static int FILE_READ_BUFFER_SIZE = 1024 << 2; // 文件读取缓冲区，用于文件拷贝、保存等
    /**
     * These two fields bound the external book id range, 100,000,000 to 200,000,000.
     */
    public static long BOOK_ID_EXTERNAL_MIN = 100000000L;
    public static long BOOK_ID_EXTERNAL_MAX = 200000000L;

    /**
     * Has no initializer, so it stays 0 until assigned.
     */
    public static long PLAYER_SAVE_CUR_TIME;// 播放器保存阅读时间的间隔
}
