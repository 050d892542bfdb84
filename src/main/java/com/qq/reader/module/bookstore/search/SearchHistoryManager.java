package com.qq.reader.module.bookstore.search;

import android.content.Context;

import java.util.ArrayList;

/**
 * The search page's history (newest first, one entry per keyword, at most
 * SearchHistoryStore.MAX_COUNT): its own list in SearchHistoryStore.
 */
public class SearchHistoryManager {
    private static final String KEY = "searchpage";
    public static final int MAX_COUNT = SearchHistoryStore.MAX_COUNT;

    private static SearchHistoryManager instance;
    private final SearchHistoryStore store;

    private SearchHistoryManager(Context context) {
        store = SearchHistoryStore.getInstance(context);
    }

    public static synchronized SearchHistoryManager getInstance(Context context) {
        if (instance == null) {
            instance = new SearchHistoryManager(context);
        }
        return instance;
    }

    /**
     * Adds (or moves to the top) the keyword of item; the oldest entries beyond MAX_COUNT go.
     */
    public void addHistory(SearchHistoryItem item) {
        store.add(item, KEY);
    }

    public ArrayList<SearchHistoryItem> getHistoryList() {
        return store.loadAll(KEY);
    }

    /**
     * Forgets every search.
     */
    public static void clearAll() {
        SearchHistoryStore.getInstance(null).clearHistory(KEY);
    }
}
