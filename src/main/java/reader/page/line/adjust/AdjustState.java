/*
 * Collects, for a single adjuster call, whether the page changed and the lowest line index to lay
 * out again. PageLineAdjuster creates a fresh one for each adjuster.
 */
package reader.page.line.adjust;

public class AdjustState {
    public boolean changed;
    /**
     * -1 means that no relayout start has been requested yet.
     */
    public int minIndex = -1;

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }

    public int getMinIndex() {
        return minIndex;
    }

    public void updateMinIndex(int minIndex) {
        // The first value is accepted as it is, even if negative, and later values only lower it.
        // For example, 7 and then 4 gives 4, and a further 9 leaves 4.
        if (this.minIndex < 0) {
            this.minIndex = minIndex;
        } else if (minIndex < this.minIndex) {
            this.minIndex = minIndex;
        }
    }
}
