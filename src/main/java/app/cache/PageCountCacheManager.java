/*
 * Keeps one PageCountCache per book path, so every caller asking for the same book shares its
 * counts and its counting run. Caches are held through weak references, so a cache that nothing
 * else holds can be collected; the next request then builds a new one and reloads its file.
 */
package app.cache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PageCountCacheManager {

    public static volatile PageCountCacheManager instance;

    /**
     * Lazy singleton with double-checked locking; the volatile field makes the published instance
     * visible to other threads.
     */
    public static PageCountCacheManager getInstance() {
        if (instance == null) {
            synchronized (PageCountCacheManager.class) {
                if (instance == null) {
                    instance = new PageCountCacheManager();
                }
            }
        }
        return instance;
    }

    public Map<String, WeakReference<PageCountCache>> caches;

    public PageCountCacheManager() {
        caches = new HashMap<>();
    }

    /**
     * The listener is used only when a new cache is created; an existing live cache just gets the
     * book refreshed.
     */
    public synchronized PageCountCache getPageCountCache(Book book, PageCountCache.PageCountListener listener) {
        if (book == null) {
            return null;
        }
        PageCountCache cache = getCache(book.getPath());
        if (cache != null) {
            cache.setBook(book);
            return cache;
        }
        cache = new PageCountCache();
        cache.attach(book, listener);
        caches.put(book.getPath(), new WeakReference<>(cache));
        return cache;
    }

    public final synchronized PageCountCache getCache(String bookPath) {
        WeakReference<PageCountCache> ref = caches.get(bookPath);
        if(ref != null) {
            PageCountCache cache = ref.get();
            if(cache != null) {
                return cache;
            }
            caches.remove(bookPath);
        }
        return null;
    }

    public synchronized void clearCaches() {
        for (Map.Entry<String, WeakReference<PageCountCache>> entry:caches.entrySet()) {
            PageCountCache cache = entry.getValue().get();
            if (cache != null) {
                cache.clearCache();
            }
        }
    }
}
