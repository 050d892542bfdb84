package com.huawei.secure.android.common.activity.protect;

import android.content.Context;

/**
 * Stand-in for the Huawei secure SDK (com.huawei.secure.android.common), which no registry serves.
 * Reports uncaught exceptions (of any thread) to the handler, then passes them to the previous
 * default handler. The SDK's re-entering of the main looper to survive main-thread crashes is not
 * reproduced, so onBandageExceptionHappened is never called here.
 */
public final class ActivityProtect {
    private static volatile boolean installed;
    private static volatile ExceptionHandler handler;

    private ActivityProtect() {
    }

    public static synchronized void init(Context context, ExceptionHandler exceptionHandler) {
        handler = exceptionHandler;
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                ExceptionHandler h = handler;
                if (h != null) {
                    try {
                        h.onUncaughtExceptionHappened(t, e);
                    } catch (Throwable ignored) {
                        // the report must not replace the crash being handled
                    }
                }
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }
}
