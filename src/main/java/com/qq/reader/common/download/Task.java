package com.qq.reader.common.download;

/**
 * A unit of work of the download queues: identified by id and name, with a state and the file it
 * produces.
 */
public interface Task {
    long getId();

    String getName();

    TaskStateEnum getState();

    void setState(TaskStateEnum state);

    /**
     * Kind of task, used by the queues to pick a worker.
     */
    int getTaskType();

    String getObjectURI();

    void setObjectURI(String uri);

    String getFilePath();

    void setFilePath(String path);

    String getTempFilePath();

    boolean hasFinish();
}
