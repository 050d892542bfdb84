/*
 * Lays out a flat list of MetroItem entries as a grid in which each adapter position is one row, a
 * LinearLayout holding up to mCountPerLine item cells. getCount rounds the item count up to whole
 * rows, getLinear slices each row's items out of the list, and getItemView fills, reuses or blanks
 * the row's child cells. setItemView is the per-cell hook that subclasses override, and taps go
 * back through mClickListener. initData must run before the adapter is used, since the list
 * methods lock on and read mMetroList.
 */
package com.qq.reader.view.metro;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.qq.reader.R;
import com.qq.reader.common.mark.MetroItem;

import java.util.ArrayList;
import java.util.List;

public class MetroNormalAdapter extends BaseAdapter {
    /**
     * Cells per row; the constructor always overwrites the default of 4.
     */
    private int mCountPerLine = 4;
    protected List<MetroItem> mMetroList;
    protected Context mContext;
    protected OnMetroClickListener mClickListener;
    protected String curSelectItemName = "";

    /**
     * Treats listPadding as the list's total width: it subtracts metroPadding on both sides and
     * divides by the cell width. Example: width 700, padding 20 and cell 150 give 660 / 150 = 4
     * cells. A list narrower than one cell gives 0, which is raised to 1 so getCount and getLinear
     * never divide by zero.
     */
    public MetroNormalAdapter(Context app, int listPadding) {
        mContext = app;
        int metroWidth = (int) mContext.getResources().getDimension(R.dimen.metro_h_w);
        int metroPadding = (int) mContext.getResources().getDimension(R.dimen.metro_padding);
        int listRealWidth = listPadding - metroPadding - metroPadding;
        mCountPerLine = listRealWidth / metroWidth;
        if(mCountPerLine == 0){
            mCountPerLine = 1; //at least 1;
        }
    }

    public void initData(List<MetroItem> list, String selectedName) {
        mMetroList = list;
        curSelectItemName = selectedName;
    }

    public void setSelectedName(String selectedName) {
        curSelectItemName = selectedName;
    }

    @Override
    public int getCount() {
        // Rounds up to whole rows: 10 items at 4 per row give 10 / 4 = 2 full rows plus 1 partial,
        // so 3; 8 items give exactly 2.
        synchronized (mMetroList) {
            int count = 0;
            count = mMetroList.size() / mCountPerLine;

            if (mMetroList.size() % mCountPerLine == 0)
                return count;
            else
                return count + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        synchronized (mMetroList) {
            // Indexes the flat item list directly and returns null outside 0..size-1.
            if (position < mMetroList.size() && position >= 0) {
                return mMetroList.get(position);
            } else {
                return null;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout view = null;
        // A recycled row keeps its cell children, which getItemView reuses instead of inflating
        // again.
        if (convertView == null) {
            view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.category_dialog_linear, parent, false);
        } else {
            view = (LinearLayout) convertView;
        }
        return getItemView(view, getLinear(position));
    }

    /**
     * Returns the same drawable whatever the item; subclasses can override it.
     */
    protected Drawable getBookDrawableNormal(MetroItem item) {
        return mContext.getResources().getDrawable(R.drawable.metro_system_item_selected);
    }

    /**
     * The tag argument is not used; the cell only loses its background and selection.
     */
    private void setNullBackgroundWithItemView(MetroItemView item, int tag) {
        item.setTextViewBackground(null);
        item.setSelected(false);
    }

    private View getItemView(LinearLayout linear, Row row) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        // A null row, meaning a position at or past getCount, leaves the layout untouched.
        if (row != null) {
            MetroItemView item;
            View view;
            int position = 0;
            for (MetroItem mi : row.items) {
                // Reuses the row's existing child at this column, or inflates one and appends it,
                // so a recycled row is not inflated again.
                view = linear.getChildAt(position);
                if (view == null) {
                    item = (MetroItemView) LayoutInflater.from(mContext).inflate(R.layout.metro_item, linear, false);
                    item.findViews();
                    item.setLayoutParams(params);
                    linear.addView(item);
                } else {
                    item = (MetroItemView) view;
                }
                // Flat index of the cell: row 2, column 1 at 4 per row gives 2 * 4 + 1 = 9.
                item.setPosition(row.rowIndex * mCountPerLine + position);
                setItemView(mi, item);
                position++;
            }
            // Pads the last, partial row to a full mCountPerLine cells so the columns line up.
            // Clearing the text, the background and both listeners keeps a recycled cell from
            // showing, or acting on, an item from an earlier row.
            for (int i = position; i < mCountPerLine; i++) {
                view = linear.getChildAt(i);
                if (view == null) {
                    item = (MetroItemView) LayoutInflater.from(mContext).inflate(R.layout.metro_item, linear, false);
                    item.findViews();
                    item.setLayoutParams(params);
                    linear.addView(item);
                } else {
                    item = (MetroItemView) view;
                }
                int tag = row.rowIndex * mCountPerLine + i;
                item.setPosition(tag);
                setNullBackgroundWithItemView(item, tag);
                item.setDisplayName("");
                item.setOnClickListener(null);
                item.setOnLongClickListener(null);
            }
        }
        return linear;
    }

    protected void setItemView(MetroItem item, MetroItemView itemView) {
        itemView.setTextViewBackground(getBookDrawableNormal(item));
        itemView.setDisplayName(item.getDisplayName());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the cell's flat index from its view tag, so the tag must hold an Integer;
                // the size check ignores taps whose index is past the current list.
                int index = (int) view.getTag();
                if (index < mMetroList.size()) {
                    mClickListener.onClick(mMetroList.get(index));
                }
            }
        });

    }


    /**
     * One row's slice of the list plus its row index, used to compute flat cell positions.
     */
    private class Row {
        int rowIndex = 0;
        ArrayList<MetroItem> items = new ArrayList<MetroItem>();

        public Row(int rowIndex) {
            this.rowIndex = rowIndex;
        }

        Row addItem(MetroItem item) {
            items.add(item);
            return this;
        }
    }

    /**
     * Takes items from position * mCountPerLine until the list ends or the row is full. Example:
     * with 10 items at 4 per row, row 2 starts at 8 and holds items 8 and 9. The nested lock taken
     * in getCount is on the same object, and Java monitors are reentrant.
     */
    private Row getLinear(int position) {
        synchronized (mMetroList) {
            int position_real = position * mCountPerLine;

            int count = 0;

            if (position >= getCount()) {
                return null;
            }
            Row row = new Row(position);
            while (position_real < mMetroList.size() && count < mCountPerLine) {
                row.addItem(mMetroList.get(position_real));
                position_real++;
                count++;
            }
            return row;
        }
    }

    public void setOnCategoryClickListener(OnMetroClickListener onCategoryClickListener) {
        this.mClickListener = onCategoryClickListener;
    }
}
