package app.book.list;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.NativeAction;

import org.json.JSONObject;

import java.util.Iterator;

import app.facade.click.ItemClickContext;

/**
 * The "more" link of a store card: its label and the page it opens. parseData takes the card's
 * "more" JSON (action, actionId, name...); every field goes into the action's parameters and
 * "name" is the label.
 */
public class MoreAction {

    public String text;
    public String actionText;
    public String displayText;
    public String displayName;
    public String statId;
    public final Action action = new Action(new Bundle());

    public MoreAction(String text) {
        setText(text);
    }

    public final void setText(String text) {
        this.text = text;
        this.actionText = text;
        this.displayText = text;
        this.displayName = text;
    }

    public void parseData(JSONObject json) {
        if (json == null) {
            return;
        }
        Bundle params = action.getParams();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            params.putString(key, json.optString(key));
        }
        setText(json.optString("name", text));
    }

    public void setStatId(String statId) {
        this.statId = statId;
        action.getParams().putString("KEY_STAT_ID", statId);
    }

    public Action getAction() {
        return action;
    }

    public Action getJumpInfo() {
        return action;
    }

    public Action getJumpParameter() {
        return action;
    }

    /** Opens the page of the action through the card's host. */
    public void doAction(ItemClickContext listener) {
        action.doExecute(listener);
    }

    public void execute(ItemClickContext listener) {
        doAction(listener);
    }

    public void doExecute(ItemClickContext listener) {
        doAction(listener);
    }

    public void performAction(ItemClickContext listener) {
        doAction(listener);
    }

    public void doClick(ItemClickContext listener) {
        doAction(listener);
    }

    /** The action's parameters, under the names the cards use for them. */
    public static class Action extends NativeAction {
        public Action(Bundle params) {
            super(params);
        }

        public Bundle getParams() {
            return getActionParams();
        }

        public Bundle getExtras() {
            return getActionParams();
        }

        public Bundle getBundle() {
            return getActionParams();
        }
    }
}
