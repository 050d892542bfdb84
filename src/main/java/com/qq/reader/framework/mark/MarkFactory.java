package com.qq.reader.framework.mark;

import com.qq.reader.common.mark.Mark;

/**
 * The app's MarkFactory under the name the store cards use, plus the shelf mark of a store book.
 */
public class MarkFactory extends app.mark.factory.MarkFactory {

    /**
     * Shelf mark of an online book: id, name, author and download info, its type resolved from
     * resType and the download info; reading starts at chapter 1.
     */
    public static Mark create(long bid, String bookName, String author, String downloadInfo, int resType) {
        return new Mark().setOperateTime(System.currentTimeMillis())
                .setBookId(bid)
                .setBookName(bookName)
                .setAuthor(author)
                .setDownloadInfo(downloadInfo)
                .setType(resolveBookType(downloadInfo, resType))
                .setCurChapterId(1);
    }

    public static Mark createMark(long bid, String bookName, String author, String downloadInfo, int resType) {
        return create(bid, bookName, author, downloadInfo, resType);
    }
}
