package com.qq.reader.module.bookstore.search;

import org.json.JSONObject;

/**
 * A suggestion of the search drop-down: a server match (title, id, type, url) or a local one.
 */
public class SearchData extends AbsSearchWords {

    /** Id of the matched item (a book id for book matches). */
    public String id;

    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        mKeyWord = json.optString("title");
        id = json.optString("id");
        mType = json.optInt("type");
        mQurl = json.optString("qurl");
    }
}
