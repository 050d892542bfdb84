package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;

import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;

/**
 * Rows of a list card (rank inventory cards): every item of the card on the card's item layout;
 * a tap opens the item through the event listener. fromJump is the page the list was opened from.
 */
public class CardListAdapter extends RankListAdapter {

    public CardListAdapter(Context context, ListCardCommon card, String fromJump) {
        super(context, card, fromJump);
    }
}
