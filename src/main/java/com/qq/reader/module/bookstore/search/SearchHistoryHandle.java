package com.qq.reader.module.bookstore.search;

import com.qq.reader.ReaderApplication;

/**
 * The store search history ("searchhistory", the key the book and audio search page reads) kept
 * in SearchHistoryStore, for helpers that add to it outside the search page.
 */
public class SearchHistoryHandle {

    public static final String HISTORY_KEY = "searchhistory";

    private static SearchHistoryHandle instance;

    public static synchronized SearchHistoryHandle getInstance() {
        if (instance == null) {
            instance = new SearchHistoryHandle();
        }
        return instance;
    }

    private SearchHistoryHandle() {
    }

    public void addHistory(SearchHistory history) {
        SearchHistoryStore.getInstance(ReaderApplication.getInstance()).saveHistory(history, HISTORY_KEY);
    }
}
