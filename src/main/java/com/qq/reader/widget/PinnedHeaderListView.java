/*
 * Draws a section header pinned over the top of the list. The header is measured and laid out by
 * hand and drawn after the rows, without being added as a child. The adapter, through either
 * listener interface, says for the first visible row whether the header is hidden, fully shown, or
 * pushed up by the next section. updatePinnedHeader then moves and fades the header to match. The
 * new position is applied on every layout pass and whenever configureHeaderView is called, and
 * headerVisible tells dispatchDraw whether to draw the header.
 */
package com.qq.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.qq.reader.view.pullupdownlist.XListView;

/**
 * A pull-up list (XListView, loading more at its end) that keeps the header of the section at the top pinned while scrolling; the next
 * section's first row pushes it up. The adapter says what kind each row is and fills the header.
 */
public class PinnedHeaderListView extends XListView {

    /**
     * Row kinds: 0 a section start (no pinned header), 1 inside a section, 2 the last row of a
     * section (the header is pushed up by the next one).
     */
    public interface SectionHeaderListener {
        /**
         * Returns one of KIND_GONE, KIND_VISIBLE or KIND_PUSHED_UP for the row.
         */
        int getViewKind(int position);

        /**
         * alpha runs from 0 to 255; 255 means fully opaque.
         */
        void configureHeader(View header, int position, int alpha);
    }

    /**
     * Same contract as SectionHeaderListener, under the names of adapters written for it.
     */
    public interface PinnedHeaderAdapter {
        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }

    /**
     * These constants match the row kinds returned by getViewKind.
     */
    public static final int KIND_GONE = 0;
    public static final int KIND_VISIBLE = 1;
    public static final int KIND_PUSHED_UP = 2;

    /**
     * Stays null when the adapter implements neither interface; updatePinnedHeader then does
     * nothing.
     */
    public SectionHeaderListener headerListener;
    public View headerView;
    /**
     * Set by updatePinnedHeader and read by dispatchDraw.
     */
    public boolean headerVisible;
    public int headerWidth;
    public int headerHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            // Turns off the list's fading edge while a header is pinned over the top.
            setFadingEdgeLength(0);
        }
        // A new layout measures and places the header, and only then does it show.
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter that implements both interfaces is used through SectionHeaderListener; a
        // PinnedHeaderAdapter alone is wrapped below so the rest of the class sees one interface.
        headerListener = adapter instanceof SectionHeaderListener ? (SectionHeaderListener) adapter : null;
        if (headerListener == null && adapter instanceof PinnedHeaderAdapter) {
            final PinnedHeaderAdapter pinnedAdapter = (PinnedHeaderAdapter) adapter;
            headerListener = new SectionHeaderListener() {
                @Override
                public int getViewKind(int position) {
                    return pinnedAdapter.getPinnedHeaderState(position);
                }

                @Override
                public void configureHeader(View header, int position, int alpha) {
                    pinnedAdapter.configurePinnedHeader(header, position, alpha);
                }
            };
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is not a child, so the list must measure it with its own specs.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // Puts the header back at the top, then lets updatePinnedHeader shift it for the
            // current first row.
            headerView.layout(0, 0, headerWidth, headerHeight);
            updatePinnedHeader(getFirstVisiblePosition());
        }
    }

    /**
     * Places the pinned header for the row at position (the first visible row).
     */
    public void configureHeaderView(int position) {
        updatePinnedHeader(position);
    }

    public void updatePinnedHeader(int position) {
        // Nothing to place without both a header view and an adapter listener.
        if (headerView == null || headerListener == null) {
            return;
        }
        switch (headerListener.getViewKind(position)) {
            case KIND_GONE:
                headerVisible = false;
                break;
            case KIND_VISIBLE:
                headerListener.configureHeader(headerView, position, 255);
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case KIND_PUSHED_UP:
                View firstView = getChildAt(0);
                // With no child rows on screen, the header's place and visibility stay as they
                // were.
                if (firstView == null) {
                    break;
                }
                int bottom = firstView.getBottom();
                // The header slides up by as much as the first row's bottom falls short of its
                // height. Example: height 60 and bottom 40 give y = -20 and alpha = 255 * 40 / 60
                // = 170. A bottom of 60 or more gives y 0 and alpha 255.
                int y = bottom < headerHeight ? bottom - headerHeight : 0;
                // Integer math; a zero-height header skips the division and stays opaque.
                int alpha = headerHeight == 0 ? 255 : 255 * (headerHeight + y) / headerHeight;
                headerListener.configureHeader(headerView, position, alpha);
                // Lays the header out again only when its top actually moves.
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
            default:
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows so the header covers them; it is drawn with drawChild, although
            // it was never added as a child.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
