/*
 * A read-only view of a TaskStateContext passed to TaskEventListener: each getter reads the
 * wrapped context when called, giving the task, its previous and current state, and whether the
 * change succeeded.
 */
package app.base.module.book.net.download;

import com.qq.reader.bookhandle.download.task.TaskStateContext;
import com.qq.reader.common.download.Task;
import com.qq.reader.common.download.TaskStateEnum;

/**
 * 下载任务状态变化事件
 */
public class TaskEvent {

    public final TaskStateContext context;

    public TaskEvent(TaskStateContext context) {
        this.context = context;
    }

    public Task getTask() {
        return context.getTask();
    }

    public TaskStateEnum getOldState() {
        return context.getLastState();
    }

    public TaskStateEnum getNewState() {
        return context.getCurrentState();
    }

    public boolean isSucceed() {
        return context.isSucceed();
    }
}
