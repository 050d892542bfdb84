package com.huawei.secure.android.common.activity.protect;

/**
 * Stand-in for the Huawei secure SDK (com.huawei.secure.android.common), which no registry serves.
 * Told about crashes ActivityProtect catches.
 */
public abstract class ExceptionHandler {

    /**
     * An exception on the main thread that was contained; the app keeps running.
     */
    public abstract void onBandageExceptionHappened(Throwable throwable);

    /**
     * An uncaught exception on another thread; the default handling (crash) follows.
     */
    public abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);
}
