/*
 * Reports a download URL lookup as success, failure or purchase required.
 */
package app.download.task;

public interface DownloadUrlCallback {
    void getDownloadUrlSuccess(DownloadUrlResult result);
    void getDownloadUrlFailed(DownloadUrlResult result);
    void getDownloadUrlNeedBuy(DownloadUrlResult result);
}
