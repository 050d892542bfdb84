/*
 * Registers and unregisters one fixed media-button receiver class in this app's package with the
 * system AudioManager, logging and swallowing any Exception so callers do not see it.
 */
package com.qq.reader.bookhandle.audiobook.player.core;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;

public class MediaButtonHelper {
    public static String TAG = "MediaButtonHelper";
    public AudioManager mAudioManager;
    public final String mPackageName;

    public MediaButtonHelper(Context context) {
        // "audio" is the value of Context.AUDIO_SERVICE.
        this.mAudioManager = (AudioManager) context.getSystemService("audio");
        this.mPackageName = context.getPackageName();
    }

    public void registerMediaButtonReceiver() {
        try {
            this.mAudioManager.registerMediaButtonEventReceiver(new ComponentName(this.mPackageName, "com.qq.reader.plugin.tts.MediaButtonIntentReceiver"));
        } catch (Exception e) {
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    public void unregisterMediaButtonReceiver() {
        try {
            // Builds a new ComponentName with the same package and class name as in register, so
            // it names the same receiver component.
            this.mAudioManager.unregisterMediaButtonEventReceiver(new ComponentName(this.mPackageName, "com.qq.reader.plugin.tts.MediaButtonIntentReceiver"));
        } catch (Exception e) {
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, null, null);
        }
    }
}
