/*
 * Recomputes the positions of rows still awaiting undo after other rows have been removed from the
 * list.
 */
package listview.swipeundo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PositionShifter {

    /**
     * Sorts dismissPositions in place, so the caller's list changes order. For each dismissed
     * position, taken from highest to lowest, pending positions above it drop by one, a pending
     * position equal to it is removed, and lower ones stay. Example: pending {2,5,7} and dismissed
     * [3,5]. Position 5 gives {2,6}, then position 3 gives {2,5}.
     */
    public static Collection<Integer> computeShiftedPositions(final Collection<Integer> pendingPositions, final List<Integer> dismissPositions) {
        final Collection<Integer> result = new ArrayList<>(pendingPositions);
        // Working from the highest position down means each dismissed position is compared against
        // values that earlier, higher removals have not shifted past it.
        Collections.sort(dismissPositions, Collections.reverseOrder());
        final Collection<Integer> pendingPositionsIncremented = new ArrayList<>();
        for (final int dismissPosition : dismissPositions) {
            for (final Iterator<Integer> iterator = result.iterator(); iterator.hasNext(); ) {
                final Integer pendingPosition = iterator.next();
                if (pendingPosition > dismissPosition) {
                    iterator.remove();
                    pendingPositionsIncremented.add(pendingPosition - 1);
                } else if (pendingPosition == dismissPosition) {
                    iterator.remove();
                } else {
                    pendingPositionsIncremented.add(pendingPosition);
                }
            }
            // The rebuilt values replace result before the next dismissed position is applied.
            result.clear();
            result.addAll(pendingPositionsIncremented);
            pendingPositionsIncremented.clear();
        }
        return result;
    }

}
