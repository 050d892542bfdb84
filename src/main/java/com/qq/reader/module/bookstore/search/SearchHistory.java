package com.qq.reader.module.bookstore.search;

/**
 * A search of the history as a drop-down row: when it was made, the word, its type (the kind of
 * the row it came from; a history click takes the matching path), the url it opened and the id.
 */
public class SearchHistory extends AbsSearchWords {

    private long mTime;
    private String mId;

    public SearchHistory(long time, String keyWord, int type) {
        mTime = time;
        mKeyWord = keyWord;
        mType = type;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }
}
