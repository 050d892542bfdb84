package app.reader.base.view.refresh;

/**
 * Same listener as app.common.lib.widget.refresh.RefreshListener.
 */
public interface RefreshListener extends app.common.lib.widget.refresh.RefreshListener {

    /**
     * Pull state of the header: 0 back to rest, 1 pulled far enough to refresh.
     */
    default void onPullStateChanged(int state) {
    }

    /**
     * How far (px) the header is pulled out.
     */
    default void onPullDistanceChanged(int distance) {
    }
}
