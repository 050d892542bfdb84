/*
 * Gives the player screen and the service one set of names for the MusicActions intent strings, so
 * both sides register for and send identical actions. Five of the ACTION_ event names share their
 * string with a BROADCAST_ name, so a receiver registered under one name also receives the other.
 * Playback commands are either their own action strings or the generic ACTION_CLOSE action with a
 * CMD_ value in EXTRA_COMMAND.
 */
package com.qq.reader.plugin.audiobook.core;

import app.audio.download.MusicActions;

/**
 * Broadcast actions of the audio book player service that the player screen listens to, and the commands
 * (actions, or EXTRA_COMMAND with ACTION_CLOSE) the service takes, as the music service protocol of MusicActions.
 */
public class PlayerActions {
    /**
     * Same string as BROADCAST_STATE_CHANGED; ACTION_META_CHANGED likewise equals
     * BROADCAST_META_CHANGED.
     */
    public static final String ACTION_PLAYSTATE_CHANGED = MusicActions.playStateChangedAction;
    public static final String ACTION_META_CHANGED = MusicActions.metaChangedAction;
    /**
     * Same string as BROADCAST_LIST_END; ACTION_AUTHORIZE_FAILED equals BROADCAST_NOT_FREE and
     * ACTION_NET_ERROR equals BROADCAST_NETWORK_ERROR.
     */
    public static final String ACTION_PLAYBACK_COMPLETE = MusicActions.playbackCompleteAction;
    public static final String ACTION_AUTHORIZE_FAILED = MusicActions.authorizeFailedAction;
    public static final String ACTION_NET_ERROR = MusicActions.netErrorAction;

    /**
     * Direct command actions: each one names its command by the action itself, with no extra
     * needed.
     */
    public static final String ACTION_EXIT = MusicActions.exitAction;
    public static final String ACTION_NEXT = MusicActions.nextAction;
    public static final String ACTION_PREVIOUS = MusicActions.previousAction;
    public static final String ACTION_TOGGLE = MusicActions.togglePauseAction;
    public static final String ACTION_PAUSE = MusicActions.pauseAction;
    /**
     * A generic command action; the command it carries is read from EXTRA_COMMAND, whose value is
     * one of the CMD_ keys, and CMD_CLOSE is the stop key.
     */
    public static final String ACTION_CLOSE = MusicActions.cmdAction;
    public static final String EXTRA_COMMAND = MusicActions.cmdNameKey;
    public static final String CMD_TOGGLE = MusicActions.cmdTogglePauseKey;
    public static final String CMD_PAUSE = MusicActions.cmdPauseKey;
    public static final String CMD_CLOSE = MusicActions.cmdStopKey;
    public static final String CMD_NEXT = MusicActions.cmdNextKey;
    public static final String CMD_PREVIOUS = MusicActions.cmdPreviousKey;
    public static final String BROADCAST_STATE_CHANGED = MusicActions.playStateChangedAction;
    public static final String BROADCAST_META_CHANGED = MusicActions.metaChangedAction;
    public static final String BROADCAST_PLAY_STARTED = MusicActions.startPlayAction;
    public static final String BROADCAST_LIST_END = MusicActions.playbackCompleteAction;
    public static final String BROADCAST_NETWORK_ERROR = MusicActions.netErrorAction;
    public static final String BROADCAST_NOT_FREE = MusicActions.authorizeFailedAction;
    /**
     * Built here rather than taken from MusicActions, but with MusicActions.suffix appended, so it
     * changes whenever that suffix does.
     */
    public static final String BROADCAST_STORAGE_MOUNTED = "com.qq.reader.music.ACTION_STORAGE_MOUNTED" + MusicActions.suffix;
    public static final String EXTRA_SONG = MusicActions.songInfoKeyAction;
    public static final String EXTRA_STATE = MusicActions.playStateKeyAction;
    /**
     * Takes MusicActions.suffix at its end in the same way as BROADCAST_STORAGE_MOUNTED.
     */
    public static final String EXTRA_MESSAGE = "com.qq.reader.music.ACTION_SERVICE_KEY_MESSAGE" + MusicActions.suffix;
}
