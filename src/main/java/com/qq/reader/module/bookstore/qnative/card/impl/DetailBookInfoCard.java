package com.qq.reader.module.bookstore.qnative.card.impl;

import app.book.list.BookInfoData;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

/**
 * Base of the detail page cards that show the page's book (head, introduction...): the card's
 * block (or its "book" object) is parsed into one BookInfoData, the first item of the card.
 */
public abstract class DetailBookInfoCard extends BaseCard {

    public DetailBookInfoCard(String cardId) {
        super(cardId);
    }

    @Override
    protected boolean parseData(JSONObject json) throws Exception {
        if (json == null) {
            return false;
        }
        JSONObject book = json.optJSONObject("book");
        BookInfoData data = new BookInfoData();
        data.parseData(book != null ? book : json);
        getItemList().clear();
        addItem(data);
        return true;
    }

    /** The parsed book, or null before parsing. */
    public BookInfoData getBookInfo() {
        return getItemList().isEmpty() ? null : (BookInfoData) getItemList().get(0);
    }
}
