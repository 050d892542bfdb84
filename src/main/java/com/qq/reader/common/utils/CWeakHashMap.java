/*
 * Map whose values are held through WeakReference, so an entry can outlive its value once the
 * garbage collector clears it.
 */
package com.qq.reader.common.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class CWeakHashMap<K, V> {
    /**
     * containsKey and size count entries whose values may already be cleared.
     */
    public HashMap<K, WeakReference<V>> hashmap = new HashMap<>();

    public CWeakHashMap() {
    }

    public CWeakHashMap(int initialCapacity) {
        this.hashmap = new HashMap<>(initialCapacity);
    }

    public void clear() {
        this.hashmap.clear();
    }

    public boolean containsKey(K k) {
        return this.hashmap.containsKey(k);
    }

    /**
     * Null means either that there is no entry or that the value was already collected; the two
     * cases are not told apart.
     */
    public V get(K k) {
        WeakReference<V> weakReference = this.hashmap.get(k);
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    /**
     * Returns the replaced value only if it is still reachable.
     */
    public V put(K k, V v) {
        WeakReference<V> previous = this.hashmap.put(k, new WeakReference<>(v));
        if (previous != null) {
            return previous.get();
        }
        return null;
    }

    public V remove(K k) {
        WeakReference<V> removed = this.hashmap.remove(k);
        if (removed != null) {
            return removed.get();
        }
        return null;
    }

    public int size() {
        return this.hashmap.size();
    }
}
