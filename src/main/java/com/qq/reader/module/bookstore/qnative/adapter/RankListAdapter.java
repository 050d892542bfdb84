package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;

import app.facade.click.ItemClickContext;

import bookstore.card.adapter.CardItemAdapter;

import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;

/**
 * Rows of a rank card: every item of the card on the card's item layout, a tap opens the item.
 */
public class RankListAdapter extends CardItemAdapter {

    public RankListAdapter(Context context, ListCardCommon card, String pageName) {
        super(context, card, pageName);
    }

    public void setEventListener(ItemClickContext listener) {
        setClickListener(listener);
    }

    public void setEvnetListener(ItemClickContext listener) {
        setClickListener(listener);
    }
}
