/*
 * Wraps one MediaPlayer for the current chapter's file and keeps its own int state beside it.
 * prepare builds a new player and prepares it before it returns, so it must come before start;
 * pause, stop and seekTo act only while a player exists. Completion, errors and buffering progress
 * are passed on through callback.onNotify, and reset releases the player and returns to idle.
 */
package com.qq.reader.plugin.audiobook.core;

import android.content.Context;
import android.media.MediaPlayer;

import com.tencent.mars.xlog.Log;

/**
 * The plug-in player's sound device: one MediaPlayer for the current chapter's file, reporting to the service.
 * States: 0 playing, 1 paused, 2 stopped, 3 idle, 4 preparing, 5 buffering, 6 pausing (fading out). Times in ms.
 */
public class MediaPlayerWrapper implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener {
    private static final String TAG = "MediaPlayerWrapper";
    private final PlayerCallback callback;
    private MediaPlayer player;
    /**
     * Starts idle (3) until prepare runs.
     */
    private int state = 3;
    private int bufferPercent;

    public MediaPlayerWrapper(PlayerCallback callback) {
        this.callback = callback;
    }

    public void reset() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Back to idle so the next prepare starts fresh.
        state = 3;
        bufferPercent = 0;
    }

    /** Opens the song's file; false when it cannot be played. */
    public boolean prepare(Context context, SongInfo song) {
        try {
            // Preparing (4) while the file opens; on failure reset sets it back to idle.
            state = 4;
            player = new MediaPlayer();
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnBufferingUpdateListener(this);
            player.setDataSource(song.getFilePath());
            // prepare() blocks until the file is ready, so the buffer counts as full once it
            // returns.
            player.prepare();
            bufferPercent = 100;
            return true;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            reset();
            return false;
        }
    }

    public void start() {
        if (player != null) {
            player.start();
            // The state becomes playing only when a player exists.
            state = 0;
        }
    }

    public void resume() {
        start();
    }

    public void resumeBuffering() {
        start();
    }

    /** The fade-out before a pause: still sounding, no longer counted as playing. */
    public void beginPause() {
        if (player != null) {
            // Pausing (6) makes isPlaying false while the sound still runs.
            state = 6;
        }
    }

    public void pause() {
        // The player is paused only when it is sounding, but the state becomes paused (1) either
        // way.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (player != null) {
            state = 1;
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
        // Stopped (2) is set even when there is no player.
        state = 2;
    }

    public long seekTo(int position) {
        if (player == null) {
            return 0;
        }
        player.seekTo(position);
        // Returns the asked position, not one read back from the player.
        return position;
    }

    public boolean isPlaying() {
        return state == 0;
    }

    public int getPlayState() {
        return state;
    }

    public long getDuration() {
        // 0 while stopped, so nothing is read from a stopped or completed player.
        return player != null && state != 2 ? player.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return player != null && state != 2 ? player.getCurrentPosition() : 0;
    }

    public long getPlayedTime() {
        return getCurrentPosition();
    }

    public long getTotalTime() {
        return getDuration();
    }

    public int getBufferPercent() {
        return bufferPercent;
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        state = 2;
        callback.onNotify(1, 0, null);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        state = 2;
        callback.onNotify(2, 2, null);
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Stored before the notify so the callback can read it through getBufferPercent.
        bufferPercent = percent;
        callback.onNotify(4, 0, null);
    }
}
