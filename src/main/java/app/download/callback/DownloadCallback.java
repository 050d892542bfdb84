/*
 * Lifecycle callbacks for a download, with sizes reported as longs and errors as text.
 */
package app.download.callback;

/**
 * description：下载回调
 */
public interface DownloadCallback {

    void onStart();

    void onProgress(long progress, long total);

    void onPause();

    void onFinish();

    void onCancel();

    void onError(String err);

    void onTotalChanged(long totalLen, long total);
}
