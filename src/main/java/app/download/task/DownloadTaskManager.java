/*
 * Runs a TaskBase download queue and relays book task events to one DownloadTaskCallback. start
 * registers stateListener for Finished events and launches the queue, and shutdown undoes both.
 * Finished tasks reach the callback's onTaskAdded, while tasks added or restored reach
 * onTaskChanged. The lookups scan the shared DownloadTaskList linearly.
 */
package app.download.task;

import android.content.Context;

import app.base.module.book.net.download.DownloadEvents;
import app.base.module.book.net.download.TaskBase;
import app.base.module.book.net.download.TaskEvent;
import app.base.module.book.net.download.TaskEventListener;

import com.qq.reader.common.download.AbstractTask;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.download.Task;
import com.qq.reader.common.download.TaskStateEnum;

/**
 * Description 下载任务管理器
 */

public class DownloadTaskManager extends TaskBase {

    public DownloadTaskCallback callback;
    public String filePath;

    public DownloadTaskManager(int queueWorkerCount) {
        super(queueWorkerCount);
        DownloadEnvironment.init();
    }

    /**
     * 启动下载线程
     *
     * @param context  应用上下文环境
     * @param callback 下载线程回调
     * @return true 启动成功；false 启动失败
     */
    public synchronized boolean start(Context context, DownloadTaskCallback callback) {
        TaskStateRegistry.addListener(TaskStateEnum.Finished, stateListener);
        boolean result = super.launch(context);
        if (result == true) {
            // Only the first successful start sets the callback; a later start with another
            // callback keeps the first one, and a failed launch sets nothing.
            if (this.callback == null) {
                this.callback = callback;
            }
        }
        return result;
    }

    @Override
    public synchronized void shutdown() {
        super.shutdown();
        TaskStateRegistry.removeListener(TaskStateEnum.Finished, stateListener);
    }

    @Override
    public boolean addTask(Task task) {
        boolean result = super.addTask(task);
        if (result == true && task instanceof DownloadBookTask) {
            notifyCallback((DownloadBookTask) task);
        }
        return result;
    }

    /**
     * 请求刷新下载任务
     */
    public void requestRefresh() {
        DownloadEvents.post(1001);
    }

    public final void notifyCallback(DownloadBookTask task) {
        if (this.callback != null) {
            this.callback.onTaskChanged(task);
        }
    }

    public void restoreTask(Task task) {
        // The restored task takes the state of the listed task with the same name, has its size
        // and progress reset to 0, and is written back to the list and dispatched so state
        // listeners see it.
        AbstractTask storedTask = findTaskByName(task.getName());
        ((DownloadBookTask) task).setState(storedTask.getState());
        ((DownloadBookTask) task).setCurrentSize(0);
        ((DownloadBookTask) task).setProgress(0);
        DownloadTaskList.update(task);
        TaskStateRegistry.dispatch(task);
        if (task instanceof DownloadBookTask) {
            notifyCallback((DownloadBookTask) task);
        }
    }

    public DownloadBookTask findTaskByName(String bookName) {
        for (int i = 0; i < DownloadTaskList.size(); i++) {
            DownloadBookTask task = (DownloadBookTask) DownloadTaskList.get(i);
            // Listed tasks with no name are skipped, and a null bookName matches nothing.
            if (task != null && task.getName() != null && task.getName().equals(bookName)) {
                return task;
            }
        }
        return null;
    }

    public DownloadBookTask findTaskById(long bookId) {
        for (int i = 0; i < DownloadTaskList.size(); i++) {
            DownloadBookTask task = (DownloadBookTask) DownloadTaskList.get(i);
            // Id 0 never matches, so findTaskById(0) returns null even when a listed task has id
            // 0.
            if (task != null && 0 != task.getId() && task.getId() == bookId) {
                return task;
            }
        }
        return null;
    }

    public final TaskEventListener stateListener = new TaskEventListener() {

        @Override
        public void onTaskEvent(TaskEvent event) {
            // Without a callback, finished events are dropped, including their filePath update.
            if (callback == null) {
                return;
            }
            DownloadBookTask task = (DownloadBookTask) event.getTask();
            // filePath keeps the path of the latest finished task whose fromType is not 1; tasks
            // of type 1 leave it unchanged.
            if (task.getFromType() != 1) {
                filePath = task.getFilePath();
            }
            callback.onTaskAdded(task);
        }
    };
}
