package app.download;

import com.qq.reader.bookhandle.download.task.state.TaskActionEnum;
import com.qq.reader.common.download.Task;

/**
 * Told by download workers what happened to their task (received, paused, finished, failed...),
 * so the task's state can move on.
 */
public interface TaskStateCallback {
    void onTaskAction(Task task, TaskActionEnum action);
}
