package com.qq.reader.audiobook.player.core;

/**
 * Receives the events of a player: 1 completion, 2 error (code 1 network, 2 file, 3 not free,
 * 4 not on wifi, 5 and 6 server/authorization), 4 state or progress changed, 12 playback started.
 */
public interface PlayerListener {
    void notifyEvent(int event, int code, Object extra);
}
