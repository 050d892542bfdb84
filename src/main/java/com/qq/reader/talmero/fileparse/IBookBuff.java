package com.qq.reader.talmero.fileparse;

import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.talmero.kernel.QTextLine;
import com.qq.reader.talmero.kernel.textlib.VisualPage;

import java.util.ArrayList;
import java.util.List;

/**
 * One block of book text read from a file, and its layout. mBuff holds the raw bytes read from
 * mStartPos, mText their decoded text; LineBreaker fills the lines (mLineList), their character
 * ranges in mText (mLinesNum: {start, end, letter spacing}), their glyph x,y pairs (mLineXY) and
 * the pages (mPageList).
 */
public abstract class IBookBuff implements Cloneable {

    /** Bytes read from the file per buffer. */
    public static final int BUFF_SIZE = 16 * 1024;

    public byte[] mBuff;
    /** Number of valid bytes in mBuff. */
    public int mSize;
    /** File offset of the first byte. */
    public long mStartPos;
    public String mText = "";
    /** True when the buffer starts at the start of a paragraph. */
    public boolean mNewLineStart;
    public int chapterIndex;
    public IReaderInput mParentInput;

    public ArrayList<QTextLine> mLineList = new ArrayList<>();
    public ArrayList<float[]> mLinesNum = new ArrayList<>();
    public ArrayList<float[]> mLineXY = new ArrayList<>();
    /** Per line, the file offset of each character (filled by the file inputs). */
    public ArrayList<long[]> mLineTextPos = new ArrayList<>();
    public List<VisualPage> mPageList = new ArrayList<>();

    public List<QTextLine> getLines() {
        return mLineList;
    }

    /** Number of laid-out lines. */
    public int getSize() {
        return mLineList.size();
    }

    /** The text of line index, from its character range in mText. */
    public String getLine(int index) {
        float[] range = mLinesNum.get(index);
        int start = Math.max(0, Math.min((int) range[0], mText.length()));
        int end = Math.max(start, Math.min((int) range[1], mText.length()));
        return mText.substring(start, end);
    }

    public float[] getLineXY(int index) {
        return mLineXY.get(index);
    }

    /** True for the block at the start of its file or chapter. */
    public boolean isFirstBuff() {
        return mStartPos == 0;
    }

    /** Drops the layout, keeping the text. */
    public void clearLines() {
        mLineList.clear();
        mLinesNum.clear();
        mLineXY.clear();
        mLineTextPos.clear();
        mPageList.clear();
    }

    @Override
    public abstract IBookBuff clone();

    /** The file position of the first line of page currentPage. */
    public abstract QTextPosition getCurPosInFile(int currentPage, IReaderInput readerInput, int buffstart,
                                                  boolean isLandscape, int bpf, String encode);

    /** Removes the last line; returns how many lines were removed. */
    public abstract int removeLastLine();

    public abstract void addRemoveList(IReaderInput readerInput, boolean isfirst, int bpf);
}
