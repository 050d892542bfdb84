/*
 * Static access to the book module's download task list, looking the manager up again on every
 * call.
 */
package app.download.task;

import app.base.module.book.net.download.DownloadEvents;
import app.base.module.book.net.download.TaskBase;

import com.qq.reader.common.download.Task;

/**
 * 书籍下载模块当前缓存的任务列表
 */
public class DownloadTaskList {

    public static TaskBase manager() {
        return DownloadEvents.getManager(DownloadEvents.MODULE_BOOK);
    }

    public static int size() {
        TaskBase manager = manager();
        // With no manager the list counts as empty, so a loop up to size() runs zero times.
        return manager == null ? 0 : manager.getTasksCount();
    }

    public static Task get(int index) {
        return manager().getTask(index);
    }

    /**
     * 用新任务替换列表中同名的任务
     */
    public static void update(Task task) {
        TaskBase manager = manager();
        if (manager != null) {
            // With no manager the task is not stored anywhere.
            manager.replaceTask(task);
        }
    }
}
