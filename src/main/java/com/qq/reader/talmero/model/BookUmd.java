package com.qq.reader.talmero.model;

import java.io.Serializable;

/**
 * A UMD book file: read as text after its content is unpacked (ReaderUmdFileInput), with no
 * chapter parsing of its own.
 */
public class BookUmd extends QRBook implements Serializable {

    public static final long serialVersionUID = 1L;

    public BookUmd(String bookName, String bookPath, String author, long bookId) {
        mBookName = bookName;
        mBookPath = bookPath;
        mAuthor = author;
        setBookNetId(bookId);
    }

    @Override
    public boolean isAutoParserChapter() {
        return false;
    }
}
