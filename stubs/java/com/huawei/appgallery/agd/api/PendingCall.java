package com.huawei.appgallery.agd.api;

import android.os.Handler;
import android.os.Looper;

import com.huawei.appmarket.framework.coreservice.Status;

/**
 * Stand-in for the Huawei AppGallery Direct (AGD) SDK, which no registry serves. AppGallery is never installed on this
 * host: a client never connects, and calls made anyway answer NOT_CONNECTED.
 * A call whose status is already known; the callback gets it on the main thread.
 */
public class PendingCall<R> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Status<R> status;

    PendingCall(Status<R> status) {
        this.status = status;
    }

    public void setResultCallback(final ResultCallback<R> callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(status);
            }
        });
    }
}
