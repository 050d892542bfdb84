/*
 * Map that drops its least recently accessed entry once it exceeds a fixed size.
 */
package com.ixlefen.cooperate.adsdk.base;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 广告 缓存 最近最少使用
 * LinkedHashMap 内部实现 accessOrder 的 作用是 调用get的话，原对象下移，放在尾部
 */
public class LRUHashMap<K, V> extends LinkedHashMap<K, V> {
    public final int MAX_CACHE_SIZE;

    public LRUHashMap(int cacheSize) {
        super(cacheSize, 0.75f, true);
        MAX_CACHE_SIZE = cacheSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Cap 2: put a, put b, get a, put c evicts b.
        return size() > MAX_CACHE_SIZE;
    }

}
