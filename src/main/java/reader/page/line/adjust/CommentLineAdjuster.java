/*
 * Makes sure the page has a comment line and sizes it. If no tagged comment line exists, one is
 * inserted before the page's last line, but only when the book state allows it; otherwise the last
 * line is reset to one text line's height. The comment line gets its chapter, a full or short
 * height, and a special flag drawn from the indent scan. Finally the adjuster asks for relayout
 * from just above the last marked line near the end of the page.
 */
package reader.page.line.adjust;

import android.text.TextPaint;

import com.qq.reader.bookhandle.db.handle.BookChapterInfoHandle;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.talmero.model.QRBook;

import java.util.ArrayList;
import java.util.List;

import base.kit.data.model.Book;
import app.core.text.line.TextLine;
import app.text.paint.PaintUtils;
import reader.page.line.CommentPageLine;
import app.reader.text.BasePage;

public class CommentLineAdjuster extends BaseLineAdjuster {

    @Override
    public List<AdjustResult> createLines(BasePage newPage, TextPaint paint, int pageIndex,
                                          int top, int height, AdjustState state) {
        AdjustResult result = new AdjustResult();
        List<AdjustResult> results = new ArrayList<>();
        results.add(result);
        TextLine line = null;
        // An existing tagged comment line is reused, so no second one is inserted.
        List<TextLine> commentLines = newPage.getTagged(CommentPageLine.class.getName());
        if (commentLines != null && commentLines.size() > 0) {
            line = commentLines.get(0);
        }
        boolean special = false;
        if (line == null) {
            // The page's last line, which anchors the new comment line's position and range.
            TextLine lastMarkLine = newPage.getLine(newPage.getLineCount() - 1);
            boolean showCommentLine = false;
            // Page index 0 never gets a new comment line.
            if (newPage.pageIndex != 0) {
                showCommentLine = newPage.bookState.shouldShowCommentLine(newPage, 0);
            }
            if (showCommentLine) {
                //添加评论行
                line = new CommentPageLine("");
                line.setTop(lastMarkLine.getBottom() + line.getMarginTop());
                line.setRange(lastMarkLine.getRange());
                // Inserting at getLineCount() - 1 puts the comment line just before the last line,
                // so the last line stays last.
                newPage.insertLine(newPage.getLineCount() - 1, line);
                newPage.addTagged(CommentPageLine.class.getName(), line);
                newPage.joinParagraphs();
            } else {
                // With no comment line, the last line is set to the paint's single-line height.
                lastMarkLine.setHeight(PaintUtils.getLineHeight(paint));
            }
        }
        if (line == null) return results;
        Book book = (QRBook) newPage.bookState.getBookController().getBook();
        if (newPage.getMarkStore().hasMarkLine()) {
            TextLine markLine = newPage.getMarkStore().getMarkLine();
            StringBuilder sb = new StringBuilder(newPage.text);
            int i = (int) markLine.getRange()[0];
            // detectIndentType returns only 0, 100, 101 or 103, so any match found here marks the
            // line special.
            int type = AuthorVoteAdjuster.detectIndentType(sb, i);
            if (103 == type
                    || 100 == type
                    || 101 == type) {
                special = true;
            }
        }
        OnlineChapter chapter = null;
        if (book != null) {
            // The chapter is looked up by the book's net id with the page index as the chapter.
            chapter = BookChapterInfoHandle.getInstance().getOnlineChapter(
                    String.valueOf(book.getBookNetId()), newPage.pageIndex);
            if (chapter != null) {
                if (line instanceof CommentPageLine) {
                    ((CommentPageLine) line).setOnlineChapter(chapter);
                }
            }
        }
        line.measureHeight();//重新测量
        // The full height is used only when the chapter has hot comments and the line is not
        // special. Otherwise the line keeps the short discussion-count height.
        if (chapter != null && chapter.getHotCommentList().size() > 0 && !special) {
            line.setHeight((float) CommentPageLine.commentHeight);
        } else {
            line.setHeight((float) CommentPageLine.discussCountHeight);
        }
        // top bounds the measured height. If the measured height is larger, the line falls back to
        // the short height.
        if (line.measureHeight() > top) {
            line.setHeight((float) CommentPageLine.discussCountHeight);
        }
        if (line instanceof CommentPageLine || FlavorUtils.isHuaWei() || special) {
            ((CommentPageLine) line).setSpecial(special);
        }
        if (state != null) {
            state.setChanged(true);
            // If the line is not found, minIndex is never recorded and the pass makes no relayout
            // even though changed is set.
            int commentLineIndex = newPage.getLines().lastIndexOf(line);
            int minIndex = commentLineIndex - 5;
            if (commentLineIndex != -1) {
                List<TextLine> lines = newPage.getLines();
                int size = lines.size();
                // Scans at most the last 20 lines, from the end, for a marked line. With 30 lines
                // and a mark at index 27, relayout starts at 26. With no marked line it starts
                // five above the comment, and never below 0.
                for (int i = size - 1; i >= size - 20 && i >= 0; i--) {
                    TextLine l = lines.get(i);
                    if (l.isMarked()) {
                        minIndex = i - 1;
                        break;
                    }
                }
                state.updateMinIndex(Math.max(0, minIndex));
            }
        }
        return results;
    }
}
