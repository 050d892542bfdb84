/*
 * Common load settings: a Handler or a ProviderLiveData, plus a cache mode that defaults to cache
 * priority.
 */
package com.qq.reader.module.bookstore.dataprovider.loader;

import android.os.Handler;

import androidx.annotation.NonNull;

public class DataLoaderParams {

    public Handler handler;

    public ProviderLiveData liveData;

    /**
     * 缓存模式，详见 {@link CacheMode}
     */
    public int cacheMode = CacheMode.CACHE_MODE_USE_CACHE_PRIORITY;


    /**
     * Leaves liveData null, unlike the no-argument constructor, which creates one and leaves
     * handler null.
     */
    @Deprecated
    public DataLoaderParams(@NonNull Handler handler) {
        this.handler = handler;
    }

    public DataLoaderParams() {
        liveData = new ProviderLiveData();
    }


    /**
     * 默认为从缓存优先加载
     */
    public DataLoaderParams setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

}
