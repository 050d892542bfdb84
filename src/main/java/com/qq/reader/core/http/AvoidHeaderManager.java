/*
 * Keeps a single process-wide set of URL strings as map keys; lookups need an exact string match,
 * and null is ignored on every call.
 */
package com.qq.reader.core.http;

import java.util.concurrent.ConcurrentHashMap;

/**
 * URLs that must go out without the app's own headers (they keep the WebView User-Agent).
 */
public class AvoidHeaderManager {

    /**
     * Volatile so the double-checked creation below publishes a fully built instance to other
     * threads.
     */
    private static volatile AvoidHeaderManager sInstance;
    /**
     * Used as a concurrent set: the Boolean values are never read, so calls from any thread need
     * no locking.
     */
    private final ConcurrentHashMap<String, Boolean> mUrls = new ConcurrentHashMap<>();

    public static AvoidHeaderManager getInstance() {
        if (sInstance == null) {
            synchronized (AvoidHeaderManager.class) {
                if (sInstance == null) {
                    sInstance = new AvoidHeaderManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Adding the same URL twice leaves one entry.
     */
    public void add(String url) {
        if (url != null) {
            mUrls.put(url, Boolean.TRUE);
        }
    }

    public void remove(String url) {
        if (url != null) {
            mUrls.remove(url);
        }
    }

    /**
     * Exact match only: the same URL with a different query string is not found.
     */
    public boolean containsKey(String url) {
        return url != null && mUrls.containsKey(url);
    }
}
