/*
 * Runnable that downloads one URL into the file at mPath, resuming from the file's current length
 * with an HTTP Range header. Before reading, prepareConnection follows 301/302 redirects,
 * re-requests on WAP content types and derives the total size from the response. Each state change
 * is posted to the handler as a Message whose what code (257 start, 258 progress, 259 pause, 261
 * cancel, 264 error, 272 destroy) ProgressHandler's thread interprets. pause, cancel and destroy
 * only set volatile flags that the read loop checks after each buffer is read.
 */
package com.qq.reader.pluginmodule.download.core;

import static com.qq.reader.pluginmodule.download.core.DownloadHelper.TAG;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.qq.reader.core.http.Http;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.pluginmodule.download.core.bean.DownloadInfo;
import com.qq.reader.pluginmodule.download.core.utils.CloseUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class DownloadTask implements Runnable {
	//创建CONNECTION_TIMEOUT变量
	private static final int CONNECTION_TIMEOUT = 30 * 1000;
	//创建READ_TIMEOUT变量
	private static final int READ_TIMEOUT = 30 * 1000;
	/**
	 * Bytes already on disk and the expected total; prepareConnection rewrites both from the
	 * response headers.
	 */
	protected long mCurrentSize = 0, mTotalSize = 0;
	//设置url地址
	private String mUrl;
	//设置路径
	private String mPath;
	//设置文件名
	private String mName;
	//isPause初始化
	private volatile boolean mIsPause;
	//isCancel初始化
	private volatile boolean mIsCancel;
	//isDestroy初始化
	private volatile boolean mIsDestroy;
	private Handler mHandler;

	/**
	 * 构造函数
	 * @param info
	 * @param handler
	 */
	public DownloadTask(DownloadInfo info, Handler handler) {
		mUrl = info.getUrl();
		mPath = info.getPath();
		mName = info.getName();
		/**
		 * 用于外部控制UI操作，状态改变后通过Handler通知外部
		 */
		mHandler = handler;
		// Only the caller's estimate; prepareConnection replaces it once a 200 or 206 response
		// gives the body length.
		mTotalSize = info.getTotalLength();
	}

	@Override
	public void run() {
		InputStream input = null;
		java.io.RandomAccessFile output = null;
		URLConnection conn = null;
		try {
			Log.i(TAG, "DownloadTask run mUrl = " + mUrl);
			Log.i(TAG, "DownloadTask run mPath = " + mPath);
			Log.i(TAG, "DownloadTask run mName = " + mName);
			FileUtils.getAccessFileOrCreate(mPath);
			output = new RandomAccessFile(mPath , "rw");
			// The resume point is whatever the file already holds, e.g. 40960 bytes left by an
			// earlier run, which becomes the Range start.
			mCurrentSize = output.length();
			output.seek(mCurrentSize);
			URL url = new URL(mUrl);
			conn = prepareConnection(url);
			// prepareConnection may reset mCurrentSize to 0 when the server ignores the range, so
			// truncating and seeking again here makes writing restart at the beginning of the file
			// instead of appending a full body after the old bytes.
			output.setLength(mCurrentSize);
			output.seek(mCurrentSize);
			input = conn.getInputStream();
			Log.i(TAG, "DownloadTask run totalLength = " + mTotalSize + " currentSize = " + mCurrentSize);
			onStart(mTotalSize, mCurrentSize);
			byte[] buffer = new byte[5 * 1024];
			int offset = 0;
			// Flags are checked only after a read returns, so a stop takes effect one buffer late,
			// and the buffer just read is dropped rather than written.
			while ((offset = input.read(buffer)) != -1) {
				if (mIsPause) {
					Log.i(TAG, "DownloadTask run pause = true");
					onPause();
					break;

				}
				if (mIsCancel) {
					Log.i(TAG, "DownloadTask run cancel = true");
					onCancel();
					break;
				}
				if (mIsDestroy) {
					Log.i(TAG, "DownloadTask run destory = true");
					onDestroy();
					break;
				}
				output.write(buffer, 0, offset);
				// Reports the file length rather than bytes read in this run, so a resumed
				// download counts its earlier part; ProgressHandler treats reaching the total as
				// finished.
				onProgress((int) output.length());
			}
		} catch (Exception e) {
			Log.i(TAG, "DownloadTask run Exception = " + e.toString());
			// Failures anywhere, including the IOException for an unexpected response code, arrive
			// as a 264 message carrying the exception text.
			onError(e.toString());
		} finally {
			//关闭流
			CloseUtils.closeIO(output);
			CloseUtils.closeIO(input);
			if (conn != null) {
				((HttpURLConnection) conn).disconnect();
			}
		}
	}

	/**
	 * Prepared ULR Connection,supports redirect
	 * @param url
	 * @return
	 * @throws IOException
	 */
	private URLConnection prepareConnection(URL url) throws IOException {
		URLConnection conn = Http.openConnection(url);
		if (conn == null) {
			throw new IOException("Connection cannot be established to : " +
					url.toString());
		}
		//设置连接超时
		conn.setConnectTimeout(CONNECTION_TIMEOUT);
		//设置读取超时
		conn.setReadTimeout(READ_TIMEOUT);
		Log.i(TAG, "DownloadTask Range mCurrentSize = " + mCurrentSize);
		// An open-ended range asks for everything from the resume point, e.g. "bytes=40960-"; it
		// is set again on every recursive call, so redirects keep it.
		conn.setRequestProperty("Range", "bytes=" + String.valueOf(mCurrentSize) + "-");
		//下载操作
		HttpURLConnection hc = (HttpURLConnection) conn;
		int resCode = hc.getResponseCode();
		Log.i(TAG, "DownloadTask resCode = " + resCode);
		switch (resCode) {
			case HttpURLConnection.HTTP_MOVED_TEMP:
			case HttpURLConnection.HTTP_MOVED_PERM:
				Log.i(TAG, "DownloadTask HTTP_MOVED_TEMP 301 302");
				String location = hc.getHeaderField("Location");
				hc.disconnect();
				// Recursion resolves a relative Location against the current URL and returns
				// whatever connection the nested call settles on.
				conn = prepareConnection(new URL(url, location));
				break;
			case HttpURLConnection.HTTP_OK: //200
				Log.i(TAG, "DownloadTask HTTP_OK 200");
				String msg = conn.getContentType();
				if (msg != null && (msg.contains("text/vnd.wap.wml") ||
						msg.contains("application/vnd.wap.wmlc"))) {
					hc.disconnect();
					// A WAP content type makes the same URL be requested again.
					conn = prepareConnection(url);
				} else {
					// A 200 without Content-Range while bytes already exist means the server
					// ignored the range and is sending the whole body, so the local file is
					// written again from the start.
					if (mCurrentSize > 0 && conn.getHeaderField("Content-Range") == null) {
						Log.i(TAG, "no support ranges download, force delete file");
						mCurrentSize = 0;
					}
					// For a 200 whose range was accepted, or a fresh download, the total is the
					// existing bytes plus the body length; after the reset above it is just the
					// body length.
					mTotalSize = mCurrentSize + conn.getContentLength();
					Log.i(TAG, "DownloadTask mTotalSize = " + mTotalSize + " mCurrentSize = " + mCurrentSize);
				}
				break;
			case HttpURLConnection.HTTP_PARTIAL: //206
				Log.i(TAG, "DownloadTask HTTP_PARTIAL 206");
				// A 206 body is only the remainder, so total = existing + body, e.g. 40960 + 59040
				// = 100000.
				mTotalSize = mCurrentSize + conn.getContentLength();
				break;
			default:
				// Any other status, such as 404 or 416, aborts the download through run's catch.
				throw new IOException("HTTP Response Code: " + resCode);
		}
		return conn;
	}

	/**
	 * onStart Message Change
	 * @param totalLength
	 * @param currentLength
	 */
	private void onStart(long totalLength, long currentLength) {
		Message message = Message.obtain();
		message.what = 257;
		//创建bundle对象
		Bundle data = new Bundle();
		// Lengths are narrowed to int for the Bundle, matching the int fields ProgressHandler
		// keeps.
		data.putInt("totalLength", (int) totalLength);
		data.putInt("currentLength", (int) currentLength);
		message.setData(data);
		mHandler.sendMessage(message);
	}

	/**
	 * onProgress Message Change
	 * @param currentLength
	 */
	public void onProgress(int currentLength) {
		Message message = Message.obtain();
		message.what = 258;
		message.arg1 = currentLength;
		mHandler.sendMessage(message);
	}

	/**
	 * onError Message Change
	 * @param error
	 */
	public void onError(String error) {
		Message message = Message.obtain();
		message.what = 264;
		// The error text travels in obj and is cast back to String by the handler.
		message.obj = error;
		mHandler.sendMessage(message);
	}

	/**
	 * onPause Message Change
	 */
	public void onPause() {
		Message message = Message.obtain();
		message.what = 259;
		mHandler.sendMessage(message);
	}

	/**
	 * onCancel Message Change
	 */
	public void onCancel() {
		Message message = Message.obtain();
		message.what = 261;
		mHandler.sendMessage(message);
	}

	/**
	 * onDestroy Message Change
	 */
	public void onDestroy() {
		Message message = Message.obtain();
		message.what = 272;
		mHandler.sendMessage(message);
	}

	/**
	 * onFinish Message Change
	 */
	public void onFinish(int percentage) {
		Message message = Message.obtain();
		message.what = 263;
		message.arg1 = percentage;
		mHandler.sendMessage(message);
	}

	/**
	 * pause
	 */
	public void pause() {
		// Only has an effect while run is inside its read loop; before that the flag is seen at
		// the first buffer.
		mIsPause = true;
	}

	/**
	 * cancel
	 */
	public void cancel() {
		mIsCancel = true;
	}

	/**
	 * destroy
	 */
	public void destroy() {
		mIsDestroy = true;
	}

	private DownloadInfo getDownloadInfo() {
		return null;
	}
}
