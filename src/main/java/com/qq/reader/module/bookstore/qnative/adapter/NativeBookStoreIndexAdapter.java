package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;

import app.book.list.BookClubReplyItem;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.BookClubReplyCard;

public class NativeBookStoreIndexAdapter extends NativeBookStroeAdapter {
    public NativeBookStoreIndexAdapter(Context ctx) {
        super(ctx);
    }

    /**
     * Returns the reply id of the first item in the card.
     */
    public final int getReplyItemId(BookClubReplyCard card) {
        // The card must hold at least one item and it must be a BookClubReplyItem, or the get or
        // the cast throws.
        BookClubReplyItem item = (BookClubReplyItem) card.getItemList().get(0);
        return item.getReplyId();
    }

    /**
     * Returns the position of the reply card whose first item has the given reply id, or 0 if none matches.
     */
    public int findReplyCardPosition(int replyId) {
        int count = cardList.size();
        for (int i = 0; i < count; i++) {
            BaseCard card = cardList.get(i);
            if (card instanceof BookClubReplyCard) {
                if (replyId == getReplyItemId((BookClubReplyCard) card)) {
                    return i;
                }
            }
        }
        // 0 stands for no match but is also the position of a match at index 0, so callers cannot
        // tell them apart.
        return 0;

    }
}
