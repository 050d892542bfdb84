/*
 * Plugin book that fills the package-private fields of QPluginBaseBook from its constructor and
 * exposes them through getters. QReaderInterface.addBook accepts only this subclass, and it reads
 * the id and name to build a shelf mark.
 */
package com.qq.reader.qplugin.sdk;

public class QPluginTingBook extends QPluginBaseBook {


    public QPluginTingBook(long bookID, String bookName, String author, String coverUrl, int maxChapterNum)
    {
        this.bookID = bookID;
        this.bookName = bookName;
        this.author = author;
        this.coverUrl = coverUrl;
        this.maxChapterNum = maxChapterNum;
    }

    public long getBookId()
    {
        return bookID;
    }

    public String getName()
    {
        return bookName;
    }

    public String getAuthor()
    {
        return author;
    }

    public String getCoverUrl()
    {
        return coverUrl;
    }

    public int getMaxChapterNum()
    {
        return maxChapterNum;
    }

}
