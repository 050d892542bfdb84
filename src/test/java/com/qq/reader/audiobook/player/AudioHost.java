package com.qq.reader.audiobook.player;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.qq.reader.audiobook.player.core.QQPlayerService;
import com.qq.reader.core.config.AppConstant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import static org.robolectric.Shadows.shadowOf;

/** The host device as the audio screens need it: storage, the player service's binding, Wi-Fi, the sound device. */
public final class AudioHost {
    /** Size of an episode the server stand-in sends (one second of 8 kHz 8-bit WAV). */
    static final int EPISODE_BYTES = 8044;

    /** The player service the system created; notification commands reach it through onStartCommand. */
    public static QQPlayerService service;
    public static com.qq.reader.plugin.audiobook.core.QQPlayerService pluginService;

    private AudioHost() {
    }

    public static void prepare() {
        // the host's storage: mounted, with room to spare
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(AppConstant.ROOT_PATH, 100_000, 50_000, 50_000);
        // the system's side of the player service: a bind reaches the service's binder. The sound device reports
        // the length the online player estimates from the download (OnlinePlayer takes the download's size as
        // seconds), so that the player accepts the file.
        Application a = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(QQPlayerService.class).create().get();
        Intent player = new Intent(a, QQPlayerService.class);
        shadowOf(a).setComponentNameAndServiceForBindServiceForIntent(player, player.getComponent(), service.onBind(player));
        shadowOf(a).setComponentNameAndServiceForBindService(player.getComponent(), service.onBind(player));
        // the plug-in's player service, which the older player screen binds
        pluginService = Robolectric.buildService(com.qq.reader.plugin.audiobook.core.QQPlayerService.class).create().get();
        Intent plugin = new Intent(a, com.qq.reader.plugin.audiobook.core.QQPlayerService.class);
        shadowOf(a).setComponentNameAndServiceForBindServiceForIntent(plugin, plugin.getComponent(), pluginService.onBind(plugin));
        // on Wi-Fi, as the player asks before it streams over mobile data
        ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(EPISODE_BYTES * 1000, 0));
    }
}
