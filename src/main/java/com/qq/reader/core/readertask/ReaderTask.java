package com.qq.reader.core.readertask;

/**
 * Unit of background work run by QQReaderTaskHandler. Subclasses put their work in run(); the
 * handler picks a thread pool from the task's kind (network, IO, DB or short task).
 */
public abstract class ReaderTask implements Runnable {

    /**
     * Time the current run started, in ms; 0 before the first run.
     */
    protected long mRunTime = 0L;

    private volatile boolean mCanceled = false;

    private String mTaskKey;

    public ReaderTask() {
    }

    /**
     * Subclasses call super.run() first; it records the start time.
     */
    @Override
    public void run() {
        mRunTime = System.currentTimeMillis();
    }

    public String getTaskName() {
        return getClass().getSimpleName();
    }

    /**
     * Key that identifies the task's work; subclasses override generateTaskKey.
     */
    public String getTaskKey() {
        if (mTaskKey == null) {
            mTaskKey = generateTaskKey();
        }
        return mTaskKey;
    }

    protected String generateTaskKey() {
        return getTaskName() + "_" + System.identityHashCode(this);
    }

    /**
     * A queued task of the same kind makes the handler drop a newly added one.
     */
    public boolean isSameKindofTask(ReaderTask other) {
        return false;
    }

    /**
     * Milliseconds since the current run started.
     */
    public long getTaskExecTime() {
        if (mRunTime <= 0) {
            return 0L;
        }
        return System.currentTimeMillis() - mRunTime;
    }

    public long getRunTime() {
        return mRunTime;
    }

    public void setCancel(boolean cancel) {
        mCanceled = cancel;
    }

    public boolean isCanceled() {
        return mCanceled;
    }
}
