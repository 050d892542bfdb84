// Stand-in for the Huawei Ads SDK (openalliance) background executor: small thread pools per kind of work.
package com.huawei.openalliance.ad.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BackgroundExecutor {

    public enum ThreadType {
        CALCULATION,
        NETWORK,
        IO
    }

    private static final ExecutorService CALCULATION_POOL = Executors.newFixedThreadPool(2);
    private static final ExecutorService NETWORK_POOL = Executors.newFixedThreadPool(4);
    private static final ExecutorService IO_POOL = Executors.newFixedThreadPool(2);
    private static final ExecutorService SEQUENTIAL_POOL = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        executeOn(task, ThreadType.CALCULATION, false);
    }

    public static Future<?> submit(Runnable task) {
        return CALCULATION_POOL.submit(task);
    }

    /**
     * @param sequential run after the earlier sequential tasks, one at a time, whatever the type
     */
    public static void executeOn(Runnable task, ThreadType type, boolean sequential) {
        if (task == null) {
            return;
        }
        if (sequential) {
            SEQUENTIAL_POOL.execute(task);
            return;
        }
        switch (type) {
            case NETWORK:
                NETWORK_POOL.execute(task);
                break;
            case IO:
                IO_POOL.execute(task);
                break;
            default:
                CALCULATION_POOL.execute(task);
                break;
        }
    }
}
