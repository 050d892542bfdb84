/*
 * Wraps a TaskStateContext in this package's event type, which the local TaskEventListener
 * delivers. The constructor only passes the context to the parent.
 */
package app.reader.base.service.task.download;

import com.qq.reader.bookhandle.download.task.TaskStateContext;

/**
 * Same event as app.base.module.book.net.download.TaskEvent.
 */
public class TaskEvent extends app.base.module.book.net.download.TaskEvent {
    public TaskEvent(TaskStateContext context) {
        super(context);
    }
}
