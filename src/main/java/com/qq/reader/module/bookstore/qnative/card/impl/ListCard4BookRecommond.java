/*
 * Card for recommended books that builds ListBookItemRecommend rows from the data array of the
 * JSON and then reorders them so the highest read percent comes first. Rows are created by
 * createListItem and stored through ListCardCommon's addItem into mItemList, which the sort then
 * rearranges in place.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import app.book.list.BaseCard2;
import app.book.list.ListBookItemRecommend;

import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListCard4BookRecommond extends ListCardCommon {

    public ListCard4BookRecommond(String cardId) {
        super(cardId);
    }

    @Override
    public BaseCard2 createListItem() {
        return new ListBookItemRecommend();
    }


    /**
     * Returns false when data is absent, leaving the list untouched, or empty, after clearing it,
     * and true after filling and sorting. A bad element throws out of here and leaves the rows
     * added so far.
     */
    @Override
    public boolean parseData(JSONObject json) throws Exception {

        JSONArray array = json.optJSONArray("data");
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
            // sort descending by read percent
            Collections.sort(mItemList, new Comparator<BaseCard2>() {
                @Override
                public int compare(BaseCard2 cardItem, BaseCard2 cardItem2) {
                    if (cardItem instanceof ListBookItemRecommend
                            && cardItem2 instanceof ListBookItemRecommend) {
                        ListBookItemRecommend item1 = (ListBookItemRecommend) cardItem;
                        ListBookItemRecommend item2 = (ListBookItemRecommend) cardItem2;
                        double percent1 = item1.getReadPercent();
                        double percent2 = item2.getReadPercent();
                        return Double.compare(percent1, percent2) * -1;
                    } else {
                        return 0;
                    }

                }
            });

            return true;

        }
        return false;
    }

    @Override
    public int getCardItemLayoutId() {
        return 2131493769;
    }

}
