/*
 * Integer codes 0 to 3 held in DataLoaderParams.cacheMode; each code says whether the cache is
 * read never, after a network failure, first, or while unexpired.
 */
package com.qq.reader.module.bookstore.dataprovider.loader;

public interface CacheMode {
    /**
     * 不从缓存加载
     */
    int CACHE_MODE_NOT_USE_CACHE = 0;

    /**
     * 请求网络失败时从缓存加载
     */
    int CACHE_MODE_USE_CACHE_WHEN_NET_ERROR = 1;

    /**
     * 优先从缓存加载
     */
    int CACHE_MODE_USE_CACHE_PRIORITY = 2;


    /**
     * 缓存未过期时从缓存加载
     */
    int CACHE_MODE_USE_CACHE_NOT_EXPIRED = 3;
}
