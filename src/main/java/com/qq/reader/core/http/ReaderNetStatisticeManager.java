/*
 * Keeps one statistics listener per URL string in a concurrent map behind a lazily created
 * singleton. Registrations with a null URL or listener are ignored, and a later listener for the
 * same URL replaces the earlier one.
 */
package com.qq.reader.core.http;

import com.qq.reader.core.readertask.tasks.ReaderNetTaskStatisticsListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Statistics listeners keyed by request URL; ReaderNetStatisticeInterceptor reports each request
 * to the listener of its URL once and then drops it.
 */
public class ReaderNetStatisticeManager {

    private static volatile ReaderNetStatisticeManager sInstance;
    /**
     * Written from caller threads and read from OkHttp threads; ConcurrentHashMap rejects null
     * keys and values, hence the null checks in each method.
     */
    private final ConcurrentHashMap<String, ReaderNetTaskStatisticsListener> mListeners = new ConcurrentHashMap<>();

    public static ReaderNetStatisticeManager getInstance() {
        if (sInstance == null) {
            synchronized (ReaderNetStatisticeManager.class) {
                if (sInstance == null) {
                    sInstance = new ReaderNetStatisticeManager();
                }
            }
        }
        return sInstance;
    }

    public void addReaderNetTaskStatisticsListener(String url, ReaderNetTaskStatisticsListener listener) {
        if (url != null && listener != null) {
            mListeners.put(url, listener);
        }
    }

    public ReaderNetTaskStatisticsListener getReaderNetTaskStatisticsListener(String url) {
        // A null URL yields null instead of the NullPointerException the map would throw.
        return url == null ? null : mListeners.get(url);
    }

    public void removeReaderNetTaskStatisticsListener(String url) {
        if (url != null) {
            mListeners.remove(url);
        }
    }
}
