/*
 * Card whose rows are HotBooklistItem instances, with two helpers that report a click on a row or
 * an exposure of a row. Both events carry a beacon id, page, data id and row position and are
 * committed right away.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import app.book.list.BaseCard2;
import app.book.list.HotBooklistItem;

import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;

public class ListCard4BookCollectList extends ListCardCommon {

    public ListCard4BookCollectList(String cardId) {
        super(cardId);
    }

    @Override
    public BaseCard2 createListItem() {
        return new HotBooklistItem();
    }

    public void startBookClick(String beaconId, String pageId, String dataType,
                               String dataId, int position) {
        new ClickEvent.Builder(pageId)
                .setBeaconId(beaconId)
                .setDataType(dataType)
                .setDataID(dataId)
                .setDataPosition(position)
                .build()
                .commit();
    }

    /**
     * Exposure is always tagged with data type booklist, so callers pass only the id and position;
     * the click helper instead lets the caller choose the type.
     */
    public void startPackageExposure(String beaconId, String pageId, String dataId, int position) {
        new ExposureEvent.Builder(pageId)
                .setBeaconId(beaconId)
                .setDataType("booklist")
                .setDataID(dataId)
                .setDataPosition(position)
                .build()
                .commit();
    }

    @Override
    public int getCardItemLayoutId() {
        return 2131493811;
    }

}
