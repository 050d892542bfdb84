/*
 * Keeps the drop-down rows in one list that is replaced, not edited. setData swaps in the page's
 * rows and unlocks, clearData swaps in an empty list and locks, and setSuggestions rebuilds the
 * list from the kept keyword row plus the server rows. getView draws each row with the search key
 * coloured. The filter only republishes whatever list is current, so all matching happens before
 * the rows are handed in.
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

import com.qq.reader.common.utils.FlavorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The drop-down of the store search bar: the rows the page sets (setData), followed by the
 * server's suggestions (setSuggestions). Outside the HuaWei flavor the first row echoes the typed
 * keyword and is kept when suggestions arrive. The typed key is highlighted in every row.
 * After clearData (a search was started) the adapter is locked, so late suggestions are not
 * shown, until the page sets new rows.
 */
public class SearchAdapter extends BaseAdapter implements Filterable {

    /**
     * Opaque ARGB colour of the highlighted part of a row.
     */
    private static final int HIGHLIGHT_COLOR = 0xffEC7251;

    private final Context mContext;
    /**
     * Never null, because setData turns null into an empty list.
     */
    private ArrayList<AbsSearchWords> mData = new ArrayList<>();
    /**
     * Never null, so getView can take its length; empty means nothing is highlighted.
     */
    private String mSearchKey = "";
    private boolean mLocked = false;

    public SearchAdapter(Context context) {
        mContext = context;
    }

    public void setSearchKey(String searchKey) {
        mSearchKey = searchKey == null ? "" : searchKey;
    }

    public String getSearchKey() {
        return mSearchKey;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show in the drop-down;
     * getData returns this same list.
     */
    public void setData(ArrayList<AbsSearchWords> data) {
        mData = data == null ? new ArrayList<AbsSearchWords>() : data;
        mLocked = false;
    }

    public ArrayList<AbsSearchWords> getData() {
        return mData;
    }

    public void clearData() {
        mData = new ArrayList<>();
        // Only setData clears the lock again; other code reads it through isLocked.
        mLocked = true;
    }

    public boolean isLocked() {
        return mLocked;
    }

    public void setSuggestions(ArrayList<SearchData> suggestions) {
        ArrayList<AbsSearchWords> data = new ArrayList<>();
        // The echoed row survives only if it is type 0 and still equals the current key. For
        // example, key "san" with first row "san" and suggestions "sanguo", "sanxia" gives three
        // rows, while a stale first row "sa" is dropped. contains uses equals, so the echo is also
        // left out when that row is already among the suggestions.
        if (!FlavorUtils.isHuaWei() && !mData.isEmpty()) {
            AbsSearchWords head = mData.get(0);
            if (head.mType == 0 && TextUtils.equals(head.getKeyWord(), mSearchKey)
                    && (suggestions == null || !suggestions.contains(head))) {
                data.add(head);
            }
        }
        if (suggestions != null) {
            data.addAll(suggestions);
        }
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        AbsSearchWords item = mData.get(position);
        String word = item.getKeyWord() == null ? "" : item.getKeyWord();
        // Only the first, case-sensitive match is coloured: key "ab" in "cabab" gives start 1 and
        // a span from 1 to 3.
        int start = TextUtils.isEmpty(mSearchKey) ? -1 : word.indexOf(mSearchKey);
        if (start >= 0) {
            SpannableString text = new SpannableString(word);
            text.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), start, start + mSearchKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(text);
        } else {
            view.setText(word);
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
                // Runs off the main thread and returns the current rows unfiltered; the list
                // reference is read once, so count and values describe the same list.
                List<AbsSearchWords> rows = mData;
                results.values = rows;
                results.count = rows.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The text put in the search box when a row is picked; anything that is not an
                // AbsSearchWords gives an empty string.
                return resultValue instanceof AbsSearchWords ? ((AbsSearchWords) resultValue).getKeyWord() : "";
            }
        };
    }
}
