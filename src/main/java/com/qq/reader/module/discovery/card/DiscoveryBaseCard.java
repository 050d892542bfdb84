/*
 * Base for discovery feed cards built on BaseCard. It keeps a first-card flag and a database index
 * for each card. Its defaults leave subclasses to supply real parsing and refresh behaviour:
 * parseData returns false, while refreshCard and setLastCard do nothing.
 */
package com.qq.reader.module.discovery.card;

import android.content.Intent;

import app.discovery.model.FeedItem;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

public abstract class DiscoveryBaseCard extends BaseCard {
    public boolean isFirstCard = false;
    public long mDBIndex;

    /**
     * The FeedItem argument is ignored; this constructor behaves the same as the name-only one.
     */
    public DiscoveryBaseCard(FeedItem feedItem, String cardName) {
        super(cardName);
    }

    public DiscoveryBaseCard(String cardName) {
        super(cardName);
    }

    public long getDBIndex() {
        return this.mDBIndex;
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        return false;
    }

    public void refreshCard(Intent intent) {
    }

    public void setDBIndex(long dbIndex) {
        this.mDBIndex = dbIndex;
    }

    /**
     * Writes the inherited mDataState field directly.
     */
    public void setDataStatus(int dataState) {
        this.mDataState = dataState;
    }

    public void setFirstCard(boolean firstCard) {
        this.isFirstCard = firstCard;
    }

    public void setLastCard(boolean lastCard) {
    }

    public boolean isFirstCard() {
        return this.isFirstCard;
    }
}
