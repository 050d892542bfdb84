/*
 * Tracks which list row a touch gesture starts on and forwards the down, move and up or cancel
 * events to that row's item when the item is a TouchEventListener. onTouch dispatches by action to
 * the handle methods. handleDown finds the touched child, applies the position filter and the
 * card's swipeEnable flag, and records currentItem, currentView and swipePosition. Up and cancel
 * clear currentItem and reset swipePosition. Subclasses supply the three child lookups that
 * handleDown calls on the touched row.
 */
package feed.swipe;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import listview.access.ListViewAccess;
import listview.access.ListViewHelper;
import app.widget.listview.manipulation.TouchHandler;
import app.widget.listview.manipulation.swipe.SwipeFilter;

import app.feed.card.TouchEventListener;

import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.tencent.mars.xlog.Log;

public abstract class FeedSwipeTouchListener implements View.OnTouchListener, TouchHandler {
    public final ListViewAccess listWrapper;
    public View currentView;
    /**
     * While this is zero, maxPosition is recomputed on every touch event.
     */
    public int cachedCount;
    /**
     * Number of non-header rows, with -1 meaning it has not been computed yet; downs on rows at or
     * past this value are refused.
     */
    public int maxPosition;
    public int swipeChildId;
    public boolean swipeEnabled;
    /**
     * Row index (without headers) of the current gesture, or -1 when no gesture is active.
     */
    public int swipePosition;
    /**
     * Starts at 1, so any value below 2 causes the parent's width to be read on the next event.
     */
    public int viewWidth;
    public SwipeFilter positionFilter;
    /**
     * When true, every down asks the parent not to intercept, whatever swipeChildId is.
     */
    public boolean interceptDisallowed;
    public Object currentItem;

    public abstract View findFirstChild(View view);

    public abstract View findMiddleChild(View view);

    public abstract View findLastChild(View view);

    public FeedSwipeTouchListener(ListViewAccess listWrapper) {

        // These sentinels make onTouch fetch the real width and row count on the first event.
        this.viewWidth = 1;
        this.swipePosition = -1;
        this.maxPosition = -1;
        this.swipeEnabled = true;

        ViewConfiguration vc = ViewConfiguration.get(listWrapper.getParentView().getContext().getApplicationContext());
        vc.getScaledTouchSlop();
        vc.getScaledMinimumFlingVelocity();
        vc.getScaledMaximumFlingVelocity();
        listWrapper.getParentView().getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.listWrapper = listWrapper;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view argument is null here, so handleDown does not forward the event to a view.
        return onTouch(null, event);
    }

    /**
     * Returns the first child whose hit rectangle, in the list's coordinates, contains the touch
     * point, or null when the point falls between or below the rows.
     */
    public View findTouchedView(MotionEvent event) {
        View touchedView = null;
        Rect rect = new Rect();
        int childCount = listWrapper.getChildCount();
        int x = (int) event.getX();
        int y = (int) event.getY();
        for (int i = 0; i < childCount && touchedView == null; i++) {
            View child = listWrapper.getChildAt(i);
            if (child != null) {
                child.getHitRect(rect);
                if (rect.contains(x, y)) {
                    touchedView = child;
                }
            }
        }
        return touchedView;
    }

    /**
     * Notifies the item before clearing it; returning false leaves the up event unconsumed.
     */
    public final boolean handleUp(MotionEvent event) {
        if (this.currentItem instanceof TouchEventListener) {
            ((TouchEventListener) this.currentItem).onUpOrCancel(event);
        }
        this.currentItem = null;
        resetSwipe();
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ListAdapter listAdapter = this.listWrapper.getAdapter();
        if (listAdapter == null) {
            return false;
        }
        boolean handled = false;
        // Example: with 12 items and 2 headers, maxPosition becomes 10, so rows 0 to 9 can start a
        // gesture.
        if (this.maxPosition == -1 || this.cachedCount == 0) {
            this.maxPosition = this.listWrapper.getCount() - this.listWrapper.getHeaderViewCount();
        }
        if (this.viewWidth < 2) {
            this.viewWidth = this.listWrapper.getParentView().getWidth();
        }
        // The cases are MotionEvent's down (0), up (1), move (2) and cancel (3); only the down
        // handler is guarded, so an exception there is logged and the event is reported as
        // unhandled.
        switch (event.getActionMasked()) {
            case 0:
                try {
                    handled = handleDown(view, event);
                } catch (Exception e) {
                    Log.printErrStackTrace("FeedSwipeTouchListener", e, null, null);
                    Log.e(getClass().getSimpleName(), e.getMessage());
                }
                return handled;
            case 1:
                return handleUp(event);
            case 2:
                return handleMove(view, event);
            case 3:
                return handleCancel();
            default:
                return false;
        }
    }

    public final boolean handleDown(View view, MotionEvent event) {
        if (!this.swipeEnabled) {
            return false;
        }
        View touchedView = findTouchedView(event);
        if (touchedView == null) {
            return false;
        }
        // The touched view is mapped to a position that excludes headers, and the header count is
        // added back when reading from the adapter.
        int position = ListViewHelper.getPositionWithoutHeader(this.listWrapper, touchedView);
        if (!canSwipePosition(position)) {
            return false;
        }
        this.currentItem = this.listWrapper.getAdapter().getItem(this.listWrapper.getHeaderViewCount() + position);
        // This rejects only a FeedBaseCard whose swipeEnable() is false; null items and items of
        // other types pass on to the next check.
        if (!(this.currentItem == null || !(this.currentItem instanceof FeedBaseCard) || ((FeedBaseCard) this.currentItem).swipeEnable())) {
            return false;
        }
        // onDown is delivered before the type check below, so an item that is a TouchEventListener
        // but not a FeedBaseCard still gets onDown even though the method returns false.
        if (this.currentItem instanceof TouchEventListener) {
            ((TouchEventListener) this.currentItem).onDown(event);
        }
        if (!(this.currentItem == null || (this.currentItem instanceof FeedBaseCard))) {
            return false;
        }
        // A second down on the row already being tracked, or on a row at or past maxPosition, is
        // refused.
        if (this.swipePosition == position || position >= this.maxPosition) {
            return false;
        }
        if (view != null) {
            view.onTouchEvent(event);
        }
        requestParentIntercept(event, touchedView);
        event.getX();
        event.getY();
        findFirstChild(touchedView);
        this.currentView = findMiddleChild(touchedView);
        findLastChild(this.currentView);
        // From here until up or cancel, this row counts as the active one.
        this.swipePosition = position;
        return true;
    }

    /**
     * Moves are only forwarded to the item and never consumed.
     */
    public final boolean handleMove(View view, MotionEvent event) {
        if (this.currentItem instanceof TouchEventListener) {
            ((TouchEventListener) this.currentItem).onMove(event);
        }
        return false;
    }

    public final void resetSwipe() {
        this.swipePosition = -1;
    }

    public final boolean canSwipePosition(int position) {
        if (this.listWrapper.getAdapter() == null) {
            return false;
        }
        // Without a filter every position is allowed; with one, the filter decides from the
        // adapter's item id and the position.
        if (this.positionFilter != null) {
            return this.positionFilter.canSwipe(this.listWrapper.getAdapter().getItemId(position), position);
        }
        return true;
    }

    public final void requestParentIntercept(MotionEvent event, View touchedView) {
        if (this.interceptDisallowed) {
            this.listWrapper.getParentView().requestDisallowInterceptTouchEvent(true);
        } else if (this.swipeChildId != 0) {
            this.interceptDisallowed = false;
            View swipeChild = touchedView.findViewById(this.swipeChildId);
            // The parent is told not to intercept only when the touch lands inside the swipe
            // child, with its bounds converted to the parent's coordinates.
            if (swipeChild != null && getRelativeRect(this.listWrapper.getParentView(), swipeChild).contains((int) event.getX(), (int) event.getY())) {
                this.listWrapper.getParentView().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * Unlike handleUp, swipePosition is reset before the item is notified, and onUpOrCancel
     * receives null instead of the event.
     */
    public final boolean handleCancel() {
        resetSwipe();
        if (this.currentItem instanceof TouchEventListener) {
            ((TouchEventListener) this.currentItem).onUpOrCancel(null);
        }
        this.currentItem = null;
        return false;
    }

    /**
     * Adds each ancestor's left and top offset until parentView is reached; for example, a child
     * at left 10 inside a group at left 20 gives a rectangle starting at 30. parentView must be an
     * ancestor of childView, or the walk climbs past the root and fails.
     */
    public static Rect getRelativeRect(View parentView, View childView) {
        Rect relRect = new Rect(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
        if (!parentView.equals(childView)) {
            ViewGroup _parent = (ViewGroup) childView.getParent();
            while (!_parent.equals(parentView)) {
                relRect.offset(_parent.getLeft(), _parent.getTop());
                _parent = (ViewGroup) _parent.getParent();
            }
        }
        return relRect;
    }
}
