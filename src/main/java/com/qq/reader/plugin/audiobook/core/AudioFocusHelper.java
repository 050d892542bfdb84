/*
 * Holds a full, lasting audio focus request on the music stream for the player and pauses the
 * player when that focus is lost for good or for a while.
 */
package com.qq.reader.plugin.audiobook.core;

import android.content.Context;
import android.media.AudioManager;

import com.tencent.mars.xlog.Log;

/** Asks for the audio focus while the plug-in player sounds; losing it to another app pauses the player. */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    private final AudioManager audioManager;
    private final PlayerControl.ControlListener player;

    public AudioFocusHelper(Context context, PlayerControl.ControlListener player) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.player = player;
    }

    public boolean requestFocus() {
        // True only when the system grants the focus at once.
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public boolean abandonFocus() {
        return audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Permanent and temporary loss pause; other changes, including getting focus back, do
        // nothing, so playback does not resume by itself.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            // A failing player call is logged and the focus change is otherwise dropped.
            try {
                if (player.isPlaying()) {
                    player.pause();
                }
            } catch (Exception e) {
                Log.printErrStackTrace("AudioFocusHelper", e, null, null);
            }
        }
    }
}
