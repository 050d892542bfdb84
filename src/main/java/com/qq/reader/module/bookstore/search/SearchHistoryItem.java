package com.qq.reader.module.bookstore.search;

/**
 * One search of the history: when it was made, the keyword, its type (the SuggestItem type it
 * came from, 0 for a typed keyword) and the id it opened, if any.
 */
public class SearchHistoryItem {
    private long time;
    private String keyword;
    private int type;
    private String id;

    public SearchHistoryItem(long time, String keyword, int type) {
        this.time = time;
        this.keyword = keyword;
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
