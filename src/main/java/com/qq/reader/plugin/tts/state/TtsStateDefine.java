/*
 * Integer state codes, one per TtsState subclass; each code is passed to the super constructor and
 * returned by getState.
 */
package com.qq.reader.plugin.tts.state;

/**
 * Codes 0 to 9 are all distinct, so a new state needs an unused value here.
 */
public class TtsStateDefine
{
    /**
     * 错误状态
     */
    public final static int TTS_STATE_ERROR = 0;
    
    /**
     * 空闲状态
     */
    public final static int TTS_STATE_IDLE = 1;

    /**
     * 播放
     */
    public final static int TTS_STATE_PLAY = 2;

    /**
     * 暂停
     */
    public final static int TTS_STATE_PAUSE = 3;

    /**
     * 恢复暂停的播放
     */
    public final static int TTS_STATE_RESUME = 4;

    /**
     * 播放结束
     */
    public final static int TTS_STATE_STOP = 5;

    /**
     * 准备数据
     */
    public final static int TTS_STATE_PREPARE = 6;

    /**
     * 缓冲后续数据
     */
    public final static int TTS_STATE_BUFFERED = 7;

    /**
     * 初始化引擎前检测是否安装插件
     */
    public final static int TTS_STATE_APKINSTALL = 8;

    /**
     * 初始化引擎
     */
    public final static int TTS_STATE_INITENGINE = 9;

}
