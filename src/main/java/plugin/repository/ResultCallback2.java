/*
 * Completion callback for repository replace operations, invoked on the main thread.
 */
package plugin.repository;

public interface ResultCallback2 {
    void onSuccess();
    void onFail();
}
