/*
 * Keeps one lazily built OkHttpClient shared by every FaqRequest, plus a Handler on the main
 * looper through which FaqRequest hands results back. Callback is the one-method interface those
 * results arrive on, carrying either an error or a result.
 */
package com.huawei.phoneservice.faq.base.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Runs the FAQ/feedback SDK's web requests: one shared HTTP client, results handed back on the
 * main thread.
 */
public class FaqRequestManager {

    public interface Callback<T> {
        void onResult(Throwable error, T result);
    }

    /**
     * Used for the connect, read and write timeouts alike.
     */
    private static final int TIMEOUT_SECONDS = 30;

    private static OkHttpClient client;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public FaqRequestManager() {
    }

    /**
     * synchronized so that concurrent first calls build only one client and all requests share its
     * connection pool.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static void postToMain(Runnable runnable) {
        // Queues the task on the main thread even when called from it, so it never runs inline.
        MAIN_HANDLER.post(runnable);
    }
}
