package app.reader.core.book.download.task;

/**
 * Same manager base as app.base.module.book.net.download.TaskBase.
 */
public abstract class TaskBase extends app.base.module.book.net.download.TaskBase {
    public TaskBase(int moduleTag) {
        super(moduleTag);
    }
}
