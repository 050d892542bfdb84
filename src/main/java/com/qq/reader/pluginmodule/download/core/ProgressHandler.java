/*
 * Owns a dedicated HandlerThread that receives DownloadTask's status messages, records each what
 * code as mCurrentState, mirrors it into the shared DownloadInfo and forwards it to the
 * DownloadListener. mCurrentState starts at 256 (not started), and DownloadManager reads it to
 * decide whether to resume, cancel through the task, or remove an unstarted task from the
 * executor. pause, cancel and destroy reach the task only in certain states, so setDownloadTask
 * must be called before any of them.
 */
package com.qq.reader.pluginmodule.download.core;

import static com.qq.reader.pluginmodule.download.core.DownloadHelper.TAG;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.qq.reader.pluginmodule.download.core.bean.DownloadInfo;
import com.qq.reader.pluginmodule.download.core.listener.DownloadListener;
import com.qq.reader.pluginmodule.download.core.utils.DownloadUtils;

import java.io.File;

public class ProgressHandler {
	//定义mHandler
	private Handler mHandler;
	//mCurrentState，初始为256（未开始）
	private int mCurrentState = 256;
	//当前长度
	private int currentLength = 0;
	//总长度
	private int totalLength = 0;

	private boolean isSupportRange;

	// 上次progress时间
	private long lastProgressTime;

	private boolean isNeedRestart;
	//定义下载任务对象
	private DownloadTask mDownloadTask;
	//定义下载监听对象
	private DownloadListener mDownloadListener;
	//定义下载信息对象
	private DownloadInfo mDownloadInfo;
	//地址
	private String mUrl;
	//下载路径
	private String mPath;
	//文件名
	private String mName;

	/**
	 * @param downloadInfo
	 * @param listener
	 */
	public ProgressHandler(DownloadInfo downloadInfo, DownloadListener listener) {
		mDownloadListener = listener;
		mDownloadInfo = downloadInfo;
		mUrl = mDownloadInfo.getUrl();
		mPath = mDownloadInfo.getPath();
		mName = mDownloadInfo.getName();
		MessageThread thread = new MessageThread("DownloadHandlerThread");
		thread.start();
		// The thread doubles as the callback, so handleMessage runs on the new thread, not the
		// caller's; getLooper waits until that looper exists.
		mHandler = new Handler(thread.getLooper(), thread);
	}

	/**
	 * 获取下载handler
	 */
	public Handler getHandler() {
		return mHandler;
	}

	/**
	 * 设定下载任务
	 */
	public void setDownloadTask(DownloadTask task) {
		mDownloadTask = task;
	}

	/**
	 * 获取当前状态
	 */
	public int getCurrentState() {
		return mCurrentState;
	}

	public void pause() {
		Log.i(TAG, "ProgressHandler pause");
		// Pausing only reaches the task while it is downloading; in any other state the call does
		// nothing.
		if (mCurrentState == 258) {
			mDownloadTask.pause();
		}
	}

	public void cancel(boolean isNeedRestart) {
		Log.i(TAG, "ProgressHandler cancel");
		this.isNeedRestart = isNeedRestart;
		// While downloading, the task is flagged and posts 261 from its loop; when paused or
		// errored no loop is running, so 261 is posted here directly so the file still gets
		// deleted.
		if (mCurrentState == 258) {
			mDownloadTask.cancel();
			Log.i(TAG, "ProgressHandler task cancel");
		} else if (mCurrentState == 259 || mCurrentState == 264) {
			Log.i(TAG, "ProgressHandler sendEmptyMessage cancel");
			mHandler.sendEmptyMessage(261);
		}
	}

	/**
	 * destroy
	 */
	public void destroy() {
		// Paused or cancelled tasks are no longer reading, so there is no loop to stop.
		if (mCurrentState == 261 || mCurrentState == 259) {
			return;
		}
		mDownloadTask.destroy();
	}

	/**
	 * 消息线程
	 */
	class MessageThread extends HandlerThread implements Handler.Callback {

		public MessageThread(String name) {
			super(name);
		}

		@Override
		public boolean handleMessage(Message msg) {
			// The previous state is kept because the cancel branch acts only for certain earlier
			// states.
			int last_state = mCurrentState;
			mCurrentState = msg.what;

			mDownloadInfo.setStatus(mCurrentState);

			switch (mCurrentState) {
				case 257: // start
					Bundle data = msg.getData();
					totalLength = data.getInt("totalLength");
					currentLength = data.getInt("currentLength");
					Log.i(TAG, "ProgressHandler START totalLength = " + totalLength +
							" currentLength = " + currentLength);
					if (mDownloadListener != null) {
						mDownloadListener.onStart(currentLength, totalLength);
					}
					break;
				case 258: // progress
					currentLength = msg.arg1;
					mDownloadInfo.setPercentage(DownloadUtils.getPercentage(currentLength,
							totalLength));
					//下载过程中监听回调
					if (mDownloadListener != null) {
						// Listener updates are throttled to one per 20 ms, except the final one,
						// which always goes out so the listener sees the full length.
						if (System.currentTimeMillis() - lastProgressTime >= 20
								|| currentLength == totalLength) {
							mDownloadListener.onProgress(currentLength, totalLength);
							lastProgressTime = System.currentTimeMillis();
						}
					}
					Log.i(TAG, "ProgressHandler PROGRESS currentLength = " + currentLength +
							" totalLength = " + totalLength);
					//下载完成回调
					if (currentLength == totalLength) {
						mHandler.sendEmptyMessage(263);
					}
					break;
				case 259: // pause
					Log.i(TAG, "ProgressHandler handleMessage PAUSE");
					synchronized (this) {
						if (mDownloadListener != null) {
							mDownloadListener.onPause();
						}
					}
					break;
				case 263: // finish
					Log.i(TAG, "ProgressHandler handleMessage FINISH");
					if (mDownloadListener != null) {
						mDownloadListener.onFinish();
					}
					break;
				case 261: // cancel
					Log.i(TAG, "ProgressHandler handleMessage CANCEL");
					synchronized (this) {
						// The file is deleted and onCancel is called only when the previous state
						// was downloading, paused or error.
						if (last_state == 258 || last_state == 259 || last_state == 264) {
							// Cancelling discards the partial file, so a later download starts
							// from zero instead of resuming.
							currentLength = 0;
							DownloadUtils.deleteFile(
									new File(mPath));
							if (mDownloadListener != null) {
								mDownloadListener.onCancel();
							}
						}
					}
					break;
				case 264: // error
					Log.i(TAG, "ProgressHandler handleMessage ERROR");
					if (mDownloadListener != null) {
						mDownloadListener.onError((String) msg.obj);
					}
					break;
				case 272: // destroy
					// Destroy only records the state; the listener is not called.
					break;
			}
			return true;
		}
	}
}
