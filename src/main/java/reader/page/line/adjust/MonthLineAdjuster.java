/*
 * Adds an ExtraInfoLine carrying book and chapter data just before the page's last line, once per
 * page, when the page has a comment line and ReaderConstants.isLoading is set. It then asks for
 * relayout from the line above the new one.
 */
package reader.page.line.adjust;

import android.text.TextPaint;

import com.qq.reader.common.utils.CommonUtility;

import java.util.ArrayList;
import java.util.List;

import app.core.text.line.TextLine;
import app.reader.config.ReaderConstants;
import reader.page.line.CommentPageLine;
import reader.page.line.ExtraInfoLine;
import app.reader.text.BasePage;

public class MonthLineAdjuster extends BaseLineAdjuster {

    @Override
    public List<AdjustResult> createLines(BasePage newPage, TextPaint paint, int pageIndex,
                                          int top, int height, AdjustState state) {
        AdjustResult result = new AdjustResult();
        List<AdjustResult> results = new ArrayList<>();
        results.add(result);
        //判断是否已经添加
        Object monthObj = newPage.getTagged(ExtraInfoLine.class.getName());
        if (monthObj != null) {
            return results;
        }
        // The isDirty flag turns on isLoading and fills pendingPath with fixed text, so the line
        // is added.
        if (ReaderConstants.isDirty) {
            ReaderConstants.isLoading = true;
            ReaderConstants.pendingPath = "这是测试的开包月";
        }
        List<TextLine> commentLines = newPage.getTagged(CommentPageLine.class.getName());
        if (commentLines != null && commentLines.size() > 0 && ReaderConstants.isLoading) {
            List<TextLine> lines = newPage.getLines();
            // Inserting at the last line's index puts the new line just before it. For example,
            // [.., C, L] with the comment line C becomes [.., C, E, L].
            int index = lines.size() - 1;
            TextLine last = lines.get(index);
            ExtraInfoLine it = new ExtraInfoLine("");
            it.setText(ReaderConstants.pendingPath);
            it.setBookId(newPage.bookState.getSource().getBookNetId());
            it.setChapterIndex(newPage.pageIndex);
            it.setType(111);
            // 80 dp converted to pixels.
            it.setHeight((float)CommonUtility.dip2px(80f));
            // Shares the last line's range, so it maps to the same text position.
            it.setRange(last.getRange());
            newPage.insertLine(index, it);
            newPage.addTagged(ExtraInfoLine.class.getName(), it);
            result.setIndex(index);
            result.addLine(it);
            // Relayout starts one line above. On a single-line page it starts at the first line.
            state.updateMinIndex(Math.max(0, index - 1));
            state.setChanged(true);
        }
        return results;
    }
}
