package com.qq.reader.module.bookstore.qnative.card.impl;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

/**
 * A comment card of a book club topic. The comment style (first, middle, last or single) is set
 * by the subclass; cardType tells which comment list the card belongs to.
 */
public abstract class BookClubTopicCard extends BaseCard {

    protected final int mCardType;

    public BookClubTopicCard(String cardId, int cardType) {
        super(cardId);
        mCardType = cardType;
    }

    public int getCardType() {
        return mCardType;
    }
}
