/*
 * Creates the book download directory, with missing parents, when absent; a failed mkdirs is
 * ignored.
 */
package app.download.task;

import com.qq.reader.common.account.AccountConstant;

import java.io.File;

/**
 * 书籍下载的运行环境：下载目录
 */
public class DownloadEnvironment {

    public static void init() {
        File dir = new File(AccountConstant.BOOKS_DOWNLOAD_BOOK_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
