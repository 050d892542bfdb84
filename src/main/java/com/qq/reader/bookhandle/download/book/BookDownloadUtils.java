/*
 * Offers a static book-download entry point that ignores all its arguments and returns false
 * without starting any download.
 */
package com.qq.reader.bookhandle.download.book;

import android.app.Activity;

import com.qq.reader.bookhandle.download.task.book.DownloadManagerDelegate;
import com.qq.reader.common.download.DownloadBookTask;

public class BookDownloadUtils {
    /**下载书籍
     *
     * @return 始终为 false
     */
    public static boolean downLoadBook(DownloadBookTask downLoadBookTask,DownloadManagerDelegate downloadManagerDelegate,Activity mHandler,boolean downloadLocal){
        return false;
    }
}
