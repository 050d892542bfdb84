/*
 * Callbacks the swipe-undo listener uses to find a row's content and undo views and to report
 * pending and confirmed deletes.
 */
package listview.swipeundo;

import android.view.View;

import base.widget.listview.manipulation.swipe.DismissCallback;

public interface SwipeUndoCallback extends DismissCallback {

    public View getUndoView(View contentView);

    /**
     * Called when a first swipe puts a row into the pending state.
     */
    public void onPendingDelete(View contentView, int position);

    public View getContentView(View contentView);

    void onDeleteConfirmed(View dismissView, int dismissPosition);
}
