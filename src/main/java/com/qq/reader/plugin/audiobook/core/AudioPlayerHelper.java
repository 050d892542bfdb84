package com.qq.reader.plugin.audiobook.core;

import android.content.Context;

import com.qq.reader.audiobook.player.core.AudioServiceHelper;

/**
 * App exit support for the audio book player.
 */
public class AudioPlayerHelper {

    /** stops the player service and drops every binding to it */
    public static void release(Context context) {
        AudioServiceHelper.exitQQMusicService(context);
        PlayerServiceHolder.PlayerServiceProxy = null;
    }
}
