/*
 * Card for listen or topic lists that builds ListenBooklistItemData rows from the JSON's adList
 * array, one row per element in array order.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import app.book.list.BaseCard2;
import app.book.list.ListenBooklistItemData;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 听书/专题 ListCard
 */
public class ListCard4ListenTopicList extends ListCardCommon {

    public ListCard4ListenTopicList(String cardId) {
        super(cardId);
    }

    @Override
    public BaseCard2 createListItem() {
        return new ListenBooklistItemData();
    }

    /**
     * Returns false if adList is missing, which keeps the earlier rows, or empty, after clearing
     * them; otherwise it replaces all rows and returns true. A malformed element throws mid-loop
     * with a partly filled list.
     */
    @Override
    public boolean parseData(JSONObject json) throws Exception {

        JSONArray array = json.optJSONArray("adList");
        if (array != null) {
            int size = array.length();
            getItemList().clear();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    JSONObject obj = array.getJSONObject(i);

                    BaseCard2 item = createListItem();
                    item.parseData(obj);
                    addItem(item);
                }
            } else {
                return false;
            }

            return true;

        }
        return false;
    }

    @Override
    public int getCardItemLayoutId() {
        return 2131493813;
    }

}
