package app.book.list;

import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

import app.facade.click.ItemClickContext;

/**
 * One item of a server-driven list card: built from its JSON (parseData), shown on its row
 * (onItemAction / bindView) and acting when clicked (dispatch / onAction).
 */
public abstract class BaseCard2 {
    public static final String KEY_STAT_PARAMS = "stat_params";

    /** Display type of the item inside its card. */
    public int type;
    /** Statistics parameters the server sent with the item, or null. */
    public JSONObject statParams;

    public abstract void parseData(JSONObject jsonObject);

    /**
     * Fills the row view; nothing by default.
     */
    public void bindView(View view, int position, String statParams) {
    }

    /**
     * Shows the item on its row (binds it).
     */
    public void onItemAction(View itemView, int position, String statParams) {
        bindView(itemView, position, statParams);
    }

    /**
     * Entry for a click on the item.
     */
    public void dispatch(ItemClickContext context) {
        onAction(context);
    }

    /**
     * Click on the item; nothing happens unless a subclass acts.
     */
    public void onAction(ItemClickContext context) {
    }

    /**
     * Click on the item's row (same as onAction unless a subclass opens something itself).
     */
    public void onItemClick(ItemClickContext context) {
        onAction(context);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Keeps the item's "stat_params" and passes them on to the page it opens.
     */
    public void setStatisic(JSONObject json, Bundle params) {
        if (json == null) {
            return;
        }
        JSONObject stat = json.optJSONObject(KEY_STAT_PARAMS);
        if (stat != null) {
            statParams = stat;
            if (params != null) {
                params.putString(KEY_STAT_PARAMS, stat.toString());
            }
        }
    }
}
