package com.qq.reader.core.readertask.tasks;

import com.qq.reader.core.readertask.ReaderTask;

/**
 * Task that talks to a URL; runs on the network pool.
 */
public abstract class ReaderNetTask extends ReaderTask {

    public String mUrl;

    public ReaderNetTask() {
        super();
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
