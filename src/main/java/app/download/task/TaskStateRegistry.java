/*
 * Static helpers that find the book module's download manager on each call. They register or
 * unregister a listener for one task state, or hand a task back for a restart that notifies those
 * listeners. Each call does nothing when no manager exists.
 */
package app.download.task;

import app.base.module.book.net.download.DownloadEvents;
import app.base.module.book.net.download.TaskBase;
import app.base.module.book.net.download.TaskEventListener;

import com.qq.reader.common.download.Task;
import com.qq.reader.common.download.TaskStateEnum;

/**
 * 书籍下载任务的状态监听登记，作用于书籍下载模块
 */
public class TaskStateRegistry {

    public static void addListener(TaskStateEnum state, TaskEventListener listener) {
        // Looked up per call rather than cached, so a manager that appears later is used.
        TaskBase manager = DownloadEvents.getManager(DownloadEvents.MODULE_BOOK);
        if (manager != null) {
            manager.registerListener(state, listener);
        }
    }

    public static void removeListener(TaskStateEnum state, TaskEventListener listener) {
        TaskBase manager = DownloadEvents.getManager(DownloadEvents.MODULE_BOOK);
        if (manager != null) {
            manager.unregisterListener(state, listener);
        }
    }

    /**
     * 任务交给下载模块重新执行，状态变化会通知到监听者
     */
    public static void dispatch(Task task) {
        TaskBase manager = DownloadEvents.getManager(DownloadEvents.MODULE_BOOK);
        if (manager != null) {
            manager.dispatchRestart(task);
        }
    }
}
