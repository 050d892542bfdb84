/*
 * Adapts the module's state-change callback: each stateChanged call wraps its context in a new
 * TaskEvent and hands it to the subclass's onTaskEvent.
 */
package app.base.module.book.net.download;

import com.qq.reader.bookhandle.download.task.TaskStateChangeListener;
import com.qq.reader.bookhandle.download.task.TaskStateContext;

/**
 * 下载任务状态监听
 */
public abstract class TaskEventListener implements TaskStateChangeListener {

    @Override
    public void stateChanged(TaskStateContext context) {
        onTaskEvent(new TaskEvent(context));
    }

    public abstract void onTaskEvent(TaskEvent event);
}
