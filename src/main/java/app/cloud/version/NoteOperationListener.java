/*
 * Callback for an updated note record and for a sync result.
 */
package app.cloud.version;

public interface NoteOperationListener {
    void onNoteUpdated(NoteRecord noteRecord, boolean updated);

    void onSyncResult(NoteSyncResult noteSyncResult);
}
