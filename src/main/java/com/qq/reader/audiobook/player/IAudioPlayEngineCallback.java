/*
 * Receives player-engine events: start, stop, completion and exit of playback, metadata and status
 * changes, and authorization, login, network-switch, network or server failures.
 */
package com.qq.reader.audiobook.player;

public interface IAudioPlayEngineCallback {

    void onExitPlay();

    void onPlayCompleted();

    void onAuthorizeFailed();

    void onNeedLogin();
	
    void onSwitchNetWork();
	
    void onNetWorkError();

    void onStartPlay();

    void onMetaChanged();

    void onStopPlay();

    void onStatusChanged(int status);

    void onServerError(String msg);

}
