/*
 * Holds one bookstore entry read from a JSON object. parseData copies the id, icon, title and url
 * values into private fields, and the getters return them unchanged. Until parseData runs, the
 * getters return zero and null.
 */
package com.qq.reader.module.bookstore.qnative.item;

import org.json.JSONObject;

public class BookEntryItem extends Item
{

    private static final String JSON_KEY_ENTRY_ICON_URL = "icon";
    private static final String JSON_KEY_ENTRY_ID = "id";
    private static final String JSON_KEY_ENTRY_TITLE = "title";
    private static final String JSON_KEY_ENTRY_URL = "url";
    public static final int ENTRY_TYPE_ACTIVITY = 1;
    
    public static final int ENTRY_TYPE_LISTEN = 2;
    
    public static final int ENTRY_TYPE_CLASSIFY = 3;
    
    public static final int ENTRY_TYPE_INTERACTIVE = 4;
    
    public static final int ENTRY_TYPE_COMMENT = 5;
    
    public static final int ENTRY_TYPE_RECOMMEND = 6;

    /**
     * Read from the "id" key, so a missing or non-numeric id becomes 0.
     */
    private int mEntryId;
    private String mEntryIcon;
    private String mEntryTitle;
    private String mEntryUrl;

    public int getId()
    {
        return mEntryId;
    }

    public String getIcon()
    {
        return mEntryIcon;
    }

    public String getTitle()
    {
        return mEntryTitle;
    }

    public String getUrl()
    {
        return mEntryUrl;
    }

    /**
     * Each opt call returns a default instead of throwing when its key is absent, so a partial
     * object still parses. A null object throws.
     */
    @Override
    public void parseData(JSONObject object)
    {
        mEntryId = object.optInt(JSON_KEY_ENTRY_ID);
        mEntryIcon = object.optString(JSON_KEY_ENTRY_ICON_URL);
        mEntryTitle = object.optString(JSON_KEY_ENTRY_TITLE);
        mEntryUrl = object.optString(JSON_KEY_ENTRY_URL);
    }

}
