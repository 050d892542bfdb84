package com.qq.reader.module.bookstore.qnative.item;

import android.view.View;

import app.book.list.BaseCard2;
import app.facade.click.ItemClickContext;

/**
 * One entry of a store card: parsed from its JSON (parseData), shown on its row (attachView) and
 * opening its target when clicked (gotoDetails).
 */
public abstract class Item extends BaseCard2 {

    /**
     * Shows the item on its row; tag is what the card hands to every row (page, style...).
     */
    public void attachView(View view, int position, String tag) {
    }

    /**
     * Opens what the item points to; items without a target do nothing.
     */
    public void gotoDetails(ItemClickContext from) {
    }

    @Override
    public void bindView(View view, int position, String statParams) {
        attachView(view, position, statParams);
    }

    @Override
    public void onAction(ItemClickContext context) {
        gotoDetails(context);
    }
}
