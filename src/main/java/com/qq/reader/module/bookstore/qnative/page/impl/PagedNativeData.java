package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.page.HoldPage;

/**
 * A page loaded in pages: the host keeps page 1 and appends each further page (addMore).
 */
public abstract class PagedNativeData extends HoldPage {

    public PagedNativeData(Bundle bundle) {
        super(bundle);
    }

    /**
     * Appends the cards of the next page.
     */
    public void addMore(HoldPage next) {
        if (next == null || next == this) {
            return;
        }
        for (BaseCard card : next.getCardList()) {
            card.setEventListener(mEventListener);
            mCardList.add(card);
            mCardMap.put(card.getCardId(), card);
        }
        mHasNextPage = next.hasNextPage();
        enterBundle.putLong("KEY_PAGEINDEX", next.getPageIndex());
    }
}
