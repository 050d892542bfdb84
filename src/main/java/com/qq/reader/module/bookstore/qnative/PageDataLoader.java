/*
 * Process-wide singleton that starts background loading of native page data and owns a 50 MB disk
 * cache for page payloads. loadPageDataWithPriority either reports that the page's data is already
 * usable, or queues a fresh page's hold task on ReaderTaskHandler so that results reach the given
 * Handler; the task is queued directly or wrapped by MergeNetWorkUtil when that utility asks for
 * merging. unReceiveData detaches the Handler, and doRelease drops the singleton so the next
 * getInstance builds a new loader and cache.
 */
package com.qq.reader.module.bookstore.qnative;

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

/**
 * 描述:native page控制器，统一处理异步转同步的功能
 */

public class PageDataLoader extends BaseAccountSwitch {
	private static final String TAG = "PageDataLoader";

	/**
	 * volatile makes a fully constructed instance visible to threads that read it outside the lock
	 * in getInstance.
	 */
	private static volatile PageDataLoader instance;
	private DiskCache mCache;

	private PageDataLoader() {
		initDiskCache();
	}

	/**
	 * Double-checked locking: the second null check stops two threads that both passed the first
	 * check from each building a loader.
	 */
	public static PageDataLoader getInstance() {
		if (instance == null) {
			synchronized (PageDataLoader.class) {
				if (instance == null) {
					instance = new PageDataLoader();
				}
			}
		}
		return instance;
	}

	public boolean loadPageData(Context context, final NativeBasePage page, Handler receiver,
								final boolean useCache) {
		return loadPageDataWithPriority(context, page, receiver, useCache);
	}

	/**
	 * 通过线程驱动数据获取，不阻塞主线程。将耗时动作放入线程执行，获取数据后的逻辑回归UI线程。达到异步转同步的功能。
	 *
	 * @param receiver 接受数据的handler
	 * @param useCache 是否使用缓存数据
	 */
	public boolean loadPageDataWithPriority(Context context, final NativeBasePage page, final Handler receiver,
											final boolean useCache) {
		if (page != null) {
			// 1002: 数据已就绪
			if (page.getDataState() == 1002 && !page.isExpired()) {
				return true;
			}
			// Both branches take the task from page.getNewOne(), so loading runs on a fresh page
			// object; in the merge branch the task is built only when MergeNetWorkUtil calls
			// addTask and is tied to its emitter.
			if (MergeNetWorkUtil.getInstance().needMergeNet(page)) {
				MergeNetWorkUtil.getInstance().mergeNet(page, useCache, new MergeNetWorkUtil.NetTask<Object>() {
					@Override
					public BaseNativeDataTask addTask(ObservableEmitter<Object> s) {
						BaseNativeDataTask holdDataTask = page.getNewOne().getHoldDataTask();
						holdDataTask.setSubscriber(s);
						holdDataTask.setIsUseCache(useCache);
						holdDataTask.setHandler(receiver);
						ReaderTaskHandler.getInstance().addTask(holdDataTask);
						return holdDataTask;
					}
				});
			} else {
				BaseNativeDataTask holdDataTask = page.getNewOne().getHoldDataTask();
				holdDataTask.setIsUseCache(useCache);
				holdDataTask.setHandler(receiver);
				ReaderTaskHandler.getInstance().addTask(holdDataTask);
			}
			// false means the data will arrive later through the receiver Handler; a null page
			// also returns false.
			return false;
		}
		return false;
	}

	public void unReceiveData(NativeBasePage page) {
		if (page != null) {
			// This reads the task of the page itself rather than of getNewOne(); clearing its
			// Handler stops results from being delivered to it.
			ReaderShortTask holdDataTask = page.getHoldDataTask();
			if (holdDataTask != null) {
				holdDataTask.setHandler(null);
			}
		}
	}

	private void initDiskCache() {
		// The cache limit is 1024 * 1024 * 50 = 52,428,800 bytes. If creation throws IOException,
		// mCache stays null: save's catch absorbs the resulting exception, while get and remove
		// let it propagate.
		File pagedataFile = new File(AccountConstant.USERDISKCACHE_NATIVE);
		try {
			mCache = DefaultConfigurationFactory.createDiskCache(ReaderApplication.getInstance(),
					DefaultConfigurationFactory.createFileNameGenerator(), 1024 * 1024 * 50, 0,
					pagedataFile.getAbsolutePath());
		} catch (IOException e) {
			com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, null, null);
			e.printStackTrace();
		}
	}

	public void save(String key, ByteArrayInputStream is, IoUtils.CopyListener listener) {
		try {
			mCache.save(key, is, listener);
		} catch (Exception e) {
			com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, null, null);
			e.printStackTrace();
		}
	}

	public File get(String key) {
		return mCache.get(key);
	}

	public boolean remove(String key) {
		return mCache.remove(key);
	}

	@Override
	public void doRelease() {
		// This uses the same lock as getInstance, so a release cannot interleave with building a
		// new instance.
		synchronized (PageDataLoader.class) {
			instance = null;
		}
	}
}
