package com.huawei.appgallery.agd.api;

import com.huawei.appmarket.framework.coreservice.Status;

/**
 * Stand-in for the Huawei AppGallery Direct (AGD) SDK, which no registry serves. AppGallery is never installed on this
 * host: a client never connects, and calls made anyway answer NOT_CONNECTED.
 */
public interface ResultCallback<R> {
    void onResult(Status<R> status);
}
