package feed.swipe;

import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;

import listview.access.ListViewAccess;
import app.widget.listview.manipulation.swipe.SwipeCallback;
import app.widget.listview.manipulation.swipe.SwipeableAdapter;

/**
 * Wraps a list adapter as a SwipeableAdapter and, when bound to a list, installs a touch listener
 * on the list's parent view. That listener finds the first, middle and last child of a touched row
 * by the view ids given here. An id of zero or less, or an id with no matching view, makes the
 * lookup return the row itself, so the swipe falls back to the whole row.
 */
public class SwipeAdapterListener extends SwipeableAdapter {
    public ChildViewTouchListener touchListener;
    public SwipeCallback holder;
    public int firstChildId;
    public int middleChildId;
    public int lastChildId;

    public SwipeAdapterListener(BaseAdapter baseAdapter, SwipeCallback swipeBaseCard, int firstChildId, int middleChildId, int lastChildId) {
        super(baseAdapter, swipeBaseCard);
        this.firstChildId = firstChildId;
        this.holder = swipeBaseCard;
        this.middleChildId = middleChildId;
        this.lastChildId = lastChildId;
    }

    @Override
    public void bind(ListViewAccess listWrapper) {
        super.bind(listWrapper);
        this.touchListener = new ChildViewTouchListener(listWrapper, this.holder, this.firstChildId, this.middleChildId, this.lastChildId);
        listWrapper.getParentView().setOnTouchListener(this.touchListener);
    }

    /**
     * Supplies FeedSwipeTouchListener's three child lookups from fixed view ids.
     */
    public class ChildViewTouchListener extends SwipeBaseListener {
        public int firstChildId;
        public int middleChildId;
        public int lastChildId;

        public ChildViewTouchListener(ListViewAccess listWrapper, SwipeCallback swipeBaseCard, int firstChildId, int middleChildId, int lastChildId) {
            super(listWrapper, swipeBaseCard);
            new SparseArray<>();
            this.firstChildId = firstChildId;
            this.middleChildId = middleChildId;
            this.lastChildId = lastChildId;
        }

        @Override
        public View findLastChild(View parent) {
            View lastChild = null;
            if (!(parent == null || this.lastChildId <= 0)) {
                lastChild = parent.findViewById(this.lastChildId);
            }
            // When lastChildId is 0 or no view has that id, the parent row itself is returned; a
            // null parent returns null.
            return lastChild == null ? parent : lastChild;
        }

        @Override
        public View findMiddleChild(View parent) {
            View middleChild = null;
            if (!(parent == null || this.middleChildId <= 0)) {
                middleChild = parent.findViewById(this.middleChildId);
            }
            // handleDown stores this result as currentView, so with no middle id the whole row
            // becomes the current view.
            return middleChild == null ? parent : middleChild;
        }

        @Override
        public View findFirstChild(View parent) {
            View firstChild = null;
            if (!(parent == null || this.firstChildId <= 0)) {
                firstChild = parent.findViewById(this.firstChildId);
            }
            return firstChild == null ? parent : firstChild;
        }
    }
}
