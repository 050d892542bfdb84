/*
 * The queue between producer and player. It forwards produce requests and cross-page checks to the
 * producer, takes parsed inputs through enqueue, and hands them out through nextData.
 */
package com.qq.reader.plugin.tts;

import com.qq.reader.plugin.tts.model.DataResult;
import com.qq.reader.plugin.tts.model.TtsInputHolder;

public interface ITtsDataSource {

    public void setDataProducer(IDataProducer producer);

    public void setDataDest(ITtsDataDest dest);

    public int produceData();

    public int produceNextData();

    public DataResult nextData();

    public void enqueue(TtsInputHolder sentence);

    public void checkCrosspage(TtsInputHolder input);

    public boolean isLocalData();

    public void release();

    public int size();

}
