/*
 * Reconciles note-sync responses with the local note database and asks the user, through a dialog,
 * which copy to keep when the local and cloud copies disagree. getDone and saveDone return early
 * when the listener, the activity or the result is null, and they act only on a non-negative
 * result code. saveDone also starts a login prompt on the UID-timeout code.
 * showCloudNoteSynWarning offers two choices: keep-local stamps the record and uploads it again
 * through CloudSynNoteManager, and keep-cloud replaces the local notes with the cloud copy. The
 * listener hears about each note the UI should reload.
 */
package com.qq.reader.cservice.cloud;

import android.app.Activity;
import android.content.DialogInterface;

import com.qq.reader.bookhandle.R;
import com.qq.reader.bookhandle.db.handle.LocalNoteDBHandle;
import com.qq.reader.common.note.NoteInfo;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.service.login.LoginRouterService;
import com.qq.reader.view.IAlertDialog;
import com.qq.reader.view.ReaderAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class CloudSynNoteHelper {
    /**
     * Receives the NoteInfo whose notes were stored or accepted, so the UI can reload them.
     */
    public interface SynCloudNoteUIRefreshListener {
        public void synCloudNoteDone(NoteInfo noteInfo);
    }

    /**
     * 刷新云端笔记信息
     *
     * @param listener 刷新完成回调
     * @param uiContext 获取UID超时或笔记冲突 需要reload ui 时,需传入uiContext
     * @param result   云端返回结果
     */
    public static void getDone(SynCloudNoteUIRefreshListener listener, Activity uiContext, CloudNoteResult result) {
        if (listener == null || uiContext == null) {
            return;
        }
        if (result == null) {
            return;
        }
        // Negative codes, including the UID timeout, are ignored here, unlike in saveDone.
        if (result.retCode >= 0) {
            List<NoteInfo> list = result.infos;
            if (list != null) {
                for (NoteInfo info : list) {
                    NoteInfo localInfo = LocalNoteDBHandle.getInstance().getBookNoteInfo(info.getUserid(), info.getBookId());
                    // With no local record, any note rows for that user and book are deleted
                    // before the cloud copy is saved. The record then takes the cloud version and
                    // timestamp, and the listener is told only if saveToDB succeeded.
                    if (localInfo == null) {
                        LocalNoteDBHandle.getInstance().delBookNotes(info.getUserid(), info.getBookId());
                        if (LocalNoteDBHandle.getInstance().saveToDB(info)) {
                            LocalNoteDBHandle.getInstance().putBookNoteInfo(info.getUserid(), info.getBookId(), info.getVersion(), info.getTimestamp(), true);
                            listener.synCloudNoteDone(info);
                        }
                    } else if (localInfo.getVersion() == info.getVersion() && localInfo.getTimestamp() != 0) {
                        //do nothing
                    } else {
                        // The same version with a non-zero local timestamp counts as already in
                        // sync. Otherwise a dialog appears only when version and note count point
                        // opposite ways, e.g. local version 3 with 10 notes against cloud version
                        // 4 with 8 notes. When both grow together, such as 3/10 against 4/12, or
                        // when the versions match but the timestamp is 0, the cloud copy goes to
                        // the listener with no database write.
                        if ((localInfo.getVersion() < info.getVersion() && localInfo.getNum() > info.getNum()) || (localInfo.getVersion() > info.getVersion() && localInfo.getNum() < info.getNum())) {
                            showCloudNoteSynWarning(listener,uiContext, localInfo, info);
                        } else {
                            listener.synCloudNoteDone(info);
                        }
                    }
                }
            }

        }
    }

    /**
     * 刷新云端笔记信息
     *
     * @param listener 刷新完成回调
     * @param result   云端返回结果
     * @param uiContext 获取UID超时或笔记冲突 需要reload ui 时,需传入uiContext
     */
    public static void saveDone(SynCloudNoteUIRefreshListener listener, Activity uiContext, CloudNoteResult result) {
        if (listener == null || uiContext == null) {
            return;
        }
        if (result == null) {
            return;
        }
        if (result.retCode >= 0) {
            for (NoteInfo info : result.infos) {
                // Code 0 means the server accepted the save. For a conflict, a dialog appears only
                // when the local copy has more notes, e.g. 10 local against 7 cloud.
                if (info.getRetCode() == 0) {
                    //do nothing
                } else if (info.getRetCode() == CloudNoteResult.CloudNoteResultDef.RET_CODE_CONFLICT_INQUIRE) {
                    NoteInfo localInfo = LocalNoteDBHandle.getInstance().getBookNoteInfo(info.getUserid(), info.getBookId());
                    if (localInfo.getNum() > info.getNum()) {
                        showCloudNoteSynWarning(listener,uiContext, localInfo, info);
                    }
                }
            }
        } else if(result.retCode == CloudNoteResult.CloudNoteResultDef.RET_CODE_UID_OVERTIME) {
            // On a UID timeout the user is sent to login from uiContext, and the notes are not
            // resent here.
            LoginRouterService.tryLogin(uiContext, false);
        }
    }

    private static void showCloudNoteSynWarning(final SynCloudNoteUIRefreshListener listener, Activity uiContext, final NoteInfo localInfo, final NoteInfo cloudInfo) {
        // The message shows the local and cloud note counts, using 0 when there is no local
        // record. The title prefers the cloud book name.
        String msg = CommonUtility.formatStringById(R.string.alert_dialog_cloud_note_content,
                localInfo == null ? 0 : localInfo.getNum(), cloudInfo.getNum());
        IAlertDialog dialog = new ReaderAlertDialog.Builder(uiContext)
                .setTitle(cloudInfo != null ? cloudInfo.getBookname() : localInfo.getBookname())
                .setMessage(msg)
                .setNegativeButton(R.string.alert_dialog_cloud_note_local, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //保留本地
                        if (LocalNoteDBHandle.getInstance().putBookNoteInfo(cloudInfo.getUserid(), cloudInfo.getBookId(), cloudInfo.getVersion(), System.currentTimeMillis(), true)) {
                            // Keep local: the record is stamped with the cloud version and the
                            // current time. Only if that write succeeds is the record read back
                            // and uploaded, now carrying the cloud's version number.
                            NoteInfo info = LocalNoteDBHandle.getInstance().getBookNoteInfo(cloudInfo.getUserid(), cloudInfo.getBookId());
                            List<NoteInfo> list = new ArrayList<NoteInfo>();
                            list.add(info);
                            CloudSynNoteManager.getInstance().saveLocalNotes(list);
                        }
                    }
                })
                .setPositiveButton(R.string.alert_dialog_cloud_note_cloud, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //保留云端
                        //delete local old note info
                        LocalNoteDBHandle.getInstance().delBookNotes(cloudInfo.getUserid(), cloudInfo.getBookId());
                        // Keep cloud: the local rows are dropped and the cloud copy is saved with
                        // timestamp 0. A later getDone with the same version therefore still
                        // passes the copy to the listener instead of skipping it. The listener is
                        // told even when saveToDB fails.
                        if (LocalNoteDBHandle.getInstance().saveToDB(cloudInfo)) {
                            LocalNoteDBHandle.getInstance().putBookNoteInfo(cloudInfo.getUserid(), cloudInfo.getBookId(), cloudInfo.getVersion(), 0, true);
                        }
                        listener.synCloudNoteDone(cloudInfo);
                    }
                }).create();
        if (dialog != null) {
            // Touches outside the dialog do not dismiss it, so the user has to press one of the
            // two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

}
