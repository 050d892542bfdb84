/*
 * Holds one laid-out EPUB page: its start and end cursors, its lines, and the CSS styles and style
 * node stack gathered while rendering. The moveStartCursor overloads anchor the page at a start
 * position and the moveEndCursor overloads at an end position; each clears the lines and style
 * node stack, resets the opposite cursor and sets PaintState to 2 or 3. readyForPaint is true only
 * for state 1, which comes from setPaintState or copy. isFirst and isEnd check whether the cursors
 * sit at the start of the first paragraph or the end of the last.
 */
package com.qq.reader.talmero.kernel.epublib;

import android.graphics.RectF;

import com.qq.reader.talmero.kernel.QTextPage;

import format.epub.common.utils.ZLStyleNodeList;
import format.epub.view.LineInfo;
import format.epub.view.Paragraph;
import format.epub.view.StyleNode;
import format.epub.view.TextCursor;
import format.epub.view.style.CssStyle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QEPubPage extends QTextPage {
    public static final String LOG_TAG = "QEPubPage";


    /**
     * Final and reused; positions are copied into them through setCursor, never replaced.
     */
    final TextCursor StartCursor = new TextCursor();
    final TextCursor EndCursor = new TextCursor();
    final List<LineInfo> LineInfos = new ArrayList<LineInfo>();
    
    public final ZLStyleNodeList mStyleNodeStack = new ZLStyleNodeList();
    /**
     * The list keeps order and repeats, while the set holds each style once; reset and most cursor
     * moves clear both together.
     */
    public List<CssStyle> mCSSStyleList = new ArrayList<CssStyle>();
    
    public Set<CssStyle> mCSSStyleSet = new HashSet<CssStyle>();
    float OldWidth;
    float OldHeight;
    float firstLineoffsetY;
    float endLineOffsetY;
    float emptySpace;
    
    /**
     * Returns the page to PaintState 0 with both cursors reset and every list emptied.
     */
    public void reset() {
        StartCursor.reset();
        EndCursor.reset();
        LineInfos.clear();
        mCSSStyleList.clear();
        mCSSStyleSet.clear();
        mStyleNodeStack.clear();
        PaintState = 0;
    }
    
    /**
     * 0 after reset, 2 after a start anchor, 3 after an end anchor; readyForPaint looks for 1.
     */
    int PaintState = 0;
    
    /**
     * Lists are appended, not replaced, and hold the same LineInfo and CssStyle references as the
     * source, so call this on a freshly reset page to avoid mixing two pages.
     */
    public void copy(QEPubPage page){
        StartCursor.setCursor(page.StartCursor);
        EndCursor.setCursor(page.EndCursor);
        LineInfos.addAll(page.LineInfos);
        mCSSStyleList.addAll(page.mCSSStyleList);
        this.mCSSStyleSet.addAll(page.mCSSStyleSet);
        this.mStyleNodeStack.addAll(page.mStyleNodeStack);
        
        PaintState = page.PaintState;
    }
    
    /**
     * Unlike the other overloads, this one leaves mCSSStyleList and mCSSStyleSet untouched.
     */
    void moveStartCursor(Paragraph para){
        StartCursor.setParagraph(para);
        EndCursor.reset();
        LineInfos.clear();        
        ZLStyleNodeList styleNodeList = this.mStyleNodeStack;        
        styleNodeList.clear();
        PaintState = 2;
    }
    
    void moveStartCursor(TextCursor cursor){
        StartCursor.setCursor(cursor);
        EndCursor.reset();
        LineInfos.clear();
        mCSSStyleList.clear();
        mCSSStyleSet.clear();
        ZLStyleNodeList styleNodeList = this.mStyleNodeStack;        
        styleNodeList.clear();
        PaintState = 2;
    }
    
    void moveStartCursor(int paraNum, int elementIdx, int charIdx) {
        if (StartCursor.isNull()) { // 未设置时以结束位置为基准
            StartCursor.setCursor(EndCursor);
        }
        // The paragraph is set before moveTo, so the element and char indices are taken within
        // paraNum.
        StartCursor.moveToParagraph(paraNum);
        StartCursor.moveTo(elementIdx, charIdx);
        EndCursor.reset();
        LineInfos.clear();
        mCSSStyleList.clear();
        mCSSStyleSet.clear();
        this.mStyleNodeStack.clear();
        PaintState = 2;
    }
    
    void moveEndCursor(TextCursor cursor){
        // The indices are read before setCursor and then reapplied to the copied cursor.
        int paraNum = cursor.getParagraphIndex();
        int elementIdx = cursor.getElementIndex();
        int charIdx = cursor.getCharIndex();
        EndCursor.setCursor(cursor);
        if (EndCursor.isNull()) { // 未设置时以开始位置为基准
            EndCursor.setCursor(StartCursor);
        }
        EndCursor.moveToParagraph(paraNum);
        // A position at element 0, char 0 of a later paragraph becomes the end of the one before,
        // so (5,0,0) turns into the end of paragraph 4; in paragraph 0 the position is kept.
        if (paraNum > 0 && elementIdx == 0 && charIdx == 0) {
            EndCursor.previousParagraph();
            EndCursor.moveToParagraphEnd();
        } else {
            EndCursor.moveTo(elementIdx, charIdx);
        }
        StartCursor.reset();
        LineInfos.clear();
        mCSSStyleList.clear();
        mCSSStyleSet.clear();
        this.mStyleNodeStack.clear();
        PaintState = 3;
    }
    
    /**
     * Same as the cursor overload, but it starts from the current EndCursor, falling back to
     * StartCursor only when unset.
     */
    void moveEndCursor(int paraNum, int elementIdx, int charIdx) {        
        if (EndCursor.isNull()) { // 未设置时以开始位置为基准
            EndCursor.setCursor(StartCursor);
        }
        EndCursor.moveToParagraph(paraNum);
        if (paraNum > 0 && elementIdx == 0 && charIdx == 0) {
            EndCursor.previousParagraph();
            EndCursor.moveToParagraphEnd();
        } else {
            EndCursor.moveTo(elementIdx, charIdx);
        }
        StartCursor.reset();
        LineInfos.clear();
        this.mStyleNodeStack.clear();
        mCSSStyleList.clear();
        mCSSStyleSet.clear();
        PaintState = 3;
    }
    
    /**
     * A page with no lines, or only lines without content, counts as empty.
     */
    public boolean isEmpty() {
        for (LineInfo line : LineInfos) {
            if (line.hasContent()) {
                return false;
            }
        }
        return true;
    }
    
    public boolean readyForPaint() {
        return 1 == PaintState;
    }
    

    public boolean isEnd() {
    	// An unset end cursor counts as the end; otherwise it must sit at the end of the last
    	// paragraph, so an end inside any paragraph or at the end of an earlier one gives false.
    	if(EndCursor == null)
    		return true;
    	else if(EndCursor.isNull())
    		return true;
    	else if(EndCursor.isEndOfParagraph())
    	{
    		if(EndCursor.getParagraph().isLast())
    			return true;
    		return false;
    	}
    	return false;
    }
    
    /**
     * 是否正文部分的第一页
     */
    public boolean isFirst() {
    	// Mirrors isEnd: an unset start counts as first; otherwise it must be at the start of the
    	// first paragraph.
    	if(StartCursor == null)
    		return true;
    	if(StartCursor.isNull())
    		return true;
    	if(StartCursor.isStartOfParagraph())
    	{
    		if(StartCursor.getParagraph().isFirst())
    			return true;
    		return false;
    	}
        return false;
    }

    public TextCursor getStartCursor() {
        return StartCursor;
    }
    
    public TextCursor getEndCursor() {
        return EndCursor;
    }
    
    public List<LineInfo> getLineInfos() {
        return LineInfos;
    }

    public float getOldWidth() {
        return OldWidth;
    }
    public void setOldWidth(float oldWidth) {
        OldWidth = oldWidth;
    }

    public float getOldHeight() {
        return OldHeight;
    }
    public void setOldHeight(float oldHeight) {
        OldHeight = oldHeight;
    }

    public int getPaintState() {
        return PaintState;
    }

    public void setPaintState(int paintState) {
        PaintState = paintState;
    }
    
    public float getFirstLineoffsetY() {
        return firstLineoffsetY;
    }

    public ZLStyleNodeList getStyleNodeStack() {
        return mStyleNodeStack;
    }
    
    public void buildNode() {
      // 将每个节点的区域合并到其上级节点中
      for (int i = mStyleNodeStack.size() - 1; i >= 0; i--) {     
          StyleNode root = mStyleNodeStack.get(i);
          
          
          StyleNode stricChildNode = root;
          do {
              // Every node's style is cast to CssStyle, so each node in the stack must carry one;
              // a node without a parent adds nothing.
              RectF rc = ((CssStyle)stricChildNode.style).getRect();
              StyleNode pPre = stricChildNode.parent;
              // A parent grown here carries the larger rect if its own chain is visited later, so
              // merges can climb several levels.
              if (pPre != null) {
                   ((CssStyle)pPre.style).unionRect(rc);
              } 
              
              stricChildNode = stricChildNode.next;                
          } while (stricChildNode != null);
      }
    }

}
