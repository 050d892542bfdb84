/*
 * Keeps a single ordered list of OkHttp interceptors; every access locks the instance, duplicates
 * by equals are dropped, and readers get a copy.
 */
package com.qq.reader.core.http;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * Interceptors the app registers at start-up; OkHttpConfig adds them to the shared client when it
 * builds it.
 */
public class HeadInterceptorManager {

    /**
     * Volatile so the double-checked creation publishes a fully built instance.
     */
    private static volatile HeadInterceptorManager sInstance;
    private final List<Interceptor> mInterceptors = new ArrayList<>();

    public static HeadInterceptorManager getInstance() {
        if (sInstance == null) {
            synchronized (HeadInterceptorManager.class) {
                if (sInstance == null) {
                    sInstance = new HeadInterceptorManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized void add(Interceptor interceptor) {
        // Keeps insertion order, the order in which OkHttp runs interceptors added to a client.
        if (interceptor != null && !mInterceptors.contains(interceptor)) {
            mInterceptors.add(interceptor);
        }
    }

    public synchronized void remove(Interceptor interceptor) {
        mInterceptors.remove(interceptor);
    }

    public synchronized List<Interceptor> getInterceptors() {
        // A copy, so callers can iterate it while other threads add or remove interceptors.
        return new ArrayList<>(mInterceptors);
    }
}
