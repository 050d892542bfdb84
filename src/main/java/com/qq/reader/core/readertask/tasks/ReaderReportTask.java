/*
 * Subclass of ReaderProtocolJSONTask that only hands its listener to the parent and reports the
 * fixed task name ReaderReportTask.
 */
package com.qq.reader.core.readertask.tasks;

public class ReaderReportTask extends ReaderProtocolJSONTask {

    public static final String TASKNAME = "ReaderReportTask";

    public ReaderReportTask(ReaderJSONNetTaskListener readerJSONNetTaskListener) {
        super(readerJSONNetTaskListener);
    }

    @Override
    public String getTaskName() {
        return TASKNAME;
    }
}
