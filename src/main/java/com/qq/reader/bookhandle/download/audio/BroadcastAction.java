package com.qq.reader.bookhandle.download.audio;

import app.audio.download.MusicActions;

/**
 * Broadcast actions of the audio player service; the values are those of MusicActions.
 */
public final class BroadcastAction {

    public static final String ACTION_SERVICE_EXIT = MusicActions.exitAction;

    private BroadcastAction() {
    }
}
