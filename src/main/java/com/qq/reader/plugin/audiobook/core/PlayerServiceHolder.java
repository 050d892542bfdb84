package com.qq.reader.plugin.audiobook.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.qq.reader.audiobook.player.core.AudioServiceHelper;
import com.qq.reader.audiobook.player.core.IQQPlayerService;
import com.qq.reader.entity.audio.player.core.SongInfo;

/**
 * Connects the player screen to the audio book player service. While bound, PlayerServiceProxy
 * controls the service; it is null otherwise.
 */
public class PlayerServiceHolder {

    public static PlayerControl PlayerServiceProxy;

    public static boolean bindToService(Context context, final ServiceConnection callback) {
        return AudioServiceHelper.bindToService(context, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                PlayerServiceProxy = new ServiceControl(IQQPlayerService.Stub.asInterface(service));
                if (callback != null) {
                    callback.onServiceConnected(name, service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                if (callback != null) {
                    callback.onServiceDisconnected(name);
                }
                PlayerServiceProxy = null;
            }
        }, null);
    }

    public static void unbindFromService(Context context) {
        AudioServiceHelper.unbindFromService(context);
        PlayerServiceProxy = null;
    }

    /** PlayerControl on top of the service binder */
    private static final class ServiceControl implements PlayerControl {
        private final IQQPlayerService service;

        ServiceControl(IQQPlayerService service) {
            this.service = service;
        }

        @Override
        public void play() throws RemoteException {
            service.play();
        }

        @Override
        public void pause() throws RemoteException {
            service.pause();
        }

        @Override
        public void resume() throws RemoteException {
            service.resume();
        }

        @Override
        public void stop() throws RemoteException {
            service.stop();
        }

        @Override
        public void prev() throws RemoteException {
            service.prev();
        }

        @Override
        public void next() throws RemoteException {
            service.next();
        }

        @Override
        public void playAt(int index) throws RemoteException {
            service.playPos(index);
        }

        @Override
        public void seekTo(long position) throws RemoteException {
            service.seek(position);
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            return service.isPlayingOnTheSurface();
        }

        @Override
        public int getPlayState() throws RemoteException {
            return service.getPlayState();
        }

        @Override
        public SongInfo getCurSong() throws RemoteException {
            return service.getCurrent();
        }

        @Override
        public int getCurIndex() throws RemoteException {
            return service.getCurPos();
        }

        @Override
        public int getSongCount() throws RemoteException {
            return service.size();
        }

        @Override
        public long getPosition() throws RemoteException {
            return service.getCurrTime();
        }

        @Override
        public long getDuration() throws RemoteException {
            return service.getDuration();
        }

        @Override
        public long getTotalLength() throws RemoteException {
            return service.getTotalLength();
        }

        @Override
        public long getBufferedLength() throws RemoteException {
            return service.getBufferLength();
        }

        @Override
        public void setSongList(SongInfo[] songs, Bundle extras) throws RemoteException {
            service.setList(songs, extras);
        }
    }
}
