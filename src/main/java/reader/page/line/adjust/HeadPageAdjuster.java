/*
 * Puts a full-screen HeadPageLine at position 0 of a chapter's first page, once per page and only
 * when the page has a book source. Nothing is recorded in AdjustState, so this adjuster causes no
 * relayout pass.
 */
package reader.page.line.adjust;

import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

import app.core.text.line.TextLine;
import reader.page.line.HeadPageLine;
import app.reader.text.BasePage;

/**
 * Implements LineAdjuster directly, because BaseLineAdjuster's check would turn away page index 0.
 */
public class HeadPageAdjuster implements LineAdjuster {

    @Override
    public boolean shouldShow(BasePage newPage) {
        // Runs on page index 1, or on page index 0 when that page is at the start.
        return newPage.pageIndex == 1 || (newPage.pageIndex == 0 && newPage.isAtStart());
    }

    @Override
    public List<AdjustResult> createLines(BasePage newPage, TextPaint paint, int pageIndex,
                                          int top, int height, AdjustState state) {
        AdjustResult result = new AdjustResult();
        List<AdjustResult> results = new ArrayList<>();
        results.add(result);
        if (newPage.bookState == null || newPage.bookState.getSource() == null) {
            return results;
        }
        // An existing tagged head line stops a second insertion.
        List<TextLine> lines = newPage.getTagged(HeadPageLine.class.getName());
        if (lines != null && lines.size() > 0) {
            return results;
        } else {
            TextLine line = new HeadPageLine("");
            line.setRelatedLine((TextLine) null);
            List<TextLine> temp = new ArrayList<>();
            temp.add(line);
            // The line goes in through insertMarks at index 0, so it comes before all existing
            // lines.
            newPage.insertMarks(0, temp);
            newPage.addTagged(HeadPageLine.class.getName(), line);
            result.addLine(line);
            result.setIndex(0);
            return results;
        }
    }
}
