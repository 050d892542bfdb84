package com.qq.reader.module.bookstore.search;

import android.content.Context;

import java.util.ArrayList;

/**
 * The "available results" drop-down of the listen zone search: the suggestion adapter filled with
 * SearchItem rows, the typed keyword highlighted in each row and the row's item as its tag.
 */
public class AvailableAdapter extends SearchSuggestAdapter {

    public AvailableAdapter(Context context) {
        super(context);
    }

    public void setItems(ArrayList<SearchItem> items) {
        super.setItems(items == null ? null : new ArrayList<SuggestItem>(items));
    }
}
