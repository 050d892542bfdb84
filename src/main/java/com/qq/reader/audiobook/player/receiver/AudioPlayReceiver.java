/*
 * Listens on the app-local broadcast bus for player events and passes each one to every registered
 * PlaybackListener, doing some player bookkeeping first for some actions. onReceive reads the
 * controller's current play status once and hands the action, extras and that status to
 * dispatchAction, which matches the action against the set built in getIntentFilter. The static
 * callbacks list is shared by all receiver instances and maintained through addCallBack and
 * removeCallBack. needResume carries state from a play-completion event to the next start-play
 * event, and sendChapterChangeBroadcast tells other local receivers the current chapter number.
 */
package com.qq.reader.audiobook.player.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.config.switches.SwitchConfig;
import app.bookinfo.PlaybackListener;
import audio.player.control.AudioPlayController;
import app.audio.floatwindow.PlayFloatWindowRegistry;
import app.audio.player.local.PlayerServiceHolder;
import app.audio.player.local.SleepTimer;
import app.settings.play.PlaySettings;
import app.audio.download.MusicActions;

import com.qq.reader.audiobook.player.model.AudioPlaySyncModel;
import com.qq.reader.audiobook.player.receiver.base.BaseBroadcastReceiver;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioPlayReceiver extends BaseBroadcastReceiver {
    private static final String TAG = "AudioPlayReceiver";
    /**
     * Static, so a listener registered once hears events from any receiver instance; the
     * copy-on-write list lets each dispatch loop iterate a snapshot, so a listener that adds or
     * removes callbacks inside its callback does not break the loop and only affects later events.
     */
    public static CopyOnWriteArrayList<PlaybackListener> callbacks = new CopyOnWriteArrayList();
    /**
     * Set by a play-completion event and consumed by the next start-play event, which calls stop2
     * on the controller and clears it.
     */
    public boolean needResume =false;

    public AudioPlayReceiver() {
    }

    @Override
    public IntentFilter getIntentFilter() {
        // Each of these twelve actions has a matching branch in dispatchAction; a new action needs
        // both an entry here and a branch there, or it is dropped.
        IntentFilter filter  = new IntentFilter();
        filter.addAction(MusicActions.playStateChangedAction);
        filter.addAction(MusicActions.metaChangedAction);
        filter.addAction(MusicActions.playbackCompleteAction);
        filter.addAction(MusicActions.authorizeFailedAction);
        filter.addAction(MusicActions.netErrorAction);
        filter.addAction(MusicActions.serverErrorAction);
        filter.addAction(SwitchConfig.netSwitchKey);
        filter.addAction(MusicActions.startPlayAction);
        filter.addAction(MusicActions.authorizeNeedLoginAction);
        filter.addAction(MusicActions.serviceStopAction);
        filter.addAction(MusicActions.exitAction);
        filter.addAction(MusicActions.playCompletionAction);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The status is sampled once, before dispatch, so the chapter-change broadcast and every
        // listener see the same value for this event.
        int currentPlayStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
        Log.i(TAG, "playStatus = "+ currentPlayStatus + " action = "+ action);
        dispatchAction(action,intent.getExtras(),currentPlayStatus);
    }

    /**
     * Looks up the bookmark for the current song's book, first through queryMark with the id as a
     * string and flag true, then through queryMarkByBookId if that returns null. Returns null when
     * no song is current or neither lookup finds a mark.
     */
    public final Mark getCurrentBookmark() {
        Mark mark = null;
        SongInfo songInfo = AudioPlayController.getInstance().getCurrentSong();
        if (songInfo != null) {
            long songBookId = songInfo.getBookId();
            mark = BookmarkHandle.getInstance().queryMark(String.valueOf(songBookId), true);
            if (mark == null) {
                mark = BookmarkHandle.getInstance().queryMarkByBookId("" + songBookId);
            }
        }
        return mark;
    }

    /**
     * The contains check keeps duplicates out, so registering the same listener twice still gives
     * it one callback per event.
     */
    public static void addCallBack(PlaybackListener callback) {
        Log.d(TAG, "addCallBak mCallbackList size = " + callbacks.size());
        if (!callbacks.contains(callback)) {
            Log.d(TAG, "addCallBak----------");
            callbacks.add(callback);
        }
    }

    /**
     * Matches by reference and removes only the first match; a listener not in the list is
     * ignored. Removing from the live list while walking its iterator is allowed because the
     * iterator reads a snapshot.
     */
    public static void removeCallBack(PlaybackListener callback) {
        Iterator iterator = callbacks.iterator();
        Log.d(TAG, "removeCallBack mCallbackList size = " + callbacks.size());
        while (iterator.hasNext()) {
            PlaybackListener l = (PlaybackListener) iterator.next();
            if (l == callback) {
                Log.d(TAG, "removeCallBack----------");
                callbacks.remove(l);
                break;
            }
        }
    }

    /**
     * Routes one action to its branch; an action that matches no branch does nothing. Null entries
     * in callbacks are skipped in every branch.
     */
    public final void dispatchAction(String action, Bundle extras,int playStatus) {
        if (TextUtils.equals(action, MusicActions.metaChangedAction)) {
            for(final PlaybackListener l : callbacks){
                if (l != null) {
                    l.onMetaChanged();
                }
            }
        }  else if (TextUtils.equals(action,MusicActions.netErrorAction)) {
            for(final PlaybackListener l : callbacks){
                if (l != null) {
                    l.onNetError();
                }
            }
        } else if (TextUtils.equals(action,MusicActions.serverErrorAction)) {
            // Listeners get a null message when the intent had no extras or no "message" key.
            String message = null;
            if (extras != null) {
                message = extras.getString("message");
            }
            for(final PlaybackListener l : callbacks){
                if (l != null) {
                    l.onServerError(message);
                }
            }
        } else if (TextUtils.equals(action,SwitchConfig.netSwitchKey)) {

            for(final PlaybackListener l : callbacks){
                if (l != null) {
                    l.onNetSwitch();
                }
            }
        } else if (TextUtils.equals(action, MusicActions.authorizeNeedLoginAction)) {
            for(final PlaybackListener l : callbacks){
                if (l != null) {
                    l.onAuthorizeNeedLogin();
                }
            }
        }else if (TextUtils.equals(action,MusicActions.authorizeFailedAction)) {
            // The sync model's start point is reset before listeners are told, so they already see
            // the reset state.
            AudioPlaySyncModel.getInstance().resetStartPoint();
            for(final PlaybackListener l : callbacks){
                if (l != null) {
                    l.onAuthorizeFailed();
                }
            }
        } else if (TextUtils.equals(action,MusicActions.playStateChangedAction)) {
            // The chapter-change broadcast goes out before listeners run.
            sendChapterChangeBroadcast(playStatus);
            for(final PlaybackListener l : callbacks){
                if (l != null) {
                    l.onPlayStateChanged(playStatus);
                }
            }
        } else if (TextUtils.equals(action,MusicActions.startPlayAction)) {
            // Resumes from the saved bookmark: only a start point above 0 causes a seek, so no
            // mark or a mark at 0 leaves playback where the player began.
            Mark mark = getCurrentBookmark();

            if (mark != null) {
                long startPoint = mark.getStartPoint();
                if (startPoint > 0) {
                    Log.i(TAG, "start play startPoint =" + startPoint);
                    AudioPlayController.getInstance().seekTo(startPoint);
                }
            }
            AudioPlayController.getInstance().setPlaySpeed(PlaySettings.getPlaySpeed());
            // A preceding play-completion event left needResume true; this start then calls stop2
            // once and clears the flag, so the following start runs without it.
            if(needResume){
                AudioPlayController.getInstance().stop2();
                needResume=false;
            }
            sendChapterChangeBroadcast(playStatus);
            for(final PlaybackListener l : callbacks){
                if (l != null) {
                    l.onStartPlay();
                }
            }
        } else if (TextUtils.equals(action,MusicActions.playbackCompleteAction)) {
            // When completion reports position 0, the player position and the sync model chapter
            // id are both set to the last index, e.g. a list of 10 gives 9, and the start point is
            // reset; an empty list gives -1.
            int position = AudioPlayController.getInstance().getCurrentPosition();
            Log.i(TAG, "play complete pos = " + position);
            if(position==0){
                int lastChapterIndex = AudioPlayController.getInstance().getListSize() - 1;
                Log.i(TAG, "play complete lastChapterIndex = " + lastChapterIndex);
                AudioPlayController.getInstance().setPlayPosition(lastChapterIndex);
                AudioPlaySyncModel.getInstance().setCurChapterId(lastChapterIndex);
                AudioPlaySyncModel.getInstance().resetStartPoint();
            }
            for(final PlaybackListener l : callbacks){
                if(l!=null){
                    l.onPlaybackComplete();
                }
            }
        } else if (TextUtils.equals(action,MusicActions.serviceStopAction)) {
            for(final PlaybackListener l : callbacks){
                if (l != null) {
                    l.onServiceStop();
                }
            }
        } else if (TextUtils.equals(action,MusicActions.exitAction)) {
            // The player service is stopped and all float windows are cleared before listeners get
            // onExit.
            PlayerServiceHolder.stopService();
            PlayFloatWindowRegistry.getInstance().clearAll();
            for(final PlaybackListener l : callbacks){
                if (l != null) {
                    l.onExit();
                }
            }
        }
        else if (TextUtils.equals(action,MusicActions.playCompletionAction)) {
            // Stops the sleep timer, records progress 0 for the current song (skipped when none is
            // current) and arms needResume for the next start-play event.
            SleepTimer.getInstance().stop();
            SongInfo info = AudioPlayController.getInstance().getCurrentSong();
            if(info!=null){
                AudioPlaySyncModel.getInstance().syncChapterProgress(info.getId(),info.getSongName(),0L);
            }

            needResume=true;
            for(final PlaybackListener l : callbacks){
                if (l != null) {
                    l.onPlayCompletion();
                }
            }
        }
    }

    /**
     * Sends "com.qq.reader.chapter.change" on the local bus with curChapterId as position plus
     * one, e.g. position 4 gives 5, and listenStatus true only when the given status is 0.
     */
    public final void sendChapterChangeBroadcast(int p_st) {
        int chapterId = AudioPlayController.getInstance().getCurrentPosition() + 1;
        boolean listenStatus = p_st == 0 ? true : false;
        Log.i(TAG, "sendStatusChangeReceiverToBookDir chapterId : " + chapterId + "  " + listenStatus);
        Intent intent = new Intent("com.qq.reader.chapter.change");
        intent.putExtra("curChapterId", chapterId);
        intent.putExtra("listenStatus", listenStatus);
        intent.setPackage(BaseApplication.getInstance().getPackageName());
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
    }
}
