/*
 * Removes the files an online book leaves on disk and refreshes the timestamp of a chapter archive
 * after it is moved. Every method returns without effect for a null Mark and finds its paths
 * through OnlineTagUtils by the mark's book id. A failed delete is logged as a warning and does
 * not stop the remaining steps.
 */
package app.base.module.book.file.chapter;

import android.content.Context;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.OnlineTagUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;

/**
 * 在线书章节文件的整理：下载完成的章节放入书籍目录，删除书籍时清理章节文件与目录信息
 */
public class ChapterFileMover {

    public static final String TAG = "ChapterFileMover";

    /**
     * 删除书籍目录下已下载的章节文件
     */
    public static void deleteChapterFiles(Context context, Mark mark) {
        if (mark == null) {
            return;
        }
        String folder = OnlineTagUtils.getBookFolder(mark.getBookId());
        if (folder == null) {
            return;
        }
        File[] files = new File(folder).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            // Only plain files are removed; files named with the online book tag or starting with
            // the chapter file tag are kept, and subdirectories are left alone.
            if (file.isFile() && !name.equals(OnlineTagUtils.BOOKS_ONLINE_BOOK_FILE_TAG)
                    && !name.startsWith(OnlineTagUtils.BOOKS_ONLINE_CHAPTER_FILE_TAG)) {
                if (!file.delete()) {
                    Log.w(TAG, "delete chapter file failed " + file.getPath());
                }
            }
        }
    }

    /**
     * 删除书籍的书籍信息与目录文件
     */
    public static void deleteChapterRecords(Context context, Mark mark) {
        if (mark == null) {
            return;
        }
        // The three record files go first so the folder can become empty; the folder itself is
        // removed only when list() returns zero names, so a folder still holding chapter files
        // stays.
        deleteFile(OnlineTagUtils.getMetaInfoFilePath(mark.getBookId()));
        deleteFile(OnlineTagUtils.getTocFilePath(mark.getBookId()));
        deleteFile(OnlineTagUtils.getTempTocFilePath(mark.getBookId()));
        String folder = OnlineTagUtils.getBookFolder(mark.getBookId());
        if (folder != null) {
            File dir = new File(folder);
            String[] left = dir.list();
            if (left != null && left.length == 0) {
                dir.delete();
            }
        }
    }

    /**
     * 章节文件已移入书籍目录：刷新文件时间，磁盘缓存按时间淘汰时保留刚下载的章节
     */
    public static void onChapterMoved(Mark mark, int chapterId) {
        if (mark == null) {
            return;
        }
        File file = new File(mark.getZipFileName(chapterId));
        if (file.exists()) {
            // Sets the modification time of the chapter's zip file to now; a missing file is
            // skipped.
            file.setLastModified(System.currentTimeMillis());
        }
    }

    /**
     * A null path or a missing file does nothing; only an existing file that fails to delete is
     * logged.
     */
    public static void deleteFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists() && !file.delete()) {
            Log.w(TAG, "delete failed " + path);
        }
    }
}
