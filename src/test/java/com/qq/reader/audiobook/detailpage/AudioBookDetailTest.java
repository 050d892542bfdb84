/*
 * Drives the audio book detail page through the app's own UI with Robolectric, using one shared
 * server rule and one Launcher per test. Each test first steps past the start, terms and welcome
 * screens, then opens the detail page by book id through JumpActivityUtil. Launcher steps return
 * the visible texts that the assertions search. AudioHost.prepare sets up storage, the player
 * service binding, Wi-Fi and the media length before any path that ends in playback. The
 * unknown-book test skips it because it never plays.
 */
package com.qq.reader.audiobook.detailpage;

import android.view.View;

import com.qq.reader.Launcher;
import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.player.AudioBookPlayActivity;
import com.qq.reader.audiobook.player.AudioHost;
import com.qq.reader.qurl.JumpActivityUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The audio book detail page, opened as the audio cards and recommendations open it; its cover starts the player. */
@RunWith(RobolectricTestRunner.class)
public class AudioBookDetailTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    /**
     * JUnit builds a new instance for each test method, so every test drives a fresh Launcher
     * while the class rule keeps one server for all of them.
     */
    private final Launcher app = new Launcher();

    @Test
    public void detailShowsTheBookAndItsCoverPlaysIt() throws Exception {
        // There is no @Before here, so each test repeats the same three opening steps before
        // jumping.
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // This must run before the cover click, which binds the player service and starts
        // streaming.
        AudioHost.prepare();
        JumpActivityUtil.goAudioBookDetail(app.top(), "900001", 0);
        // On failure, each assertion message prints the texts or the top activity, so the screen
        // it saw is shown.
        List<String> texts = app.step("shot audio-detail");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookDetailActivity);
        assertTrue(String.valueOf(texts), texts.contains("Lin Yue"));
        assertTrue(String.valueOf(texts), texts.contains("More to listen to"));
        // the recommendations: the most listened other books
        assertTrue(String.valueOf(texts), texts.contains("Listen: The Broken City"));
        // The click step names the view by its id name rather than by a visible text.
        app.step("click bookinfo_cover");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookPlayActivity);
    }

    @Test
    public void unknownBookShowsTheErrorView() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // For this id the page still opens, and the assertion below expects its error view to be
        // shown.
        JumpActivityUtil.goAudioBookDetail(app.top(), "123", 0);
        app.step("shot audio-detail-unknown");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookDetailActivity);
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.data_error_view).getVisibility());
    }

    @Test
    public void episodeRowListsTheEpisodes() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        AudioHost.prepare();
        JumpActivityUtil.goAudioBookDetail(app.top(), "900001", 0);
        app.step("shot audio-detail-row");
        // the episode row opens the book's episode list, not the text reader
        List<String> texts = app.step("click chapter_0_root");
        app.step("shot audio-detail-episodes");
        assertTrue(String.valueOf(app.top()), app.top() instanceof com.qq.reader.module.bookchapter.online.OnlineChapterActivity);
        assertTrue(String.valueOf(texts), texts.contains("Part 1") && texts.contains("Part 4"));
        // the total above the list is the book's episode count
        assertTrue(String.valueOf(texts), texts.contains("4 episodes"));
        // from it the range picker offers the episodes in blocks of 20
        app.step("click audio_detail_chaptercard_select");
        // Robolectric's application shadow returns the popup shown last, or null if none was
        // shown.
        android.widget.PopupWindow range = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(range != null && range.isShowing());
        View cell = range.getContentView().findViewById(R.id.tv_chapter_select);
        // With 4 episodes and blocks of 20, the only block runs from 1 to min(20, 4), giving the
        // single label "1-4".
        assertEquals("1-4", ((android.widget.TextView) cell).getText().toString());
        cell.performClick();
        // Choosing a range is expected to dismiss the picker.
        assertTrue(!range.isShowing());
        // a tap on an episode plays it
        app.step("click Part 2");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookPlayActivity);
    }
}
