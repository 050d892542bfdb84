/*
 * Downloads a URL to a local file and reports the outcome to up to two listeners, first the
 * strongly held one and then the weakly held one. run checks the path and URL, and treats an
 * existing target file as done. Otherwise it streams the response body into a ".temp" sibling and
 * renames that file to the target. Every exit path of run calls onDone exactly once per
 * registered, reachable listener.
 */
package com.qq.reader.core.readertask.tasks;

import android.content.Context;

import com.qq.reader.core.http.Http;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import okhttp3.Response;

public class ReaderDownloadTask extends ReaderNetTask {
	public static final String TASKNAME = "ReaderDownloadTask";

	public String downloadfilePath;

	public Context mContext = null;

	/**
	 * Held weakly, so the task does not keep the listener alive. If the listener has been
	 * collected, it silently gets no callback.
	 */
	public WeakReference<ReaderDownloadTaskListener> mListenerWeakRef;

	/**
	 * Kept alive by the task itself and always notified before the weak listener.
	 */
	public ReaderDownloadTaskListener mStrongRefListener;

	public ReaderDownloadTask(Context ctx, String filePath, String url) {
		mContext = ctx;
		this.downloadfilePath = filePath;
		this.mUrl = url;
	}

	@Override
	public void run() {
		InputStream connection = null;
		OutputStream fileOutput = null;
		File file = null;
		File tempFile = null;
		boolean success = false;

		if (downloadfilePath == null || downloadfilePath.length() == 0
				|| mUrl == null || mUrl.length() == 0
				|| !(mUrl.toLowerCase().startsWith("http://") || mUrl.toLowerCase().startsWith("https://"))) {
			if (mStrongRefListener != null) {
				mStrongRefListener.onDone(false);
			}
			if (mListenerWeakRef != null) {
				ReaderDownloadTaskListener listener = mListenerWeakRef
						.get();
				if (listener != null) {
					listener.onDone(false);
				}
			}
			return;
		}
		file = new File(downloadfilePath);
		// Any existing file at the target path counts as already downloaded and is reported as
		// success without a network call.
		if (file.exists()) {
			if (mStrongRefListener != null) {
				mStrongRefListener.onDone(true);
			}
			if (mListenerWeakRef != null) {
				ReaderDownloadTaskListener listener = mListenerWeakRef
						.get();
				if (listener != null) {
					listener.onDone(true);
				}
			}
			return;
		}
		try {
			// Writing to path + ".temp" means the target path only appears through the rename. A
			// temp file left by an earlier run is removed first.
			tempFile = new File(downloadfilePath+".temp");
			if(tempFile.exists()){
				tempFile.delete();
			}
			Response response = Http.prepareHttpConnection(mUrl, null);
			// Turning a null response into an IOException sends it through the same failure
			// handling as read errors.
			if (response==null) {
				throw new IOException("Connection cannot be established to : "
						+ mUrl);
			}
			int count = 0;
			byte data[] = new byte[20480];
			connection = response.body().byteStream();
			FileUtils.createFile(tempFile);
			fileOutput = new BufferedOutputStream(new FileOutputStream(tempFile));
			// Each pass writes only the count bytes just read into the 20480-byte buffer.
			while ((connection != null)
					&& (count = connection.read(data)) != -1) {
				fileOutput.write(data, 0, count);
			}
			tempFile.renameTo(file);
			success = true;
		} catch (Exception e) {
			Log.printErrStackTrace(TASKNAME, e, null, null);

			// On any exception, the target file is deleted if it exists.
			if (file!= null && file.exists()) {
				file.delete();
			}
			Log.e("net", "ReaderDownloadTask get Icon Failed" + e.toString());
		} finally {
			// Each close has its own try, so a failure closing the input does not skip closing the
			// output.
			if (connection != null) {
				try {
					connection.close();
				} catch (IOException e1) {
					Log.printErrStackTrace(TASKNAME, e1, null, null);
				}
			}
			if (fileOutput != null) {
				try {
					fileOutput.close();
				} catch (IOException e) {
					Log.printErrStackTrace(TASKNAME, e, null, null);
				}
			}
			// After a successful rename the temp file no longer exists, so this only cleans up
			// after failures.
			if(tempFile!=null && tempFile.exists()){
				tempFile.delete();
			}
			// Listeners hear the result only after both streams are closed and the temp file is
			// cleaned up.
			if (success) {
				if (mStrongRefListener != null) {
					mStrongRefListener.onDone(true);
				}
				if (mListenerWeakRef != null) {
					ReaderDownloadTaskListener listener = mListenerWeakRef.get();
					if (listener != null) {
						listener.onDone(true);
					}
				}
			} else {
				if (mStrongRefListener != null) {
					mStrongRefListener.onDone(false);
				}
				if (mListenerWeakRef != null) {
					ReaderDownloadTaskListener listener = mListenerWeakRef.get();
					if (listener != null) {
						listener.onDone(false);
					}
				}
			}
		}

	}

	public void setListener(ReaderDownloadTaskListener listener) {
		this.mListenerWeakRef = new WeakReference<ReaderDownloadTaskListener>(
				listener);
	}

	public void setStrongRefListener(ReaderDownloadTaskListener listener) {
		mStrongRefListener = listener;
	}

}
