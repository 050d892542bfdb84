package com.qq.reader.common.monitor;

/**
 * Outcome of one network request, kept for the statistics of the request that carried it.
 */
public class ConnectionEvent {
    public String url;
    public boolean success;
    public long costTime;
    public long size;
    public int errorCode;
    public String errorMessage;

    public ConnectionEvent() {
    }

    public ConnectionEvent(String url, boolean success, long costTime, long size) {
        this.url = url;
        this.success = success;
        this.costTime = costTime;
        this.size = size;
    }
}
