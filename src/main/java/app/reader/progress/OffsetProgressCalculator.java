/*
 * Checks two positions against the model with comparePosition, then turns their offsets into an
 * integer ceiling percentage measured from the start offset.
 */
package app.reader.progress;

import app.reader.text.BookPart;

import app.umd.reader.ReaderDataModel;

import app.talmero.kernel.position.TextPosition;

public class OffsetProgressCalculator implements ProgressCalculator{

    public ReaderDataModel model;

    public OffsetProgressCalculator(ReaderDataModel model) {
        this.model = model;
    }

    @Override
    public int getTotal() {
        // Returns 0, so this calculator offers no total.
        return 0;
    }

    @Override
    public int computeProgress(TextPosition start, TextPosition end, BookPart part) {
        final int startSectionNumber = model.comparePosition(start);
        final int endSectionNumber = model.comparePosition(end);

        // The comparePosition signs pick early results: start at most 0 with end 0 gives 0, a
        // negative end gives -1, and a positive start gives 1.
        if (startSectionNumber <= 0 && endSectionNumber == 0) {
            return 0;
        } else if (endSectionNumber < 0) {
            return -1;
        } else if (startSectionNumber > 0) {
            return 1;
        }
        TextPosition end2 = model.getEndPosition();
        long sectionCount;
        long aimCount;
        long pos;
        long total;
        // Only the start position's type chooses primary offsets (type 1) or secondary offsets for
        // all three positions.
        if (start.getType() == 1) {
            sectionCount = start.getPrimaryOffset();
            pos = end.getPrimaryOffset();
            total = end2.getPrimaryOffset();
        } else {
            sectionCount = start.getSecondaryOffset();
            pos = end.getSecondaryOffset();
            total = end2.getSecondaryOffset();
        }
        aimCount = total - sectionCount;
        pos -= sectionCount;
        // Both terms are measured from the start offset, e.g. start 100, end 300 and model end 600
        // give ceil(100 * 500 / 200) = 250.
        int percent = (int) Math.ceil(100.0f * aimCount / pos);

        return percent;
    }

}
