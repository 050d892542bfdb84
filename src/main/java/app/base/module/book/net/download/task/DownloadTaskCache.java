/*
 * Finds a book download task by file path by scanning the book module's manager from
 * DownloadEvents; one eagerly created instance is shared.
 */
package app.base.module.book.net.download.task;

import android.text.TextUtils;

import app.base.module.book.net.download.DownloadEvents;
import app.base.module.book.net.download.TaskBase;

import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.download.Task;

/**
 * 按文件路径查找书籍下载任务
 */
public class DownloadTaskCache {

    public static final DownloadTaskCache instance = new DownloadTaskCache();

    public static DownloadTaskCache getInstance() {
        return instance;
    }

    public DownloadBookTask getTask(String filePath) {
        TaskBase manager = DownloadEvents.getManager(DownloadEvents.MODULE_BOOK);
        // No manager or an empty path gives null; otherwise the first DownloadBookTask whose file
        // path equals filePath is returned, and tasks of other types are skipped.
        if (manager == null || TextUtils.isEmpty(filePath)) {
            return null;
        }
        for (int i = 0; i < manager.getTasksCount(); i++) {
            Task task = manager.getTask(i);
            if (task instanceof DownloadBookTask && filePath.equals(((DownloadBookTask) task).getFilePath())) {
                return (DownloadBookTask) task;
            }
        }
        return null;
    }
}
