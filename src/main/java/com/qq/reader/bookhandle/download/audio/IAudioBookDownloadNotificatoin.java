/*
 * Callbacks for download notifications: progress for a task, its finish with a success flag, a
 * stop, removal, and a pause of all downloads that carries a Wi-Fi flag.
 */
package com.qq.reader.bookhandle.download.audio;

import com.qq.reader.bookhandle.download.multiDownload.DownloadTask;

public interface IAudioBookDownloadNotificatoin {
	/**
	 * 下载中的notification
	 */
	void downloadingNotification(DownloadTask task);

	/**
	 * 下载完成的notification
	 */
	void downloadOverNotification(DownloadTask task, boolean ok);

	/**
	 * 删除notification
	 */
	void downloadCancelNotification();

	/**
	 * 下载暂停后的notification
	 */
	void downloadStopNotification(DownloadTask task);

	void downloadPauseAllNotification(boolean isWifi);
}
