/*
 * Placeholder card that parses no data and binds nothing, so it only shows the card_reply_empty
 * layout; its constructor also sets the card id and a data-state code of 1001.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import com.qq.reader.R;
import com.qq.reader.module.bookstore.qnative.card.BaseEmptyCard;

import org.json.JSONObject;

public class ReplyEmptyCard extends BaseEmptyCard {

    public ReplyEmptyCard(String id) {
        super(id);
        setCardId(id);
        mDataState = 1001;
    }

    @Override
    public boolean parseData(JSONObject jsonObj) throws Exception {
        return false;
    }

    @Override
    public void attachView() {
    }

    @Override
    public int getResLayoutId() {
        return R.layout.card_reply_empty;
    }
}
