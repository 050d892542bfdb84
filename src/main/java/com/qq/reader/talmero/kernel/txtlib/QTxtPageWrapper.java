/*
 * setInput and setRender come first; formatBuff or readBuffWithPoint loads the current block, and
 * breakPage lays it out once. reSet picks the page index, and buildPage turns that visual page
 * into mCurPage, updates mCurTextPos and mPagePosition, and notifies observers. mPendingPos is
 * shared state: a jump or rebuild sets it, and the next reSet uses it once and clears it. nextPage
 * and lastPage step mPageIndex inside the block and read a neighbouring block at its edges.
 */
package com.qq.reader.talmero.kernel.txtlib;

import android.text.TextPaint;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.module.readpage.IReaderPageRender;
import com.qq.reader.module.readpage.OnlinePayPage;
import com.qq.reader.module.readpage.PagePaintContext;
import com.qq.reader.talmero.fileparse.IBookBuff;
import com.qq.reader.talmero.fileparse.IReaderInput;
import com.qq.reader.talmero.fileparse.ISource;
import com.qq.reader.talmero.fileparse.ReaderTxtFileInput;
import com.qq.reader.talmero.fileparse.TextMixedLineList;
import com.qq.reader.talmero.kernel.PagePosition;
import com.qq.reader.talmero.kernel.QBookCore;
import com.qq.reader.talmero.kernel.QPageWrapper;
import com.qq.reader.talmero.kernel.textlib.QTxtPage;
import com.qq.reader.talmero.kernel.textlib.TextLineInfo;
import com.qq.reader.talmero.kernel.textlib.VisualPage;
import com.qq.reader.talmero.layout.LineBreaker;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.util.List;

/**
 * Pages of a text book. The input's current block is laid out by LineBreaker into lines and
 * visual pages; the page shown is one visual page of that block. Turning past the block's last
 * (first) page moves the input to the next (previous) block.
 */
public class QTxtPageWrapper extends QPageWrapper {

    private static final String TAG = "QTxtPageWrapper";

    private IReaderInput mInput;
    private PagePaintContext mRender;
    private final TextMixedLineList mLineList = new TextMixedLineList();
    private QTxtPage mCurPage = new QTxtPage();
    private QTxtPage mLastPage = new QTxtPage();
    /** Index of the shown visual page in the current block. */
    private int mPageIndex;
    /** A position to show once the block is laid out (after a jump); null for none. */
    private QTextPosition mPendingPos;
    /**
     * Written by setToHeadpage; read only by checkIfInHeadPage.
     */
    private boolean mHeadPage;
    private boolean mCancelCal;
    private final OnlinePayPage mPayPage = new OnlinePayPage();

    @Override
    public void setInput(ISource source) {
        // The source must be an IReaderInput, or the cast throws. The page index and pending
        // position are reset so that a new input starts clean.
        mInput = (IReaderInput) source;
        mPageIndex = 0;
        mPendingPos = null;
    }

    public void setRender(PagePaintContext render) {
        mRender = render;
    }

    private String encoding() {
        if (mInput instanceof ReaderTxtFileInput) {
            return ((ReaderTxtFileInput) mInput).getEncodingStr();
        }
        // Inputs that are not txt files are laid out as utf-8.
        return "utf-8";
    }

    /**
     * Lays out the input's current block (offset and header are the block's start and whether
     * the head page comes first; the block already knows its start).
     */
    public void formatBuff(ISource file, int offset, boolean header) {
        // A null file keeps the current input; a different one replaces it and resets the page
        // index.
        if (file != null && file != mInput) {
            setInput(file);
        }
        if (mInput == null) {
            return;
        }
        if (mInput.getCurBuff() == null) {
            try {
                // mPendingPos is passed as is and may be null. A read failure is logged, and
                // nothing is laid out.
                mInput.readBuffWithPoint(mPendingPos, true);
            } catch (IOException e) {
                Log.printErrStackTrace(TAG, e, null, null);
                return;
            }
        }
        breakPage(mInput.getCurBuff());
    }

    /**
     * Breaks a block into lines and pages with the render's paint and text area.
     */
    public void breakPage(IBookBuff buff) {
        if (buff == null || mRender == null) {
            return;
        }
        // A block that already has lines and pages is not broken again, so its layout stays until
        // its lines are cleared.
        if (buff.mLineList.size() > 0 && buff.mPageList.size() > 0) {
            return;
        }
        IReaderPageRender render = mRender;
        TextPaint paint = render.getRenderPaint();
        buff.clearLines();
        // The encoding is set on QTxtPage as a whole, not per page, so it must be set before
        // breaking.
        QTxtPage.setPageEncoding(encoding());
        LineBreaker.breakText(buff, render.getTextRectWidth(), render.getTextRectHeight(), paint);
        if (mInput instanceof ReaderTxtFileInput) {
            ((ReaderTxtFileInput) mInput).fillLinePositions(buff);
        }
    }

    public boolean hasTextLines() {
        return mCurPage.hasContent();
    }

    /** Pages are turned whole (no line-by-line scrolling) unless the scroll mode is on. */
    public boolean isInPageMode() {
        return true;
    }

    /**
     * Builds the shown page again from the laid-out block: its first page going forward, else
     * its last (or the page holding a pending position).
     */
    public void reSet(boolean forward) {
        IBookBuff buff = mInput == null ? null : mInput.getCurBuff();
        if (buff == null) {
            mCurPage.clearLinesInfo();
            return;
        }
        breakPage(buff);
        int count = buff.mPageList.size();
        // A pending position wins and is used only once. Otherwise going forward shows page 0 and
        // going back shows the last page; a block with no pages gives 0.
        if (mPendingPos != null) {
            mPageIndex = pageOf(buff, mPendingPos);
            mPendingPos = null;
        } else {
            mPageIndex = forward ? 0 : Math.max(0, count - 1);
        }
        buildPage(buff);
    }

    public void checkIfInHeadPage(boolean forward) {
        IBookBuff buff = mInput == null ? null : mInput.getCurBuff();
        // The chapter index is set only on page 0 of the input's first block while the head page
        // is on.
        if (buff != null && mInput.isFirst(buff) && mPageIndex == 0 && mHeadPage) {
            mCurPage.setChapterIndex(buff.chapterIndex);
        }
    }

    public void shiftBuff(boolean forward) {
        reSet(forward);
    }

    /**
     * Scans pages from the last one back and returns the first whose start line begins at or
     * before the offset. Example: pages starting at offsets 0, 1200 and 2500 with offset 2000 give
     * index 1. The result is 0 when no page qualifies.
     */
    private int pageOf(IBookBuff buff, QTextPosition pos) {
        List<VisualPage> pages = buff.mPageList;
        long offset = pos.getAbsoluteOffset();
        for (int i = pages.size() - 1; i >= 0; i--) {
            int start = pages.get(i).getStartLine();
            if (start < buff.mLineTextPos.size() && buff.mLineTextPos.get(start)[0] <= offset) {
                return i;
            }
        }
        return 0;
    }

    private void buildPage(IBookBuff buff) {
        // The shown page becomes mLastPage, and the older page object is cleared and reused as the
        // new current page, so turning pages allocates nothing. The swap runs before the empty
        // check, so an empty block leaves mCurPage blank.
        QTxtPage old = mLastPage;
        mLastPage = mCurPage;
        old.clearLinesInfo();
        mCurPage = old;
        List<VisualPage> pages = buff.mPageList;
        if (pages.isEmpty()) {
            return;
        }
        // Clamps a stale index; for example, 7 with 5 pages becomes 4.
        mPageIndex = Math.max(0, Math.min(mPageIndex, pages.size() - 1));
        VisualPage page = pages.get(mPageIndex);
        mLineList.initData(buff);
        mLineList.startLine = page.getStartLine();
        // The end line is capped at the last line the line list holds.
        mLineList.endLine = Math.min(page.getEndLine(), mLineList.size() - 1);
        mLineList.buildPage(mCurPage);
        mCurPage.setChapterIndex(page.getChapterIndex());
        // The page counts as the file's last page only on the final page of a block that the input
        // reports as the end.
        mCurPage.setFileLastPage(mPageIndex == pages.size() - 1 && mInput.isEnd(buff, 0));
        // The position and page number are updated before observers are notified, so observers
        // read the new page. Page numbers are 1-based: index 0 of 3 pages gives 1/3.
        mCurTextPos = mLineList.getCurPoint();
        mPagePosition.setPagePos(mPageIndex + 1, pages.size());
        notifyObservers(mCurPage);
    }

    @Override
    public void rebuild() {
        if (mInput == null || mInput.getCurBuff() == null) {
            return;
        }
        // The position is taken before the lines are cleared and is set as pending, so reSet
        // returns to the page holding it after the new layout rather than to page 0.
        QTextPosition keep = getCurReadPosition();
        IBookBuff buff = mInput.getCurBuff();
        buff.clearLines();
        mInput.clearTempBuff();
        mPendingPos = keep;
        reSet(true);
    }

    @Override
    public boolean isReady() {
        return mInput != null && mInput.isDataReady() && mCurPage.hasContent();
    }

    @Override
    public int nextPage() {
        IBookBuff buff = mInput == null ? null : mInput.getCurBuff();
        if (buff == null) {
            return QBookCore.NEXT_NULL;
        }
        // Inside the block only the index moves. Past the last page the next block is read; a
        // failed read, or a next block that lays out with no content, both report the end.
        if (mPageIndex + 1 < buff.mPageList.size()) {
            mPageIndex++;
            buildPage(buff);
            return QBookCore.NEXT_PAGE;
        }
        if (!mInput.readNextBuff()) {
            return QBookCore.NEXT_FILE_END;
        }
        reSet(true);
        if (!mCurPage.hasContent()) {
            return QBookCore.NEXT_FILE_END;
        }
        return QBookCore.NEXT_BUFF;
    }

    @Override
    public int lastPage() {
        IBookBuff buff = mInput == null ? null : mInput.getCurBuff();
        if (buff == null) {
            return QBookCore.NEXT_NULL;
        }
        // An IOException counts the same as having no earlier block, so both return NEXT_FILE_END.
        if (mPageIndex > 0) {
            mPageIndex--;
            buildPage(buff);
            return QBookCore.NEXT_PAGE;
        }
        boolean read;
        try {
            read = mInput.readLastBuff();
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            read = false;
        }
        if (!read) {
            return QBookCore.NEXT_FILE_END;
        }
        reSet(false);
        return QBookCore.NEXT_BUFF;
    }

    /** The next block is read ahead so that turning past this one needs no file read. */
    public void newThreadNext() {
        if (mInput != null) {
            mInput.preNextBuff();
        }
    }

    @Override
    public int scrollForward(float offset) {
        // The offset is ignored; scrolling always turns a whole page.
        return nextPage();
    }

    @Override
    public int scrollBackward(float offset) {
        return lastPage();
    }

    @Override
    public Double getCurReadPercent() {
        if (mInput == null) {
            return 0.0;
        }
        return IReaderInput.getPercent(getCurReadPosition(), 1, mInput.getLength());
    }

    @Override
    public QTextPosition getCurReadPosition() {
        // Returns a new object filled by copyFrom on each call rather than mCurTextPos itself.
        QTextPosition pos = new QTextPosition();
        pos.copyFrom(mCurTextPos);
        return pos;
    }

    @Override
    public String createBookMarkDescription() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mCurPage.pageHeight() && sb.length() < 60; i++) {
            TextLineInfo info = mCurPage.getLineInfo(i);
            if (info.getQTextLine().isTextLine()) {
                // the space or line break between two lines stays (one space)
                sb.append(info.getLineText());
            }
        }
        // Gathering stops once 60 chars are reached. Runs of whitespace then collapse to one
        // space, and the result is cut to 60 chars: 75 chars after collapsing keep the first 60.
        String text = sb.toString().replaceAll("\\s+", " ").trim();
        return text.length() > 60 ? text.substring(0, 60) : text;
    }

    public Mark bulidBookmark(int style) {
        Mark mark = new Mark();
        mark.setStartPoint(getCurReadPosition().getAbsoluteOffset());
        mark.setDescriptionStr(createBookMarkDescription());
        mark.setPercentStr(String.format("%.1f%%", getCurReadPercent() * 100));
        if (mInput != null && mInput.getCurBook() != null) {
            mark.setBookName(mInput.getCurBook().getBookName());
            mark.setBookPath(mInput.getCurBook().getBookPath());
        }
        return mark;
    }

    @Override
    public QTextPosition computeJumpPosition(double percent) {
        return mInput == null ? new QTextPosition() : mInput.computeJumpPosition(percent);
    }

    @Override
    public PagePosition pagePosition() {
        return mPagePosition;
    }

    @Override
    public boolean isHasAdv() {
        return false;
    }

    @Override
    public void cancelCalPage() {
        mCancelCal = true;
    }

    /** Counts the pages of the laid-out block for the page number. */
    public void calTruePage(boolean force) {
        mCancelCal = false;
        IBookBuff buff = mInput == null ? null : mInput.getCurBuff();
        if (buff != null) {
            // The page number takes the block's page count.
            mPagePosition.setPagePos(mPageIndex + 1, buff.mPageList.size());
        }
    }

    @Override
    public QTextPosition getLastPosition() {
        return mLineList.getLastPoint();
    }

    @Override
    public int getLastIndex() {
        return mLineList.endLine;
    }

    @Override
    public int getCrossPoint(QTextPosition startP, QTextPosition endP) {
        int start = isInCurPage(startP);
        int end = isInCurPage(endP);
        // Only a start result of 0 together with an end result of 1 gives the last offset of the
        // page; every other pair gives 0.
        if (start == 0 && end == 1) {
            return (int) getLastPosition().getAbsoluteOffset();
        }
        return 0;
    }

    @Override
    public boolean hasContent() {
        return mCurPage.hasContent();
    }

    public long getBookLength() {
        return mInput == null ? 0 : mInput.getBookLength(0);
    }

    /**
     * Reads the block holding the position; the page holding it is shown at the next layout
     * (needBuild lays it out now).
     */
    public boolean readBuffWithPoint(QTextPosition pos, boolean needBuild) throws IOException {
        if (mInput == null) {
            return false;
        }
        // The position is set before reading, so even without needBuild, or when the read throws,
        // the next reSet shows the page holding it.
        mPendingPos = pos;
        boolean read = mInput.readBuffWithPoint(pos, true);
        if (read && needBuild) {
            reSet(true);
        }
        return read;
    }

    public OnlinePayPage getPayPage() {
        return mPayPage;
    }

    /** The page shows the pay page while an online chapter is not paid. */
    public boolean isPayPage() {
        return mPayPage.isShowing();
    }

    public void setToHeadpage(boolean head) {
        mHeadPage = head;
    }

    public QTxtPage getCurPage() {
        return mCurPage;
    }

    public QTxtPage getLastPage() {
        return mLastPage;
    }

    public void resetCachePage() {
        // Only the previous page is cleared; the shown page stays.
        mLastPage.clearLinesInfo();
    }

    public String getSelectText(QTextPosition start, QTextPosition end) {
        return mLineList.getSelectText(start, end);
    }
}
