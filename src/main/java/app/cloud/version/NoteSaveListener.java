/*
 * Callback that CloudNoteSyncManager invokes with the save result when a reply shows a conflict.
 */
package app.cloud.version;

public interface NoteSaveListener {
    void onSaveResult(NoteSyncResult noteSyncResult);
}
