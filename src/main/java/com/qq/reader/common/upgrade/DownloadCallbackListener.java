/*
 * Receives download lifecycle events: start, percentage progress updates, failure and completion.
 */
package com.qq.reader.common.upgrade;

public interface DownloadCallbackListener {
    /**
     * 开始下载
     */
    void startForAction();
    /**
     * 进行中的进度变更
     * @param percent
     */
    void updateProgress(int percent);
    /**
     * 下载失败
     */
    void failedForAction();
    /**
     * 下载完成
     */
    void finishForAction();
}
