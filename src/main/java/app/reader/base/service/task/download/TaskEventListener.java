package app.reader.base.service.task.download;

/**
 * Task state listener (as app.base.module.book.net.download.TaskEventListener) that gets this
 * package's TaskEvent.
 */
public abstract class TaskEventListener extends app.base.module.book.net.download.TaskEventListener {

    @Override
    public final void onTaskEvent(app.base.module.book.net.download.TaskEvent event) {
        onTaskEvent(event instanceof TaskEvent ? (TaskEvent) event : new TaskEvent(event.context));
    }

    public abstract void onTaskEvent(TaskEvent event);
}
