/*
 * Interface for being told when a book download task starts and finishes.
 */
package com.qq.reader.bookhandle.download.task.book;

import com.qq.reader.common.download.DownloadBookTask;

public interface IDownLoadNotifacation {
   void finishDownload (DownloadBookTask task);

   void startDownload(DownloadBookTask task);
}
