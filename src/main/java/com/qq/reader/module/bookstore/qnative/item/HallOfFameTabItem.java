/*
 * Reads a tab's id and title from JSON. optString turns missing keys into empty strings, never
 * null.
 */
package com.qq.reader.module.bookstore.qnative.item;

import org.json.JSONObject;

public class HallOfFameTabItem extends Item
{
    protected static final String JSON_KEY_ID = "id";

    protected static final String JSON_KEY_TITLE = "title";

    private String mId;

    private String mTitle;

    @Override
    public void parseData(JSONObject json)
    {
        mId = json.optString(JSON_KEY_ID);
        mTitle = json.optString(JSON_KEY_TITLE);
    }

    public String getId()
    {
        return mId;
    }

    public String getTitle()
    {
        return mTitle;
    }
}
