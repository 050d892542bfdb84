/*
 * Requests and releases Android audio focus for the music stream and pauses or resumes the player
 * service passed in as focus changes. Any loss of focus pauses playback only if it is playing and
 * then sets a flag. A later gain resumes only when that flag is set and the service is not already
 * playing, so playback the user paused is not restarted. requestFocus and abandonFocus return
 * false on exceptions or when the request is not granted.
 */
package com.qq.reader.audiobook.player.core;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.RemoteException;

import com.tencent.mars.xlog.Log;

public class AudioFocusHelper {

	private AudioManager mAudioManager;
	/**
	 * True only between a focus-driven pause and the next gain; lets AUDIOFOCUS_GAIN tell an
	 * automatic pause from a user pause.
	 */
	private boolean mPausedByTransientLossOfFocus;
	private IQQPlayerService sService;
	public AudioFocusHelper(Context ctx, IQQPlayerService serivce) {

		mAudioManager = (AudioManager) ctx
				.getSystemService(Context.AUDIO_SERVICE);
		sService = serivce;
	}

	private AudioManager.OnAudioFocusChangeListener mAudioFocusedChangeListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			// The focus APIs exist from API level 8; below that the listener does nothing and both
			// public methods return false.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
				return;
			
			try {
				switch (focusChange) {
				case AudioManager.AUDIOFOCUS_GAIN:

					try {
						if (sService != null) {
							if ((!sService.isPlayingOnTheSurface())
									&& mPausedByTransientLossOfFocus) {
								mPausedByTransientLossOfFocus = false;
								sService.resume();
							}
						}
					} catch (RemoteException e) {
						Log.printErrStackTrace("AudioFocusHelper", e, null, null);
						e.printStackTrace();
					}
					break;
				case AudioManager.AUDIOFOCUS_LOSS:
				// Permanent, transient and duckable losses are handled alike, with a full pause
				// rather than a lower volume.
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
					try {
						// A null service here throws, and the outer catch only logs it.
						if (sService.isPlayingOnTheSurface()) {
							mPausedByTransientLossOfFocus = true;
							sService.pause();
						}
					} catch (RemoteException e) {
						Log.printErrStackTrace("AudioFocusHelper", e, null, null);
						e.printStackTrace();
					}
					break;

				}
			} catch (Exception e) {
				Log.printErrStackTrace("AudioFocusHelper", e, null, null);
			}

		}
	};

	public boolean requestFocus() {
		try {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO
					&& AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager
							.requestAudioFocus(mAudioFocusedChangeListener,
									AudioManager.STREAM_MUSIC,
									AudioManager.AUDIOFOCUS_GAIN);
		}catch (Exception e) {
			Log.printErrStackTrace("AudioFocusHelper", e, null, null);
		}
		return false;
	}

	public boolean abandonFocus() {

		try {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO
					&& AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager
							.abandonAudioFocus(mAudioFocusedChangeListener);
		} catch (Exception e) {
			Log.printErrStackTrace("AudioFocusHelper", e, null, null);
		}
		return false;
	}
}
