/*
 * Wraps the app's adapter so each row becomes a SwipeMenuLayout, then sorts each touch into a
 * horizontal swipe or a vertical scroll once it passes the touch slop. Horizontal moves are passed
 * to the touched row through onSwipe and sent to the ListView as a cancel, so the list neither
 * scrolls nor fires an item click. mTouchView and mTouchPosition track the row being swiped or
 * left open; taps on menu buttons come back through MenuAdapter.onItemClick.
 */
package com.qq.reader.common.widget.swipelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * A ListView whose rows can be swiped left to show buttons (built per row by the SwipeMenuCreator).
 * Only one row is open at a time; touching elsewhere closes it.
 */
public class SwipeMenuListView extends ListView {
    /**
     * REST means the gesture is not yet classified, X a sideways swipe, Y a vertical scroll.
     */
    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * The row last touched or opened, or null; it is the only row this class closes.
     */
    private SwipeMenuLayout mTouchView;
    /**
     * Adapter position of mTouchView, or INVALID_POSITION.
     */
    private int mTouchPosition = INVALID_POSITION;
    private int mTouchState = TOUCH_STATE_REST;
    private float mDownX;
    private float mDownY;
    /**
     * Distance in pixels a finger must move before a gesture is classified.
     */
    private final int mTouchSlop;

    public interface OnMenuItemClickListener {
        /** true keeps the menu open */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Null is passed through unwrapped; afterwards getAdapter returns the wrapper (or a header
        // wrapper around it), and getWrappedAdapter reaches the original.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Opens the menu of the row at position when it is on screen. */
    public void smoothOpenMenu(int position) {
        // For a row that is off screen the child index is out of range, getChildAt returns null,
        // and nothing happens.
        View view = getChildAt(position - getFirstVisiblePosition());
        if (view instanceof SwipeMenuLayout) {
            // Closes the previously open row first, so only one stays open.
            closeOpenMenu();
            mTouchPosition = position;
            mTouchView = (SwipeMenuLayout) view;
            mTouchView.smoothOpenMenu();
        }
    }

    private void closeOpenMenu() {
        if (mTouchView != null && mTouchView.isOpen()) {
            mTouchView.smoothCloseMenu();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // rows are handled in onTouchEvent, so a swipe that starts on a row's child view still
            // reaches it
            boolean closing = mTouchView != null && mTouchView.isOpen() && pointToPosition((int) ev.getX(), (int) ev.getY()) != mTouchPosition;
            // Called directly so the down position and the touched row are recorded even when a
            // child view ends up handling the gesture.
            onTouchEvent(ev);
            return closing;
        }
        // Takes over a move that has gone past the slop sideways but not vertically, pulling the
        // swipe away from child views into onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && mTouchState == TOUCH_STATE_REST
                && Math.abs(ev.getX() - mDownX) > mTouchSlop && Math.abs(ev.getY() - mDownY) <= mTouchSlop) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a creator the list behaves as a plain ListView.
        if (mMenuCreator == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Kept before mTouchPosition is overwritten, to tell whether this down is on a
                // different row.
                int oldPosition = mTouchPosition;
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTouchState = TOUCH_STATE_REST;
                // Is INVALID_POSITION (-1) off any row; getChildAt then returns null and no row
                // receives the swipe.
                mTouchPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (oldPosition != mTouchPosition && mTouchView != null && mTouchView.isOpen()) {
                    // a touch outside the open row only closes it
                    mTouchView.smoothCloseMenu();
                    mTouchView = null;
                    // Consumed without calling super, so the ListView starts no press or click for
                    // this touch.
                    return true;
                }
                View view = getChildAt(mTouchPosition - getFirstVisiblePosition());
                mTouchView = view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
                if (mTouchView != null) {
                    // Gives the row the down event so it records its start x and current scroll.
                    mTouchView.onSwipe(ev);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                if (mTouchState == TOUCH_STATE_X) {
                    if (mTouchView != null) {
                        mTouchView.onSwipe(ev);
                    }
                    // Clears the pressed look of the selector during a sideways swipe.
                    getSelector().setState(new int[]{0});
                    // Changes the event itself to a cancel so the ListView drops any pending click
                    // or long press and does not scroll.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                } else if (mTouchState == TOUCH_STATE_REST) {
                    // Vertical is checked first, so a diagonal move wins as a scroll: with slop
                    // 16, dx 20 and dy 18 give Y.
                    if (dy > mTouchSlop) {
                        mTouchState = TOUCH_STATE_Y;
                    } else if (dx > mTouchSlop) {
                        mTouchState = TOUCH_STATE_X;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets the row snap open or closed, then cancels the ListView's handling so
                // lifting the finger after a swipe fires no item click.
                if (mTouchState == TOUCH_STATE_X) {
                    if (mTouchView != null) {
                        mTouchView.onSwipe(ev);
                    }
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    mTouchState = TOUCH_STATE_REST;
                    return true;
                }
                // Resets on every up or cancel so the next gesture starts unclassified.
                mTouchState = TOUCH_STATE_REST;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Wraps the app's adapter: each row becomes a SwipeMenuLayout of the app's view and its menu.
     */
    private class MenuAdapter extends BaseAdapter implements WrapperListAdapter, SwipeMenuView.OnSwipeItemClickListener {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go straight to the wrapped adapter, so its notifyDataSetChanged reaches
            // the ListView.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ListView recycles views by view type, so a recycled layout's menu was built for the
            // same type as this row.
            SwipeMenuLayout layout = convertView instanceof SwipeMenuLayout ? (SwipeMenuLayout) convertView : null;
            if (layout != null) {
                // The old content is offered as convertView; only if the app's adapter reuses it
                // is the whole layout kept.
                View content = mAdapter.getView(position, layout.getContentView(), parent);
                if (content == layout.getContentView()) {
                    // Snaps a recycled row shut without animation so it does not show up already
                    // open for another item.
                    layout.closeMenu();
                    layout.setPosition(position);
                    return layout;
                }
                // The app returned a different view, so a new layout and menu are built around it.
                layout = createLayout(position, content);
            } else {
                layout = createLayout(position, mAdapter.getView(position, null, parent));
            }
            return layout;
        }

        private SwipeMenuLayout createLayout(int position, View content) {
            SwipeMenu menu = new SwipeMenu(getContext());
            // Set before create so the creator can give each view type its own buttons.
            menu.setViewType(mAdapter.getItemViewType(position));
            // With no creator the menu is left with no buttons.
            if (mMenuCreator != null) {
                mMenuCreator.create(menu);
            }
            SwipeMenuView menuView = new SwipeMenuView(menu, SwipeMenuListView.this);
            menuView.setOnSwipeItemClickListener(this);
            SwipeMenuLayout layout = new SwipeMenuLayout(content, menuView);
            layout.setPosition(position);
            return layout;
        }

        @Override
        public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
            // Defaults to closing when no listener is set.
            boolean keepOpen = false;
            if (mOnMenuItemClickListener != null) {
                keepOpen = mOnMenuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
            }
            // Closes the row tracked as last touched, the row that was opened or swiped before the
            // tap.
            if (mTouchView != null && !keepOpen) {
                mTouchView.smoothCloseMenu();
            }
        }
    }
}
