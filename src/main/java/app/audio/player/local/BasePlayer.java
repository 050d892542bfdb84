/*
 * Base class for players built on one android MediaPlayer. The constructor creates that
 * MediaPlayer with a partial wake lock and attaches the shared error and completion listeners.
 * Subclasses supply the playback operations and the completion handling through the abstract
 * methods. Events reach the PlayQueueListener through notifyCallback. Volume and speed are applied
 * directly to the MediaPlayer, and speed only on Android M and later.
 */
package app.audio.player.local;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.PowerManager;

import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;

public abstract class BasePlayer extends Thread {
    public MediaPlayer mediaPlayer;
    public final PlayQueueListener callback;
    public int position = 0;
    public boolean prepared;
    public String filePath;
    public SongInfo songInfo;
    /**
     * Starts at 3, the same value AudioPlayer returns for the play state when it has no player.
     */
    public int playState = 3;

    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Only unknown and server-died errors are reported, as event 2 with position 0 and the
            // current song. Returning true marks the error as handled, so MediaPlayer skips the
            // completion listener. Other codes return false, and Android then calls
            // OnCompletionListener.
            switch (what) {
                case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                    notifyCallback(2, 0, songInfo);
                    return true;
                default:
                    return false;
            }
        }
    };
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(final MediaPlayer mp) {
            // Completion goes to the subclass, so each player type decides what the end of a track
            // means.
            onCompletion2(mp);
        }
    };

    public BasePlayer(Context context, SongInfo playerSongInfo, PlayQueueListener playerCallback, int position) {
        songInfo = playerSongInfo;
        callback = playerCallback;
        mediaPlayer = new MediaPlayer();
        // PARTIAL_WAKE_LOCK keeps the CPU running during playback with the screen off; Android
        // requires the WAKE_LOCK permission for this.
        mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnCompletionListener(completionListener);
    }

    public final void notifyCallback(int state, int position, Object extra) {
        PlayQueueListener callback = this.callback;
        // With no callback, events are dropped silently.
        if (callback != null) {
            callback.onEvent(state, position, extra);
        }
    }

    public void setVolume(float volume) {
        try {
            // The same volume is used for the left and right channels; failures are logged and
            // ignored.
            mediaPlayer.setVolume(volume, volume);
        } catch (Exception e) {
            Log.printErrStackTrace("APlayer", e, null, null);
        }
    }

    public int getPlayState() {
        return playState;
    }

    public abstract int getPlayerStatus();

    public abstract void play();

    public abstract boolean isPlaying();

    public abstract boolean isPrepared();

    public abstract long getBufferLength();

    public abstract void stopPlayback();

    public abstract void pause();

    public abstract void resumePlayback();

    public abstract long getCurrentPosition();

    public abstract long getBufferPosition();

    public abstract long getDuration();

    public abstract void setLooping(boolean looping);

    public abstract void onCompletion2(MediaPlayer mp);

    public abstract void release();

    public long getPosition() {
        return position;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public abstract long getPositionAt(int index);

    public float getPlaySpeed() {
        // PlaybackParams exists only from Android M, so older devices report normal speed, 1.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return mediaPlayer.getPlaybackParams().getSpeed();
        else
            return 1.0f;
    }

    public void setPlaySpeed(float speed) {
        // On older versions this does nothing. If setPlaybackParams throws, the error is logged
        // and the previous speed stays in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try{
                PlaybackParams params = mediaPlayer.getPlaybackParams();

                params.setSpeed(speed);
                mediaPlayer.setPlaybackParams(params);
            }catch (Exception e){
                Log.e("APlayer", "setPlaySpeed: ", e);
            }
        }
    }
}
