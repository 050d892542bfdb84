/*
 * Holds what every download task shares: id, name, source URI, target path, lifecycle state and
 * progress counters. It implements the state and path parts of Task and leaves getTaskType to
 * subclasses. getTempFilePath builds on the overridable getFilePath, so a subclass that computes
 * its own target path also moves the temporary file. State, progress and current size are
 * volatile, so a write on one thread is seen by readers on other threads.
 */
package com.qq.reader.common.download;

import java.io.Serializable;

/**
 * The common part of the download tasks: id, name, source address, target file, state and
 * progress.
 */
public abstract class AbstractTask implements Task, Serializable {
    private static final long serialVersionUID = 1L;

    public static final String TEMP_SUFFIX = ".tmp";

    protected long id;
    protected String name;
    protected String objectURI;
    protected String filePath;
    /**
     * Reachable directly as well as through getState/setState; a new task starts at Prepared, the
     * same state reStart returns to.
     */
    public volatile TaskStateEnum state = TaskStateEnum.Prepared;
    protected volatile int progress;
    protected volatile long currentSize;
    protected long totalSize;
    /**
     * Set once at construction; being final and serializable, a deserialized task keeps its
     * original time.
     */
    protected final long createTime = System.currentTimeMillis();

    protected AbstractTask(long id, String name, String objectURI) {
        this.id = id;
        this.name = name;
        this.objectURI = objectURI;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public TaskStateEnum getState() {
        return state;
    }

    @Override
    public void setState(TaskStateEnum state) {
        this.state = state;
    }

    @Override
    public String getObjectURI() {
        return objectURI;
    }

    @Override
    public void setObjectURI(String uri) {
        this.objectURI = uri;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public void setFilePath(String path) {
        this.filePath = path;
    }

    @Override
    public String getTempFilePath() {
        String path = getFilePath();
        // With no target path this is null; otherwise "books/a.epub" gives "books/a.epub.tmp".
        return path == null ? null : path + TEMP_SUFFIX;
    }

    @Override
    public boolean hasFinish() {
        // Both the end of the download and the end of installation count as finished;
        // InstallFailed does not.
        return state == TaskStateEnum.Finished || state == TaskStateEnum.InstallCompleted;
    }

    /**
     * Percent done, 0..100.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Puts the task back to the start: nothing downloaded, waiting to run.
     */
    public void reStart() {
        // Only progress, current size and state are reset; totalSize, the file path and createTime
        // keep their values.
        progress = 0;
        currentSize = 0;
        state = TaskStateEnum.Prepared;
    }
}
