/*
 * Declares three callbacks: an error with an int code, internal buffer data ready, and TTS engine
 * initialized.
 */
package com.qq.reader.plugin.tts.state;

public interface IStateListener
{
    /**
     * 发生错误
     * @param errorValue
     */
    public void error(int errorValue);
    
    /**
     * 内部缓存数据准备好
     */
    public void bufferSatisfied();
    
    /**
     * TTS引擎已经初始化好
     */
    public void engineInited();
}
