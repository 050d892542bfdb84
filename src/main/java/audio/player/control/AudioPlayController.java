/*
 * Process-wide singleton over the remote player service held by PlayerServiceHolder. Each method
 * checks that a service is present, makes one binder call, and logs a RemoteException. On failure
 * it returns a fallback value, which is 0, null, false, 3 or -1 depending on the method. As a
 * result, callers cannot tell a failed call from a real zero or empty result. getCurrentTime also
 * clamps the service time into the track duration. release unbinds the holder and releases
 * AudioPlaySyncModel.
 */
package audio.player.control;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import app.audio.player.local.PlayerServiceHolder;

import com.qq.reader.audiobook.player.model.AudioPlaySyncModel;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;

public class AudioPlayController {
    /**
     * volatile is required for the double-checked locking below, so another thread never sees a
     * partly built instance.
     */
    public static volatile AudioPlayController instance;

    public static AudioPlayController getInstance() {
        // The outer check avoids locking once the instance exists. The inner check, inside the
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AudioPlayController.class) {
                if (instance == null) {
                    instance = new AudioPlayController();
                }
            }
        }
        return instance;
    }

    public void seekTo(long newPosition) {
        try {
            if (isServiceConnected()) {
                PlayerServiceHolder.getService().seek(newPosition);
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

    }

    public void exit2() {
        try {
            if (isServiceConnected()) {
                PlayerServiceHolder.getService().exit();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace("AudioPlayController", e, null, null);
        }

    }

    public void setPlayPosition(int pos) {
        try {
            if (isServiceConnected()) {
                PlayerServiceHolder.getService().setPlayPos(pos);
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

    }

    public int getCurrentPlayStatus() {
        try {
            // An unbound service gives 3, the same default the local players use. This method
            // catches any Exception, while most others here catch only RemoteException.
            if (!isServiceConnected()) {
                //如果服务还没启动
                return 3;
            }
            int playedState = PlayerServiceHolder.getService().getPlayState();
            Log.i("AudioPlayController", "getCurrentPlayStatus playedState = " + playedState);
            return playedState;
        } catch (Exception e) {
            Log.printErrStackTrace("AudioPlayController", e, null, null);
        }

        return 3;
    }

    public int getCurrentPosition() {
        try {
            if (isServiceConnected()) {
                return PlayerServiceHolder.getService().getCurPos();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

        return 0;
    }

    public SongInfo getCurrentSong() {
        SongInfo songInfo = null;
        try {
            if (isServiceConnected()) {
                // Stays null when unbound or when the call fails, so callers must check for null.
                songInfo = PlayerServiceHolder.getService().getCurrent();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

        return songInfo;
    }

    /**
     * 获取当前播放时间
     */
    public long getCurrentTime() {
        try {
            if (!isServiceConnected()) {
                return 0;
            }

            // The position is clamped into the duration. Example: time 5000 with duration 3000
            // gives 3000. Time -1 gives 0. Any time with duration 0 also gives 0. These are two
            // separate binder calls, so the two values can come from slightly different moments.
            long result = PlayerServiceHolder.getService().getCurrTime();
            long duration = getDuration2();
            if (result < 0 || duration <= 0) {
                return 0;
            }
            if (result > duration) {
                return duration;
            }
            return result;
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

        return 0;
    }


    /**
     * Reads the same service state as getCurrentPlayStatus, but an unbound or failing service
     * gives -1 here instead of 3.
     */
    public int getPlayState2() {
        if (isServiceConnected()) {
            try {
                return PlayerServiceHolder.getService().getPlayState();
            } catch (RemoteException e) {
                Log.printErrStackTrace(e, null, null);
            }

        }
        return -1;
    }

    /**
     * 获取快进条的动态位置
     */
    public long getSeekBarPosition() {
        try {
            if (isServiceConnected()) {
                // Returns the service's seek bar position, or 0 when unbound or on failure.
                return PlayerServiceHolder.getService().getSeekBarPos();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

        return 0;
    }

    /**
     * 获取list长度
     */
    public int getListSize() {
        try {
            if (isServiceConnected()) {
                return PlayerServiceHolder.getService().size();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

        return 0;
    }

    /**
     * 获取当前的播放列表
     */
    public SongInfo[] getPlayList() {
        try {
            if (isServiceConnected()) {
                // Returns null, not an empty array, when unbound or on failure.
                return PlayerServiceHolder.getService().getList();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

        return null;
    }

    /**
     * 获取当前书籍的总长度
     */
    public long getTotalLength2() {
        try {
            if (isServiceConnected()) {
                return PlayerServiceHolder.getService().getTotalLength();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

        return 0;
    }

    /**
     * getCurrentTime calls this to get its upper bound, so a failure here makes that method return
     * 0.
     */
    public long getDuration2() {
        long duration = 0L;
        try {
            if (isServiceConnected()) {
                duration = PlayerServiceHolder.getService().getDuration();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

        return duration;
    }

    /**
     * This only checks that the holder's reference is non-null; it does not test whether the
     * binder is still alive.
     */
    public boolean isServiceConnected() {
        return PlayerServiceHolder.getService() != null;
    }

    public boolean isPlayingOnSurface() {
        try {
            if (isServiceConnected()) {
                return PlayerServiceHolder.getService().isPlayingOnTheSurface();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

        return false;
    }

    /**
     * 播放下一首
     */
    public void playNext() {
        try {
            if (isServiceConnected()) {
                PlayerServiceHolder.getService().next();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace("AudioPlayController", e, null, null);
        }

    }

    public void pause2() {
        try {
            if (isServiceConnected()) {
                PlayerServiceHolder.getService().pause();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace("AudioPlayController", e, null, null);
        }

    }

    /**
     * 播放上一首
     */
    public void playPrevious() {
        // Here the connection check sits outside the try; the behaviour is the same as in the
        // other control methods.
        if (isServiceConnected()) {
            try {
                PlayerServiceHolder.getService().prev();
            } catch (RemoteException e) {
                Log.printErrStackTrace("AudioPlayController", e, null, null);
            }

        }
    }

    public void resume2() {
        try {
            if (isServiceConnected()) {
                PlayerServiceHolder.getService().resume();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace("AudioPlayController", e, null, null);
        }

    }

    public void play2() {
        try {
            if (isServiceConnected()) {
                PlayerServiceHolder.getService().play();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace("AudioPlayController", e, null, null);
        }

    }

    public void stop2() {
        try {
            if (isServiceConnected()) {
                PlayerServiceHolder.getService().stop();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace("AudioPlayController", e, null, null);
        }

    }

    public void playAtIndex(int index) {
        try {
            if (isServiceConnected()) {
                PlayerServiceHolder.getService().playPos(index);
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

    }

    public void setPlayMode2(int mode) {
        try {
            if (isServiceConnected()) {
                PlayerServiceHolder.getService().setPlayMode(mode);
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

    }

    public long getBufferLength2() {
        try {
            if (isServiceConnected()) {
                return PlayerServiceHolder.getService().getBufferLength();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

        return 0L;
    }

    /**
     * The Bundle is passed to setList unchanged.
     */
    public void setPlayList(SongInfo[] infos, Bundle isShowTips) {
        try {
            if (isServiceConnected()) {
                PlayerServiceHolder.getService().setList(infos, isShowTips);
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

    }

    public void handleBecomingNoisy() {
        try {
            if (isServiceConnected()) {
                PlayerServiceHolder.getService().becomingnoisy();
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

    }

    /**
     * Speed changes go through the service, which can apply them to BasePlayer.setPlaySpeed on
     * Android M and later.
     */
    public void setPlaySpeed(float speed) {
        try {
            if (isServiceConnected()) {
                PlayerServiceHolder.getService().changePlayerSpeed(speed);
            }
        } catch (RemoteException e) {
            Log.printErrStackTrace(e, null, null);
        }

    }

    //解绑定
    public void release(Context context) {
        // The holder is unbound before the sync model is released. After this, every method here
        // returns its fallback whenever the holder no longer has a service.
        PlayerServiceHolder.unbind();
        AudioPlaySyncModel.getInstance().release();
    }

}
