/*
 * Left-side category entry of a tab page with an id and a title, filled from JSON by parseData or
 * set directly through the setters.
 */
package com.qq.reader.module.bookstore.dataprovider.fragment;

import com.qq.reader.module.bookstore.qnative.item.Item;

import org.json.JSONObject;

/**
 * Tab页左侧分类项
 */
public class LeftCategoryTabItem extends Item {

    protected static final String JSON_KEY_ID = "id";
    protected static final String JSON_KEY_TITLE = "title";

    private String mId;
    private String mTitle;

    @Override
    public void parseData(JSONObject object) {
        // optString returns an empty string rather than null when a key is absent, so the getters
        // give empty text for missing fields.
        mId = object.optString(JSON_KEY_ID);
        mTitle = object.optString(JSON_KEY_TITLE);
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
