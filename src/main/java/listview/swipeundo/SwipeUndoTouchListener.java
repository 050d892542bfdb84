/*
 * Runs a two-step swipe delete. The first swipe on a row marks its position pending and shows the
 * undo view; a second swipe on a pending row confirms the delete. Confirmed rows collect in
 * dismissPositions and dismissViews until finalizeDismiss finds no active swipes or dismiss
 * animations. It then reports them in one batch and shifts the remaining pending positions with
 * PositionShifter. pendingPositions and pendingViews must stay in step, both keyed by position.
 */
package listview.swipeundo;

import android.view.View;
import android.view.ViewGroup;

import listview.access.ListViewAccess;
import base.widget.listview.manipulation.swipe.SwipeTouchListener;

import com.nineoldandroids.animation.ObjectAnimator;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SwipeUndoTouchListener extends SwipeTouchListener {

    /**
     * Typed as Collection, so remove(position) removes by value rather than by index.
     */
    public final Collection<Integer> pendingPositions = new LinkedList<>();
    public final Map<Integer, View> pendingViews = new HashMap<>();

    public final List<Integer> dismissPositions = new LinkedList<>();
    public final Collection<View> dismissViews = new LinkedList<>();

    public final SwipeUndoCallback callback;

    public SwipeUndoTouchListener(final ListViewAccess listViewAccess, final SwipeUndoCallback callback) {
        super(listViewAccess, callback);
        this.callback = callback;
    }

    @Override
   public void onSwipeCancelled(final View view, final int position) {
        finalizeDismiss();
    }

    @Override
    public void onViewSwiped(final View view, final int position) {
        if (pendingPositions.contains(position)) {
            // Collection's only remove takes an Object, so the int is boxed and the matching value
            // is removed.
            pendingPositions.remove(position);
            pendingViews.remove(position);
            // On a second swipe of a pending row, the delete is confirmed and the row is switched
            // back to its content view.
            performDismiss(view, position);
            showContentView(view);
        } else {
            pendingPositions.add(position);
            pendingViews.put(position, view);
            callback.onPendingDelete(view, position);
            showUndoView(view);
            // Resets the row's appearance and height so the undo view shows in its place.
            restoreViewPresentation(view);
        }
    }

    public final void showContentView(final View view) {
        callback.getContentView(view).setVisibility(View.VISIBLE);
        callback.getUndoView(view).setVisibility(View.GONE);
    }

    public final void showUndoView(final View view) {
        callback.getContentView(view).setVisibility(View.GONE);

        final View undoView = callback.getUndoView(view);
        undoView.setVisibility(View.VISIBLE);
        // Fades the undo view in from fully transparent.
        ObjectAnimator.ofFloat(undoView, "alpha", 0f, 1f).start();
    }

    @Override
   public boolean isPending(final View view, final int position) {
        return pendingPositions.contains(position);
    }

    @Override
    public void performDismiss(final View dismissView, final int dismissPosition) {
        super.performDismiss(dismissView, dismissPosition);

        // The base dismissal runs first; the view and position are then recorded, and the callback
        // is told of the confirmed delete.
        dismissViews.add(dismissView);
        dismissPositions.add(dismissPosition);
        callback.onDeleteConfirmed(dismissView, dismissPosition);
    }

    @Override
   public void finalizeDismiss() {
        // The batch waits until every swipe and dismiss animation has ended, so positions are not
        // shifted while another row is still moving.
        if (getActiveDismissCount() == 0 && getActiveSwipeCount() == 0) {
            restoreViewPresentations(dismissViews);
            notifyDismissed(dismissPositions);
            // For example, pending {4} with dismissed [1] becomes pending {3}, and a pending
            // position that was itself dismissed is dropped.
            final Collection<Integer> pendingPositionsIncremented = PositionShifter.computeShiftedPositions(pendingPositions, dismissPositions);
            pendingPositions.clear();
            pendingPositions.addAll(pendingPositionsIncremented);
            dismissViews.clear();
            dismissPositions.clear();
        }
    }

    public void performPendingDismissals() {
        // Pending entries are not removed here. finalizeDismiss drops them later, because each one
        // equals a dismissed position.
        for (final int pendingPosition : pendingPositions) {
            final View dismissView = pendingViews.get(pendingPosition);
            performDismiss(dismissView, pendingPosition);
        }
    }

    public boolean hasPendingUndos() {
        return !pendingPositions.isEmpty();
    }

    @Override
    public void dismiss(final int position) {
        // Records only the position, with no view, so restoreViewPresentations gets no view for
        // this row.
        dismissPositions.add(position);
        finalizeDismiss();
    }

    @Override
    public void restoreViewPresentation(final View view) {
        super.restoreViewPresentation(view);

        final ViewGroup.LayoutParams originalLayoutParams = view.getLayoutParams();
        // Forces the height back to WRAP_CONTENT, undoing any fixed height set on the row. The
        // view must already have layout params, or this line throws.
        originalLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(originalLayoutParams);
    }

}
