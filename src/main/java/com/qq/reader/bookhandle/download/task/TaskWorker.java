package com.qq.reader.bookhandle.download.task;

import android.content.Context;

import com.qq.reader.common.download.Task;

/**
 * Runs one task on its own thread. The manager cancels a worker when the task is paused or
 * removed; the worker checks isDisconnected and stops.
 */
public abstract class TaskWorker implements Runnable {

    protected final TaskManager taskManager;
    protected final Task mTask;
    protected final Object mExtra;
    protected final Context mContext;
    private volatile boolean mDisconnected = false;
    private Thread mThread;

    public TaskWorker(TaskManager taskManager, Task task, Object extra, Context context) {
        this.taskManager = taskManager;
        this.mTask = task;
        this.mExtra = extra;
        this.mContext = context;
    }

    public Task getTask() {
        return mTask;
    }

    public synchronized void start() {
        if (mThread == null) {
            mThread = new Thread(this, getTag() + "-" + mTask.getId());
            mThread.start();
        }
    }

    /**
     * Asks the worker to stop as soon as it can.
     */
    public void cancel() {
        mDisconnected = true;
    }

    public boolean isDisconnected() {
        return mDisconnected;
    }

    public String getTag() {
        return getClass().getSimpleName();
    }
}
