/*
 * One process-wide list of weak references to pages, every method locked on the instance: register
 * adds a page once, unregister drops it, release empties the list.
 */
package com.qq.reader.common.offline;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The pages that show offline (cached) content, held weakly; the main screen releases them all
 * when it closes.
 */
public class OfflineRegistry {
    private static OfflineRegistry sInstance;

    private final List<WeakReference<Object>> pages = new ArrayList<>();

    private OfflineRegistry() {
    }

    public static synchronized OfflineRegistry getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OfflineRegistry();
        }
        return sInstance;
    }

    public static OfflineRegistry get(Context context) {
        return getInstance(context);
    }

    public synchronized void register(Object page) {
        if (page == null) {
            return;
        }
        for (WeakReference<Object> ref : pages) {
            // Identity comparison, so two equal but distinct page objects are both kept.
            if (ref.get() == page) {
                return;
            }
        }
        pages.add(new WeakReference<>(page));
    }

    public synchronized void unregister(Object page) {
        Iterator<WeakReference<Object>> it = pages.iterator();
        while (it.hasNext()) {
            Object p = it.next().get();
            // Also prunes entries whose page has been collected, the only place that happens.
            if (p == null || p == page) {
                it.remove();
            }
        }
    }

    /**
     * May count entries whose page is already gone, since only unregister prunes them.
     */
    public synchronized int size() {
        return pages.size();
    }

    public synchronized void release() {
        pages.clear();
    }
}
