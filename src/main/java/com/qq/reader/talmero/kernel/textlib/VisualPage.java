/*
 * Describes a page as an inclusive range of line indexes into the read buffer, plus a full-page
 * flag and a chapter index; it holds no text itself.
 */
package com.qq.reader.talmero.kernel.textlib;

/**
 * 
 * 文件描述：ＴＸＴ文本阅读中的页
 * <p>
 * 主要内容：TXT文件阅读中使用虚拟page机制进页，虚拟page只包含使用阅读buff中的开始，结束行的索引
 
 */
  
public class VisualPage 
{
	// 开始行
	private int mStartLine; 
	// 结束行
	private int mEndLine;	
	// 是否整页
	private boolean mIsFullPage;	
	// 所属章节
	private int mChapterIndex;
	
	public VisualPage()
	{
		
	}

	public int getStartLine() {
		return mStartLine;
	}

	public void setStartLine(int startLine) {
		this.mStartLine = startLine;
	}

	public int getEndLine() {
		return mEndLine;
	}

	public void setEndLine(int endLine) {
		this.mEndLine = endLine;
	}

	public boolean isFullPage() {
		return mIsFullPage;
	}

	public void setFullPage(boolean isFullPage) {
		this.mIsFullPage = isFullPage;
	}
	
	/**
	 * Both ends count, so a start of 3 and an end of 7 give 5 lines.
	 */
	public int getPageLineCount()
	{
		int lineCount = (mEndLine - mStartLine) + 1;
		return lineCount;
	}

	public int getChapterIndex() {
		return mChapterIndex;
	}

	public void setChapterIndex(int chapterIndex) {
		this.mChapterIndex = chapterIndex;
	}
	
	/**
	 * Bounds are inclusive: with a start of 3 and an end of 7, indexes 3 through 7 return true and
	 * 2 or 8 return false.
	 */
	public boolean containsLine(int index)
	{
		if(index < this.mStartLine)
		{
			return false;
		}
		
		if(index > this.mEndLine)
		{
			return false;
		}
		
		return true;
	}
	
	
	
}
