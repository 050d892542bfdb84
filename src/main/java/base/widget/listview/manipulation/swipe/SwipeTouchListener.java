/*
 * Adds swipe-to-dismiss to a list that the app reaches through ListViewAccess, by extending
 * listviewanimations' SwipeDismissTouchListener. The constructor adapts the access into the
 * library's ListViewWrapper and the app's DismissCallback into the library's OnDismissCallback.
 * Each of four protected library hooks is overridden as final and redirected to a public method
 * whose default body calls the library's own version. Subclasses override those public methods and
 * call super to keep the library behaviour.
 */
package base.widget.listview.manipulation.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissTouchListener;
import com.nhaarman.listviewanimations.util.ListViewWrapper;

import java.util.List;

import listview.access.ListViewAccess;

/**
 * Swipe-to-dismiss touch listener on a list reached through ListViewAccess. The swiping, fling
 * and collapse animations are listviewanimations' SwipeDismissTouchListener; the hooks are
 * offered under the app's names (onSwipeCancelled, onViewSwiped, isPending, notifyDismissed).
 */
public class SwipeTouchListener extends SwipeDismissTouchListener {

    public SwipeTouchListener(final ListViewAccess listViewAccess, final DismissCallback callback) {
        // Dismissed positions reach the app callback unchanged, in the reverse sorted order named
        // by the parameter.
        super(new AccessWrapper(listViewAccess), new OnDismissCallback() {
            @Override
            public void onDismiss(ViewGroup listView, int[] reverseSortedPositions) {
                callback.onDismiss(listView, reverseSortedPositions);
            }
        });
    }

    /**
     * This hook is final, so cancel handling can only be customised through onSwipeCancelled.
     * Overriding that method replaces the library step unless the override calls super.
     */
    @Override
    protected final void afterCancelSwipe(View view, int position) {
        onSwipeCancelled(view, position);
    }

    public void onSwipeCancelled(View view, int position) {
        // super here is the library's afterCancelSwipe, not the final override above, so there is
        // no loop back into this method.
        super.afterCancelSwipe(view, position);
    }

    @Override
    protected final void afterViewFling(View view, int position) {
        onViewSwiped(view, position);
    }

    public void onViewSwiped(View view, int position) {
        super.afterViewFling(view, position);
    }

    /**
     * The fling decision comes from isPending, whose default is the library's own rule, so a
     * subclass can change it per row.
     */
    @Override
    protected final boolean willLeaveDataSetOnFling(View view, int position) {
        return isPending(view, position);
    }

    /** Whether a fling on this row removes it from the data at once. */
    public boolean isPending(View view, int position) {
        return super.willLeaveDataSetOnFling(view, position);
    }

    /**
     * performDismiss, finalizeDismiss and restoreViewPresentation are re-declared public here and
     * only call the library versions.
     */
    @Override
    public void performDismiss(View dismissView, int dismissPosition) {
        super.performDismiss(dismissView, dismissPosition);
    }

    @Override
    public void finalizeDismiss() {
        super.finalizeDismiss();
    }

    @Override
    public void restoreViewPresentation(View view) {
        super.restoreViewPresentation(view);
    }

    /**
     * The collected positions go through notifyDismissed. By default that method hands them to the
     * library's notifyCallback, which in turn reaches the OnDismissCallback built in the
     * constructor.
     */
    @Override
    protected final void notifyCallback(List<Integer> dismissedPositions) {
        notifyDismissed(dismissedPositions);
    }

    public void notifyDismissed(List<Integer> dismissedPositions) {
        super.notifyCallback(dismissedPositions);
    }

    /** ListViewAccess seen as the library's ListViewWrapper. */
    public static class AccessWrapper implements ListViewWrapper {
        public final ListViewAccess access;

        public AccessWrapper(ListViewAccess access) {
            this.access = access;
        }

        @Override
        public ViewGroup getListView() {
            // The library's getListView is served by the access's parent view, and its
            // getHeaderViewsCount by getHeaderViewCount. Every other call maps one to one.
            return access.getParentView();
        }

        @Override
        public View getChildAt(int index) {
            return access.getChildAt(index);
        }

        @Override
        public int getFirstVisiblePosition() {
            return access.getFirstVisiblePosition();
        }

        @Override
        public int getLastVisiblePosition() {
            return access.getLastVisiblePosition();
        }

        @Override
        public int getCount() {
            return access.getCount();
        }

        @Override
        public int getChildCount() {
            return access.getChildCount();
        }

        @Override
        public int getHeaderViewsCount() {
            return access.getHeaderViewCount();
        }

        @Override
        public int getPositionForView(View view) {
            return access.getPositionForView(view);
        }

        @Override
        public ListAdapter getAdapter() {
            return access.getAdapter();
        }

        @Override
        public void smoothScrollBy(int distance, int duration) {
            access.smoothScrollBy(distance, duration);
        }
    }
}
