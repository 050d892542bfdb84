/*
 * SentenceQueue calls prepared on it while isDataSatisfied returns false.
 */
package com.qq.reader.plugin.tts;

/**
 * TTS播放器
 *
 */
public interface ITtsDataDest {

    /**
     * 数据是否满足,true则播放
     */
    public boolean isDataSatisfied();

    public void prepared();

    public void inputEnd();
}
