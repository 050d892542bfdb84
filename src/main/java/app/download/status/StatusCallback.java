/*
 * Callback that reports a status text paired with an integer model value.
 */
package app.download.status;

/**
 * description：状态回调
 */
public interface StatusCallback {
    void onStatus(int model, String status);
}
