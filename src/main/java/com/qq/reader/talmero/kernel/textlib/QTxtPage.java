/*
 * Holds the laid-out lines of one text-reader page as TextLineInfo objects in display order, along
 * with its chapter index, page type and last-page flag. Lines enter through addLineToHead or
 * addLineToEnd. Both first run bulidTextLineArea, which turns each character of a text line into
 * an ElementArea and a QTextPosition measured in encoded bytes from the line's first position. The
 * encoding used for that byte measure is a static value shared by every page, so it should be set
 * before lines are added.
 */
package com.qq.reader.talmero.kernel.textlib;

import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.talmero.kernel.QTextPage;

import format.epub.view.ElementArea;
import format.epub.view.TextElement;
import format.epub.view.WordElement;

import java.util.ArrayList;
import java.util.List;

public class QTxtPage extends QTextPage {
    private ArrayList<TextLineInfo> mLineInfos;
    /**
     * This value is shared by all instances, so changing it affects the byte offsets computed for
     * later lines on every page.
     */
    private static String mEncodingStr = "utf-8";

    private int mPageType = 1;

    public static final int PAGE_TYPE_COMMON = 1;
    public static final int PAGE_TYPE_NOCONTENT = 2;

    private int mChapterIndex;

    private boolean mIsFileLastPage = false; 

    public float lineAdded = 0;
    public float pageScrollOffsetY = 0;

    public QTxtPage() {
        mLineInfos = new ArrayList<TextLineInfo>();
    }

    public static void setPageEncoding(String encoding) {
        // A null encoding is ignored and the previous value is kept.
        if (encoding != null) {
            String encStr = new String(encoding);
            mEncodingStr = encStr;
        }
    }

    public boolean hasContent() {
        return (mLineInfos.size() > 0);
    }

    public void addLineToEnd(TextLineInfo lineInfo) {
        bulidTextLineArea(lineInfo);
        mLineInfos.add(lineInfo);
    }

    /**
     * Non-text lines are left untouched. For a text line, each pair of floats in lineXY stands for
     * one character, so character k is read at index i/2. Only linePos[0] is taken as given; later
     * entries are overwritten with running byte offsets. For example, if a line starts at 100 and
     * its first character encodes to 3 bytes, the second character is placed at 103.
     */
    public void bulidTextLineArea(TextLineInfo lineInfo) {
        if (!lineInfo.getQTextLine().isTextLine()) {
            return;
        }
        List<ElementArea> list = lineInfo.getElementAreaList();
        // Clearing first lets a line be rebuilt without duplicating its areas.
        list.clear();
        QTextPosition[] postionArray = new QTextPosition[lineInfo.lineXY.length / 2];
        long startPos = 0;
        for (int i = 0; i < lineInfo.lineXY.length; i += 2) {
            String qString = lineInfo.getLineText();
            String text = qString.substring(i / 2, i / 2 + 1);
            TextElement element;
            if (!text.equals(" ")) {
                char[] charText = text.toCharArray();
                element = new WordElement(charText, 0, charText.length, 0);
            } else {
                element = TextElement.SPACE;
            }
            if (i / 2 != 0) {

                lineInfo.linePos[i / 2] = startPos;
            } else {
                startPos = lineInfo.linePos[0];
            }

            QTextPosition postion = new QTextPosition();

            // Lines with a positive chapter index get chapter-relative positions; an index of 0 or
            // below uses file-absolute offsets.
            if (lineInfo.chapterIndex > 0) {
                postion.setRelativeOffset(lineInfo.chapterIndex, startPos);
            } else {
                postion.setAbsoluteOffset(startPos);
            }

            ElementArea elementArea = new ElementArea(postion, 0, false,
                    false, null, element, 0, 0, 0, 0, startPos);
            list.add(elementArea);

            postionArray[i / 2] = postion;
            startPos += NetUtils.getBytes(text, mEncodingStr).length;
        }
        lineInfo.setQTextPosition(postionArray);
    }

    public void addLineToHead(TextLineInfo lineInfo) {
        bulidTextLineArea(lineInfo);
        mLineInfos.add(0, lineInfo);
    }

    public void removeLineFromEnd() {
        // pageHeight() is the line count, so this removes the last line; on an empty page the call
        // throws IndexOutOfBoundsException.
        mLineInfos.remove(pageHeight() - 1);
    }

    public void removeLineFromHead() {
        mLineInfos.remove(0);
    }

    public void clearLinesInfo() {
        mLineInfos.clear();

    }

    public int pageHeight() {
        return mLineInfos.size();
    }

    public float[] getLineXY(int index) {
        TextLineInfo lineInfo = mLineInfos.get(index);
        return lineInfo.lineXY;
    }

    public TextLineInfo getLineInfo(int index) {
        TextLineInfo lineInfo = mLineInfos.get(index);
        return lineInfo;
    }

    public boolean isFileLastPage() {
        return mIsFileLastPage;
    }

    public void setFileLastPage(boolean isLastPage) {
        this.mIsFileLastPage = isLastPage;
    }

    public int getChapterIndex() {
        return mChapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.mChapterIndex = chapterIndex;
    }

}
