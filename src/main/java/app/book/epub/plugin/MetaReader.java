package app.book.epub.plugin;

import app.book.model.Book;

import document.content.epub.file.BookFile;

/**
 * Reads what a book format tells about a book.
 */
public interface MetaReader {
    /**
     * Fills title, authors, tags, language and package model of book; false when the file cannot
     * be read.
     */
    boolean readMetaInfo(Book book);

    /**
     * Opens file; the result is format specific (a BookEntry for epub), null on failure.
     */
    Object openEntry(BookFile file);
}
