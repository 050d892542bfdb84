package com.qq.reader.plugin.audiobook.core;

import android.os.Bundle;
import android.os.RemoteException;

import com.qq.reader.entity.audio.player.core.SongInfo;

/**
 * Player commands of the audio book player screen. Play states: 0 playing, 1 paused, 2 stopped,
 * 3 idle, 4 preparing, 5 buffering, 6 pausing. Times are in milliseconds.
 */
public interface PlayerControl {
    void play() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void stop() throws RemoteException;

    void prev() throws RemoteException;

    void next() throws RemoteException;

    /** plays the song at this index of the list */
    void playAt(int index) throws RemoteException;

    void seekTo(long position) throws RemoteException;

    boolean isPlaying() throws RemoteException;

    int getPlayState() throws RemoteException;

    SongInfo getCurSong() throws RemoteException;

    int getCurIndex() throws RemoteException;

    int getSongCount() throws RemoteException;

    long getPosition() throws RemoteException;

    long getDuration() throws RemoteException;

    long getTotalLength() throws RemoteException;

    long getBufferedLength() throws RemoteException;

    void setSongList(SongInfo[] songs, Bundle extras) throws RemoteException;
}
