/*
 * Supplies a list card whose rows are SingleBookItem views in the single-book layout, plus two
 * helpers that build and commit monitoring events: one for a click with a caller-chosen data type
 * and id, one for a book exposure.
 */
package com.qq.reader.module.dicovery.card;

import app.book.list.BaseCard2;
import app.store.category.model.SingleBookItem;

import com.huawei.hnreader.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;

public class ListSingleBookCard extends ListCardCommon {
    public ListSingleBookCard(String cardId) {
        super(cardId);
    }

    @Override
    public int getCardItemLayoutId() {
        return R.layout.listitem_singleok_layout;
    }

    @Override
    public BaseCard2 createListItem() {
        return new SingleBookItem();
    }

    public void startBookClick(String pageId, String dataType, String dataId) {
        new ClickEvent.Builder(pageId).setDataType(dataType).setDataID(dataId).build().commit();
    }

    public void startBookExposure(String pageId, int bookId) {
        // The book id is sent as its decimal string under the fixed data type "bid".
        new ExposureEvent.Builder(pageId).setDataType("bid").setDataID(String.valueOf(bookId)).build().commit();
    }
}
