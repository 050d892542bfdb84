/*
 * Wraps one MediaPlayer per song and leaves preparing, playing, pausing, seeking and buffer
 * figures to subclasses through abstract hooks. The constructor builds the MediaPlayer at once,
 * asks for a partial wake lock while it plays, and installs two listeners. Unknown and server-died
 * errors go to the PlayerListener as event 2. Every completion goes to the subclass's
 * onCompletionLogic. Speed changes are refused while mIsInitialized is false.
 */
package com.qq.reader.audiobook.player.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.PowerManager;

import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;

/**
 * Base of the players that wrap one MediaPlayer for one song. Play states: 0 playing, 1 paused,
 * 2 stopped, 3 idle, 4 preparing/buffering, 6 pausing. Subclasses report events to the listener
 * through notifyEvent.
 */
public abstract class APlayer extends Thread {
    protected Context mContext;
    protected MediaPlayer mPlayer;
    protected SongInfo mCurSongInfo;
    protected final PlayerListener mListener;
    /**
     * Only read here, by setPlaySpeed, which refuses any speed while this is false; this class
     * never sets it.
     */
    protected boolean mIsInitialized = false;
    protected int mPlayState = 3;
    /** key of an encrypted audio file, from the song */
    protected String mSecretKey;
    /** 1: the song is played from a stream or file through this player */
    protected final int mPlayType;

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call the
     * completion listener; returning false for other codes lets those errors end in
     * onCompletionLogic.
     */
    private final MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Log.i("APlayer", "onError what = " + what + " extra = " + extra);
            switch (what) {
                case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                    // Event 2 with code 0 carries the current song as extra, so the listener can
                    // tell which song failed.
                    notifyEvent(2, 0, mCurSongInfo);
                    return true;
                default:
                    return false;
            }
        }
    };

    private final MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            onCompletionLogic(mp);
        }
    };

    public APlayer(Context context, SongInfo songInfo, PlayerListener listener, int playType) {
        mContext = context;
        mCurSongInfo = songInfo;
        mListener = listener;
        mPlayType = playType;
        // The wake mode keeps the CPU running during playback, which needs the WAKE_LOCK
        // permission; both listeners are attached before any data source is set.
        mPlayer = new MediaPlayer();
        mPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        mPlayer.setOnErrorListener(mErrorListener);
        mPlayer.setOnCompletionListener(mCompletionListener);
    }

    protected final void notifyEvent(int event, int code, Object extra) {
        if (mListener != null) {
            mListener.notifyEvent(event, code, extra);
        }
    }

    protected void setState(int state) {
        mPlayState = state;
    }

    public int getPlayState() {
        return mPlayState;
    }

    /**
     * The same volume goes to both channels; exceptions are logged and swallowed, so the caller
     * gets no signal of failure.
     */
    public void setVolume(float volume) {
        try {
            if (mPlayer != null) {
                mPlayer.setVolume(volume, volume);
            }
        } catch (Exception e) {
            Log.printErrStackTrace("APlayer", e, null, null);
        }
    }

    /** playback speed, from API 23 on; false when the player refused it */
    public boolean setPlaySpeed(float speed) {
        // Copies the current PlaybackParams and changes only the speed, so settings such as pitch
        // keep their values; 1.5 asks for one and a half times normal speed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mPlayer != null && mIsInitialized) {
            try {
                PlaybackParams params = mPlayer.getPlaybackParams();
                params.setSpeed(speed);
                mPlayer.setPlaybackParams(params);
                return true;
            } catch (Exception e) {
                Log.printErrStackTrace("APlayer", e, null, null);
            }
        }
        return false;
    }

    public abstract boolean isPlaying();

    protected abstract long getCurrTime();

    protected abstract long getDuration();

    protected abstract boolean onPrepare();

    protected abstract void onPause();

    protected abstract void onPausing();

    protected abstract void onPlay(boolean isFirstPlay);

    protected abstract void onShutDownPausing();

    protected abstract void onResume();

    protected abstract void onStop();

    protected abstract long seek(int position);

    protected abstract long getTotalLen();

    protected abstract long getBufferLen();

    protected abstract int getBufferPercent();

    /**
     * Called on every completion the MediaPlayer reports, including errors the error listener left
     * unhandled.
     */
    protected abstract void onCompletionLogic(MediaPlayer mp);
}
