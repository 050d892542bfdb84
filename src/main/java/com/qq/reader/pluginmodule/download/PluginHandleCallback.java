/*
 * Receives a plugin download's lifecycle: connecting, waiting, start, float progress while
 * downloading or paused, installing, the install result, and failure or error messages.
 */
package com.qq.reader.pluginmodule.download;

public interface PluginHandleCallback {
    void onWaitDownload();

    void onStartDownload();

    void onDownloading(float progress);

    void onPauseDownload(float progress);

    void onFinishDownload();

    void onInstalling();

    void onInstallFinish();

    void onInstallFailed();

    void onDownloadFailed();

    void onConnectionError(String message);

    void onConnecting();

    void onError(String message);
}
