/*
 * A router-registered PlayerService whose methods all delegate to the AudioPlayController
 * singleton. isPlaying reports only whether a service is bound, and getPlayPosition returns the
 * service play state. reset forwards the becoming-noisy call, and init does nothing.
 */
package audio.player.control;

import android.content.Context;

import app.player.service.PlayerService;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.entity.audio.player.core.SongInfo;

@Route(path = "/audioBookModule/player/service", name = "AudioPlayerManager")
public class AudioPlayerManager extends PlayerService {

    @Override
    public boolean isPlaying() {
        return AudioPlayController.getInstance().isServiceConnected();
    }

    @Override
    public SongInfo getCurrentSong() {
        return AudioPlayController.getInstance().getCurrentSong();
    }

    @Override
    public int getPlayPosition() {
        return AudioPlayController.getInstance().getPlayState2();
    }

    @Override
    public void reset() {
        AudioPlayController.getInstance().handleBecomingNoisy();
    }

    @Override
    public void init(Context context) {

    }
}
