package com.qq.reader.module.bookstore.qnative.card;

import android.widget.BaseAdapter;

/**
 * A card shown as a list: its items are bound through mAdapter.
 */
public abstract class BaseListCard extends BaseCard {

    public BaseAdapter mAdapter;

    /**
     * Name of the page the list was opened from, passed on to the item statistics.
     */
    protected String mFromJump = "";

    public BaseListCard(String cardId) {
        super(cardId);
    }

    public void setFromJump(String fromJump) {
        mFromJump = fromJump;
    }

    public String getFromJump() {
        return mFromJump;
    }

    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Layout of one list row.
     */
    public abstract int getCardItemLayoutId();

    /**
     * The page was selected or left; the list redraws by default.
     */
    public void statOnPageSelect(boolean selected) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
