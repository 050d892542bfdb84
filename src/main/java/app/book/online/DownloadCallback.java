/*
 * Download lifecycle hooks with empty bodies; subclasses override what they need.
 */
package app.book.online;

public class DownloadCallback {
    public void onStart(int chapter) {
    }

    public void onProgress(int chapter) {
    }

    public void onFinish(int errorCode) {
    }
}
