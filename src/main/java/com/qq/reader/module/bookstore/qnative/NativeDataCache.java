package com.qq.reader.module.bookstore.qnative;

import android.os.Handler;

import app.bookstore.rank.PageDataLoader;

import com.qq.reader.ReaderApplication;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import java.io.ByteArrayInputStream;
import java.io.File;

/**
 * Entry of the old store pages to the page loader and its disk cache (PageDataLoader).
 */
public class NativeDataCache {

    private static final NativeDataCache instance = new NativeDataCache();

    public static NativeDataCache getInstance() {
        return instance;
    }

    /**
     * Makes sure the loader and its cache are set up.
     */
    public static void prepare() {
        PageDataLoader.getInstance();
    }

    /**
     * Starts loading the page; the result comes to handler (500000 to 500004). True when no
     * request was needed.
     */
    public static boolean loadData(NativeBasePage page, Handler handler, boolean useCache) {
        return PageDataLoader.getInstance().startTask(ReaderApplication.getInstance().getApplicationContext(),
                page, handler, useCache);
    }

    public static boolean load(NativeBasePage page, Handler handler, boolean useCache) {
        return loadData(page, handler, useCache);
    }

    public static boolean request(NativeBasePage page, Handler handler, boolean useCache) {
        return loadData(page, handler, useCache);
    }

    /**
     * Drops the current loader; the next load starts with a new one.
     */
    public static void clear() {
        PageDataLoader.getInstance().doRelease();
    }

    public File getCacheFile(String key) {
        return PageDataLoader.getInstance().getCacheFile(key);
    }

    public void saveCache(String key, ByteArrayInputStream data) {
        PageDataLoader.getInstance().saveToCache(key, data, null);
    }
}
