package com.qq.reader.plugin.audiobook;

import android.content.Intent;

import com.qq.reader.Launcher;
import com.qq.reader.audiobook.player.AudioHost;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The older player screen, opened as the "continue" shortcut opens it (the saved read intent with the book in
 * "filepath"), and the chapter download screen it leads to.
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
    public void downloadButtonListsTheEpisodes() throws Exception {
        app.step("shot legacy-player");
        List<String> texts = app.step("click player_bottom_download_layout");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookDownloadActivity);
        // the episodes, grouped as the server lists them
        assertTrue(String.valueOf(texts), texts.contains("Part 2"));
        assertTrue(String.valueOf(texts), texts.contains("4-4"));
    }
}
