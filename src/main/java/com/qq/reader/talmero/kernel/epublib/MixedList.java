/*
 * Keeps a sliding window of laid-out lines in two halves, a first and a second list, that get
 * addresses as one continuous index space. startLine and endLine mark the visible page's inclusive
 * range; moveStartLine and moveEndline shift them one line at a time, and buildPage copies that
 * range into a page along with its start and end cursors. addNextData appends pages after the
 * window and addLastData prepends them before it, swapping and recycling the halves so lines on
 * the far side can be dropped.
 */
package com.qq.reader.talmero.kernel.epublib;

import format.epub.view.LineInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MixedList {

    /**
     * Indices below the first half's size map into this list, the rest into mSecondLineList; both
     * fields are swapped by the add methods.
     */
    private List<LineInfo> mFirstLineList = Collections.synchronizedList(new ArrayList<LineInfo>());
    private List<LineInfo> mSecondLineList = Collections.synchronizedList(new ArrayList<LineInfo>());

    public void initData(List<QEPubPage> epubPages) {
        int size = epubPages.size();
        for (int i = 0; i < size; i++) {
            QEPubPage p = epubPages.get(i);

            // With 5 pages, pages 0 and 1 go to the first half and pages 2 to 4 to the second; a
            // single page goes wholly to the first half because size/2 is 0.
            if (i >= size / 2 && size != 1) {
                mSecondLineList.addAll(p.LineInfos);
            } else {
                mFirstLineList.addAll(p.LineInfos);
            }
        }
    }

    public void reset() {
        mFirstLineList.clear();
        mSecondLineList.clear();
        startLine = 0;
        endLine = 0;
    }

    public int size() {
        return mFirstLineList.size() + mSecondLineList.size();
    }

    /**
     * Inclusive indices into the combined space; reset sets both to 0.
     */
    int endLine, startLine;

    /**
     * Forward returns false when endLine is already the last combined index; backward always
     * decrements and returns true.
     */
    boolean moveEndline(int dir) {
        if (dir == ScrollDirection.SCROLL_FORWARD) {
            if (endLine + 1 >= size())
                return false;
            endLine++;
        } else {
            endLine--;
        }
        return true;
    }

    /**
     * Backward returns false rather than go below 0; forward always advances.
     */
    boolean moveStartLine(int dir) {
        if (dir == ScrollDirection.SCROLL_FORWARD) {
            startLine++;
        } else {
            if (startLine - 1 < 0) {
                return false;
            }
            startLine--;
        }
        return true;
    }

    public LineInfo getStartLine() {
        return get(startLine);
    }

    public LineInfo getEndLine() {
        return get(endLine);
    }

    public void buildPage(QEPubPage page) {

        // Lines that get cannot find come back null and are skipped; a cursor is set only if the
        // line exactly at startLine or endLine exists.
        page.LineInfos.clear();

        for (int i = startLine; i <= endLine; i++) {
            LineInfo line = get(i);
            if (line != null) {
                page.LineInfos.add(line);
                if (i == startLine) {
                    page.StartCursor.setCursor(line.getStartCursor());
                }
                if (i == endLine) {
                    page.EndCursor.setCursor(line.getEndCursor());
                }
            }
        }
    }

    public int addNextData(List<QEPubPage> epubPages) {
        if (epubPages.size() > 0) {
            // 开始行已经位于[mSecondLineList]中时，开始行以及结束行需要向前重置，并交换一次[mFirstLineList],[mSecondLineList]
            if (startLine >= mFirstLineList.size()) {
                // With a 30-line first half, start 34 and end 50 become 4 and 20; the old second
                // half becomes the first, and the recycled, cleared list receives the new lines.
                endLine -= mFirstLineList.size();
                startLine -= mFirstLineList.size();

                List<LineInfo> temp = mFirstLineList;
                mFirstLineList = mSecondLineList;
                mSecondLineList = temp;
                mSecondLineList.clear();
            }
            for (QEPubPage page : epubPages) {
                mSecondLineList.addAll(page.LineInfos);
            }
            // endLine steps one line into the newly added data, and that index is returned.
            endLine++;
        }
        return endLine;

    }

    public int addLastData(List<QEPubPage> epubPages) {
        int size = epubPages.size();
        if (size > 0) {
            // When the whole window lies in the first half, the old second half is discarded: the
            // first half moves to second place and the cleared list is refilled with the new pages
            // in order.
            if (endLine < mFirstLineList.size()) {
                List<LineInfo> temp = mSecondLineList;
                mSecondLineList = mFirstLineList;
                mFirstLineList = temp;
                mFirstLineList.clear();
                for (QEPubPage page : epubPages) {
                    mFirstLineList.addAll(page.LineInfos);
                }
                // startLine lands on the last prepended line, and endLine shifts by the new first
                // half's size.
                startLine = mFirstLineList.size() - 1;
                endLine += mFirstLineList.size();
            } else {
                int orgSize = mFirstLineList.size();
                // Pages are inserted at the front from last to first, so they end up in their
                // original order.
                for (int i = size - 1; i >= 0; i--) {
                    QEPubPage page = epubPages.get(i);
                    mFirstLineList.addAll(0, page.LineInfos);
                }
                int insertSize = mFirstLineList.size() - orgSize;
                // Inserting 12 lines moves endLine by 12 and startLine by 11, one line before the
                // old start.
                startLine += insertSize - 1;
                endLine += insertSize;
            }
        }
        return startLine;
    }

    /**
     * Indices past both halves return null; a negative index reaches mFirstLineList.get, which
     * throws IndexOutOfBoundsException.
     */
    public LineInfo get(int index) {
        LineInfo line = null;
        int size = mFirstLineList.size();
        if (index >= size) {
            index = index - size;
            if (index < mSecondLineList.size()) {
                line = mSecondLineList.get(index);
            }
        } else {
            line = mFirstLineList.get(index);
        }
        return line;
    }
}
