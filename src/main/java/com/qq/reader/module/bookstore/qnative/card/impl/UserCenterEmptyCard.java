/*
 * Defines a user-center card with a fixed layout and no bound data; parseData reads three counts
 * from the JSON and accepts the card only when every count is zero.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import com.qq.reader.R;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

public class UserCenterEmptyCard extends BaseCard {
    public UserCenterEmptyCard(String cardId) {
        super(cardId);
    }

    @Override // com.qq.reader.module.bookstore.qnative.card.BaseCard
    public int getResLayoutId() {
        return R.layout.ic;
    }

    // The card is shown only when the user has no shelf, total or content items.
    @Override // com.qq.reader.module.bookstore.qnative.card.BaseCard
    public boolean parseData(JSONObject json) throws Exception {
        // optInt yields 0 for a missing or non-numeric key, so an object holding only shelfCount 0
        // still returns true.
        int shelfCount = json.optInt("shelfCount");
        int totalCount = json.optInt("totalCount");
        int contentCount = json.optInt("contentCount");
        return shelfCount == 0 && totalCount == 0 && contentCount == 0;
    }

    /**
     * Leaves the view as the layout defines it, since parseData keeps no values to bind.
     */
    @Override // com.qq.reader.module.bookstore.qnative.card.BaseCard
    public void attachView() {
    }
}
