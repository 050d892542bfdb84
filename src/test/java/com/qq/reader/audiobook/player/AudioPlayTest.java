package com.qq.reader.audiobook.player;

import android.content.Intent;

import com.qq.reader.Launcher;
import com.qq.reader.audiobook.constant.AudioConstant;
import com.qq.reader.audiobook.player.core.NotificationType;
import com.qq.reader.audiobook.player.core.QQPlayerService;
import com.qq.reader.audiobook.player.service.AudioPlayController;
import com.qq.reader.plugin.audiobook.AudioBookDownloadActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.audio.download.MusicActions;
import app.jump.JumpHelper;
import app.player.service.PlayerService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The audio book player, opened as the store's audio cards open it. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        AudioHost.prepare();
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
        // the book's narrator, as media/info gives it
        assertTrue(String.valueOf(texts), String.join("|", texts).contains("Lin Yue") && !String.join("|", texts).contains("null"));
        assertEquals(PLAYING, AudioPlayController.getInstance().getCurrentPlayStatus());
        // the chapter buy dialog finds the playing episode through the same route, as a PlayerService
        assertEquals(1, PlayerService.getInstance().getCurrentSong().relatedChapter.getChapterId());
        texts = app.step("click img_play_next");
        assertTrue(String.valueOf(texts), texts.contains("Part 2"));
        assertEquals(PLAYING, AudioPlayController.getInstance().getCurrentPlayStatus());
    }

    @Test
    public void headerShowsTheBookTitle() throws Exception {
        JumpHelper.jumpToBook(app.top(), 900001L, 0, null);
        app.step("shot audio-player");
        assertEquals("Listen: The Hidden River", ((AudioBookPlayActivity) app.top()).headerTitle.getText().toString());
    }

    @Test
    public void boughtEpisodeRangePastShortIsKept() throws Exception {
        // the player's buy-info answer lists bought episodes as ids and ranges
        assertEquals(java.util.Arrays.asList(5, 40000, 40001),
                new app.audiobook.pay.model.AudioBookPayModel(app.top(), null).parseChapterIds("40000-40001,5"));
    }

    @Test
    public void downloadOpensTheEpisodeDownloadPage() throws Exception {
        JumpHelper.jumpToBook(app.top(), 900001L, 0, null);
        app.step("shot audio-player");
        List<String> texts = app.step("click layout_download");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookDownloadActivity);
        assertTrue(String.valueOf(texts), texts.contains("Part 2"));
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

    @Test
    public void firstEpisodesNotificationNamesTheBook() throws Exception {
        // this device's player service, not the one an earlier test bound
        com.qq.reader.audiobook.player.core.AudioServiceHelper.release();
        JumpHelper.jumpToBook(app.top(), 900001L, 0, null);
        app.step("shot audio-player");
        // the player's start command with the book's name (AudioServiceHelper.bindToService) may reach the service
        // after the bind has started the first episode: the notification already shown takes the name
        AudioHost.service.onStartCommand(new Intent(app.top(), QQPlayerService.class)
                .putExtra(AudioConstant.PLAY_BOOK_NAME, "Listen: The Hidden River"), 0, 1);
        android.app.Notification n = org.robolectric.Shadows.shadowOf(app.top().getSystemService(android.app.NotificationManager.class))
                .getNotification(NotificationType.NOTIFICATION_PLAYER_ID);
        assertEquals("Part 1", String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)));
        assertEquals("Listen: The Hidden River", String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)));
    }

    @Test
    public void notificationCommandsReachThePlayerScreen() throws Exception {
        JumpHelper.jumpToBook(app.top(), 900001L, 0, null);
        app.step("shot audio-player");
        // the notification's "next" button: the service moves on, its meta-changed broadcast fans out to the screen
        AudioHost.service.onStartCommand(new Intent(MusicActions.nextAction), 0, 1);
        List<String> texts = app.step("shot audio-player-next");
        assertTrue(String.valueOf(texts), texts.contains("Part 2"));
    }
}
