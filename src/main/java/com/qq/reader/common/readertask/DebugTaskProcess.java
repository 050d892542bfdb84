/*
 * Declares named hooks for one protocol task's network exchange: one receives the task and the
 * outgoing bytes, one the bytes read back, and one takes no arguments.
 */
package com.qq.reader.common.readertask;

import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

/**
 * 任务流程生命周期
 */
public abstract class DebugTaskProcess {

    public String mTaskName;

    public DebugTaskProcess(String name) {
        mTaskName = name;
    }

    public abstract void preConnect(ReaderProtocolTask task, byte[] content);

    public abstract void readConnect(byte[] readNetData);

    public abstract void postConnect();

}
