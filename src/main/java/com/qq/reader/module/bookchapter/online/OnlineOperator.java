package com.qq.reader.module.bookchapter.online;

import com.qq.reader.common.mark.Mark;

/**
 * The chapter directory of an online book as the player reads it, with the limited-time price
 * and the limited-free end of the book.
 */
public class OnlineOperator extends OnlineChapterData {

    public OnlineOperator(Mark tag) {
        super(tag);
    }

    public int getBookPrice() {
        return getOnlineBook().getBookPrice();
    }

    public boolean isLimitFree() {
        return isLimitFreeNow();
    }

    public String getLimitFreeEndTime() {
        return getOnlineBook().getDiscountEndTime();
    }

    public int getLimitPrice() {
        return getOnlineBook().getLimitTimeDisBookPrice();
    }

    public String getLimitPriceMsg() {
        return getOnlineBook().getLimitTimeDismsg();
    }
}
