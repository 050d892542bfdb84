/*
 * Implements IAudioPlayManager and registers it with ARouter, so other modules can reach player
 * control by route path without depending on this module's classes. Every override delegates to
 * the AudioPlayController singleton and inherits its defaults for an unbound service. init is
 * empty because all state lives in the controller and the service helper.
 */
package com.qq.reader.audiobook.player.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.qq.reader.service.audio.IAudioPlayManager;

/**
 * Callers resolve this implementation by this exact path string; renaming it leaves their lookups
 * without a target.
 */
@Route(path = "/audioBookModule/player/service", name = "AudioPlayerManager")
public class AudioPlayerManager extends IAudioPlayManager {
	
	@Override
	public void init(Context context) {
	}

	@Override
	public boolean hasInitialized() {
		return AudioPlayController.getInstance().hasInitialized();
	}

	@Override
	public int getPlayState() {
		return AudioPlayController.getInstance().getPlayState();
	}

	@Override
	public void pausePlay() {
		AudioPlayController.getInstance().pausePlay();
	}

	@Override
	public void exitPlay() {
		AudioPlayController.getInstance().exitPlay();
	}

	@Override
	public void becomingNoisy() {
		AudioPlayController.getInstance().becomingNoisy();
	}

	@Override
	public SongInfo getCurrentSongInfo() {
		return AudioPlayController.getInstance().getCurrentSongInfo();
	}

	@Override
	public void exit() {
		// The interface's exit takes no Context, so the application instance is supplied here for
		// the helper's disconnect.
		AudioPlayController.getInstance().exit(BaseApplication.getInstance());
	}

	@Override
	public long getTotalTime() {
		return AudioPlayController.getInstance().getTotalTime();
	}

	@Override
	public long getCurrentTime() {
		return AudioPlayController.getInstance().getCurrentTime();
	}

	@Override
	public void prevChapter() {
		AudioPlayController.getInstance().prevChapter();
	}

	@Override
	public void nextChapter() {
		AudioPlayController.getInstance().nextChapter();
	}

	@Override
	public void startPlay() {
		AudioPlayController.getInstance().startPlay();
	}

	@Override
	public int getCurrentPlayStatus() {
		return AudioPlayController.getInstance().getCurrentPlayStatus();
	}

	@Override
	public void seek(long msec) {
		AudioPlayController.getInstance().seek(msec);
	}

	@Override
	public void reset() {
		AudioPlayController.getInstance().becomingNoisy();
	}

	@Override
	public SongInfo getCurrentSong() {
		return AudioPlayController.getInstance().getCurrentSongInfo();
	}

	@Override
	public int getPlayPosition() {
		return AudioPlayController.getInstance().getPlayState();
	}

	@Override
	public boolean isPlaying() {
		return AudioPlayController.getInstance().hasInitialized();
	}
}
