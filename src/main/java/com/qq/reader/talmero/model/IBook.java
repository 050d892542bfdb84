package com.qq.reader.talmero.model;

import app.book.online.OnlineBook;

/**
 * A book opened by the reader or the player: its ids, names and how it is read.
 */
public interface IBook {

    long getBookNetId();

    String getBookName();

    String getBookShortName();

    String getBookPath();

    String getAuthor();

    /**
     * QRBook.TYPE_LOCAL, TYPE_ONLINE, ...
     */
    int getReadType();

    String getImagePath();

    /**
     * The book's length, as its reader counts it (the file's bytes for a txt book).
     */
    long getLength();

    /**
     * Online information shown at the end of the book, null when none was loaded.
     */
    OnlineBook getBookTailInfo();

    android.graphics.drawable.Drawable getAuthorIconDrawable();

    String getAuthorId();

    String getAuthorIcon();

    String getSoSoUrl();

    /**
     * The chapter files of a book read chapter by chapter; null for a single-file book.
     */
    MulitFile getMulitFile();
}
