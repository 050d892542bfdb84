/*
 * Shared base for the local book-match cards: it supplies empty defaults for layout, parsing and
 * view binding, and leaves card type, visibility, orientation and exposure reporting to each
 * subclass.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

public abstract class LocalBookMatchBaseCard extends BaseCard {
    /**
     * Equals the number of TYPE_CARD values, 0 through 4.
     */
    public static final int COUNT_CARD_TYPE = 5;
    public static final int TYPE_CARD_DEFAULT = 0;
    public static final int TYPE_CARD_GROUP = 2;
    public static final int TYPE_CARD_RECOMMEND = 3;
    public static final int TYPE_CARD_SINGLE = 1;
    public static final int TYPE_CARD_VER_GROUP = 4;
    protected boolean mIsVisible = false;

    public abstract int getCardType();

    @Override
    public int getResLayoutId() {
        return 0;
    }

    public abstract boolean getVisible();

    public abstract void setIsOrientationPortrait(boolean isPortrait);

    public abstract void setVisible(boolean visible);

    public abstract void statExposure();

    @Override
    protected boolean parseData(JSONObject json) throws Exception {
        // Returns false, so a subclass that does not override it reports no usable data.
        return false;
    }

    public LocalBookMatchBaseCard(String cardId) {
        super(cardId);
    }

    @Override
    public void attachView() {
    }
}
