/*
 * Sends note lists to the cloud as a queued save task and applies the server's per-note reply to
 * the local note database. saveNotesToCloud wraps the notes in a CloudNoteSynSaveTask whose
 * listener passes received JSON to handleSaveResponse, while connection errors are only logged.
 * handleSaveResponse records each note's outcome by its return code and calls the shared listener
 * only when it detects a conflict. Every caller shares the one instance and its listener field.
 */
package app.cloud.version;

import com.qq.reader.common.note.NoteInfo;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.cservice.cloud.CloudNoteSynSaveTask;
import com.tencent.mars.xlog.Log;

import app.reader.note.db.BookNoteDatabase;

import java.util.List;

public class CloudNoteSyncManager {
    public static CloudNoteSyncManager instance = null;
    public NoteSaveListener listener = null;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static CloudNoteSyncManager getInstance() {
        if (instance == null) {
            instance = new CloudNoteSyncManager();
        }
        return instance;
    }

    public void setListener(NoteSaveListener listener) {
        this.listener = listener;
    }

    public void saveNotesToCloud(List<NoteInfo> notes) {
        CloudNoteSynSaveTask task = new CloudNoteSynSaveTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.e("saveLocalNotes onConnectionError: ", e.toString());
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String json, long progress) {
                CloudNoteSyncManager.this.handleSaveResponse(task, json);
            }
        }, notes);
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Return code 0 marks the note as synced with the server's version and timestamp. Code 1000
     * means the server sent its own copy. Code 2000 resets the version to 0 and stamps the current
     * time. An overall code of -1000 also counts as a conflict.
     */
    public final void handleSaveResponse(ReaderProtocolTask task, String json) {
        NoteSyncResult result = CloudNoteSynSaveTask.parseNoteSaveReceiveData(json);
        boolean hasConflict = false;
        if (result != null && result.code >= 0) {
            for (NoteInfo note : result.notes) {
                if (note.getRetCode() == 0) {
                    BookNoteDatabase.getInstance().putBookNoteInfo(note.getUserid(), note.getBookId(), note.getVersion(), note.getTimestamp(), true);
                } else if (note.getRetCode() == 1000) {
                    NoteInfo localNote = BookNoteDatabase.getInstance().getBookNoteInfo(note.getUserid(), note.getBookId());
                    // Example: local num 5 and server num 3 is a conflict, and the local notes
                    // stay untouched. Otherwise the server copy is saved and its version is
                    // recorded with timestamp 0.
                    if (localNote != null && localNote.getNum() > note.getNum()) {
                        hasConflict = true;
                    } else if (BookNoteDatabase.getInstance().saveBookNotes(note)) {
                        BookNoteDatabase.getInstance().putBookNoteInfo(note.getUserid(), note.getBookId(), note.getVersion(), 0, true);
                    }
                } else if (note.getRetCode() == 2000) {
                    BookNoteDatabase.getInstance().putBookNoteInfo(note.getUserid(), note.getBookId(), 0, System.currentTimeMillis(), true);
                }
            }
        } else if (result != null) {
            if (result.code == -1000) {
                hasConflict = true;
            }
        }
        // hasConflict can only be true when result is non-null, so the listener never receives
        // null.
        if (listener != null && hasConflict) {
            listener.onSaveResult(result);
            return;
        }
    }
}
