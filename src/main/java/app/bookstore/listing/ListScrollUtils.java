package app.bookstore.listing;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll utility helpers.
 */
public class ListScrollUtils {

    /** Returns true if scrolling is idle and the list cannot scroll further down (i.e. at the bottom). */
    public static boolean isAtBottom(RecyclerView recyclerView, int newState) {
        // A list too short to scroll also counts as at the bottom once idle.
        return newState == RecyclerView.SCROLL_STATE_IDLE
                && !recyclerView.canScrollVertically(1);
    }
}
