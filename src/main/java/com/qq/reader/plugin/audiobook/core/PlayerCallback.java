package com.qq.reader.plugin.audiobook.core;

/**
 * Events of the plug-in player (MediaPlayerWrapper, PlayList) to its service. eventType 1 play complete, 2 error
 * (eventCode 1 network, 2 file, 3 not a free chapter, 4 not on Wi-Fi; extra the song or a Bundle), 4 progress,
 * 8 list changed.
 */
public interface PlayerCallback {
    void onNotify(int eventType, int eventCode, Object extra);
}
