/*
 * Maps GridView cell positions onto the sections of a StickyGridHeadersBaseAdapter. Each section
 * takes mNumColumns cells for its header row plus its item count rounded up to whole rows.
 * translatePosition walks the sections in order, and getCount and getHeaderPosition sum the same
 * per-section sizes, so the three must stay in step. getView remembers the last header and item
 * views so that empty cells copy their heights. Changes in the delegate reach this wrapper's
 * observers through an observer that is registered only while this wrapper has observers.
 */
package com.qq.reader.widget.stickygridview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays a {@link StickyGridHeadersBaseAdapter} out as grid cells: each header takes a whole row
 * (the header cell, drawn across the full grid width, followed by empty cells), then come the
 * header's items, and the last row of a section is padded with empty cells so the next header
 * starts a new row.
 */
public class StickyGridHeadersBaseAdapterWrapper extends BaseAdapter {

    /** Extra view types after the delegate's: filler cell, header, header-row filler. */
    private static final int EXTRA_VIEW_TYPES = 3;

    private final Context mContext;
    private final StickyGridHeadersGridView mGridView;
    private final StickyGridHeadersBaseAdapter mDelegate;
    private int mNumColumns = 1;
    /**
     * Header holder most recently returned by getView; header-row filler cells measure to its
     * height.
     */
    private View mLastHeaderView;
    /**
     * Delegate item view most recently returned by getView; padding cells at the end of a section
     * take its height.
     */
    private View mLastItemView;
    /**
     * The delegate observer is registered when this count goes from 0 to 1 and removed when it
     * drops back to 0.
     */
    private int mObserverCount;

    /**
     * Forwards the delegate's changes to this wrapper's observers so that the grid re-reads counts
     * and positions.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public StickyGridHeadersBaseAdapterWrapper(Context context, StickyGridHeadersGridView gridView,
            StickyGridHeadersBaseAdapter delegate) {
        mContext = context;
        mGridView = gridView;
        mDelegate = delegate;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        if (mObserverCount++ == 0) {
            mDelegate.registerDataSetObserver(mObserver);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        if (--mObserverCount == 0) {
            mDelegate.unregisterDataSetObserver(mObserver);
        }
    }

    public StickyGridHeadersBaseAdapter getWrappedAdapter() {
        return mDelegate;
    }

    public void setNumColumns(int numColumns) {
        // Values below 1 become 1, which keeps the modulo in paddedCount away from zero.
        mNumColumns = Math.max(1, numColumns);
        notifyDataSetChanged();
    }

    private int paddedCount(int count) {
        // Rounds up to whole rows: with 3 columns, 7 gives 9, 6 stays 6 and 0 stays 0, so an empty
        // section takes only its header row.
        int rest = count % mNumColumns;
        return rest == 0 ? count : count + mNumColumns - rest;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int h = 0; h < mDelegate.getNumHeaders(); h++) {
            // With 3 columns and sections of 7 and 3 items: (3 + 9) + (3 + 3) = 18 cells.
            count += mNumColumns + paddedCount(mDelegate.getCountForHeader(h));
        }
        return count;
    }

    /**
     * What is at a grid position: {header, offset} where offset is the index inside the header
     * row (negative: -1 - column) or the item index inside the section.
     */
    Position translatePosition(int position) {
        // Delegate items are numbered across all sections, so this holds the delegate index of the
        // current section's first item.
        int itemsBefore = 0;
        for (int h = 0; h < mDelegate.getNumHeaders(); h++) {
            // Header row: column 0 gets offset -1 (the header itself), and columns 1, 2 and so on
            // get -2, -3 and so on (fillers).
            if (position < mNumColumns) {
                return new Position(h, -1 - position, -1);
            }
            position -= mNumColumns;
            int count = mDelegate.getCountForHeader(h);
            int padded = paddedCount(count);
            if (position < padded) {
                // Padding cells past count keep their offset but get item -1. With 3 columns and
                // sections of 7 and 3, position 16 becomes 13, then 4 after section 0 (itemsBefore
                // 7), then 1, giving section 1, offset 1, item 8.
                return new Position(h, position, position < count ? itemsBefore + position : -1);
            }
            position -= padded;
            itemsBefore += count;
        }
        // Positions past the end get header -1.
        return new Position(-1, -1, -1);
    }

    /** Header index of the section a grid position belongs to. */
    public int getHeaderIndex(int position) {
        return translatePosition(position).header;
    }

    /** Grid position of the header row of a section. */
    public int getHeaderPosition(int header) {
        // Same per-section sums as getCount; passing getNumHeaders() gives the total count.
        int position = 0;
        for (int h = 0; h < header; h++) {
            position += mNumColumns + paddedCount(mDelegate.getCountForHeader(h));
        }
        return position;
    }

    public View getHeaderView(int header, View convertView, ViewGroup parent) {
        return mDelegate.getHeaderView(header, convertView, parent);
    }

    @Override
    public Object getItem(int position) {
        Position p = translatePosition(position);
        // Header and filler cells return null here and id -1 below.
        return p.item >= 0 ? mDelegate.getItem(p.item) : null;
    }

    @Override
    public long getItemId(int position) {
        Position p = translatePosition(position);
        return p.item >= 0 ? mDelegate.getItemId(p.item) : -1;
    }

    @Override
    public boolean hasStableIds() {
        return mDelegate.hasStableIds();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Header and filler cells are disabled.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        Position p = translatePosition(position);
        return p.item >= 0 && mDelegate.isEnabled(p.item);
    }

    @Override
    public int getViewTypeCount() {
        // Types 0 to n-1 are the delegate's, n is the padding cell, n+1 the header and n+2 a
        // header-row filler; getItemViewType must follow the same order.
        return mDelegate.getViewTypeCount() + EXTRA_VIEW_TYPES;
    }

    @Override
    public int getItemViewType(int position) {
        Position p = translatePosition(position);
        if (p.offset == -1) {
            return mDelegate.getViewTypeCount() + 1;
        }
        if (p.offset < -1) {
            return mDelegate.getViewTypeCount() + 2;
        }
        if (p.item < 0) {
            return mDelegate.getViewTypeCount();
        }
        return mDelegate.getItemViewType(p.item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Position p = translatePosition(position);
        if (p.offset == -1) {
            HeaderFillerView holder = convertView instanceof HeaderFillerView
                    ? (HeaderFillerView) convertView : new HeaderFillerView(mContext);
            // The holder's current child is passed to the delegate as its convert view, and the
            // holder is refilled only when the delegate returns a different view.
            View old = holder.getChildCount() > 0 ? holder.getChildAt(0) : null;
            View header = mDelegate.getHeaderView(p.header, old, holder);
            if (header != old) {
                holder.removeAllViews();
                holder.addView(header);
            }
            mLastHeaderView = holder;
            return holder;
        }
        if (p.offset < -1) {
            ReferenceView filler = convertView instanceof ReferenceView
                    ? (ReferenceView) convertView : new ReferenceView(mContext);
            // Header-row fillers take their height from the header drawn just before them in the
            // row.
            filler.reference = mLastHeaderView;
            return filler;
        }
        if (p.item < 0) {
            ReferenceView filler = convertView instanceof ReferenceView
                    ? (ReferenceView) convertView : new ReferenceView(mContext);
            filler.reference = mLastItemView;
            return filler;
        }
        View view = mDelegate.getView(p.item, convertView, parent);
        mLastItemView = view;
        return view;
    }

    static class Position {
        final int header;
        final int offset;
        final int item;

        Position(int header, int offset, int item) {
            this.header = header;
            this.offset = offset;
            this.item = item;
        }
    }

    /** Holds a header; measured across the whole grid width, not the column width. */
    class HeaderFillerView extends android.widget.FrameLayout {
        HeaderFillerView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The grid's inner width lets the header span all columns instead of one cell; before
            // the grid has a width, the spec size is used.
            int width = mGridView.getWidth() - mGridView.getPaddingLeft() - mGridView.getPaddingRight();
            if (width <= 0) {
                width = MeasureSpec.getSize(widthMeasureSpec);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /** Empty cell as high as the view it refers to (the row's header or last item). */
    static class ReferenceView extends View {
        View reference;

        ReferenceView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Height is 0 until a reference view exists.
            int height = reference != null ? reference.getMeasuredHeight() : 0;
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }
}
