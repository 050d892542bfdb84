/*
 * Declares a background producer thread that receives text buffers, parses them into TTS inputs
 * and pushes those inputs to a data source.
 */
package com.qq.reader.plugin.tts;

import com.qq.reader.plugin.tts.model.BufferHolder;
import com.qq.reader.plugin.tts.model.TtsInputHolder;
import com.qq.reader.talmero.kernel.QBookCore;

public abstract class IDataProducer extends Thread {

    /**
     * Parser kinds for initParser; SentenceProducer builds the local-text parser for 3 and also
     * for any value it does not match.
     */
    public static final int TYPE_PARSER_EPUB = 1;
    public static final int TYPE_PARSER_UMD = 2;
    public static final int TYPE_PARSER_TXT_LOCAL = 3;
    public static final int TYPE_PARSER_TXT_ONLINE = 4;

    public abstract void release();

    public abstract void setBookCore(QBookCore core);

    public abstract void setDataSource(ITtsDataSource source);

    public abstract int produceData();

    public abstract int produceNextData();

    public abstract void checkCrosspage(TtsInputHolder holder);

    public abstract void addTtsSpecialFlag(int flag);

    public abstract void addBufferHolder(BufferHolder buffer);

    public abstract void initParser(int type);

    public abstract boolean isLocalData();
}
