/*
 * Carries one laid-out line: the source QTextLine, two floats per character in lineXY,
 * per-character file offsets in linePos, and the chapter index. QTxtPage fills in its element
 * areas and position array when the line is added to a page.
 */
package com.qq.reader.talmero.kernel.textlib;

import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.talmero.kernel.QTextLine;

import format.epub.view.ElementArea;

import java.util.ArrayList;
import java.util.List;

public class TextLineInfo {

    List<ElementArea> elementAreaList = new ArrayList<ElementArea>();
    private QTextLine mTextLine;
    public float[] lineXY;
    public long[] linePos;
    public QTextPosition linePostion[];
    public int chapterIndex;

    public TextLineInfo(QTextLine textLine, float[] lineXY, long[] linePos,
            int chapterIndex) {
        this.mTextLine = textLine;
        this.lineXY = lineXY;
        this.linePos = linePos;
        this.chapterIndex = chapterIndex;
    }

    public List<ElementArea> getElementAreaList() {
        return elementAreaList;
    }

    public void setQTextPosition(QTextPosition []postionArray) {
        linePostion = postionArray;
    }

    public QTextPosition[] getQTextPosition() {
        return linePostion;
    }

    /**
     * Both end lookups need setQTextPosition to have been called with a non-empty array; before
     * that call linePostion is null.
     */
    public QTextPosition getFirstQTextPosition() {
        return linePostion[0];
    }

    public QTextPosition getEndQTextPosition() {
        return linePostion[linePostion.length - 1];
    }

    public String getLineText() {
        return mTextLine.getLineText();
    }

    public QTextLine getQTextLine() {
        return mTextLine;
    }

}
