/*
 * Binds the screen to QQPlayerService and exposes the link as the static PlayerServiceProxy, a
 * ServiceControl that wraps the service's ControlListener binder. bindToService first starts and
 * then binds the service. It installs a connection that sets the proxy on connect and clears it on
 * disconnect, forwarding both events to the caller's own ServiceConnection. unbindFromService
 * undoes the bind and nulls both statics itself. Callers must check PlayerServiceProxy for null
 * before each use, since it is set only between connect and disconnect or unbind.
 */
package com.qq.reader.plugin.audiobook.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Connects the player screen to the plug-in's player service (QQPlayerService beside it). While bound,
 * PlayerServiceProxy controls the service; it is null otherwise.
 */
public class PlayerServiceHolder {

    /**
     * Assigned only inside the connection callbacks and in unbindFromService.
     */
    public static PlayerControl PlayerServiceProxy;

    /**
     * Kept so unbindFromService can pass the same object to unbindService; each bindToService call
     * replaces it, so only the latest connection is remembered.
     */
    private static ServiceConnection sConnection;

    public static boolean bindToService(Context context, final ServiceConnection callback) {
        sConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A binder of any other type throws ClassCastException here. The proxy is set
                // before the caller's callback runs, so that callback can use it at once.
                PlayerServiceProxy = new ServiceControl((PlayerControl.ControlListener) service);
                if (callback != null) {
                    callback.onServiceConnected(name, service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                if (callback != null) {
                    callback.onServiceDisconnected(name);
                }
                // Cleared only after the caller's callback, so that callback still sees the old
                // proxy.
                PlayerServiceProxy = null;
            }
        };
        Intent intent = new Intent(context, QQPlayerService.class);
        // started as well as bound, so it plays on after the screen unbinds
        context.startService(intent);
        // False from bindService means the system could not bind, and no connection callback will
        // follow.
        return context.bindService(intent, sConnection, Context.BIND_AUTO_CREATE);
    }

    public static void unbindFromService(Context context) {
        try {
            if (sConnection != null) {
                // unbindService throws IllegalArgumentException for a connection that is not
                // registered, for example when the bind had failed; that case is swallowed below.
                context.unbindService(sConnection);
            }
        } catch (IllegalArgumentException e) {
            // not bound
        }
        // Both statics are cleared here because unbinding does not trigger onServiceDisconnected.
        sConnection = null;
        PlayerServiceProxy = null;
    }

    /** PlayerControl on top of the service's binder */
    private static final class ServiceControl implements PlayerControl {
        /**
         * The service's own binder object, called directly as a local object.
         */
        private final PlayerControl.ControlListener service;

        ServiceControl(PlayerControl.ControlListener service) {
            this.service = service;
        }

        @Override
        public void play() {
            service.play();
        }

        @Override
        public void pause() {
            service.pause();
        }

        @Override
        public void resume() throws RemoteException {
            service.resume();
        }

        @Override
        public void stop() {
            service.stop();
        }

        @Override
        public void prev() {
            // PlayerControl.prev maps to the binder's previous.
            service.previous();
        }

        @Override
        public void next() {
            service.next();
        }

        @Override
        public void playAt(int index) {
            service.playAt(index);
        }

        @Override
        public void seekTo(long position) {
            // The long the binder returns is dropped.
            service.seekTo(position);
        }

        @Override
        public boolean isPlaying() {
            return service.isPlaying();
        }

        @Override
        public int getPlayState() throws RemoteException {
            return service.getPlayState();
        }

        @Override
        public SongInfo getCurSong() {
            return service.getCurrentSongInfo();
        }

        @Override
        public int getCurIndex() {
            return service.getCurrentIndex();
        }

        @Override
        public int getSongCount() {
            // Counts by fetching the whole list; a null list counts as 0.
            SongInfo[] songs = service.getSongList();
            return songs == null ? 0 : songs.length;
        }

        @Override
        public long getPosition() {
            return service.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return service.getDuration();
        }

        /** the service tells its buffer in percent: the whole is 100 */
        @Override
        public long getTotalLength() {
            return 100;
        }

        @Override
        public long getBufferedLength() throws RemoteException {
            // A percent from the service: against getTotalLength's 100, a value of 40 means 40
            // percent is buffered.
            return service.getBufferPercent();
        }

        @Override
        public void setSongList(SongInfo[] songs, Bundle extras) throws RemoteException {
            // Uses the setList form that takes no current song.
            service.setList(songs, extras);
        }
    }
}
