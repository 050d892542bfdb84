/*
 * Callback that receives one flag telling whether the download succeeded.
 */
package com.qq.reader.core.readertask.tasks;

public interface ReaderDownloadTaskListener {
	public void onDone(boolean isSussess);
}
