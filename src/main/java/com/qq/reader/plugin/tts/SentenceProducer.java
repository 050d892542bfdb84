/*
 * A worker thread that turns queued paragraph buffers into TTS inputs. Composers call
 * addBufferHolder, and run takes buffers one at a time from a blocking queue. Each buffer goes to
 * the parser chosen by initParser, which enqueues the results on the data source. produceData and
 * produceNextData only ask the book core to split text again. initParser and setDataSource must be
 * called before start, because run uses both the parser and the source.
 */
package com.qq.reader.plugin.tts;

import com.qq.reader.plugin.tts.model.BufferHolder;
import com.qq.reader.plugin.tts.model.TtsInputHolder;
import com.qq.reader.talmero.kernel.QBookCore;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SentenceProducer extends IDataProducer {

    private ITtsDataSource mSource;
    private QBookCore mCore;
    /**
     * Created without a capacity bound, so put does not wait for room.
     */
    private BlockingQueue<BufferHolder> mBufferList;
    /**
     * True only while run is parsing a buffer.
     */
    boolean mProducing;
    private SentenceParser mParser;
    /**
     * Running count of buffers added; the first buffer gets index 1.
     */
    private int mBuffIndex;
    /**
     * Guards mBuffIndex so concurrent adds get distinct indexes.
     */
    private Object lock = new Object();

    public SentenceProducer() {
        mBufferList = new LinkedBlockingQueue<BufferHolder>();

        mProducing = false;
        mBuffIndex = 0;
    }

    @Override
    public void setDataSource(ITtsDataSource source) {
        mSource = source;
    }

    @Override
    public void release() {

        mBufferList.clear();
        // The interrupt wakes run out of take, and the resulting InterruptedException ends its
        // loop; the queue is cleared first so no old buffers wait.
        this.interrupt();
        mParser = null;
    }

    @Override
    public void setBookCore(QBookCore core) {
        mCore = core;
    }

    @Override
    public void run() {
        BufferHolder buff;
        try {
            // take blocks until a buffer arrives. LinkedBlockingQueue rejects null, so the null
            // check never ends the loop and only an interrupt does.
            buff = mBufferList.take();

            while (buff != null) {
                mProducing = true;
                mParser.paraFindSentence(buff, mSource);
                mProducing = false;
                buff = mBufferList.take();
            }
        } catch (InterruptedException e) {
            Log.printErrStackTrace("SentenceProducer",e,null,null);
            e.printStackTrace();
        }
    }

    @Override
    public void addBufferHolder(BufferHolder buffer) {
        try {
            synchronized (lock) {
                if (buffer == null) {
                    return;
                }
                mBuffIndex++;
                buffer.setIndex(mBuffIndex);
            }
            mBufferList.put(buffer);
        } catch (InterruptedException e) {
            Log.printErrStackTrace("SentenceProducer",e,null,null);
            e.printStackTrace();
        }
    }

    @Override
    public void addTtsSpecialFlag(int flag) {
        TtsInputHolder input = new TtsInputHolder();
        input.setSpecialFlag(flag);
        // Flags skip the buffer queue and the parser and go straight to the data source.
        mSource.enqueue(input);
    }

    @Override
    public void initParser(int type) {
        switch (type) {
            case IDataProducer.TYPE_PARSER_EPUB:
                mParser = new EpubSentenceParser();
                break;
            case IDataProducer.TYPE_PARSER_UMD:
                mParser = new UmdSentenceParser();
                break;
            case IDataProducer.TYPE_PARSER_TXT_ONLINE:
                mParser = new TxtOnlineSentenceParser();
                break;
            // TYPE_PARSER_TXT_LOCAL and any unknown type both get the local text parser.
            default:
                mParser = new TxtLocalSentenceParser();
                break;
        }
    }

    @Override
    public int produceData() {
        // Always returns 0; unlike produceNextData, exceptions from the core are not caught here.
        mCore.breakCurBuffWithPoint();
        return 0;
    }

    @Override
    public int produceNextData() {
        try {
            mCore.breakCurBuff();
        } catch (Exception e) {
            Log.printErrStackTrace("SentenceProducer",e,null,null);
        }
        return 0;
    }

    @Override
    public void checkCrosspage(TtsInputHolder input) {
        mCore.checkCrossPoint(input);
    }

    @Override
    public boolean isLocalData() {
        try {
            // A net id of 0 marks a local book; any exception along the lookup chain is logged and
            // the book counts as not local.
            if (mCore.getInput().getCurBook().getBookNetId() == 0) {
                return true;
            }
        } catch (Exception e) {
            Log.printErrStackTrace("SentenceProducer",e,null,null);
        }
        return false;
    }
}
