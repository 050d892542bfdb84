package com.huawei.appmarket.service.externalservice.distribution.download.response;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Huawei AppGallery Direct (AGD) SDK, which no registry serves. AppGallery is never installed on this
 * host: a client never connects, and calls made anyway answer NOT_CONNECTED.
 */
public class QueryTaskResponse {
    private final Map<String, TaskInfo> taskList = new HashMap<>();

    public Map<String, TaskInfo> getTaskList() {
        return taskList;
    }
}
