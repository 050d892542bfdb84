package com.qq.reader.module.bookstore.qnative.card.impl;

import app.book.list.BigBookItem;
import app.book.list.BaseCard2;

import com.qq.reader.common.login.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListCard4BigBook extends ListCardCommon {

    public ListCard4BigBook(String p_Name) {
        super(p_Name);
    }

    @Override
    public BaseCard2 createListItem() {
        return new BigBookItem();
    }

    @Override
    public boolean parseData(JSONObject jSONObject) throws Exception {

        boolean isParseOk = false;
        JSONArray jSONArray = jSONObject.optJSONArray("list");
        // Cleared first so a re-parse replaces items; a missing or empty "list" leaves the card
        // empty and returns false.
        getItemList().clear();
        if (jSONArray != null) {
            final int size = jSONArray.length();
            if (size > 0) {
                isParseOk = true;
                for (int i = 0; i < size; i++) {
                    // Throws on a non-object entry, keeping items already added; each item's own
                    // parse result is ignored.
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    BaseCard2 baseCard2 = createListItem();
                    baseCard2.parseData(jSONObject2);
                    addItem(baseCard2);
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
