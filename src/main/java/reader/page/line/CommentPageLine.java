/*
 * Defines the line that holds a chapter's comment block at the end of a page, together with the
 * chapter it belongs to and a flag that limits it to the short layout. Both heights are read from
 * resources once, when the class loads. CommentLineAdjuster sets the chapter and the flag and then
 * picks one of the two heights.
 */
package reader.page.line;

import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.R;

import app.core.text.line.TextLine;
import com.qq.reader.talmero.kernel.QTextLine;

/**
 * the comment line add in the page.
 */
public class CommentPageLine extends TextLine {

    /**
     * Short height, used when only the discussion count is drawn.
     */
    public static final int discussCountHeight = BaseApplication.Companion.getINSTANCE().getResources().getDimensionPixelSize(R.dimen.read_endpage_comment_layer_discusscount_height);

    /**
     * Full height: the discussion count plus the comment popup, so it is the short height with the
     * popup added on top.
     */
    public static final int commentHeight = discussCountHeight + BaseApplication.Companion.getINSTANCE().getResources().getDimensionPixelSize(R.dimen.read_endpage_comment_layer_popup_height);

    public OnlineChapter onlineChapter;
    /**
     * Set by CommentLineAdjuster when the page text after the mark line has an indent run that
     * detectIndentType recognises.
     */
    public boolean special = false;

    public CommentPageLine(String text) {
        super(text);
        this.setType(QTextLine.TL_PAGE_TAIL_DISCUSS);
        this.setMarginTop(BaseApplication.Companion.getINSTANCE().getResources().getDimension(R.dimen.readerpage_chapter_comment_line_margintop));
    }

    public void setOnlineChapter(OnlineChapter onlineChapter) {
        this.onlineChapter = onlineChapter;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public OnlineChapter getOnlineChapter() {
        return onlineChapter;
    }

    public boolean isSpecial() {
        return special;
    }

    /**
     * Returns the same field as getOnlineChapter.
     */
    public OnlineChapter getChapter() {
        return onlineChapter;
    }

    /**
     * Special lines keep the short height: only the discussion count shows, not the comments.
     */
    public boolean isCommentHidden() {
        return special;
    }
}
