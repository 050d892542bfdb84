package com.qq.reader.audiobook.player;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.qq.reader.Launcher;
import com.qq.reader.audiobook.player.core.QQPlayerService;
import com.qq.reader.audiobook.player.service.AudioPlayController;
import com.qq.reader.core.config.AppConstant;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;

import app.jump.JumpHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The audio book player, opened as the store's audio cards open it. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    /** Size of an episode the server stand-in sends (one second of 8 kHz 8-bit WAV). */
    static final int EPISODE_BYTES = 8044;

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // the host's storage: mounted, with room to spare
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(AppConstant.ROOT_PATH, 100_000, 50_000, 50_000);
        // the system's side of the player service: a bind reaches the service's binder. The sound device reports
        // the length the online player estimates from the download (OnlinePlayer takes the download's size as
        // seconds), so that the player accepts the file.
        Application a = RuntimeEnvironment.getApplication();
        QQPlayerService service = Robolectric.buildService(QQPlayerService.class).create().get();
        shadowOf(a).setComponentNameAndServiceForBindService(new ComponentName(a, QQPlayerService.class), service.onBind(new Intent()));
        // on Wi-Fi, as the player asks before it streams over mobile data
        ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(EPISODE_BYTES * 1000, 0));
    }

    /** The player service's state while it plays (OnlinePlayer's state 0). */
    static final int PLAYING = 0;

    @Test
    public void playerPlaysTheBookAndMovesToTheNextEpisode() throws Exception {
        JumpHelper.jumpToBook(app.top(), 900001L, 0, null);
        List<String> texts = app.step("shot audio-player");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookPlayActivity);
        // the first episode streams from the server and plays
        assertTrue(String.valueOf(texts), texts.contains("Part 1"));
        assertEquals(PLAYING, AudioPlayController.getInstance().getCurrentPlayStatus());
        texts = app.step("click img_play_next");
        assertTrue(String.valueOf(texts), texts.contains("Part 2"));
        assertEquals(PLAYING, AudioPlayController.getInstance().getCurrentPlayStatus());
    }

    @Test
    public void paidEpisodeIsNotPlayedForAGuest() throws Exception {
        // episode 3 is not free and the guest has bought nothing: the server refuses it, the player stops and asks
        // the user to log in
        JumpHelper.jumpToBook(app.top(), 900001L, 3, null);
        List<String> texts = app.step("shot audio-player-paid");
        assertNotEquals(PLAYING, AudioPlayController.getInstance().getCurrentPlayStatus());
        assertTrue(String.valueOf(texts), texts.contains(app.top().getString(com.qq.reader.audiobook.R.string.login_btn)));
    }
}
