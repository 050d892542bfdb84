/*
 * Builds a shelf Mark for a local file with type 1, the current time and the anonymous author
 * string from resources. When the name ends in ".epub", it opens the file, reads its metadata,
 * replaces the name and author when they are non-blank, sets encoding 101 and asks the book to
 * create its cover. An Error while reading the EPUB is logged, and the mark is still returned with
 * whatever had been set before the Error.
 */
package com.qq.reader.common.mark;

import android.text.TextUtils;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.model.QREPubBook;
import com.tencent.mars.xlog.Log;

public class LocalBookHelper {

    /**
     * 创建一个本地Mark对象
     *
     * @param bookName 书名
     * @param bookPath 书籍全路径
     * @return 创建的Mark对象
     */
    public static Mark buildLocalMark(String bookName, String bookPath) {
        Mark mark = new Mark().setBookName(bookName).setBookPath(bookPath).setType(1).setOperateTime(System.currentTimeMillis()).setAuthor(CommonUtility.getStringById(R.string.anonymity));
        // The check uses the name, not the path, and is case-insensitive, so "A.EPUB" qualifies.
        if (!TextUtils.isEmpty(bookName) && bookName.toLowerCase().endsWith(".epub")) {
            try {
                QREPubBook book = QREPubBook.createBookForFile(bookPath, 0L);
                if (book != null) {
                    book.readMetaInfo();
                    String name = book.getBookName();
                    // A blank metadata title keeps the file name passed in.
                    if (name != null && name.trim().length() > 0) {
                        mark.setBookName(name);
                    }
                    String bookAuthor = book.getAuthor();
                    // A blank metadata author keeps the anonymous default.
                    if (bookAuthor != null && bookAuthor.trim().length() > 0) {
                        mark.setAuthor(bookAuthor);
                    }
                    // Set only after the metadata has been read without an Error.
                    mark.setEncoding(101);
                    // The cover is created last, so an Error here still leaves the name, author
                    // and encoding updated.
                    book.createBookCover();
                }
            } catch (Error error) {
                // Only Error is caught, so a RuntimeException from the EPUB code leaves this
                // method without returning a mark.
                Log.printErrStackTrace("LocalBookHelper", error, null, null);
            }
        }
        return mark;
    }
}
