/*
 * Pauses and resumes playback on an IQQPlayerService as Android audio focus is lost and regained.
 * requestAudioFocus and abandonAudioFocus register and remove the shared focusListener for the
 * music stream. On a loss, the listener pauses only when the service reports it is playing, and
 * records that in pausedByFocus. On a later gain, it resumes only if that flag is set and playback
 * is not already running, so a pause the user made is not undone. Errors from the service or the
 * audio manager are logged and swallowed.
 */
package app.audio.player.local;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.RemoteException;

import com.qq.reader.audiobook.player.core.IQQPlayerService;
import com.tencent.mars.xlog.Log;

public class AudioFocusHelper {
    public AudioManager audioManager;
    public IQQPlayerService playerService;
    /**
     * True only between a focus loss that paused playback and the gain that resumes it; a manual
     * pause never sets it.
     */
    public boolean pausedByFocus;

    public AudioFocusHelper(Context context, IQQPlayerService service) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        playerService = service;
    }

    /**
     * The same listener instance is passed to both request and abandon, because AudioManager
     * matches an abandon call against the listener it registered.
     */
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                return;
            }
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    try {
                        if (playerService != null) {
                            // Both checks are needed. A gain after a user pause finds
                            // pausedByFocus false, and a gain while already playing skips the
                            // resume call.
                            if (!playerService.isPlayingOnTheSurface() && pausedByFocus) {
                                // The flag is cleared before resume is called, so the flag stays
                                // false even if resume throws.
                                pausedByFocus = false;
                                playerService.resume();
                            }
                        }
                    } catch (RemoteException e) {
                        Log.printErrStackTrace("AudioFocusHelper", e, null, null);
                    } catch (Exception e) {
                        Log.printErrStackTrace("AudioFocusHelper", e, null, null);
                    }
                    break;

                // A duckable loss is treated like a transient one: playback pauses instead of
                // lowering the volume.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    try {
                        if (playerService.isPlayingOnTheSurface()) {
                            pausedByFocus = true;
                            playerService.pause();
                        }
                    } catch (RemoteException e) {
                        Log.printErrStackTrace("AudioFocusHelper", e, null, null);
                    } catch (Exception e) {
                        Log.printErrStackTrace("AudioFocusHelper", e, null, null);
                    }
                    break;

                // A permanent loss also sets pausedByFocus, so a gain that arrives later still
                // resumes playback.
                case AudioManager.AUDIOFOCUS_LOSS:
                    try {
                        if (playerService.isPlayingOnTheSurface()) {
                            pausedByFocus = true;
                            playerService.pause();
                        }
                    } catch (RemoteException e) {
                        Log.printErrStackTrace("AudioFocusHelper", e, null, null);
                    } catch (Exception e) {
                        Log.printErrStackTrace("AudioFocusHelper", e, null, null);
                    }
                    break;
            }
        }
    };

    public boolean requestAudioFocus() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                // Asks for permanent focus on STREAM_MUSIC and returns true only when AudioManager
                // answers GRANTED; a denial, an old SDK or an exception all give false.
                return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(focusListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        } catch (Exception e) {
            Log.printErrStackTrace("AudioFocusHelper", e, null, null);
        }

        return false;
    }

    public boolean abandonAudioFocus() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                // Returns true when the abandon call answers GRANTED, and false on an old SDK or
                // an exception.
                return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.abandonAudioFocus(focusListener);
            }
        } catch (Exception e) {
            Log.printErrStackTrace("AudioFocusHelper", e, null, null);
        }

        return false;
    }
}
