package com.qq.reader.module.bookchapter.online;

import com.qq.reader.bookhandle.module.bookchapter.online.OnlineBookOperator;
import com.qq.reader.common.mark.Mark;

/**
 * The chapter directory of an online book as the download screens read it: its chapter groups,
 * how it is free and its discount.
 */
public class OnlineChapterData extends OnlineBookOperator {

    public OnlineChapterData(Mark tag) {
        super(tag);
    }

    @Override
    protected com.qq.reader.bookhandle.module.bookchapter.online.OnlineBook newOnlineBook() {
        return new OnlineBook();
    }

    @Override
    public OnlineBook getOnlineBook() {
        return (OnlineBook) super.getOnlineBook();
    }

    /**
     * Number of chapter groups (download packages).
     */
    public int getGroupSize() {
        return getExpendableList() == null ? 0 : getExpendableList().size();
    }

    /**
     * How the book is free (the "free" value of the book info, 0 for a paid book).
     */
    public int getFreeType() {
        return getOnlineBook().getFree();
    }
}
