package com.qq.reader.core.readertask.tasks;

import com.qq.reader.core.readertask.ReaderTask;

/**
 * Database task; all DB tasks run one after another on a single thread.
 */
public class ReaderDBTask extends ReaderTask {

    public static final String TASKNAME = "ReaderDBTask";

    public ReaderDBTask() {
        super();
    }

    @Override
    public String getTaskName() {
        return TASKNAME;
    }
}
