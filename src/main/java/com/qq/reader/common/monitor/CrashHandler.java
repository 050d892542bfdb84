package com.qq.reader.common.monitor;

import android.content.Context;

import com.tencent.mars.xlog.Log;

/**
 * Writes uncaught exceptions to the app log and then hands them to the handler that was in place
 * before (the system one, which ends the process).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler previous;
    private Context context;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void programStart(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            Log.printErrStackTrace(TAG, throwable, "uncaught exception in " + thread.getName());
        } catch (Throwable ignored) {
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
