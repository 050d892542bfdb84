package com.qq.reader.web.offline.resource.task;

import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

/**
 * Plain GET of one offline resource; the listener gets the raw stream. The url is set with
 * setUrl before the task is queued.
 */
public class OfflineDownloadTask extends ReaderProtocolTask {
    public OfflineDownloadTask() {
        super();
    }

    @Override
    public String getRequestMethod() {
        return "GET";
    }
}
