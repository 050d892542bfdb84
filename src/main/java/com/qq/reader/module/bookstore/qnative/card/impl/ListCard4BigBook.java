/*
 * List card whose items are BigBookItem entries shown with the big-book item layout; parseData
 * rebuilds the item list from the JSON's list array.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import app.book.list.BigBookItem;
import app.book.list.BaseCard2;

import com.qq.reader.common.login.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListCard4BigBook extends ListCardCommon {

    public ListCard4BigBook(String cardId) {
        super(cardId);
    }

    @Override
    public BaseCard2 createListItem() {
        return new BigBookItem();
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {

        boolean isParseOk = false;
        JSONArray list = json.optJSONArray("list");
        // Clearing happens before the null check, so a missing or empty list leaves the card with
        // no items and parseData returns false; a list of three objects yields three items and
        // true.
        getItemList().clear();
        if (list != null) {
            final int size = list.length();
            if (size > 0) {
                isParseOk = true;
                for (int i = 0; i < size; i++) {
                    JSONObject itemJson = list.getJSONObject(i);
                    BaseCard2 item = createListItem();
                    item.parseData(itemJson);
                    addItem(item);
                }
            }
        }
        return isParseOk;
    }

    @Override
    public int getCardItemLayoutId() {
        return R.layout.native_card_big_book;
    }
}
