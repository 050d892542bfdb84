/*
 * Records what one adjuster added to a page: the lines it inserted and the page index of the first
 * one. PageLineAdjuster keeps only results whose line list is not empty.
 */
package reader.page.line.adjust;

import java.util.ArrayList;
import java.util.List;

import app.core.text.line.TextLine;

public class AdjustResult {
    /**
     * Stays 0 when an adjuster returns a result without setting it.
     */
    public int index;

    public List<TextLine> lines = new ArrayList<>();

    public void setIndex(int index) {
        this.index = index;
    }

    public List<TextLine> getLines() {
        return lines;
    }

    public int getIndex() {
        return index;
    }

    public void addLines(List<TextLine> lines) {
        this.lines.addAll(lines);
    }

    public void addLine(TextLine line) {
        this.lines.add(line);
    }
}
