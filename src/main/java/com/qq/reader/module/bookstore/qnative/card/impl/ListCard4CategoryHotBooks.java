/*
 * Card whose rows are ListBookItemCategoryHotBooks instances, using ListCardCommon's parsing and
 * the same item layout id as ListCard4BookRecommond.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import app.book.list.BaseCard2;
import app.book.list.ListBookItemCategoryHotBooks;

public class ListCard4CategoryHotBooks extends ListCardCommon {

    public ListCard4CategoryHotBooks(String cardId) {
        super(cardId);
    }

    @Override
    public BaseCard2 createListItem() {
        return new ListBookItemCategoryHotBooks();
    }



    @Override
    public int getCardItemLayoutId() {
        return 2131493769;
    }

}
