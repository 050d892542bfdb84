/*
 * A placeholder card with its own empty layout. It has card type 0, is never visible and records
 * no exposure; parsing and binding keep the base defaults.
 */
package com.qq.reader.module.readendpage.card;

import com.qq.reader.R;

public class LocalBookMatchEmptyCard extends LocalBookMatchBaseCard {

    public LocalBookMatchEmptyCard(String cardRootId) {
        super(cardRootId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.layout_card_local_book_match_empty;
    }

    @Override
    public int getCardType() {
        return 0;
    }

    @Override
    public void statExposure() {

    }

    @Override
    public boolean getVisible() {
        return false;
    }

    @Override
    public void setVisible(boolean visible) {

    }
}
