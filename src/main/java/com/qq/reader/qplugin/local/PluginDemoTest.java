/*
 * Shows how a plugin adds an audio book to the reader's shelf and checks whether it is already
 * there, both through the QReaderInterface singleton. addOne discards the boolean result of
 * addBook.
 */
package com.qq.reader.qplugin.local;

import com.qq.reader.qplugin.sdk.QPluginTingBook;
import com.qq.reader.qplugin.sdk.QReaderInterface;

/**
 * qplugin 第三方组件demo测试类
 * 此类演示如何和阅读器进行交互。
 */
public class PluginDemoTest {

    /**
     * 构造QPluginTingBook实例，并通过QReaderInterface添加到阅读器中
     * @param bookId 书ID
     */
    public static void addOne(long bookId, String name, String author, String picUrl, int maxChapterNum)
    {
        QPluginTingBook baseBook = new QPluginTingBook(bookId,name,author,picUrl,maxChapterNum);
        QReaderInterface.getInstance().addBook(baseBook);
    }

    /**
     * 判断书是否已经添加到阅读器
     * @param bookId
     * @return true表示已经添加到了阅读器，false表示没有添加到阅读器
     */
    public boolean isBookExit(long bookId)
    {
        return QReaderInterface.getInstance().isBookExistOnShelf(bookId);
    }

}
