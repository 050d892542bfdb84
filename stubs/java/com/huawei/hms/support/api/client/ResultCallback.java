package com.huawei.hms.support.api.client;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 */
public interface ResultCallback<R> {
    void onResult(R result);
}
