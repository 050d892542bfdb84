/*
 * Uploads local notes to the cloud and applies the server's answer for each book to the local note
 * database. saveLocalNotes queues a CloudNoteSynSaveTask on ReaderTaskHandler. Received data goes
 * to handleCloudNoteSynSaveTask, which parses it and updates each book's record according to its
 * return code. The one CloudNoteListener set through setListener gets saveDone only for outcomes
 * that need user action, and connection errors are only logged.
 */
package com.qq.reader.cservice.cloud;

import com.qq.reader.bookhandle.db.handle.LocalNoteDBHandle;
import com.qq.reader.common.note.NoteInfo;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class CloudSynNoteManager {

    /**
     * Created on the first getInstance call and then kept in this static field.
     */
    private static CloudSynNoteManager mInstance = null;
    /**
     * Only one listener is held. setListener replaces any earlier one, and null stops
     * notifications.
     */
    private CloudNoteListener mListener = null;

    public static CloudSynNoteManager getInstance() {
        if (mInstance == null) {
            mInstance = new CloudSynNoteManager();
        }
        return mInstance;
    }

    private CloudSynNoteManager() {
    }

    public void setListener(CloudNoteListener listener) {
        this.mListener = listener;
    }

    public void saveLocalNotes(List<NoteInfo> commitInfos) {
        CloudNoteSynSaveTask task = new CloudNoteSynSaveTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(
                    ReaderProtocolTask readerProtocolTask, Exception exception) {
                Log.e("saveLocalNotes onConnectionError: ", exception.toString());
            }

            @Override
            public void onConnectionRecieveData(
                    ReaderProtocolTask readerProtocolTask, String data, long dataHashCode) {
                CloudSynNoteManager.this.handleCloudNoteSynSaveTask(readerProtocolTask, data);
            }
        }, commitInfos);
        ReaderTaskHandler.getInstance().addTask(task);
    }

    private void getCloudNotesTask(long LastSyncTime) {
    }

    private void handleCloudNoteSynSaveTask(ReaderProtocolTask protocolTask, String data) {
        // Set only for a conflict where the local copy has more notes, or for the UID-timeout
        // code. Every other outcome is applied with no callback.
        boolean notifyListner = false;
        CloudNoteResult result = CloudNoteSynSaveTask.parseNoteSaveReceiveData(data);
        if(result !=null){
            // Negative codes other than the UID timeout are dropped with no database change.
            if (result.retCode >= 0) {
                /*
                 * 更新本地数据库
                 */
                for (NoteInfo info : result.infos) {
                    // Accepted: the record stores the server's version and timestamp.
                    if (info.getRetCode() == 0) {
                        LocalNoteDBHandle.getInstance().putBookNoteInfo(info.getUserid(), info.getBookId(), info.getVersion(), info.getTimestamp(), true);
                    } else if (info.getRetCode() == CloudNoteResult.CloudNoteResultDef.RET_CODE_CONFLICT_INQUIRE) {
                        NoteInfo localNote = LocalNoteDBHandle.getInstance().getBookNoteInfo(info.getUserid(), info.getBookId());
                        // When there is no local record or the cloud has at least as many notes,
                        // its copy is taken silently with timestamp 0. When local has more, the
                        // listener is notified instead.
                        if (localNote == null || localNote.getNum() <= info.getNum()) {
                            if (LocalNoteDBHandle.getInstance().saveToDB(info)) {
                                LocalNoteDBHandle.getInstance().putBookNoteInfo(info.getUserid(), info.getBookId(), info.getVersion(), 0, true);
                            }
                        } else {
                            notifyListner = true;
                        }
                    } else if (info.getRetCode() == CloudNoteResult.CloudNoteResultDef.RET_CODE_CLOUDBOOK_NOTFIND) {
                        // The cloud does not know the book, so the version is reset to 0 and the
                        // timestamp is set to now.
                        LocalNoteDBHandle.getInstance().putBookNoteInfo(info.getUserid(), info.getBookId(), 0, System.currentTimeMillis(), true);
                    }
                }
            } else if(result.retCode == CloudNoteResult.CloudNoteResultDef.RET_CODE_UID_OVERTIME){
                notifyListner = true;
            }
        }

        // The listener gets the whole result, including infos whose conflicts were already settled
        // above. When parsing returns null, notifyListner stays false and nothing is sent.
        if (CloudSynNoteManager.this.mListener != null && notifyListner) {
            CloudSynNoteManager.this.mListener.saveDone(result);
        }
    }
}
