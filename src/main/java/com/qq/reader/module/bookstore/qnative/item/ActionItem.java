package com.qq.reader.module.bookstore.qnative.item;

import app.book.list.MoreAction;
import app.facade.click.ItemClickContext;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A card that is only an action: a tab of a multi-tab page or a "more" entry. Its JSON (action,
 * actionId, name...) becomes the parameters of the page it opens; it draws no view of its own.
 */
public class ActionItem extends BaseCard {

    private final MoreAction mAction;

    public ActionItem(String cardId) {
        super(cardId);
        mAction = new MoreAction("");
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
        mAction.parseData(json);
        return json != null;
    }

    /** The shown name of the action (the "name" of its JSON). */
    public String getName() {
        return mAction.text;
    }

    public String getActionId() {
        return mAction.getJumpInfo().getParams().getString("actionId");
    }

    public MoreAction.Action getJumpInfo() {
        return mAction.getJumpInfo();
    }

    public MoreAction.Action getJumpParameter() {
        return mAction.getJumpParameter();
    }

    /** Opens the page of the action through the card's host. */
    public void execute(ItemClickContext listener) {
        mAction.execute(listener);
    }

    @Override
    public int getResLayoutId() {
        return 0;
    }

    @Override
    public void attachView() {
    }
}
