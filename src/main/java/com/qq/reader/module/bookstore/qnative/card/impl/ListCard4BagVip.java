/*
 * Builds one BagVipItem per element of the card's list and sends click and exposure events for a
 * bag row, both tagged with the given beacon id, page id and bag id under data type "bid".
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import app.book.list.BagVipItem;
import app.book.list.BaseCard2;

import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;

/**
 * List card of the VIP book bags: one row per bag.
 */
public class ListCard4BagVip extends ListCardCommon {

    public ListCard4BagVip(String cardId) {
        super(cardId);
    }

    @Override
    public BaseCard2 createListItem() {
        return new BagVipItem();
    }

    /**
     * Logs a click on a bag row.
     */
    public void startBookClick(String beaconId, String pageId, String bagId) {
        new ClickEvent.Builder(pageId)
                .setBeaconId(beaconId)
                .setDataType("bid")
                .setDataID(bagId)
                .build()
                .commit();
    }

    public void startPackageExposure(String beaconId, String pageId, String bagId) {
        // Uses the same fields as the click event, so a bag's exposure and its clicks carry
        // matching ids.
        new ExposureEvent.Builder(pageId)
                .setBeaconId(beaconId)
                .setDataType("bid")
                .setDataID(bagId)
                .build()
                .commit();
    }

    @Override
    public int getCardItemLayoutId() {
        return 2131493811;
    }
}
