package com.qq.reader.plugin.audiobook;

import android.content.Intent;

import com.qq.reader.Launcher;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.audiobook.player.AudioHost;
import com.qq.reader.plugin.audiobook.core.PlayerServiceHolder;


import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older player screen, opened as its service's notification and the "continue" shortcut open it (the book in
 * "filepath"), playing through the plug-in's player service, and the chapter download screen it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        AudioHost.prepare();
        app.top().startActivity(new Intent(app.top(), PlayerActivity.class).putExtra("filepath", "900001"));
    }

    @Test
    public void playerShowsTheBookAndItsFirstEpisode() throws Exception {
        List<String> texts = app.step("shot legacy-player");
        assertTrue(String.valueOf(app.top()), app.top() instanceof PlayerActivity);
        assertTrue(String.valueOf(texts), texts.contains("Listen: The Hidden River"));
        assertTrue(String.valueOf(texts), texts.contains("Part 1"));
        // the first episode lasts 35 minutes
        assertTrue(String.valueOf(texts), texts.contains("35:00"));
    }

    @Test
    public void playsThroughThePluginServiceAndTheShortcutReopensIt() throws Exception {
        app.step("shot legacy-player");
        app.step("click player_bottom_play_pause_img");
        for (int i = 0; i < 50 && (PlayerServiceHolder.PlayerServiceProxy == null
                || !PlayerServiceHolder.PlayerServiceProxy.isPlaying()); i++) app.step("wait 100");
        assertTrue(PlayerServiceHolder.PlayerServiceProxy.isPlaying());
        assertEquals("Part 1", PlayerServiceHolder.PlayerServiceProxy.getCurSong().getChapterName());
        // the service's notification opens this screen on the book
        Intent opens = shadowOf(shadowOf(AudioHost.pluginService).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals(PlayerActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("900001", opens.getStringExtra("filepath"));
        // the launcher's "continue" shortcut, once the screen has gone to the background (which keeps the book)
        android.app.Activity first = app.top();
        app.top().startActivity(new Intent("shortcut_continuetoread").setClass(app.top(), MainActivity.class)
                .putExtra("fromjump", true));
        List<String> texts = app.step("wait 500");
        assertTrue(String.valueOf(app.top()), app.top() instanceof PlayerActivity && app.top() != first);
        assertTrue(String.valueOf(texts), texts.contains("Listen: The Hidden River"));
    }

    @Test
    public void downloadButtonListsTheEpisodes() throws Exception {
        app.step("shot legacy-player");
        List<String> texts = app.step("click player_bottom_download_layout");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookDownloadActivity);
        // the episodes, grouped as the server lists them
        assertTrue(String.valueOf(texts), texts.contains("Part 2"));
        assertTrue(String.valueOf(texts), texts.contains("4-4"));
    }
}
