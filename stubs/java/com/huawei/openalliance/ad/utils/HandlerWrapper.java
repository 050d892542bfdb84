// Stand-in for the Huawei ads SDK (openalliance) handler wrapper: posts runnables on a handler, those posted with a token removable by it.
package com.huawei.openalliance.ad.utils;

import android.os.Handler;
import android.os.SystemClock;

public class HandlerWrapper {
    private final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, String token, long delayMills) {
        handler.postAtTime(runnable, token, SystemClock.uptimeMillis() + delayMills);
    }

    public void removeCallbacks(String token) {
        handler.removeCallbacksAndMessages(token);
    }
}
