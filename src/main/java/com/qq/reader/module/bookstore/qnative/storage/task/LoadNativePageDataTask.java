/*
 * Fetches a store page's json and fills the page with it, then reports through the base task's
 * notify methods. run tries the disk cache first and only goes to the network when the cache is
 * skipped, missing, unreadable or expired. The same cache key is used for reading and writing, so
 * each good server response becomes the copy later runs read. A failed or unparseable response is
 * served from any readable cached copy before the load is reported as failed.
 */
package com.qq.reader.module.bookstore.qnative.storage.task;

import android.content.Context;

import app.bookstore.rank.PageDataLoader;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.tencent.mars.xlog.Log;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.json.JSONObject;

/**
 * Loads a server page: from the disk cache when allowed and not expired, otherwise from the page
 * url. A fresh server response is written back to the cache; a failed request falls back to any
 * cached copy.
 */
public class LoadNativePageDataTask extends BaseNativeDataTask {

    public LoadNativePageDataTask(Context context, NativeBasePage page) {
        super(context, page);
    }

    private String cacheKey() {
        return String.valueOf(mPage.getPageCacheKey());
    }

    @Override
    public void run() {
        super.run();
        File cacheFile = null;
        // A failure here is only logged; cacheFile stays null, so the cache is skipped and the
        // network error path has no fallback.
        try {
            cacheFile = PageDataLoader.getInstance().getCacheFile(cacheKey());
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        // The conditions short-circuit in order: with caching off or a forced load, the file is
        // never read; otherwise the file fills the page before isExpired is asked.
        if (mIsUseCache && mPage.getLoadSignal() != NativeBasePage.LOAD_SIGNAL_FORCE
                && cacheFile != null && cacheFile.exists() && loadFromFile(cacheFile)
                && !mPage.isExpired()) {
            notifyLoaded(true);
            return;
        }
        loadFromNet(cacheFile);
    }

    private boolean loadFromFile(File file) {
        try {
            String text = FileUtils.readFile(file);
            // An empty file, like a read or parse error, counts as a cache miss.
            if (text == null || text.length() == 0) {
                return false;
            }
            mPage.fillData(new JSONObject(text));
            return true;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    private void loadFromNet(final File cacheFile) {
        ReaderProtocolJSONTask netTask = new ReaderProtocolJSONTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                RDM.onUserAction("event_localstore_serverpage_load_from_net", false, 0L, 0L, null, true, false);
                // This fallback ignores mIsUseCache, the load signal and expiry: any readable
                // cached copy is delivered as a cache load.
                if (cacheFile != null && cacheFile.exists() && loadFromFile(cacheFile)) {
                    notifyLoaded(true);
                } else {
                    notifyFailed(e);
                }
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String str, long time) {
                try {
                    JSONObject json = new JSONObject(str);
                    // The page is filled before saving, so a response that fails to parse or fill
                    // is never written to the cache; any exception here goes to onConnectionError
                    // and its cache fallback.
                    mPage.fillData(json);
                    PageDataLoader.getInstance().saveToCache(cacheKey(),
                            new ByteArrayInputStream(str.getBytes("UTF-8")), null);
                    notifyLoaded(false);
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    onConnectionError(task, e);
                }
            }
        });
        // The url is taken from the page when the request is built.
        netTask.setUrl(mPage.getPageUrl());
        ReaderTaskHandler.getInstance().addTask(netTask);
    }
}
