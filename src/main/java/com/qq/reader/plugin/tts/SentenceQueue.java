/*
 * Sits between producer and player: parsed inputs come in through enqueue into a bounded blocking
 * queue, and the player pulls them with nextData. Produce requests, cross-page checks and the
 * local-data test are passed on to the producer. When an input arrives while the destination
 * reports its data is not satisfied, the destination is told it is prepared.
 */
package com.qq.reader.plugin.tts;

import com.qq.reader.plugin.tts.model.DataResult;
import com.qq.reader.plugin.tts.model.TtsInputHolder;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class SentenceQueue implements ITtsDataSource {

    /**
     * Capacity bound: enqueue blocks the producer thread once 10000 inputs are waiting.
     */
    private static final int MAX_QUEUE_COUNT = 10000;
    /**
     * One queued input is enough for isPrepared.
     */
    private static final int MIN_QUEUE_COUNT = 1;
    private BlockingQueue<TtsInputHolder> mSentenceQueue;

    private IDataProducer mProducer;
    private ITtsDataDest mDest;

    public SentenceQueue() {
        mSentenceQueue = new ArrayBlockingQueue<TtsInputHolder>(
                MAX_QUEUE_COUNT);
    }

    @Override
    public void setDataProducer(IDataProducer producer) {
        mProducer = producer;
        // Links the producer back to this queue so its parser output arrives through enqueue.
        mProducer.setDataSource(this);
    }

    @Override
    public void setDataDest(ITtsDataDest dest) {
        mDest = dest;
    }

    @Override
    public int produceData() {
        return mProducer.produceData();
    }

    @Override
    public int produceNextData() {
        return mProducer.produceNextData();
    }


    /**
     * 获取句子
     *
     * @return DataResult
     */
    @Override
    public DataResult nextData() {
        DataResult result = new DataResult();
        // With a destination set and an empty queue, this returns a type 1 result at once instead
        // of blocking; without a destination, take waits for the next input.
        if (size() == 0 && mDest != null) {
            result.setType(1);
        } else {
            try {
                result.setSentence(mSentenceQueue.take());
            } catch (InterruptedException e) {
                Log.printErrStackTrace("SentenceQueue",e,null,null);
                e.printStackTrace();
            }
        }
        return result;
    }


    @Override
    public void enqueue(TtsInputHolder sentence) {
        try {
            sentence.getType();

            mSentenceQueue.put(sentence);
            // isPrepared is checked after put; with MIN_QUEUE_COUNT at 1 it holds unless another
            // thread has drained the queue in between.
            if (mDest != null && !mDest.isDataSatisfied()) {
                if (isPrepared()) {
                    mDest.prepared();
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the calling thread still sees the interruption.
            Thread.currentThread().interrupt();
            Log.printErrStackTrace("SentenceQueue",e,null,null);
            e.printStackTrace();
        }

    }

    public boolean isPrepared() {
        return MIN_QUEUE_COUNT <= mSentenceQueue.size();
    }

    @Override
    public void release() {
        // After release, checkCrosspage does nothing and isLocalData returns false.
        mSentenceQueue.clear();
        mProducer = null;
        mDest = null;
    }

    @Override
    public int size() {
        return mSentenceQueue.size();
    }

    @Override
    public void checkCrosspage(TtsInputHolder input) {
        if (mProducer != null) {
            mProducer.checkCrosspage(input);
        }
    }

    @Override
    public boolean isLocalData() {
        if (mProducer != null) {
            return mProducer.isLocalData();
        }
        return false;
    }

}
