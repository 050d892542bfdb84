/*
 * Holds one category entry parsed from JSON, its display name and action id; both become empty
 * strings when their keys are missing, because optString defaults to empty.
 */
package app.store.category.model;

import app.book.list.BaseCard2;

import org.json.JSONObject;

public class CategoryItem extends BaseCard2 {

    public String actionId;
    public String categoryName;

    @Override
    public void parseData(JSONObject jsonObject) {
        categoryName = jsonObject.optString("categoryName");
        jsonObject.optString("bids");
        actionId = jsonObject.optString("actionId");

    }

    public String getActionId() {
        return actionId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
