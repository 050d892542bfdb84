/*
 * Abstract ReaderTask for short tasks that adds a public Handler slot, set through setHandler, for
 * delivering results. Every subclass reports the fixed task name ReaderShortTask unless it
 * overrides getTaskName.
 */
package com.qq.reader.core.readertask.tasks;

import android.os.Handler;

import com.qq.reader.core.readertask.ReaderTask;

/**
 * 短任务在客户端中的实现，该类中实现handler
 */
public abstract class ReaderShortTask extends ReaderTask {

    public static final String TASKNAME = "ReaderShortTask";
    /**
     * 短任务处理完成后返回结果时的Handler
     */
    public Handler mActivityHandler;

    public ReaderShortTask()
    {
        super();
    }
    
    /**
     * 短任务处理完成后返回结果时的Handler
     */
    public void setHandler(Handler handler)
    {
        mActivityHandler = handler;
    }

    @Override
    public String getTaskName()
    {
        return TASKNAME;
    }
}
