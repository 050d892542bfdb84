package com.qq.reader.qplugin.local;

import com.qq.reader.common.mark.Mark;

/**
 * Shelf mark of an audio book: type TYPE_TING, made now, for the book id and name (the same
 * values as MarkBuilder.buildTingMark).
 */
public class TingBookMark extends Mark {

    public TingBookMark(long bookId, String bookName) {
        super();
        setType(TYPE_TING);
        setOperateTime(System.currentTimeMillis());
        setBookId(bookId);
        setBookName(bookName);
    }
}
