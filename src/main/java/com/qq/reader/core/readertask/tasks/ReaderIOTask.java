package com.qq.reader.core.readertask.tasks;

import com.qq.reader.core.readertask.ReaderTask;

/**
 * Task that reads or writes files; runs on the IO pool.
 */
public class ReaderIOTask extends ReaderTask {

    public static final String TASKNAME = "ReaderIOTask";

    public ReaderIOTask() {
        super();
    }

    @Override
    public String getTaskName() {
        return TASKNAME;
    }
}
