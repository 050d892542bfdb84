/*
 * Parses one book club reply from the card's block and shows its author name and content; getReply
 * reads back the single parsed item for attachView and any other caller.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.widget.TextView;

import app.book.list.BookClubReplyItem;

import com.qq.reader.R;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

/**
 * One reply of a book club comment: its single item is the BookClubReplyItem parsed from the
 * card's block.
 */
public class BookClubReplyCard extends BaseCard {

    public BookClubReplyCard(String cardId) {
        super(cardId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.search_single_book;
    }

    /**
     * A block without a reply id is not shown.
     */
    @Override
    protected boolean parseData(JSONObject json) throws Exception {
        // Clearing first keeps the list at one item when the block is parsed again; the item is
        // added before the id check, so getReply still returns it when parseData reports false.
        getItemList().clear();
        BookClubReplyItem item = new BookClubReplyItem();
        item.parseData(json);
        addItem(item);
        return item.getReplyId() != 0;
    }

    public BookClubReplyItem getReply() {
        return getItemList().isEmpty() ? null : (BookClubReplyItem) getItemList().get(0);
    }

    @Override
    public void attachView() {
        View root = getRootView();
        BookClubReplyItem reply = getReply();
        if (root == null || reply == null) {
            return;
        }
        // Views that are missing or are not TextViews are skipped rather than cast.
        View title = root.findViewById(R.id.tv_title);
        if (title instanceof TextView) {
            ((TextView) title).setText(reply.userName);
        }
        View content = root.findViewById(R.id.tv_text1);
        if (content instanceof TextView) {
            ((TextView) content).setText(reply.getContent());
        }
    }
}
