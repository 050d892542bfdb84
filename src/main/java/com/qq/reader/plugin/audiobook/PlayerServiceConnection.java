/*
 * Runs once the player service is bound and makes the service's play list match the activity's. If
 * the service already holds the same list and no reset is needed, it only refreshes the player
 * views. Otherwise it loads songInfos, sets the play index from the current chapter and refreshes.
 * It starts playback when auto-play is set or the service was playing. Message 2001 with the
 * online tag is always sent 500 ms later, even after an exception.
 */
package com.qq.reader.plugin.audiobook;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.qq.reader.plugin.audiobook.core.SongInfoUtil;
import com.qq.reader.plugin.audiobook.core.service.PlayerServiceProxy;

 final class PlayerServiceConnection implements ServiceConnection {

    final SongInfo[] songInfos;

    final PlayerActivity activity;

    PlayerServiceConnection(PlayerActivity playeractivity, SongInfo asongInfo[]) {
        activity = playeractivity;
        songInfos = asongInfo;
    }

    public final void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        try {
            PlayerServiceProxy.setSource(13);
            SongInfo serviceInfo[] = PlayerServiceProxy.getPlayList();
            boolean needReset = false;
            // A reset is needed only when the text chapter id lies between 0 and the total chapter
            // count and the service's current song has another chapter id; e.g. asking for chapter
            // 5 while chapter 4 is loaded forces a reset.
            if (activity.mTextChapterId >= 0 && activity.mTextChapterId <= activity.mOnlineTag.getTotalChapterCount()) {
                SongInfo songInfo = PlayerServiceProxy.getCurrentSong();
                if (songInfo != null && (int) songInfo.getChapterId() != activity.mTextChapterId) {
                    needReset = true;
                }
            }
            DebugLog.log("Player", (new StringBuilder()).append("preparePlay needReset : ").append(needReset).append(" getPlayState() : ").append(
                        PlayerServiceProxy.getPlayState()).toString());
            if (serviceInfo != null && SongInfoUtil.isSameList(serviceInfo, songInfos) && !needReset) {
                activity.updatePlayerViews();
                activity.refreshPlayButtonState();
                PlayerActivity.schedulePlayNextDelayed(activity, 100L);
            } else {
                DebugLog.log("Player", (new StringBuilder()).append("preparePlay isPlayingOnTheSurface() : ").append(
                            PlayerServiceProxy.isPlayingOnTheSurface()).toString());
                // The playing state is read before setPlayList replaces the list, so the startPlay
                // decision below reflects whether audio was playing beforehand.
                boolean flag = PlayerServiceProxy.isPlayingOnTheSurface();
                PlayerServiceProxy.setPlayList(songInfos, null);
                // Subtracting 1 maps the tag's chapter index to the zero-based play index, e.g.
                // chapter 1 becomes index 0.
                PlayerServiceProxy.setPlayIndex(activity.mOnlineTag.getCurChapterIndex() - 1);
                activity.updatePlayerViews();
                activity.refreshPlayButtonState();
                PlayerActivity.schedulePlayNextDelayed(activity, 100L);
                if (activity.mAutoPlay || flag) {
                    activity.startPlay();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        activity.mHandler.sendMessageDelayed(activity.mHandler.obtainMessage(2001, activity.mOnlineTag), 500L);
    }

    public final void onServiceDisconnected(ComponentName componentname) {
    }
}
