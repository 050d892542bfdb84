package com.qq.reader.common.download;

/**
 * Life cycle of a download task. "Deactive" states are those of a task waiting in the queue
 * while the queue is paused (for example without network).
 */
public enum TaskStateEnum {
    Prepared,
    Started,
    DeactivePrepared,
    DeactiveStarted,
    Paused,
    Failed,
    Finished,
    Installing,
    InstallCompleted,
    InstallFailed,
    Removed
}
