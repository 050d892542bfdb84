/*
 * Runs every registered LineAdjuster over a page in list order and gathers the lines they insert.
 * After each adjuster that reports a change with a start index of 0 or more, it lays out the
 * page's lines again from that index. Pages without lines, marks or a book state, or with
 * PaintUtils turned off, are skipped completely.
 */
package reader.page.line.adjust;

import android.text.TextPaint;

import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import app.text.paint.PaintUtils;
import app.reader.text.BasePage;
import base.layout.page.LayoutUtils;

public abstract class PageLineAdjuster {
    public List<LineAdjuster> adjusters = new ArrayList<>();

    public List<AdjustResult> adjust(BasePage newPage, TextPaint paint, int top, int height) {
        // Passes -1 as the page index.
        return adjust(newPage, paint, -1, top, height);
    }

    public List<AdjustResult> adjust(BasePage newPage, TextPaint paint, int pageIndex, int top, int height) {
        List<AdjustResult> results = new ArrayList<>();
        if (!isAdjustable(newPage)) return results;
        for (LineAdjuster adjuster : adjusters) {
            if (adjuster.shouldShow(newPage)) {
                try {
                    // A new state for each adjuster keeps one adjuster's start index from
                    // affecting the relayout after another.
                    AdjustState state = new AdjustState();
                    List<AdjustResult> result = adjuster.createLines(newPage, paint, pageIndex, top, height, state);
                    if (result != null && result.size() > 0) {
                        for (AdjustResult adjustResult : result) {
                            // Results with no inserted lines are dropped, so callers see only real
                            // insertions.
                            if (adjustResult != null && adjustResult.getLines() != null && adjustResult.getLines().size() > 0)
                                results.add(adjustResult);
                        }
                    }
                    if (state.isChanged()) {
                        int minIndex = state.getMinIndex();
                        // A negative start index, whether left unset or recorded as negative,
                        // skips the relayout.
                        if (minIndex >= 0) {
                            long start = System.currentTimeMillis();
                            LayoutUtils.adjustPageList(minIndex, top, newPage.getLineStore(), paint);
                            Log.e("adjustPageList2", "adjustPageList2 cost time " + (System.currentTimeMillis() - start));
                        }
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
        }
        return results;
    }

    public final boolean isAdjustable(BasePage newPage) {
        // The page needs at least one line, at least one mark and a book state, and PaintUtils
        // must be enabled.
        if (!PaintUtils.isEnabled() || newPage.getLineCount() <= 0 || newPage.bookState == null || newPage.getMarkCount() <= 0) {
            return false;
        }
        return true;
    }
}
