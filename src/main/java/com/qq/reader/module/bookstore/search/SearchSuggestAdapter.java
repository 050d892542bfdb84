/*
 * Keeps its own copy of the rows, refilled by setItems and emptied by clearItems, plus the keyword
 * to colour. getView paints the first match of the keyword in each title. The filter hands back
 * the current rows unchanged, so the drop-down shows exactly what the page supplied, and a picked
 * row puts its title in the input.
 */
package com.qq.reader.module.bookstore.search;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestion drop-down of the search input. The page fills it (setItems) from its own
 * matching; the filter keeps the rows as they are. The typed keyword is highlighted in each row,
 * and each row view carries its SuggestItem as tag.
 */
public class SearchSuggestAdapter extends BaseAdapter implements Filterable {

    private static final int HIGHLIGHT_COLOR = 0xffEC7251;

    private final Context mContext;
    /**
     * Final and owned by the adapter: setItems copies the given rows into it, so later changes to
     * the caller's list do not show.
     */
    private final List<SuggestItem> mItems = new ArrayList<>();
    private String mKeyword = "";

    public SearchSuggestAdapter(Context context) {
        mContext = context;
    }

    public void setItems(List<SuggestItem> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
    }

    public void clearItems() {
        mItems.clear();
    }

    public void setKeyword(String keyword) {
        // Null becomes empty, which turns highlighting off.
        mKeyword = keyword == null ? "" : keyword;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws for a position outside the rows.
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        SuggestItem item = mItems.get(position);
        String title = item.title == null ? "" : item.title;
        // Case-sensitive, and only the first match counts: keyword "ge" in "page age" gives start
        // 2 and colours characters 2 to 4.
        int start = TextUtils.isEmpty(mKeyword) ? -1 : title.indexOf(mKeyword);
        if (start >= 0) {
            SpannableString text = new SpannableString(title);
            text.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), start, start + mKeyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(text);
        } else {
            view.setText(title);
        }
        view.setTag(item);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Returns the live list, not a snapshot, from the filter's worker thread;
                // publishResults only asks the list to redraw.
                results.values = mItems;
                results.count = mItems.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Text placed in the input when a row is chosen; anything other than a SuggestItem
                // gives an empty string.
                return resultValue instanceof SuggestItem ? ((SuggestItem) resultValue).title : "";
            }
        };
    }
}
