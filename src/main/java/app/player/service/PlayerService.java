/*
 * Abstract routed player provider with a lazily created shared instance, taken from
 * ServiceRouter.getAudioBookService on first use, that exposes reset and the current song,
 * position and playing state.
 */
package app.player.service;

import app.facade.ServiceRouter;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qq.reader.entity.audio.player.core.SongInfo;

public abstract class PlayerService implements IProvider {
    public static volatile PlayerService instance;

    public static PlayerService getInstance() {
        // Double-checked locking on the volatile field keeps the lookup to one thread; if the
        // lookup yields null, the next call tries again.
        if (instance == null) {
            synchronized (PlayerService.class) {
                if (instance == null) {
                    instance = ServiceRouter.getAudioBookService();
                }
            }
        }


        return instance;
    }

    public abstract void reset();

    public abstract SongInfo getCurrentSong();

    public abstract int getPlayPosition();

    public abstract boolean isPlaying();
}
