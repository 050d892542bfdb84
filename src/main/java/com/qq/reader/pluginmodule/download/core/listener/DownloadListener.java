package com.qq.reader.pluginmodule.download.core.listener;

/**
 * Callbacks of one download, delivered on its handler thread.
 */
public interface DownloadListener {
    void onStart(long currentSize, long totalSize);

    void onProgress(long currentSize, long totalSize);

    void onPause();

    void onCancel();

    void onFinish();

    void onWait();

    void onError(String message);
}
