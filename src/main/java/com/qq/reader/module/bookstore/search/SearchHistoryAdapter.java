/*
 * Copies the history into its own list and draws each entry as a single line of text, with the
 * item as the view's tag.
 */
package com.qq.reader.module.bookstore.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the search history list: one keyword per row.
 */
public class SearchHistoryAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<SearchHistoryItem> mItems = new ArrayList<>();

    public SearchHistoryAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the rows without notifying, so they show only after notifyDataSetChanged; null
     * leaves the list empty.
     */
    public void setHistory(List<SearchHistoryItem> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null rather than throwing.
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise the platform one-line
        // layout, whose root is a TextView, is inflated.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        SearchHistoryItem item = mItems.get(position);
        view.setText(item.getKeyword());
        view.setTag(item);
        return view;
    }
}
