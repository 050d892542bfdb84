package com.huawei.hms.support.api.client;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * A result that is already known; the callback gets it on the main thread.
 */
public class PendingResult<R extends Result> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }

    public void setResultCallback(final ResultCallback<R> callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
