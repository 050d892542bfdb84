/*
 * Card whose list rows are BaseAudioItem instances, with a helper that reports a row click as a
 * ClickEvent for a page; parsing and rendering come from ListCardCommon.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import app.book.list.BaseAudioItem;
import app.book.list.BaseCard2;

import com.qq.reader.common.monitor.v1.ClickEvent;

public class ListCard4Book extends ListCardCommon {

    public ListCard4Book(String cardId) {
        super(cardId);
        
    }

    @Override
    public BaseCard2 createListItem() {
        return new BaseAudioItem();
    }


    public void startBookClick(String pageId, String cardId, String dataType,
                                  String dataId) {

        // The card id goes in as the column id and the current epoch milliseconds as the column
        // display value, and the event is committed at once.
        new ClickEvent.Builder(pageId)
                .setColId(cardId)
                .setDataType(dataType).setDataID(dataId)
                .setColDis(System.currentTimeMillis())
                .build()
                .commit();
    }

    @Override
    public int getCardItemLayoutId() {
        return 2131493271;
    }

}
