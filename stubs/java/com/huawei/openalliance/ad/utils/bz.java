package com.huawei.openalliance.ad.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Stand-in for the Huawei PPS ads SDK background task runner.
public final class bz {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private bz() {
    }

    public static void a(Runnable task) {
        if (task != null) {
            EXECUTOR.execute(task);
        }
    }
}
