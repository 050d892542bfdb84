/*
 * Holds one BasePlayer at a time and forwards control and query calls to it. For each SongInfo
 * passed to load, it picks a player that reads a local chapter file or one that streams online.
 * Every forwarding method checks for a null player and returns a fixed default when none is
 * loaded. load also stores the book id and sends the first-play-of-the-day stat. release frees the
 * player but keeps the reference, while releasePlayer also clears it so later getters return
 * defaults.
 */
package app.audio.player.local;

import android.content.Context;

import app.config.AppPrefs;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.OnlineTagUtils;
import com.qq.reader.common.utils.TimeUtils;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AudioPlayer {
    public BasePlayer player = null;
    public final PlayQueueListener callback;
    public long bookId;

    public AudioPlayer(PlayQueueListener playCallback) {
        this.callback = playCallback;
    }

    /**
     * Releases any previous player first, so only one instance holds a MediaPlayer. Returns the
     * new player's isPrepared result, or false if any step throws; in that case player may still
     * point to the released old instance.
     */
    public boolean load(Context context, final SongInfo songInfo, int threadPriority) {
        try {
            if (player != null) {
                player.release();
            }
            String localFile = OnlineTagUtils.getChapterFileAccess(String.valueOf(songInfo.getBookId()),
                songInfo.relatedChapter.getChapterId());
            // The local player is used only when a path is returned and the file exists. A null
            // path and a missing file both fall back to the online player built from
            // songInfo.getFilePath().
            if (localFile != null) {
                File file = new File(localFile);
                if (!file.exists()) {
                    player = new OnlineAudioPlayer(context, songInfo, songInfo.getFilePath(), callback);
                } else {
                    player = new LocalAudioPlayer(context, songInfo, localFile, callback);
                }
            } else {
                player = new OnlineAudioPlayer(context, songInfo, songInfo.getFilePath(), callback);
            }
            // bookId is assigned before reportDailyStat runs, because that method puts it into the
            // stat map.
            bookId = songInfo.getBookId();
            boolean prepared = player.isPrepared();
            reportDailyStat();
            return prepared;
        } catch (Exception e) {
            Log.printErrStackTrace("AudioPlayer", e, null, null);
        }
        return false;
    }

    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    public int getState() {
        return player != null ? player.getPlayerStatus() : 0;
    }

    public long getBufferLength() {
        return player != null ? player.getBufferLength() : 0;
    }

    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public int getPlayState() {
        // With no player this returns 3, the same value BasePlayer.playState starts with.
        return player != null ? player.getPlayState() : 3;
    }

    public long getPosition() {
        return player != null ? player.getPosition() : 0L;
    }

    public float getPlaySpeed() {
        return player != null ? player.getPlaySpeed() : 0;
    }

    public long getBufferPosition() {
        return player != null ? player.getBufferPosition() : 0;
    }

    /**
     * Any exception from the player is swallowed and reported as not playing.
     */
    public boolean isPlaying() {
        try {
            if (player != null) {
                return player.isPlaying();
            }
        } catch (Exception e) {
        }

        return false;
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null) {
            player.resumePlayback();
        }
    }

    public void play() {
        if (player != null) {
            player.play();
        }
    }

    public void stop() {
        if (player != null) {
            player.stopPlayback();
        }
    }

    // Reports the first playback of the day
    public final void reportDailyStat() {
        // The stat is sent only when the stored last-play time is not today. The timestamp is then
        // always refreshed. Example: last play yesterday, so event_XF077 is sent; a second load
        // later today finds isToday true and sends nothing.
        if (!TimeUtils.isToday(AppPrefs.getAudioPlayMillis())) {
            Map<String, String> map = new HashMap<>();
            map.put("adid", String.valueOf(bookId));
            RDM.stat("event_XF077", map);
        }
        AppPrefs.setAudioPlayMillis(System.currentTimeMillis());
    }

    /**
     * The reference is kept, so getters still reach the released player; use releasePlayer when
     * getters should fall back to defaults.
     */
    public void release() {
        if (player != null) {
            player.release();
        }
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * Clearing the field makes every forwarding method return its default until the next load.
     */
    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void setLooping(boolean b) {
        if (player != null) {
            player.setLooping(b);
        }
    }

    public long getPositionAt(int index) {
        if (player != null) {
            return player.getPositionAt(index);
        }
        return 0;
    }

    public void setPlaySpeed(float speed) {
        if (player != null) {
            player.setPlaySpeed(speed);
        }
    }
}
