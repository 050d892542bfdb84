/*
 * Card for classic books that fills ClassicalBookItem rows from the data array; createListItem
 * narrows its return type so parseData can hold each row as a BaseAudioItem.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import app.book.list.BaseAudioItem;
import app.book.list.ClassicalBookItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListCardClassicBook extends ListCardCommon {

    public ListCardClassicBook(String cardId) {
        super(cardId);

    }

    public boolean parseData(JSONObject json) throws Exception {
        JSONArray array = json.optJSONArray("data");
        // Clearing comes before the null check, so a missing data array empties the card and
        // returns false, while an empty array returns true with no rows.
        getItemList().clear();
        if (array != null) {
            int size = array.length();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    JSONObject obj = array.getJSONObject(i);
                    BaseAudioItem item = createListItem();
                    item.parseData(obj);
                    addItem(item);
                }
            }
            return true;
        }
        return false;
    }


    public ClassicalBookItem createListItem() {
        return new ClassicalBookItem();
    }

    @Override
    public int getCardItemLayoutId() {
        return 2131493247;
    }

}
