/*
 * Holds one search hit: start and end points, a context window with its display string and the
 * match offset in it, a position percent, a type and a chapter index. ReaderTextSearch writes byte
 * offsets for text books and packed paragraph positions for EPUB books into the point fields.
 */
package com.qq.reader.talmero.textsearch;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.talmero.R;

public class SearchMark {
    private long mStartPoint;
    private long mEndPoint;
    private String mSearchText; // 搜索的文字

    private double mPercent;
    private long mContextStart;
    private long mContextEnd;
    private String contextStr;
    private int mContextOffset;
    //1 表示搜索txt 2 表示搜索epub
    private int mType = 0;
    private int chapterIndex;

    public void setType(int mType) {
        this.mType = mType;
    }

    public int getType() {
        return mType;
    }

    public SearchMark(long mStartPoint, long mEndPoint) {
        this.mStartPoint = mStartPoint;
        this.mEndPoint = mEndPoint;
    }

    public long getmStartPoint() {
        return mStartPoint;
    }
    public void setmStartPoint(long mStartPoint) {
        this.mStartPoint = mStartPoint;
    }
    public long getmEndPoint() {
        return mEndPoint;
    }

    public void setmEndPoint(long mEndPoint) {
        this.mEndPoint = mEndPoint;
    }

    public String getmSearchText() {
        return mSearchText;
    }

    public void setmSearchText(String mSearchText) {
        this.mSearchText = mSearchText;
    }

    public double getPercent() {
        return mPercent;
    }

    /**
     * Clamps into 0.0 to 1.0, so 1.2 is stored as 1.0 and -0.1 as 0.0; NaN fails both tests and is
     * stored unchanged.
     */
    public void setPercent(double mPercent) {
        if (mPercent > 1.0d) {
            mPercent = 1.0d;
        }
        if (mPercent < 0.0d) {
            mPercent = 0.0d;
        }
        this.mPercent = mPercent;
    }

    public long getContextStart() {
        return mContextStart;
    }

    public void setContextStart(long mContextStart) {
        this.mContextStart = mContextStart;
    }

    public long getContextEnd() {
        return mContextEnd;
    }

    public void setContextEnd(long mContextEnd) {
        this.mContextEnd = mContextEnd;
    }

    public String getContextStr() {
        return contextStr;
    }

    public void setContextStr(String contextStr) {
        this.contextStr = contextStr;
    }

    /**
     * Index of the match in contextStr, counting the leading dots.
     */
    public void setContextOffset(int mContextOffset) {
        this.mContextOffset = mContextOffset;
    }

    public int getContextOffset() {
        return mContextOffset;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    /**
     * A chapter index of 0 or below, the default for marks that never had one set, gives an empty
     * string.
     */
    public String getChapterStr(){
        return chapterIndex > 0 ? CommonUtility.formatStringById(R.string.chapter_index, chapterIndex) : "";
    }
}
