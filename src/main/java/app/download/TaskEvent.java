package app.download;

import com.qq.reader.bookhandle.download.task.TaskStateContext;
import com.qq.reader.common.download.TaskStateEnum;

/**
 * A task state change; getState is the state the task moved to.
 */
public class TaskEvent extends app.base.module.book.net.download.TaskEvent {

    public TaskEvent(TaskStateContext context) {
        super(context);
    }

    public TaskStateEnum getState() {
        return getNewState();
    }
}
