/*
 * Models one laid-out line of a reading page: its text, y position, top margin, height, gravity,
 * paragraph-end flag and a type code. The type marks the line as body text, a title, author words
 * or an embedded element such as a vote block, an ad or a discussion tail. Setting the type also
 * fixes the height for vote, discussion-tail and author-head lines. The is… predicates group the
 * type codes into categories.
 */
package com.qq.reader.talmero.kernel;

import android.view.Gravity;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.module.readpage.voteview.VoteViewGroup;

public class QTextLine
{

    private boolean mIsParaghEndLine;
    private String mLineText;
    private float mLineH;
    private float mY;
    private float mMarginTop;
    /**
     * Defaults to 0, which equals TL_TEXT, so an untyped line counts as a text line.
     */
    private int mTextLineType;
    private int mGravity = Gravity.TOP;
    public static final int TL_TEXT = 0;
    public static final int TL_TEXT_TITLE = 1;
    public static final int TL_AUTHOR_WORD = 10;
    public static final int TL_AUTHOR_HEAD = 1000;
    public static final int TL_AUTHOR_VOTE_RECOMMEND = 100;
    public static final int TL_AUTHOR_VOTE_MONEY = 101;
    public static final int TL_AUTHOR_VOTE = 103;
    public static final int TL_PAGE_TAIL_ADV = 104;
    public static final int TL_PAGE_TAIL_DISCUSS = 105;
    public static final int TL_PAGE_CHAPTER_ADV = 107;
    public static final int TL_PAGE_CHAPTER_FIRST_ADV = 108;
    public static final int TL_PAGE_INSERT_PAGE_ADV = 109;
    public static final int TL_PAGE_ACTIVE_EXPOSURE = 110;

    public QTextLine(String lineText)
    {
        mLineText = lineText;
    }

    public int getLineType()
    {
        return mTextLineType;
    }

    /**
     * The height is set only for the vote types (VoteViewGroup.HEIGHT), the discussion tail
     * (dip2px of 50) and the author head (dip2px of 77); every other type keeps its earlier
     * height. A later setLineH replaces this value, so call it after setLineType only to override.
     */
    public void setLineType(int lineType)
    {
        mTextLineType = lineType;
        switch(getLineType()){
          case TL_AUTHOR_VOTE:
          case TL_AUTHOR_VOTE_MONEY:
          case TL_AUTHOR_VOTE_RECOMMEND:
            setLineH(VoteViewGroup.HEIGHT);
            break;
          case TL_PAGE_TAIL_DISCUSS:
            setLineH(CommonUtility.dip2px(50.0f));
            break;
          case TL_AUTHOR_HEAD:
            setLineH(CommonUtility.dip2px(77.0f));
            break;
          default:
        }
        
    }

    public boolean isTextLine()
    {
        // 0 is TL_TEXT, so plain text, titles and author words count as text lines.
        return mTextLineType == 0 || mTextLineType == TL_TEXT_TITLE || mTextLineType == TL_AUTHOR_WORD;
    }
    
    public boolean isNeedLayerLine(){
        // Covers the three vote types plus the page-tail ad; unlike isAuthorActivtyLine, it
        // includes TL_PAGE_TAIL_ADV.
        return mTextLineType == TL_AUTHOR_VOTE || mTextLineType == TL_AUTHOR_VOTE_RECOMMEND || mTextLineType == TL_AUTHOR_VOTE_MONEY || mTextLineType ==TL_PAGE_TAIL_ADV;
    }

    public boolean isAuthorActivtyLine(){
        return mTextLineType == TL_AUTHOR_VOTE || mTextLineType == TL_AUTHOR_VOTE_RECOMMEND || mTextLineType == TL_AUTHOR_VOTE_MONEY;
    }

    public String getLineText()
    {
        return mLineText;
    }

    public void setLineText(String TextContent)
    {
        mLineText = TextContent;
    }

    public float getLineH()
    {
        return mLineH;
    }

    public void setLineH(float LineH)
    {
        mLineH = LineH;
    }

    public float getPosY()
    {
        return mY;
    }

    public void setPosY(float y)
    {
        mY = y;
    }

    public boolean isParaghEndLine()
    {
        return mIsParaghEndLine;
    }

    public void setParaghEndLine(boolean isParaghEndLine)
    {
        mIsParaghEndLine = isParaghEndLine;
    }

    public boolean isIsAuthorWordsLine()
    {
        return mTextLineType == TL_AUTHOR_WORD;
    }

    public boolean isTitle()
    {
        return mTextLineType == TL_TEXT_TITLE;
    }

    public float getMaringTop()
    {
        return mMarginTop;
    }

    public void setMarginTop(float marginTop)
    {
        mMarginTop = marginTop;
    }

    public void setGravity(int gravity){
        mGravity = gravity;
    }
    
    public int getGravity(){
        return mGravity;
    }
}
