/*
 * Declares two layers of the player API. PlayerControl is what the screen calls; ControlListener
 * is the Binder the service returns on binding, and the service implements its abstract methods.
 * PlayerServiceHolder wraps a ControlListener in a PlayerControl, mapping names such as prev to
 * previous and getCurSong to getCurrentSongInfo. ControlListener is a plain Binder subclass rather
 * than a generated interface stub, so the bound IBinder can only be cast to it when service and
 * caller share a process.
 */
package com.qq.reader.plugin.audiobook.core;

import android.os.Bundle;
import android.os.RemoteException;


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

    /**
     * Unlike ControlListener.seekTo, which returns a long, this returns nothing.
     */
    void seekTo(long position) throws RemoteException;

    boolean isPlaying() throws RemoteException;

    int getPlayState() throws RemoteException;

    SongInfo getCurSong() throws RemoteException;

    int getCurIndex() throws RemoteException;

    int getSongCount() throws RemoteException;

    long getPosition() throws RemoteException;

    long getDuration() throws RemoteException;

    /**
     * Callers divide getBufferedLength by this to see how much is buffered; ServiceControl answers
     * 100 against a percent.
     */
    long getTotalLength() throws RemoteException;

    long getBufferedLength() throws RemoteException;

    /**
     * ServiceControl hands songs and extras unchanged to the binder's two-argument setList.
     */
    void setSongList(SongInfo[] songs, Bundle extras) throws RemoteException;

    /**
     * The binder the plug-in player service (core/QQPlayerService) hands its clients in the same process; its
     * methods are the service's commands and queries.
     */
    abstract class ControlListener extends android.os.Binder {
        public abstract void stop();

        public abstract void pause();

        public abstract void play();

        public abstract void previous();

        public abstract void next();

        /**
         * Some members declare RemoteException, such as resume, setList and the state and time
         * queries, while the transport commands do not; ServiceControl's overrides that call them
         * must declare it too.
         */
        public abstract void resume() throws RemoteException;

        public abstract long getCurrentPosition();

        public abstract long getDuration();

        /**
         * The returned long is ignored by ServiceControl.
         */
        public abstract long seekTo(long position);

        public abstract SongInfo getCurrentSongInfo();

        public abstract void setList(SongInfo[] infos, Bundle extraBundle) throws RemoteException;

        public abstract void setList(SongInfo[] infos, Bundle extraBundle, SongInfo currentSong) throws RemoteException;

        public abstract SongInfo[] getSongList();

        /**
         * PlayerStateManager keeps this play mode value, 12 at first.
         */
        public abstract void setPlayMode(int playMode);

        public abstract int getPlayMode();

        public abstract int getRepeatMode();

        public abstract boolean isPlaying();

        public abstract int getCurrentIndex();

        public abstract void playAt(int position);

        public abstract void addToList(SongInfo[] songs, int position);

        public abstract void eraseIndex(int index);

        public abstract void eraseSong(SongInfo song);

        /**
         * One of the play states listed on PlayerControl; ServiceControl passes it through
         * unchanged.
         */
        public abstract int getPlayState() throws RemoteException;

        public abstract long getPlayedTime() throws RemoteException;

        public abstract long getTotalTime() throws RemoteException;

        /**
         * ServiceControl reports this percent as getBufferedLength, against a total of 100.
         */
        public abstract int getBufferPercent() throws RemoteException;

        public abstract void exit();

        public abstract void pauseOnNoisy() throws RemoteException;

        public abstract void setCurrentIndex(int index);
    }
}
