package com.huawei.openalliance.ad.utils;

/**
 * Stand-in for the HMS ads SDK's task executor: runs a task on the SDK's background threads.
 */
public final class AsyncExec {
    private AsyncExec() {
    }

    public static void execute(Runnable task) {
        BackgroundExecutor.execute(task);
    }
}
