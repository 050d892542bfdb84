/*
 * Data item for one audio tab, read from a JSON object holding a category name, a bids value and
 * an action id, all kept as strings. Because optString is used, keys missing from the JSON become
 * empty strings rather than null.
 */
package com.qq.reader.module.dicovery.item;

import com.qq.reader.module.bookstore.qnative.item.Item;

import org.json.JSONObject;

public class AudioTabItem extends Item {
    protected static final String JSON_KEY_CATEGORY_NAME = "categoryName";
    protected static final String JSON_KEY_BIDS = "bids";
    protected static final String JSON_KEY_ACTION_ID = "actionId";

    private String mCategoryName;
    private String mBids;
    private String mActionId;

    @Override
    public void parseData(JSONObject jo) {
        this.mCategoryName = jo.optString(JSON_KEY_CATEGORY_NAME);
        this.mBids = jo.optString(JSON_KEY_BIDS);
        this.mActionId = jo.optString(JSON_KEY_ACTION_ID);
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public String getBids() {
        return mBids;
    }

    public String getActionId() {
        return mActionId;
    }
}
