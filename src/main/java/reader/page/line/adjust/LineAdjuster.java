/*
 * Sets out the contract each page adjuster follows. PageLineAdjuster first calls shouldShow, and
 * only then createLines with a new AdjustState in which the adjuster records any relayout it
 * needs.
 */
package reader.page.line.adjust;

import android.text.TextPaint;

import java.util.List;

import app.reader.text.BasePage;

public interface LineAdjuster {
    List<AdjustResult> createLines(BasePage newPage, TextPaint paint, int pageIndex,
                                   int top, int height, AdjustState state);

    boolean shouldShow(BasePage newPage);
}
