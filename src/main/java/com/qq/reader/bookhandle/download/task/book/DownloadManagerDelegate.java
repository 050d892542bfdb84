/*
 * Book-module delegate that adds start and finish notifications and cache helpers on top of
 * AbTaskManagerDelegate. startService registers a Finished-state listener and, the first time it
 * succeeds, takes a notifier, and stopService removes the listener. Creating a task notifies
 * start, while the listener records the last readable path and notifies finish. Tasks are looked
 * up by name or id in tasksCache, and inserts also persist to DownloadHandle.
 */
package com.qq.reader.bookhandle.download.task.book;

import android.content.Context;

import com.qq.reader.bookhandle.download.task.AbTaskManagerDelegate;
import com.qq.reader.bookhandle.download.task.TaskModuleCenter;
import com.qq.reader.bookhandle.download.task.TaskStateChangeListener;
import com.qq.reader.bookhandle.download.task.TaskStateContext;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.download.Task;
import com.qq.reader.common.download.TaskStateEnum;

public class DownloadManagerDelegate extends AbTaskManagerDelegate {
    private IDownLoadNotifacation mNotifacationer;
    private DownloadHandle mDownloadHandle;
    private String lastBookReadPath;
    /**
     * Acts only once a notifier is set; tasks with fromType 1 do not update lastBookReadPath but
     * still produce a finish notification.
     */
    private final TaskStateChangeListener listener = new TaskStateChangeListener() {
        @Override
        public void stateChanged(TaskStateContext context) {
            if (mNotifacationer != null) {
                DownloadBookTask dbt = (DownloadBookTask) (context.getTask());
                if (dbt.getFromType() != 1) {
                    lastBookReadPath = dbt.getFilePath();
                }
                mNotifacationer.finishDownload(dbt);
            }
        }
    };

    public DownloadManagerDelegate(int moduleTag) {
        super(moduleTag);
        mDownloadHandle = DownloadHandle.getInstance();
    }

    /**
     * Same as createTask but without the start notification.
     */
    public boolean createTaskNotNotify(Task task) {
        return super.createTask(task);
    }

    /**
     * The start notification is sent only when creation succeeded and the task is a
     * DownloadBookTask.
     */
    @Override
    public boolean createTask(Task task) {
        boolean isSuccess = super.createTask(task);

        if (isSuccess) {
            // 只有下载书才会启动通知栏
            if (task instanceof DownloadBookTask) {
                DownloadBookTask dbt = (DownloadBookTask) task;
                notifyStart(dbt);
            }
        }
        return isSuccess;
    }

    private void notifyStart(DownloadBookTask dbt) {
        if (mNotifacationer != null) {
            mNotifacationer.startDownload(dbt);
        }
    }

    /**
     * Already cached tasks are skipped, so the handle is never given a duplicate; new ones go to
     * the head of the cache.
     */
    public void insertDownloadTask(DownloadBookTask item) {
        if (!tasksCache.contains(item)) {
            tasksCache.addAtHead(item);
            mDownloadHandle.add(item);
        }
    }

    /**
     * Returns the first cached task whose name matches, or null.
     */
    public DownloadBookTask getDownloadTaskByName(String name) {
        for (int i = 0; i < tasksCache.getSize(); i++) {
            DownloadBookTask task = (DownloadBookTask) tasksCache.get(i);
            if (task != null && task.getName() != null && task.getName().equals(name)) {
                return task;
            }
        }
        return null;
    }

    /**
     * Tasks with id 0 never match, so asking for id 0 always returns null.
     */
    public DownloadBookTask getDownloadTaskById(long id) {
        for (int i = 0; i < tasksCache.getSize(); i++) {
            DownloadBookTask task = (DownloadBookTask) tasksCache.get(i);
            if (task != null && 0 != task.getId() && task.getId() == id) {
                return task;
            }
        }
        return null;
    }

    private String findUrlByPosition(int position) {
        return ((DownloadBookTask) tasksCache.get(position)).getObjectURI();
    }

    /**
     * The cached task with the same name supplies the state; progress and size are reset to 0
     * before the cached entry is replaced and the facade restarts it.
     */
    @Override
    public void restartTask(Task task) {
        DownloadBookTask dbt = getDownloadTaskByName(task.getName());
        DownloadBookTask task1 = (DownloadBookTask) task;
        task1.setState(dbt.getState());
        task1.setCurrentSize(0);
        task1.setProgress(0);
        tasksCache.replaceTask(task);
        managerFacade.restartTask(task);
        // 只有下载书才会启动通知栏
        if (task instanceof DownloadBookTask) {
            notifyStart(task1);
        }
    }

    /**
     * The listener is registered before the base service starts; the notifier is kept only when
     * startup succeeds and none was set before, so later calls cannot replace it.
     */
    public synchronized boolean startService(Context context, IDownLoadNotifacation mNotifacationer) {
        managerFacade.registerStateChangeListener(TaskStateEnum.Finished, listener);
        boolean result = super.startService(context);
        if (result && this.mNotifacationer == null) {
            this.mNotifacationer = mNotifacationer;
        }
        return result;
    }

    public synchronized void stopService() {
        super.stopService();
        managerFacade.removeStateChangeListener(TaskStateEnum.Finished, listener);
    }

    public String getLastBookReadPath() {
        return lastBookReadPath;
    }

    /**
     * Empties only the book module's finished set in TaskModuleCenter.
     */
    public void clearNotificationHistory() {
        TaskModuleCenter.clearFinishedTasks(TaskModuleCenter.MODULE_TASK_BOOK);

    }

}
