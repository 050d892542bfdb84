/*
 * Callback that receives a task's state-transition context; DownloadManagerDelegate registers one
 * for the Finished state.
 */
package com.qq.reader.bookhandle.download.task;

public interface TaskStateChangeListener {
    void stateChanged(TaskStateContext context);
}
