package com.qq.reader.common.db.handle;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.framework.mark.LocalMark;

import java.io.File;
import java.util.List;

/**
 * Shelf marks as the search page sees them: the marks are BookmarkHandle's; this adds the local
 * mark of a downloaded book file.
 */
public class MarkManager {

    private static volatile MarkManager instance;

    public static MarkManager getInstance() {
        if (instance == null) {
            synchronized (MarkManager.class) {
                if (instance == null) {
                    instance = new MarkManager();
                }
            }
        }
        return instance;
    }

    public List<Mark> getAllMarks() {
        return BookmarkHandle.getInstance().getAllMarks();
    }

    /**
     * Local mark of the file a finished download installed: named after the book, its id is the
     * file path, with the author, book id and channel of the task.
     */
    public LocalMark createLocalMark(DownloadBookTask task) {
        String filePath = task.getFilePath();
        LocalMark mark = new LocalMark(task.getName(), filePath, new File(filePath).length(), Mark.TYPE_LOCAL, true);
        mark.setAuthor(task.getAuthor());
        mark.setBookId(task.getId());
        mark.setNetChannel(task.getNetChannelId());
        mark.setOperateTime(System.currentTimeMillis());
        return mark;
    }
}
