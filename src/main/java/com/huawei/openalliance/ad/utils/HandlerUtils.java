/*
 * Posts runnables to the main looper through one shared HandlerWrapper; a string token lets
 * delayed tasks be removed together later.
 */
package com.huawei.openalliance.ad.utils;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerUtils
{
    /**
     * Built on the main looper, so posted tasks run on the UI thread whatever thread calls.
     */
    public static final HandlerWrapper handler = new HandlerWrapper(
            new Handler(Looper.getMainLooper()));

    public static void post(Runnable runnable)
    {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMills)
    {
        handler.postDelayed(runnable, null, delayMills);
    }

    public static void postDelayedWithToken(Runnable runnable, String token,
            long delayMills)
    {
        handler.postDelayed(runnable, token, delayMills);
    }

    public static void removeByToken(String token)
    {
        handler.removeCallbacks(token);
    }
}
