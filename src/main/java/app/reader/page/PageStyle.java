package app.reader.page;

import app.layout.LineMetrics;

/**
 * Supplies page bounds for a given size, plus the margin, spacing and scale values.
 */
public interface PageStyle {
    LineMetrics getPageBounds(int width, int height);
    int[] getColors();

    /**
     * {width, height} covers are drawn at (the size getColors carries).
     */
    default int[] getCoverSize() {
        return getColors();
    }
    int getMargin();
    float getLineSpacing();
    float getTextScale();
}
