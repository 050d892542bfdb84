/*
 * Process-wide singleton that loads store page providers and reports each outcome in two ways: as
 * a Handler message with the provider as obj, and as a ProviderObserverEntity posted to LiveData.
 * It serves two provider families. A BaseDataProvider runs its own task and answers through an
 * RxJava emitter. A ReaderBaseDataProvider is loaded here on an IO task: it checks the disk cache,
 * then blocks on a network task, then falls back to the cache. A page can opt out with
 * unReceiveData, which swallows the next result for that provider. doRelease drops the singleton
 * so that the next getInstance builds a fresh loader and cache.
 */
package com.qq.reader.module.bookstore.dataprovider.loader;

import android.os.Handler;
import android.os.Message;

import app.bookstore.dataitem.BaseDataProvider;
import app.channel.tab.loader.TabLoader;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.account.BaseAccountSwitch;
import com.qq.reader.core.imageloader.cache.disc.DiskCache;
import com.qq.reader.core.imageloader.core.DefaultConfigurationFactory;
import com.qq.reader.core.imageloader.utils.IoUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.module.bookstore.dataprovider.ReaderBaseDataProvider;
import com.qq.reader.module.bookstore.dataprovider.task.LoadNetDataTask;
import com.qq.reader.module.bookstore.dataprovider.task.ReaderDataTask;
import com.tencent.mars.xlog.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads the data of the store's data providers (network or disk cache, by cache mode) and hands
 * the result to the page: handler message 11000000 (success) or 11000001 (failure) with the
 * provider as obj, and the live data of the load parameters. Responses are kept in a disk cache of
 * the current account.
 */
public class ReaderDataLoader extends BaseAccountSwitch {

    private static final String TAG = "ReaderDataLoader";

    public static final int MSG_LOAD_SUCCESS = 11000000;
    public static final int MSG_LOAD_FAILURE = 11000001;

    /**
     * volatile is needed for the double-checked locking in getInstance, so that no thread sees a
     * half-built loader.
     */
    private static volatile ReaderDataLoader instance;
    /**
     * Null if creating the cache threw. get and remove treat null as an empty cache, and save's
     * call sits inside a catch-all.
     */
    private DiskCache mCache;
    /**
     * Pages that stopped listening: their results are dropped.
     */
    private final Map<Object, Boolean> mUnreceived = new WeakHashMap<Object, Boolean>();

    private ReaderDataLoader() {
        File dir = new File(AccountConstant.USERDISKCACHE_READER_DATA);
        try {
            // The size argument is 50 MB (52,428,800 bytes). An IOException leaves mCache null
            // instead of failing construction.
            mCache = DefaultConfigurationFactory.createDiskCache(ReaderApplication.getInstance(),
                    DefaultConfigurationFactory.createFileNameGenerator(), 50L * 1024 * 1024, 0,
                    dir.getAbsolutePath());
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    public static ReaderDataLoader getInstance() {
        // The first check skips the lock on the common path. The second, made under the lock,
        // stops two threads from each building a loader.
        if (instance == null) {
            synchronized (ReaderDataLoader.class) {
                if (instance == null) {
                    instance = new ReaderDataLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void doRelease() {
        // Uses the same lock as getInstance, so the next getInstance after a release creates a new
        // loader.
        synchronized (ReaderDataLoader.class) {
            instance = null;
        }
    }

    // ------------------------------------------------------------------ cache

    public void save(String key, ByteArrayInputStream is, IoUtils.CopyListener listener) {
        try {
            mCache.save(key, is, listener);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    public File get(String key) {
        return mCache == null ? null : mCache.get(key);
    }

    public boolean remove(String key) {
        return mCache != null && mCache.remove(key);
    }

    /**
     * The page no longer wants the provider's results.
     */
    public void unReceiveData(Object provider) {
        // A null provider is ignored.
        if (provider != null) {
            synchronized (mUnreceived) {
                mUnreceived.put(provider, Boolean.TRUE);
            }
        }
    }

    /**
     * Takes back the opt-out. It returns false exactly once for a provider marked by
     * unReceiveData, removing the mark, and true otherwise. Because the map is weak, a provider
     * that has been garbage collected also drops out.
     */
    private boolean accepts(Object provider) {
        synchronized (mUnreceived) {
            return mUnreceived.remove(provider) == null;
        }
    }

    // ------------------------------------------------------------------ BaseDataProvider

    /**
     * Loads a provider with the cache mode of the loader; the result goes to the loader's handler
     * and live data.
     */
    public void loadData(final BaseDataProvider provider, final TabLoader loader) {
        if (provider == null || loader == null) {
            return;
        }
        // A new load clears any old opt-out, so unReceiveData only drops a result that arrives
        // between that call and the next load of the same provider.
        synchronized (mUnreceived) {
            mUnreceived.remove(provider);
        }
        // The subscribe function only queues the provider's task with the emitter. No scheduler is
        // set, so onNext and onError run on whichever thread the task calls the emitter from.
        Observable.create((io.reactivex.ObservableOnSubscribe<BaseDataProvider>) emitter -> {
            ReaderDataTask task = provider.createTask();
            task.setCacheMode(loader.mode);
            task.setEmitter(emitter);
            ReaderTaskHandler.getInstance().addTask(task);
        }).subscribe(new Observer<BaseDataProvider>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseDataProvider result) {
                // The emitted value is ignored; what gets delivered is the provider captured by
                // this method.
                if (accepts(provider)) {
                    deliver(loader.handler, loader.liveData, MSG_LOAD_SUCCESS, provider, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (accepts(provider)) {
                    deliver(loader.handler, loader.liveData, MSG_LOAD_FAILURE, provider, e);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    // ------------------------------------------------------------------ ReaderBaseDataProvider

    public void loadData(final ReaderBaseDataProvider provider, final DataLoaderParams params) {
        if (provider == null || params == null) {
            return;
        }
        synchronized (mUnreceived) {
            mUnreceived.remove(provider);
        }
        // loadProvider runs off the caller's thread because it may block for up to 60 seconds
        // waiting for the network.
        ReaderTaskHandler.getInstance().addTask(new com.qq.reader.core.readertask.tasks.ReaderIOTask() {
            @Override
            public void run() {
                super.run();
                loadProvider(provider, params, true);
            }
        });
    }

    /**
     * Loads the provider together with another source (e.g. an ad); observer hears the other
     * source's values, then completes once both are done. The observer reports the page result
     * itself through notifyLoadPageDataSuccess / notifyLoadPageDataFailed.
     */
    public void loadDataCustomConcurrent(final ReaderBaseDataProvider provider, final DataLoaderParams params,
                                         Observable<Object> other, Observer<Object> observer) {
        if (provider == null || params == null) {
            return;
        }
        synchronized (mUnreceived) {
            mUnreceived.remove(provider);
        }
        // page never emits a value; it only completes or errors. The observer's onNext therefore
        // sees only other's items. Since notify is false here, the observer must report the page
        // outcome itself.
        Observable<Object> page = Observable.create(emitter -> {
            ReaderTaskHandler.getInstance().addTask(new com.qq.reader.core.readertask.tasks.ReaderIOTask() {
                @Override
                public void run() {
                    super.run();
                    try {
                        if (loadProvider(provider, params, false)) {
                            emitter.onComplete();
                        } else {
                            emitter.onError(new IOException("load page data failed"));
                        }
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            });
        });
        // merge ends with onError as soon as either source fails, dropping the other's later
        // items. It completes only when both complete. With other null, only page is watched.
        Observable.merge(page, other == null ? Observable.empty() : other).subscribe(observer);
    }

    /**
     * Does nothing if the page opted out. Otherwise it sends the success message and the LiveData
     * entity.
     */
    public void notifyLoadPageDataSuccess(ReaderBaseDataProvider provider, DataLoaderParams params) {
        if (accepts(provider)) {
            deliver(params.handler, params.liveData, MSG_LOAD_SUCCESS, provider, null);
        }
    }

    public void notifyLoadPageDataFailed(ReaderBaseDataProvider provider, DataLoaderParams params, Throwable e) {
        if (accepts(provider)) {
            deliver(params.handler, params.liveData, MSG_LOAD_FAILURE, provider, e);
        }
    }

    /**
     * Loads synchronously from the cache or the network by the cache mode; notify tells the page.
     */
    private boolean loadProvider(final ReaderBaseDataProvider provider, final DataLoaderParams params,
                                 final boolean notify) {
        // Cache first: the file is used when the mode is cache-priority, or when it is
        // cache-not-expired and the provider reports it is not expired. If parsing the file fails,
        // the load falls through to the network.
        File file = get(provider.getCacheKey());
        boolean hasCache = file != null && file.exists();
        int mode = params.cacheMode;
        // && binds tighter than ||, so the isExpired check applies only to the cache-not-expired
        // mode.
        if (hasCache && (mode == CacheMode.CACHE_MODE_USE_CACHE_PRIORITY
                || mode == CacheMode.CACHE_MODE_USE_CACHE_NOT_EXPIRED && !provider.isExpired())) {
            if (fillFromFile(provider, file)) {
                if (notify) {
                    notifyLoadPageDataSuccess(provider, params);
                }
                return true;
            }
        }
        // The listener runs on another task. The one-element array carries its success back here,
        // and lock turns the asynchronous net task into a blocking call.
        final boolean[] result = new boolean[1];
        final Object lock = new Object();
        LoadNetDataTask netTask = new LoadNetDataTask();
        netTask.setUrl(provider.getUrl());
        netTask.setRequestMethod(provider.getRequestMethod());
        netTask.setContentType(provider.getContentType());
        netTask.setRequestContent(provider.getRequestContent());
        netTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                synchronized (lock) {
                    lock.notifyAll();
                }
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String json, long time) {
                try {
                    provider.parseData(json);
                    provider.fillData();
                    // Marks the data as fresh from the network; fillFromFile sets true instead.
                    provider.setCache(false);
                    // Stores the raw JSON under the provider's cache key so a later load can parse
                    // it again through fillFromFile.
                    save(provider.getCacheKey(), new ByteArrayInputStream(json.getBytes("UTF-8")), null);
                    result[0] = true;
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                }
                synchronized (lock) {
                    lock.notifyAll();
                }
            }
        });
        // The task is queued while this thread holds lock, and the listener must take lock to
        // notify. So even a response that arrives instantly cannot signal before wait() releases
        // the lock. The wait is capped at 60,000 ms, after which result[0] is still false.
        synchronized (lock) {
            ReaderTaskHandler.getInstance().addTask(netTask);
            try {
                lock.wait(60 * 1000);
            } catch (InterruptedException e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
        boolean ok = result[0];
        // After a network failure or timeout, this falls back to a cache file found at the start
        // unless the mode forbids the cache. For example, in cache-not-expired mode with an
        // expired file and no network, the expired data is used.
        if (!ok && hasCache && mode != CacheMode.CACHE_MODE_NOT_USE_CACHE) {
            ok = fillFromFile(provider, file);
        }
        if (notify) {
            if (ok) {
                notifyLoadPageDataSuccess(provider, params);
            } else {
                notifyLoadPageDataFailed(provider, params, new IOException("load page data failed"));
            }
        }
        return ok;
    }

    /**
     * Parses and fills from the file and marks the provider as cached. Any exception is logged and
     * returns false.
     */
    private boolean fillFromFile(ReaderBaseDataProvider provider, File file) {
        try {
            provider.parseData(FileUtils.readFile(file));
            provider.fillData();
            provider.setCache(true);
            return true;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    /**
     * The Handler and the LiveData are each optional, and both get the same outcome. postValue is
     * used because this can run on worker threads. LiveData keeps only the latest posted value, so
     * two quick posts may reach observers as one.
     */
    private void deliver(Handler handler, ProviderLiveData liveData, int what, Object provider, Throwable error) {
        if (handler != null) {
            Message msg = handler.obtainMessage(what);
            msg.obj = provider;
            handler.sendMessage(msg);
        }
        if (liveData != null) {
            ProviderObserverEntity entity = new ProviderObserverEntity();
            entity.state = what == MSG_LOAD_SUCCESS ? ProviderObserverEntity.PROVIDER_DATA_SUCCESS
                    : ProviderObserverEntity.PROVIDER_DATA_ERROR;
            // For a BaseDataProvider that is not a ReaderBaseDataProvider, the entity's provider
            // stays null, though the Handler message still carries the object.
            if (provider instanceof ReaderBaseDataProvider) {
                entity.provider = (ReaderBaseDataProvider) provider;
            }
            entity.throwable = error;
            liveData.postValue(entity);
        }
    }
}
