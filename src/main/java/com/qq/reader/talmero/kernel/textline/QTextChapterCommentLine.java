/*
 * Defines a page line of type TL_PAGE_TAIL_DISCUSS for chapter comments. It carries an
 * OnlineChapter and a flag for a vote component shown above it. Two shared line heights are
 * computed once from resources when the class loads.
 */
package com.qq.reader.talmero.kernel.textline;

import android.content.res.Resources;

import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.kernel.QTextLine;

/**
 * 章节评论行
 */
public class QTextChapterCommentLine extends QTextLine {
    public static final int CHAPTER_COMMENT_SINGLE_LINE_HEIGHT;
    public static final int CHAPTER_COMMENT_HOT_LINE_HEIGHT;

    static {
        // Runs at class load, so it needs the BaseApplication instance to be set already.
        BaseApplication application = BaseApplication.Companion.getINSTANCE();
        Resources res = application.getResources();
        CHAPTER_COMMENT_SINGLE_LINE_HEIGHT = res.getDimensionPixelSize(R.dimen.read_endpage_comment_layer_discusscount_height);
        // The hot height is the single height plus the popup height; for example, 40 px and 120 px
        // give 160 px.
        CHAPTER_COMMENT_HOT_LINE_HEIGHT = CHAPTER_COMMENT_SINGLE_LINE_HEIGHT + res.getDimensionPixelSize(R.dimen.read_endpage_comment_layer_popup_height);
    }

	private OnlineChapter mOnlineChapter;
	// 是否有顶部投票线
	private boolean mHasVoteComponentTop;
	
	public QTextChapterCommentLine(String lineText) {
		super(lineText);
		// The type is fixed here, and the top margin comes from
		// readerpage_chapter_comment_line_margintop in pixels.
		setLineType(QTextLine.TL_PAGE_TAIL_DISCUSS);
		BaseApplication instance = BaseApplication.Companion.getINSTANCE();
		float searchMarginTop = instance.getResources().getDimension(R.dimen.readerpage_chapter_comment_line_margintop);
		setMarginTop(searchMarginTop);
	}
    public OnlineChapter getOnlineChapter() {
        return mOnlineChapter;
    }
    public void setOnlineChapter(OnlineChapter onlineChapter) {
        this.mOnlineChapter = onlineChapter;
    }
	public boolean hasVoteCompoentTop() {
		return mHasVoteComponentTop;
	}
	public void setHasVoteComponentTop(boolean hasVoteCompoentTop) {
		this.mHasVoteComponentTop = hasVoteCompoentTop;
	}
}
