/*
 * Keeps decoded bitmaps by string key in Android's LruCache, where each entry counts as one unit,
 * so the least recently used bitmap goes once the entry limit is passed.
 */
package com.qq.reader.common.imageloader.core.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * A bitmap cache bounded by a number of entries.
 */
public class LruMemoryCache {
    private final LruCache<String, Bitmap> cache;

    public LruMemoryCache(int maxEntries) {
        // Zero or negative sizes become 1, because LruCache rejects a maximum size below 1.
        cache = new LruCache<>(Math.max(1, maxEntries));
    }

    public Bitmap get(String key) {
        return key == null ? null : cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }

    public void remove(String key) {
        if (key != null) {
            cache.remove(key);
        }
    }

    public void clear() {
        cache.evictAll();
    }
}
