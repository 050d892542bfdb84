/*
 * Loads a data provider's content from a disk cache file or from the network and delivers it
 * through an RxJava emitter. run looks up the cache file by the provider's cache key, then,
 * depending on cacheMode, queues a LoadDiskDataTask or a LoadNetDataTask on ReaderTaskHandler with
 * this object as listener. A network success parses the JSON, emits it, then saves it to the
 * cache. A network failure either falls back to expired disk data or reports an error. setEmitter
 * and setCacheMode must be called before run, because results go only to mEmitter and run reads
 * cacheMode.
 */
package com.qq.reader.module.bookstore.dataprovider.task;

import android.text.TextUtils;

import app.bookstore.dataitem.BaseDataProvider;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.bookstore.dataprovider.ReaderBaseDataProvider;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.tencent.mars.xlog.Log;

import io.reactivex.ObservableEmitter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

public class ReaderDataTask extends ReaderIOTask implements LoadDiskDataTask.LoadDataListener,
        ReaderJSONNetTaskListener, LoadDiskDataTask.LoadExpiredDataListener {

    public static final String TAG = "ReaderDataTask";

    /**
     * run dereferences this directly, so it must be non-null; the two try methods quietly do
     * nothing when it is null.
     */
    public BaseDataProvider mDataProvider;

    /**
     * Resolved in run and read again by handleNetDataError to decide whether a disk fallback
     * exists.
     */
    public File mFile;

    /**
     * Stays 0 unless set. Values 2 and 3 read an existing cache file before the network; values 1
     * and 2 fall back to expired cache after a network error; any other value always goes to the
     * network and reports its errors.
     */
    public int cacheMode;

    /**
     * Only receiver of results; when null, outcomes are dropped and setValid is never called.
     */
    public ObservableEmitter<BaseDataProvider> mEmitter;

    public ReaderDataTask(final BaseDataProvider provider) {
        this.mDataProvider = provider;
    }

    /**
     * Loads a ReaderBaseDataProvider: its URL, request and cache key are used, and the loaded
     * JSON is parsed into it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ReaderDataTask(final ReaderBaseDataProvider provider) {
        // Anonymous adapter that passes null for both BaseDataProvider constructor arguments and
        // forwards each overridden call to the ReaderBaseDataProvider, so the rest of the task
        // deals only with BaseDataProvider.
        this(new BaseDataProvider(null, null) {
            @Override
            public void loadData() {
                provider.fillData();
            }

            @Override
            public String buildUrl(BaseProviderRequestBean request) {
                return provider.getUrl();
            }

            @Override
            public String buildCacheKey() {
                return provider.getCacheKey();
            }

            @Override
            public String getContentType() {
                return provider.getContentType();
            }

            @Override
            public String getRequestBody() {
                return provider.getRequestContent();
            }

            @Override
            public String getMethod() {
                return provider.getRequestMethod();
            }

            @Override
            public void parseResponse(String rawJson) {
                // Keeps the raw JSON on the adapter itself before the wrapped provider parses it.
                this.rawJson = rawJson;
                provider.parseData(rawJson);
            }

            @Override
            public boolean isExpired() {
                return provider.isExpired();
            }

            @Override
            public void setValid(boolean valid) {
                // Marks both objects, so a network result (false) and a disk result (true) reach
                // the wrapped provider too.
                super.setValid(valid);
                provider.setCache(valid);
            }
        });
    }

    public int getCacheMode() {
        return cacheMode;
    }

    /**
     * Example: cacheMode 2 with an existing file retries the disk and accepts expired data, while
     * cacheMode 0 or 3 reports e straight away.
     */
    private void handleNetDataError(Exception e) {
        //网络访问失败或者异常后，立刻尝试用历史缓存
            if (mFile != null && mFile.exists() && (cacheMode == 1 || cacheMode == 2)) {
                tryLoadDiskData(true);
            } else {
                notifyLoadPageDataFailed(e);
            }
    }

    private void notifyLoadPageDataFailed(Exception e) {
        try {

            if (mEmitter != null) {
                mEmitter.onError(e);
                mEmitter.onComplete();
            }

            e.printStackTrace();
        } catch (Exception e1) {
            // Logs the original exception even when emitting it failed.
            Log.printErrStackTrace("LoadNativePageDataTask", e, null, null);
        }
    }

    private void notifyLoadPageDataSuccess(boolean isFromLocal) {

        if (mEmitter != null) {
            // isFromLocal is true for disk results and false for network results; it is stored as
            // the provider's validity before subscribers see the provider.
            mDataProvider.setValid(isFromLocal);
            mEmitter.onNext(mDataProvider);
            mEmitter.onComplete();
        }

    }

    /**
     * 尝试从磁盘读取数据
     */
    private void tryLoadDiskData(boolean isLoadExpiredData) {
        if (mFile != null && mDataProvider != null) {
            // This task handles both listener paths. A normal disk failure falls through to the
            // network, while an expired-data failure ends in an error, so a failed network load is
            // not retried.
            LoadDiskDataTask loadDiskDataTask = new LoadDiskDataTask(mDataProvider, mFile, isLoadExpiredData);
            loadDiskDataTask.setLoadDataListener(this);
            loadDiskDataTask.setLoadExpiredDataListener(this);
            ReaderTaskHandler.getInstance().addTask(loadDiskDataTask);
        }
    }

    /**
     * 尝试从网络读取数据
     */
    private void tryLoadNetData() {

        if (mDataProvider == null) {
            return;
        }

        LoadNetDataTask loadNetDataTask = new LoadNetDataTask();
        loadNetDataTask.registerNetTaskListener(this);
        // The request shape is copied from the provider on every call, overwriting the defaults in
        // LoadNetDataTask.
        loadNetDataTask.setUrl(mDataProvider.getUrl());
        loadNetDataTask.setContentType(mDataProvider.getContentType());
        loadNetDataTask.setRequestContent(mDataProvider.getRequestBody());
        loadNetDataTask.setRequestMethod(mDataProvider.getMethod());
        ReaderTaskHandler.getInstance().addTask(loadNetDataTask);
    }



    @Override
    public void onConnectionError(ReaderProtocolTask readerTask, Exception e) {
        RDM.onUserAction("event_localstore_serverpage_load_from_net", false, 0L, 0L, null, true, false);
        handleNetDataError(e);
    }

    @Override
    public void onConnectionRecieveData(ReaderProtocolTask readerTask, String json, long receivedBytesCount) {
        // Guards the catch: once data has been emitted, later failures in saving, closing streams
        // or reporting must not trigger the fallback or a second emission.
        boolean notified = false;
        try {
            mDataProvider.parseResponse(json);
            mDataProvider.loadData();
            // Subscribers get the data before the response is cached. An exception from saving
            // is only logged, since the data has already been delivered.
            notifyLoadPageDataSuccess(false);
            notified = true;

            ByteArrayOutputStream newByteArrayOutputStream = null;
            ByteArrayInputStream byteArrayInputStream = null;
            try {
                newByteArrayOutputStream = new ByteArrayOutputStream();
                // An empty or null response still saves an empty entry under the cache key.
                if (!TextUtils.isEmpty(json))
                    newByteArrayOutputStream.write(json.getBytes("UTF-8"));
                byteArrayInputStream = new ByteArrayInputStream(newByteArrayOutputStream.toByteArray());
                ReaderDataLoader.getInstance().save(mDataProvider.buildCacheKey(), byteArrayInputStream, null);
            } finally {
                if (byteArrayInputStream != null)
                    byteArrayInputStream.close();
                if (newByteArrayOutputStream != null)
                    newByteArrayOutputStream.close();
            }
            // Elapsed time is measured from the network task's run time.
            RDM.onUserAction("event_localstore_serverpage_load_from_net", true, System.currentTimeMillis() - readerTask.getRunTime(), 0L, null);
        } catch (Exception e) {
            if (!notified) {
                handleNetDataError(e);
            }
            Log.printErrStackTrace("LoadNativePageDataTask", e, null, null);
        }
    }

    @Override
    public void onLoadDiskDataFailed(BaseDataProvider provider) {
        synchronized (this){
            // A cache miss or unreadable cache leads to a network load instead.
            tryLoadNetData();
        }
    }

    @Override
    public void onLoadDiskDataSuccess(BaseDataProvider provider) {
        synchronized (this){
            notifyLoadPageDataSuccess(true);
        }
    }

    @Override
    public void onLoadDiskExpiredDataFailed(BaseDataProvider provider) {
        // Ends the chain, because this path only runs after a network failure, leaving nothing
        // else to try.
        notifyLoadPageDataFailed(new RuntimeException("本地过期数据加载失败 !!!! "));
        Log.e(TAG, "onLoadDiskExpiredDataFailed: " + "本地过期数据加载失败 !!!! ");
    }

    @Override
    public void onLoadDiskExpiredDataSuccess(BaseDataProvider provider) {
        synchronized (this){
            notifyLoadPageDataSuccess(true);
        }
    }

    @Override
    public void run() {
        super.run();
        // The file found here is kept in mFile for the network-error fallback.
        mFile = ReaderDataLoader.getInstance().get(mDataProvider.buildCacheKey());
        if (mFile == null || !mFile.exists()) { // 缓存内没有数据，则访问网络
            tryLoadNetData();
        } else {
            // Example: cacheMode 2 with a cached file reads the disk first; if that fails the
            // network is tried; if the network also fails, the expired file is read.
            if (cacheMode == 2 || cacheMode == 3) { // 不需要请求网络，读取磁盘中的数据
                tryLoadDiskData(false);
            } else {
                tryLoadNetData();
            }
        }
    }

    /**
     * Must be called before the task runs, since run and the error fallback both read it.
     */
    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setEmitter(ObservableEmitter<BaseDataProvider> emitter) {
        mEmitter = emitter;
    }
}
