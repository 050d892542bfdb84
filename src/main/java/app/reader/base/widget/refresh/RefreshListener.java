package app.reader.base.widget.refresh;

/**
 * Same listener as app.reader.dialog2.refresh.RefreshListener (the one RefreshView takes), with the
 * pull-down and last-visible-item callbacks the list screens also answer.
 */
public interface RefreshListener extends app.reader.dialog2.refresh.RefreshListener {
    /**
     * The header starts to be pulled down.
     */
    default void onPullDown() {
    }

    /**
     * The last list item on screen changed to the given position.
     */
    default void onLastVisibleItemChanged(int curLastVisibleItem) {
    }

    /**
     * A load of the list ended.
     */
    default void onLoadComplete() {
    }

    /**
     * The list's load state changed (the load-more view's states).
     */
    default void onLoadStateChanged(int state) {
    }
}
