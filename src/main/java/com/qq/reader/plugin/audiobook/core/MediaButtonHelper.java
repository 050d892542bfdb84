package com.qq.reader.plugin.audiobook.core;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;

/**
 * Routes the headset's media buttons to the app's MediaButtonIntentReceiver while the plug-in player runs.
 */
public class MediaButtonHelper {
    private final AudioManager audioManager;
    /** By name: the receiver is the read-aloud part's, which this class does not compile against. */
    private static final String RECEIVER = "com.qq.reader.plugin.tts" + ".MediaButtonIntentReceiver";
    private final ComponentName receiver;

    public MediaButtonHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        receiver = new ComponentName(context.getPackageName(), RECEIVER);
    }

    public void register() {
        audioManager.registerMediaButtonEventReceiver(receiver);
    }

    public void unregister() {
        audioManager.unregisterMediaButtonEventReceiver(receiver);
    }
}
