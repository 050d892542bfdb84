/*
 * Exposes an ARouter route to a PlayerServiceBase subclass whose init does nothing, so loading the
 * route performs no setup.
 */
package app.audio.floatwindow;

import android.content.Context;

import app.player.service.PlayerServiceBase;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/audioBookModule/player/floatwindows", name = "AudioPlayerFloatWindowManager")
public class AudioPlayerFloatWindowInitializer extends PlayerServiceBase {

    @Override
    public void init(Context context) {

    }
}
