/*
 * Lets a GridView show a StickyGridHeadersBaseAdapter by wrapping it in
 * StickyGridHeadersBaseAdapterWrapper, and keeps the wrapper's column count in step with the
 * grid's. After the children are drawn, dispatchDraw paints the header of the first visible
 * section over the top of the grid, unless that header row itself is fully visible there. The
 * header is measured and drawn directly, never added as a child, and it is pushed up by the next
 * section's header row when that row comes near.
 */
package com.qq.reader.widget.stickygridview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * GridView whose items are grouped under full-width headers (see
 * {@link StickyGridHeadersBaseAdapterWrapper}). With sticky headers on, the header of the section
 * at the top stays pinned there, pushed up by the next section's header.
 */
public class StickyGridHeadersGridView extends GridView {

    private StickyGridHeadersBaseAdapterWrapper mAdapter;
    private boolean mAreHeadersSticky = true;
    /**
     * Column count last set here, at least 1 once set, and passed to each new wrapper.
     */
    private int mNumColumns;
    private View mStickiedHeader;
    private int mStickiedHeaderIndex = -1;

    public StickyGridHeadersGridView(Context context) {
        super(context);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof StickyGridHeadersBaseAdapter) {
            // A new wrapper is made for each adapter, and the cached header is cleared because it
            // belongs to the old adapter.
            mAdapter = new StickyGridHeadersBaseAdapterWrapper(getContext(), this,
                    (StickyGridHeadersBaseAdapter) adapter);
            mAdapter.setNumColumns(mNumColumns);
            mStickiedHeader = null;
            mStickiedHeaderIndex = -1;
            super.setAdapter(mAdapter);
        } else {
            mAdapter = null;
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        mNumColumns = Math.max(1, numColumns);
        if (mAdapter != null) {
            mAdapter.setNumColumns(mNumColumns);
        }
    }

    public boolean areHeadersSticky() {
        return mAreHeadersSticky;
    }

    public void setAreHeadersSticky(boolean useStickyHeaders) {
        if (mAreHeadersSticky != useStickyHeaders) {
            mAreHeadersSticky = useStickyHeaders;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mAreHeadersSticky || mAdapter == null || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        // Section that the first visible cell belongs to.
        int header = mAdapter.getHeaderIndex(first);
        if (header < 0) {
            return;
        }
        View firstChild = getChildAt(0);
        // The section's own header row is fully visible at the top: nothing to pin.
        if (mAdapter.getHeaderPosition(header) == first && firstChild.getTop() >= getPaddingTop()) {
            return;
        }
        // The header view is rebuilt only when the section changes, with the old view offered as
        // the convert view.
        if (header != mStickiedHeaderIndex || mStickiedHeader == null) {
            mStickiedHeader = mAdapter.getHeaderView(header, mStickiedHeader, this);
            mStickiedHeaderIndex = header;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        mStickiedHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mStickiedHeader.layout(0, 0, width, mStickiedHeader.getMeasuredHeight());

        // The next section's header pushes the pinned one up.
        int top = getPaddingTop();
        // For the last section this is getCount(), which lies past the last child, so nothing
        // pushes the header.
        int nextHeaderPosition = mAdapter.getHeaderPosition(header + 1);
        int nextIndex = nextHeaderPosition - first;
        if (nextIndex >= 0 && nextIndex < getChildCount()) {
            int nextTop = getChildAt(nextIndex).getTop();
            // With top padding 0, a 60px header and the next header row at 40, top becomes -20,
            // and 20px of the pinned header slide off.
            top = Math.min(top, nextTop - mStickiedHeader.getMeasuredHeight());
        }
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), top);
        mStickiedHeader.draw(canvas);
        canvas.restoreToCount(save);
    }
}
