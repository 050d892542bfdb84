package com.huawei.appmarket.service.externalservice.distribution.download.response;

/**
 * Stand-in for the Huawei AppGallery Direct (AGD) SDK, which no registry serves. AppGallery is never installed on this
 * host: a client never connects, and calls made anyway answer NOT_CONNECTED.
 * State of one AppGallery download task.
 */
public class TaskInfo {
    private int appStatusType;
    private int status;
    private int progress;

    public TaskInfo() {
    }

    public TaskInfo(int appStatusType, int status, int progress) {
        this.appStatusType = appStatusType;
        this.status = status;
        this.progress = progress;
    }

    public int getAppStatusType() {
        return appStatusType;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }
}
