/*
 * Holds the one audio player service of the process. getInstance fetches it lazily from
 * ARouterUtils.getAudioPlayService, and subclasses implement the playback controls below.
 */
package com.qq.reader.service.audio;

import androidx.annotation.Nullable;

import app.player.service.PlayerService;

import com.qq.reader.ARouterUtils;
import com.qq.reader.entity.audio.player.core.SongInfo;

/**
 * Audio player service of the audio book module, found through ARouter ("/audioBookModule/player/service"). It is
 * the PlayerService that ServiceRouter finds on the same path.
 */
public abstract class IAudioPlayManager extends PlayerService {

    /**
     * volatile is needed for the double-checked lookup, so other threads never see a
     * half-published instance.
     */
    private static volatile IAudioPlayManager sInstance = null;

    @Nullable
    public static IAudioPlayManager getInstance() {
        if (sInstance == null) {
            synchronized (IAudioPlayManager.class) {
                if (sInstance == null) {
                    // If the lookup returns null, sInstance stays null and the next call tries the
                    // lookup again. This is why the result is @Nullable.
                    sInstance = ARouterUtils.getAudioPlayService();
                }
            }
        }
        return sInstance;
    }

    abstract public boolean hasInitialized();

    abstract public int getPlayState();

    abstract public void pausePlay();

    abstract public void exitPlay();

    abstract public void becomingNoisy();

    abstract public SongInfo getCurrentSongInfo();

    abstract public void exit();

    abstract public long getTotalTime();

    abstract public long getCurrentTime();

    abstract public void prevChapter();

    abstract public void nextChapter();

    abstract public void startPlay();

    abstract public int getCurrentPlayStatus();

    abstract public void seek(long msec);
}
