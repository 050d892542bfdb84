/*
 * Reconciles notes returned by a cloud sync with the local note database, and asks the user
 * through a dialog which copy to keep when the code cannot settle the case alone.
 * resolveSyncConflicts compares versions for a successful sync. handleSyncError handles per-note
 * code 1000 and an overall code of -1000, which starts a login attempt. In showConflictDialog,
 * keeping local re-uploads the note through CloudNoteSyncManager, whose reply returns through
 * handleSaveResponse. Keeping cloud replaces the local notes and hands the remote note to the
 * callback.
 */
package app.cloud.version;

import android.app.Activity;
import android.content.DialogInterface;

import app.login.service.LoginHelper;
import app.reader.note.db.BookNoteDatabase;
import app.reader.dialog2.AppDialog;

import com.qq.reader.bookhandle.R;
import com.qq.reader.common.note.NoteInfo;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.view.ReaderAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class NoteConflictResolver {

    // check note version and take action
    public static void resolveSyncConflicts(NoteItemCallback callback, Activity activity, NoteSyncResult result) {
        List<NoteInfo> localNoteInfo;
        // If any argument is null, or the overall code is negative, nothing happens.
        if (callback != null && activity != null && result != null && result.code >= 0 && (localNoteInfo = result.notes) != null) {
            for (final NoteInfo remoteNote : localNoteInfo) {
                NoteInfo localNote = BookNoteDatabase.getInstance().getBookNoteInfo(remoteNote.getUserid(), remoteNote.getBookId());
                // With no local record, the remote notes replace whatever is stored for the book.
                // The callback fires only if saving them succeeds.
                if (localNote == null) {
                    BookNoteDatabase.getInstance().delBookNotes(remoteNote.getUserid(), remoteNote.getBookId());
                    if (BookNoteDatabase.getInstance().saveBookNotes(remoteNote)) {
                        BookNoteDatabase.getInstance().putBookNoteInfo(remoteNote.getUserid(), remoteNote.getBookId(), remoteNote.getVersion(), remoteNote.getTimestamp(), true);
                        callback.onNoteResolved(remoteNote);
                    }
                } else if (localNote.getVersion() != remoteNote.getVersion() || localNote.getTimestamp() == 0) {
                    // Example: local version 3 with num 4 against remote version 2 with num 6
                    // opens the dialog. Local version 3 with num 8 accepts the remote note
                    // directly. Equal versions with timestamp 0 also fall to the else branch.
                    if (localNote.getVersion() < remoteNote.getVersion() || (localNote.getVersion() > remoteNote.getVersion() && localNote.getNum() < remoteNote.getNum())) {
                        showConflictDialog(callback, activity, localNote, remoteNote);
                    } else {
                        callback.onNoteResolved(remoteNote);
                    }
                }
            }
        }
    }

    // handle server sync errors
    public static void handleSyncError(NoteItemCallback callback, Activity activity, NoteSyncResult result) {
        NoteInfo localNote;
        if (callback != null && activity != null && result != null) {
            if (result.code >= 0 && result.notes != null) {
                for (final NoteInfo remoteNote : result.notes) {
                    // Only per-note code 1000 is considered. The dialog opens only when the local
                    // side holds more notes than the server returned.
                    if (remoteNote.getRetCode() != 0 && remoteNote.getRetCode() == 1000) {
                        localNote = BookNoteDatabase.getInstance().getBookNoteInfo(remoteNote.getUserid(), remoteNote.getBookId());
                        if (localNote != null && localNote.getNum() > remoteNote.getNum()) {
                            showConflictDialog(callback, activity, localNote, remoteNote);
                        }
                    }
                }
            } else if (result.code == -1000) {
                // An overall code of -1000 starts a login attempt instead of showing a dialog.
                LoginHelper.tryLogin(activity, false);
            }
        }
    }

    // show which version of notes to keep
    public static void showConflictDialog(NoteItemCallback callback, Activity activity, NoteInfo localNote, final NoteInfo remoteNote) {
        // The message shows the local and remote note counts, with 0 standing for a missing local
        // record.
        String dialogContent = CommonUtility.formatStringById(R.string.alert_dialog_cloud_note_content, localNote == null ? 0 : localNote.getNum(), remoteNote.getNum());
        String dialogTitle;
        if (remoteNote != null) {
            dialogTitle = remoteNote.getBookname();
        } else {
            dialogTitle = localNote.getBookname();
        }
        AppDialog dialog = new ReaderAlertDialog.Builder(activity)
                .setTitle((CharSequence) dialogTitle)
                .setMessage(dialogContent)
                .setPositiveButton(R.string.alert_dialog_cloud_note_local, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Keeping local first stamps the local record with the remote version and
                        // the current time. It then re-reads that record and uploads it alone, but
                        // only if the stamp was stored.
                        if (BookNoteDatabase.getInstance().putBookNoteInfo(remoteNote.getUserid(), remoteNote.getBookId(), remoteNote.getVersion(), System.currentTimeMillis(), true)) {
                            NoteInfo noteInfo = BookNoteDatabase.getInstance().getBookNoteInfo(remoteNote.getUserid(), remoteNote.getBookId());
                            List<NoteInfo> localNotes = new ArrayList<>();
                            localNotes.add(noteInfo);
                            CloudNoteSyncManager.getInstance().saveNotesToCloud(localNotes);
                        }
                    }
                })
                .setNegativeButton(R.string.alert_dialog_cloud_note_cloud, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Keeping cloud deletes the local notes before saving the remote ones. The
                        // callback is told even when that save fails.
                        BookNoteDatabase.getInstance().delBookNotes(remoteNote.getUserid(), remoteNote.getBookId());
                        if (BookNoteDatabase.getInstance().saveBookNotes(remoteNote)) {
                            BookNoteDatabase.getInstance().putBookNoteInfo(remoteNote.getUserid(), remoteNote.getBookId(), remoteNote.getVersion(), 0, true);
                        }
                        callback.onNoteResolved(remoteNote);
                    }
                }).create();
        if (dialog != null) {
            // Touching outside the dialog does not dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Receives each remote note that the resolver accepts into the local state.
     */
    public interface NoteItemCallback {
        void onNoteResolved(NoteInfo noteInfo);
    }
}
