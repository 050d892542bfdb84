/*
 * Loads native bookstore pages and keeps their disk cache. dispatchTask creates each page's data
 * task from its factory, attaches the caller's handler and queues the task, either through the
 * merge utility or directly. The save, get and remove methods go through the disk cache set up in
 * the constructor. Releasing the instance on an account switch makes the next getInstance build a
 * new loader and cache.
 */
package app.bookstore.rank;

import android.content.Context;
import android.os.Handler;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.account.BaseAccountSwitch;
import com.qq.reader.common.utils.networkUtil.MergeNetWorkUtil;
import com.qq.reader.core.imageloader.cache.disc.DiskCache;
import com.qq.reader.core.imageloader.core.DefaultConfigurationFactory;
import com.qq.reader.core.imageloader.utils.IoUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import com.tencent.mars.xlog.Log;

import io.reactivex.ObservableEmitter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

public class PageDataLoader extends BaseAccountSwitch {
    public static volatile PageDataLoader instance;
    public DiskCache diskCache;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a loader.
     */
    public static  PageDataLoader getInstance() {
        if (instance == null) {
            synchronized (PageDataLoader.class) {
                if (instance == null) {
                    instance = new PageDataLoader();
                }
            }
        }
        return instance;
    }

    public PageDataLoader() {
        initDiskCache();
    }

    public boolean startTask(Context context, NativeBasePage baseBean,
                             Handler handler, boolean isUseCache) {
        return dispatchTask(context, baseBean, handler, isUseCache);
    }

    @Override
    public void doRelease() {
        synchronized (PageDataLoader.class) {
            instance = null;
        }
    }

    public void detachHandler(NativeBasePage pageBean) {
        if (pageBean != null) {
            ReaderShortTask shortTask = pageBean.getTask();
            if (shortTask != null) {
                // With its handler cleared, the page's current task has no handler to post to.
                shortTask.setHandler(null);
            }
        }
    }

    public final void initDiskCache() {
        File cacheDir = new File(AccountConstant.USERDISKCACHE_NATIVE);
        try {
            // The cache limit is 50 * 1024 * 1024 = 52,428,800 bytes. If creation throws, the
            // error is logged and diskCache stays null on a new loader.
            diskCache = DefaultConfigurationFactory.createDiskCache(
                    ReaderApplication.getInstance(),
                    DefaultConfigurationFactory.createFileNameGenerator(),
                    50L * 1024 * 1024, 0,
                    cacheDir.getAbsolutePath());
        } catch (IOException e) {
            Log.printErrStackTrace("PageDataLoader", e, null, null);
        }
    }

    public boolean dispatchTask(final Context context, final NativeBasePage pageBean,
                                final Handler handler, final boolean isUseCache) {
        if (pageBean != null) {
            // 页面类型为 1002 且不可用时不发请求
            if (pageBean.getPageType() == 1002
                    && !pageBean.isAvailable()) {
                // Returns true only here, when no request is sent; every other path, including a
                // null page, returns false.
                return true;
            }
            // 判断 是否需要合并网络请求
            if (MergeNetWorkUtil.getInstance().needMergeNet(pageBean)) {
                MergeNetWorkUtil.getInstance().mergeNet(pageBean, isUseCache, new MergeNetWorkUtil.NetTask<Object>() {
                    @Override
                    public BaseNativeDataTask addTask(ObservableEmitter<Object> subscribe) {
                        // In the merge path the task is made inside the callback and given the
                        // emitter, so the merged request's subscriber is attached to it.
                        BaseNativeDataTask task = pageBean.getTaskFactory().createTask();
                        task.setSubscriber(subscribe);
                        task.setIsUseCache(isUseCache);
                        task.setHandler(handler);
                        // 通知开始task
                        ReaderTaskHandler.getInstance().addTask(task);
                        return task;
                    }
                });
            } else {
                // 发请求
                BaseNativeDataTask nativeTask = pageBean.getTaskFactory().createTask();
                nativeTask.setIsUseCache(isUseCache);
                nativeTask.setHandler(handler);
                ReaderTaskHandler.getInstance().addTask(nativeTask);
            }
        }

        return false;
    }

    public void saveToCache(String key, ByteArrayInputStream value, IoUtils.CopyListener listener) {
        try {
            diskCache.save(key, value, listener);
        } catch (Exception ex) {
            // Save failures are logged and swallowed, so the caller gets no signal that the value
            // was not cached.
            Log.printErrStackTrace("PageDataLoader", ex, null, null);
        }
    }

    public File getCacheFile(String key) {
        return diskCache.get(key);
    }

    public boolean removeFromCache(String key) {
        return diskCache.remove(key);
    }
}
