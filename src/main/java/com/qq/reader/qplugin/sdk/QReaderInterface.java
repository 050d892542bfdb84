package com.qq.reader.qplugin.sdk;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.mark.MarkBuilder;
import com.qq.reader.common.mark.Mark;

public class QReaderInterface {
    private static QReaderInterface instance = null;

    private QReaderInterface() {

    }

    /**
     * Lazy singleton with no locking.
     */
    public static QReaderInterface getInstance() {
        if (instance == null) {
            instance = new QReaderInterface();
        }
        return instance;
    }

    /**
     * 添加书到书架
     *
     * @param baseBook,第三方接入时提供
     * @return 添加结果
     */
    public boolean addBook(QPluginBaseBook baseBook) {
        // Only QPluginTingBook is handled. Any other subclass, a null book or a null mark returns
        // false without adding anything.
        if (baseBook instanceof QPluginTingBook) {
            QPluginTingBook book = (QPluginTingBook) baseBook;
            Mark mark = MarkBuilder.buildTingMark(book.getBookId(), book.getName());
            if (mark != null) {
                // A new shelf entry is flagged as having new content.
                mark.setHasNewContent(true);
                return BookmarkHandle.getInstance().addBookMark(mark);
            }
        }
        return false;
    }

    /**
     * 判断此书是否已经存在
     * @param bookId
     * @return true表示书架上已有此书
     */
    public boolean isBookExistOnShelf(long bookId) {
        // The id is passed as a decimal string, so 123 becomes "123".
        Mark mark = BookmarkHandle.getInstance().getAutoBookMark(String.valueOf(bookId), false);
        return mark != null ? true : false;
    }

}
