/*
 * Maps a task's type code to the worker that runs it; only type 100, book download, is handled,
 * and every other type yields null.
 */
package com.qq.reader.bookhandle.download.task;

import android.content.Context;

import com.qq.reader.bookhandle.download.task.book.DownloadBookWorker;
import com.qq.reader.common.download.Task;

public final class TaskWorkerFactory {
    /**
     * The thread argument is handed to the worker's constructor as its extra parameter.
     */
    public static TaskWorker createTaskWoker(TaskManager taskManager, Task task, Thread thread, Context currContext) {
        TaskWorker result = null;
        switch (task.getTaskType()) {
            // book download task type
            case 100:
                result = new DownloadBookWorker(taskManager, task, thread, currContext);
                break;
        }
        return result;
    }
}
