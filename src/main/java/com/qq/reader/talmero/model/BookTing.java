package com.qq.reader.talmero.model;

import java.io.Serializable;

/**
 * An audio book as a book of the reader: its online id and the local file of the episode played.
 */
public class BookTing extends QRBook implements IBook, Serializable {

    public static final long serialVersionUID = 1L;

    public BookTing(long bookId, String localPath) {
        mBookPath = localPath;
        mReadType = TYPE_ONLINE;
        setBookNetId(bookId);
    }

    /**
     * Episodes are separate files; there are no chapters to parse.
     */
    @Override
    public boolean isAutoParserChapter() {
        return false;
    }
}
