/*
 * Base for a book reader's file source, built on a RandomAccessFile and three buffer slots:
 * current, previous and next. Subclasses do the reading (readNextBuff, readLastBuff,
 * readBuffWithPoint) and fill the slots. shiftBuff then moves the reader onto a new current buffer
 * and consumes the matching prefetched slot. getPercent maps a position to reading progress.
 */
package com.qq.reader.talmero.fileparse;

import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.plugin.tts.model.BufferHolder;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class IReaderInput extends ISource {
    protected RandomAccessFile mRAfile = null;
    IBookBuff curBuffer = null;
    IBookBuff lastBuffer = null;
    IBookBuff nextBuffer = null;
    /**
     * Declared volatile, so a write by one thread is seen by reads from other threads.
     */
    protected volatile IBookBuff usingBuffer = null;

    /**
     * Resets the three slots but leaves usingBuffer and the file handle as they are.
     */
    public void init(){
        curBuffer = null;
        lastBuffer = null;
        nextBuffer = null;
    }

    public IBookBuff getCurBuff() {
        return curBuffer;
    }

    public IBookBuff getLastBuff() {
        return lastBuffer;
    }

    public IBookBuff getNextBuff() {
        return nextBuffer;
    }

    public abstract boolean isEndBuffer(IBookBuff curBuff,int mBytesPerFrame);
    public abstract boolean isFirst(IBookBuff curBuff);
    public abstract boolean isFullPage(IBookBuff curBuff);

    /**
     * curBuffer is set to tempB in both directions. The neighbour slot in the direction of travel
     * is cleared, and true is returned, only when it equals tempB. That signals the prefetched
     * buffer was consumed.
     */
    public boolean shiftBuff(boolean downOrRight, IBookBuff tempB) {
    	boolean result = false;
        if (downOrRight == true) {
            curBuffer = tempB;
            if (nextBuffer != null && nextBuffer.equals(tempB)){
            	nextBuffer = null;
            	result = true;
                Log.e("shiftBuff", "next shift");
            }
        } else {
            curBuffer = tempB;
            if (lastBuffer != null && lastBuffer.equals(tempB)) {
            	lastBuffer = null;
            	result = true;
                Log.e("shiftBuff", "last shift");
            }
        }
        return result;
    }

    @Override
    public boolean isDataReady() {
        return curBuffer != null;
    }

    /**
     * 判断当前Buff是不是文件的第一段Buff
     *
     * @param buff
     * @return
     */
    public boolean isFirstBuff(IBookBuff buff) {
        return buff.isFirstBuff();
    }

    public abstract void getReadPoint(QTextPosition qpoint);

    public abstract int getPointInBufferOffset(QTextPosition qpoint);

    public abstract void preNextBuff();

    public abstract boolean prevFileExist();

    public abstract boolean nextFileExist();

    /**
     * Defaults that assume a single, always-present file; multi-file subclasses may override them.
     */
    public boolean currentFileExist() {
        return true;
    }

    public boolean validChapterId(int id) {
        return true;
    }

    public boolean checkExist(int chapId) {
        return true;
    }

    /**
     * 由子类来实现是否是文件的最后一个Buff段
     *
     * @param buff
     * @return
     */
    public abstract boolean isEnd(IBookBuff buff, int mBytesPerFrame);

    @Override
    public void release() {
    }

    public void setFileLength(long filelen) {
    }

    public abstract long getBookLength(long filelen);

    /**
     * With several chapters, progress is the fraction of completed chapters plus the offset within
     * the current chapter scaled by totalLen times totalCount. For example, with 10 chapters,
     * chapter 3, offset 500 and totalLen 1000: 0.2 + 0.05 = 0.25. With one chapter it is
     * absoluteOffset / totalLen. Results above 1 are capped at 1.
     */
    public static final double getPercent(QTextPosition qpoint, int totalCount, long totalLen) {
        if (qpoint == null) {
            return 0;
        }

        double percent = 0.0;

        if (totalCount != 1) {
            percent = (double) (qpoint.getChapterIndex() - 1) / totalCount;
            // A zero totalLen skips the in-chapter part instead of dividing by zero.
            if (totalLen != 0) {
                percent += (double) qpoint.getChapterOffset() / (totalLen * totalCount);
            }
        } else {
            if (totalLen == 0) {
                return 0.0;
            }

            percent = (double) qpoint.getAbsoluteOffset() / totalLen;
        }

        if (percent > 1) {
            return 1.0;
        }

        return percent;
    }

    public abstract String getText();

    public abstract QTextPosition computeJumpPosition(double precent);

    public abstract QTextPosition getCurPosition();

    public int getListCount() {
        return 1;
    }

    public abstract boolean reReadBuffFromRightPage(QTextPosition start);

    public abstract boolean readNextBuff();

    public abstract boolean readLastBuff() throws IOException;

    public abstract boolean readBuffWithPoint(QTextPosition start, boolean isJust) throws IOException;

    public abstract boolean clearTempBuff();

    public boolean readFromEnd() throws IOException {
        return false;
    }

    public int getCurrentIndex() {
        return 1;
    }

    public boolean isEndPage() {
        return false;
    }

    @Override
    public boolean isJustRePaint() {
        return false;
    }

    public abstract BufferHolder buildBufferHolder(QTextPosition mark);

    public abstract BufferHolder buildBufferHolder();
}
