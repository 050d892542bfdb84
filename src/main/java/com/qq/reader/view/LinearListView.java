/*
 * Lays out every row of a ListAdapter as a direct child, building all rows at once with no
 * recycling. setAdapter moves a DataSetObserver from the old adapter to the new one. Each change
 * or invalidation makes setupChildren drop all children and rebuild them from the adapter. Enabled
 * rows get a click listener that reports the row's position and adapter id to the
 * OnItemClickListener.
 */
package com.qq.reader.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A LinearLayout that shows every row of a ListAdapter as a child (no scrolling, no recycling),
 * for short lists inside scrolling pages. Rows are rebuilt when the adapter's data changes, and
 * a tapped row is reported to the OnItemClickListener.
 */
public class LinearListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);
    }

    private ListAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Both callbacks rebuild every row, so any data change costs a full re-creation of all row
     * views.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public LinearListView(Context context) {
        super(context);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the previous adapter's changes from rebuilding this view after
        // it has been replaced.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // Rebuilds at once, so passing null clears all rows.
        setupChildren();
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** The row view at position, or null outside the rows. */
    public View getItemView(int position) {
        if (position < 0 || position >= getChildCount()) {
            return null;
        }
        return getChildAt(position);
    }

    private void setupChildren() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // convertView is always null, so the adapter creates a fresh view for every row on
            // every rebuild.
            View child = mAdapter.getView(i, null, this);
            // Disabled rows get no click listener, so taps on them never reach the
            // OnItemClickListener.
            if (mAdapter.isEnabled(i)) {
                child.setOnClickListener(new RowClickListener(i));
            }
            // With preventRequestLayout true, no layout pass is requested per child; the single
            // requestLayout after the loop covers them all. Rows without layout params get the
            // LinearLayout defaults.
            addViewInLayout(child, -1, child.getLayoutParams() != null
                    ? child.getLayoutParams() : generateDefaultLayoutParams(), true);
        }
        requestLayout();
        invalidate();
    }

    private class RowClickListener implements View.OnClickListener {
        private final int mPosition;

        RowClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // The listener and adapter are read at click time, so a listener set after setAdapter
            // still receives clicks. The id comes from whichever adapter is current at that
            // moment.
            if (mOnItemClickListener != null && mAdapter != null) {
                mOnItemClickListener.onItemClick(LinearListView.this, v, mPosition,
                        mAdapter.getItemId(mPosition));
            }
        }
    }
}
