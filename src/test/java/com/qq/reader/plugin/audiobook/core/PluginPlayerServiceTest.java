/*
 * Tests the player service and its play list without the app. Robolectric builds the service, the
 * test binds it for its control interface, and two small temporary files serve as chapters. The
 * service is then driven by the same start commands its notification sends. A second test checks
 * that the play list alone keeps its current song when songs are inserted before it.
 */
package com.qq.reader.plugin.audiobook.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.qq.reader.cservice.onlineread.OnlineTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plug-in's player service: plays its list through the bound control, takes the notification's commands. */
@RunWith(RobolectricTestRunner.class)
public class PluginPlayerServiceTest {

    @Test
    public void playsTheListAndFollowsCommands() throws Exception {
        // Every media source reports a 60-second length and no preparation delay, so the shadow
        // player can prepare and play the zero-filled files at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        QQPlayerService service = Robolectric.buildService(QQPlayerService.class).create().get();
        // The binder that onBind returns is the control interface, and this cast depends on that.
        PlayerControl.ControlListener control = (PlayerControl.ControlListener) service.onBind(new Intent());
        SongInfo[] songs = new SongInfo[2];
        for (int i = 0; i < songs.length; i++) {
            File f = File.createTempFile("chapter" + i, ".mp3");
            Files.write(f.toPath(), new byte[16]);
            songs[i] = new SongInfo(f.getPath(), i + 1);
            songs[i].setName("Part " + (i + 1));
            songs[i].book = new OnlineTag("900001", "Listen: The Hidden River", 0);
        }
        control.setList(songs, new Bundle());
        // Play starts at the list's first song, index 0, which the next command moves to 1.
        control.play();
        assertTrue(control.isPlaying());
        // the player's notification keeps the service in the foreground (id 123)
        assertEquals(123, shadowOf(service).getLastForegroundNotificationId());

        // the notification's "next"
        service.onStartCommand(new Intent(PlayerActions.ACTION_NEXT), 0, 2);
        assertEquals(1, control.getCurrentIndex());
        assertEquals("Part 2", control.getCurrentSongInfo().getChapterName());
        assertTrue(control.isPlaying());

        // "play/pause": the sound fades out, then the player pauses
        service.onStartCommand(new Intent(PlayerActions.ACTION_TOGGLE).putExtra("fromService", true), 0, 3);
        // Runs the main looper's delayed posts over 5 seconds of device time so the fade-out
        // finishes and the pause is applied. Without this, isPlaying would still be read before
        // the pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(control.isPlaying());
        assertEquals(1, control.getPlayState());
    }

    @Test
    public void chaptersAddedBeforeTheCurrentOneKeepItCurrent() {
        PlayList list = new PlayList();
        SongInfo first = new SongInfo("first.mp3", 1);
        SongInfo second = new SongInfo("second.mp3", 2);
        list.setSongs(new SongInfo[]{first, second});
        // The current song is second, at position 1. After one song is inserted at index 0,
        // getCurrentSong must still return second, so the position has to move past the inserted
        // song.
        list.setPosition(1);
        list.addSongs(new SongInfo[]{new SongInfo("extra.mp3", 3)}, 0);
        assertSame(second, list.getCurrentSong());
    }
}
