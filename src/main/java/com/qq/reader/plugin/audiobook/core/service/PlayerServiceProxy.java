package com.qq.reader.plugin.audiobook.core.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.qq.reader.audiobook.player.core.AudioServiceHelper;
import com.qq.reader.audiobook.player.core.IQQPlayerService;
import com.qq.reader.entity.audio.player.core.SongInfo;

/**
 * Static access to the bound audio player service (AudioServiceHelper's binder). While no service is
 * bound, getters answer empty values and commands do nothing.
 */
public class PlayerServiceProxy {

    /** Where the current play request came from (e.g. 13 = the player screen). */
    private static int sSource;

    private static IQQPlayerService service() {
        return AudioServiceHelper.getService();
    }

    public static void setSource(int source) {
        sSource = source;
    }

    public static int getSource() {
        return sSource;
    }

    public static SongInfo[] getPlayList() throws RemoteException {
        IQQPlayerService s = service();
        return s == null ? null : s.getList();
    }

    public static void setPlayList(SongInfo[] list, Bundle config) throws RemoteException {
        IQQPlayerService s = service();
        if (s != null) {
            s.setList(list, config);
        }
    }

    public static void setPlayIndex(int index) throws RemoteException {
        IQQPlayerService s = service();
        if (s != null) {
            s.setPlayPos(index);
        }
    }

    public static SongInfo getCurrentSong() throws RemoteException {
        IQQPlayerService s = service();
        return s == null ? null : s.getCurrent();
    }

    public static int getPlayState() throws RemoteException {
        IQQPlayerService s = service();
        return s == null ? 0 : s.getPlayState();
    }

    public static boolean isPlayingOnTheSurface() throws RemoteException {
        IQQPlayerService s = service();
        return s != null && s.isPlayingOnTheSurface();
    }

    /**
     * After a login the service gets its list again at the same position, so the songs are read with
     * the new account.
     */
    public static void refreshAfterLogin() throws RemoteException {
        IQQPlayerService s = service();
        if (s == null) {
            return;
        }
        SongInfo[] list = s.getList();
        if (list != null) {
            int pos = s.getCurPos();
            s.setList(list, null);
            s.setPlayPos(pos);
        }
    }
}
