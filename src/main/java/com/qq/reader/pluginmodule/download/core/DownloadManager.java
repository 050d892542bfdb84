package com.qq.reader.pluginmodule.download.core;

import static com.qq.reader.pluginmodule.download.core.DownloadHelper.TAG;

import android.util.Log;

import com.qq.reader.pluginmodule.download.core.bean.DownloadInfo;
import com.qq.reader.pluginmodule.download.core.listener.DownloadListener;
import plugin.download2.DownloadTaskManager;

import java.util.HashMap;
import java.util.Map;

/**
 * All per-download state is kept in maps keyed by URL. An entry in the ProgressHandler map is what
 * makes a task count as existing.
 */
public class DownloadManager {
	/**
	 * singleton
	 */
	private volatile static DownloadManager sDownloadManager = null;
	/**
	 * download task map
	 */
	private Map<String, DownloadTask> mDownloadTaskMap = new HashMap<>();
	/**
	 * progress handler map
	 */
	private Map<String, ProgressHandler> mProgressHandlerMap = new HashMap<>();
	/**
	 * download info map
	 */
	private Map<String, DownloadInfo> mDownloadInfoMap = new HashMap<>();
	/**
	 * listener map
	 */
	private Map<String, DownloadListener> mListenerMap = new HashMap<>();
	/**
	 * current download info
	 */
	private DownloadInfo mDownloadInfo;

	private DownloadManager() {
	}

	/**
	 * Double-checked locking. The volatile field keeps other threads from seeing a partly
	 * constructed instance.
	 */
	public static DownloadManager getInstance() {
		if (sDownloadManager == null) {
			synchronized (DownloadManager.class) {
				if (sDownloadManager == null) {
					sDownloadManager = new DownloadManager();
				}
			}
		}
		return sDownloadManager;
	}

	/**
	 * init
	 *
	 * @param url
	 * @param path
	 * @param name
	 * @param size
	 */
	public synchronized void init(String url, String path, String name, long size) {
		// Only one pending DownloadInfo is held, and start() uses whatever the last init set, so
		// each init must be followed by its own start.
		mDownloadInfo = new DownloadInfo();
		mDownloadInfo.setUrl(url);
		mDownloadInfo.setPath(path);
		mDownloadInfo.setName(name);
		mDownloadInfo.setTotalLength((int) size);
	}

	/**
	 * @param listener
	 */
	public DownloadManager start(DownloadListener listener) {
		execute(mDownloadInfo, listener);
		return sDownloadManager;
	}
	
	/**
	 * different URL corresponds to a different task
	 * if task exists, this method do nothing
	 *
	 * @param downloadInfo
	 * @param listener
	 */
	private synchronized void execute(DownloadInfo downloadInfo, DownloadListener listener) {
		Log.i(TAG, "DownloadManager execute ---- start");
		// A URL that already has a progress handler is ignored, so a second start for it neither
		// adds a task nor replaces the listener.
		if (mProgressHandlerMap.get(downloadInfo.getUrl()) != null) {
			return;
		}
		// The handler is created first because the task posts to its Handler. The task is then
		// linked back so that pause and cancel can reach it.
		ProgressHandler progressHandler = new ProgressHandler(downloadInfo, listener);
		DownloadTask downloadTask = new DownloadTask(downloadInfo, progressHandler.getHandler());
		progressHandler.setDownloadTask(downloadTask);
		mDownloadInfoMap.put(downloadInfo.getUrl(), downloadInfo);
		mListenerMap.put(downloadInfo.getUrl(), listener);
		mDownloadTaskMap.put(downloadInfo.getUrl(), downloadTask);
		mProgressHandlerMap.put(downloadInfo.getUrl(), progressHandler);

		DownloadTaskManager.getInstance().getExecutor().execute(downloadTask);

		/**
		 * check core pool size and active count
		 * if reach the requirements, tips "please wait"
		 */
		if (DownloadTaskManager.getInstance().getExecutor().getActiveCount() == DownloadTaskManager.getInstance().getCorePoolSize()) {
			listener.onWait();
		}
		Log.i(TAG, "DownloadManager execute ---- end");
	}

	/**
	 * pause task by URL
	 *
	 * @param url
	 */
	public void pause(String url) {
		Log.i(TAG, "DownloadManager pause");
		if (mProgressHandlerMap.containsKey(url)) {
			/**
			 * invoke progressHandler's pause method
			 * progressHandler will invoke task's pause method
			 */
			mProgressHandlerMap.get(url).pause();
			Log.i(TAG, "DownloadManager pause success");
		}
	}

	/**
	 * resume task by URL
	 *
	 * @param url
	 */
	public void resume(String url) {
		// 259: paused, 264: error
		if (mProgressHandlerMap.containsKey(url) && (mProgressHandlerMap.get(url).getCurrentState() == 259 || mProgressHandlerMap.get(url).getCurrentState() == 264)) {
			// The old handler entry must be removed first, otherwise execute() finds it and
			// returns without restarting. The stored info and listener are reused.
			mProgressHandlerMap.remove(url);
			execute(mDownloadInfoMap.get(url), mListenerMap.get(url));
		}
	}

	/**
	 * task is exist??
	 *
	 * @param url
	 * @return
	 */
	public boolean isTaskExist(String url) {
		if (mProgressHandlerMap.containsKey(url)) {
			return true;
		}
		return false;
	}

	/**
	 * cancel task by URL
	 *
	 * @param url
	 */
	public void cancel(String url) {
		Log.i(TAG, "DownloadManager cancel");
		innerCancel(url, false);
	}

	public void innerCancel(String url, boolean needRestart) {
		if (mProgressHandlerMap.get(url) != null) {
			Log.i(TAG, "DownloadManager innerCancel none");
			// 256: task not started yet
			if (mProgressHandlerMap.get(url).getCurrentState() == 256) {
				// A task still waiting in the queue is removed from the executor and the listener
				// is told directly, because no handler message will ever arrive for it.
				DownloadTaskManager.getInstance().getExecutor().remove(mDownloadTaskMap.get(url));
				mListenerMap.get(url).onCancel();
			} else {
				Log.i(TAG, "DownloadManager innerCancel");
				mProgressHandlerMap.get(url).cancel(needRestart);
			}
			// After this, resume() no longer finds the URL. Its info and listener stay mapped
			// until destroy().
			mProgressHandlerMap.remove(url);
			mDownloadTaskMap.remove(url);
		}
	}

	/**
	 * destroy download task, clear the data correlative
	 *
	 * @param url
	 */
	public void destroy(String url) {
		// Unlike cancel, this removes every map entry for the URL, including the stored info and
		// listener.
		if (mProgressHandlerMap.containsKey(url)) {
			mProgressHandlerMap.get(url).destroy();
			mProgressHandlerMap.remove(url);
			mListenerMap.remove(url);
			mDownloadInfoMap.remove(url);
			mDownloadTaskMap.remove(url);
		}
	}

	/**
	 * destroy all of the download task urls specified,clear the data correlative
	 *
	 * @param urls
	 */
	public void destroy(String... urls) {
		// A null array is ignored, and each URL is destroyed independently.
		if (urls != null) {
			for (String url : urls) {
				destroy(url);
			}
		}
	}
}
