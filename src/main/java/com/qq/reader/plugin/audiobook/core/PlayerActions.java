package com.qq.reader.plugin.audiobook.core;

import app.audio.download.MusicActions;

/**
 * Broadcast actions of the audio book player service that the player screen listens to.
 */
public class PlayerActions {
    public static final String ACTION_PLAYSTATE_CHANGED = MusicActions.playStateChangedAction;
    public static final String ACTION_META_CHANGED = MusicActions.metaChangedAction;
    public static final String ACTION_PLAYBACK_COMPLETE = MusicActions.playbackCompleteAction;
    public static final String ACTION_AUTHORIZE_FAILED = MusicActions.authorizeFailedAction;
    public static final String ACTION_NET_ERROR = MusicActions.netErrorAction;
}
