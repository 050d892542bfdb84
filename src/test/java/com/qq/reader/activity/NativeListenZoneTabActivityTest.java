package com.qq.reader.activity;

import com.qq.reader.Launcher;
import com.qq.reader.audiobook.player.AudioBookPlayActivity;

import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreTwoLevelActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.jump.JumpUtils;

import static org.junit.Assert.assertTrue;

/**
 * The listen zone, opened by the "listenzone" link: its recommend tab lists the audio categories with their books, its
 * category tab the categories with the chosen one's books; the "audiosecondpage" link lists a category's audio books.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeListenZoneTabActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    @Test
    public void listenZoneLinkShowsItsTwoTabs() throws Exception {
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/discover/listenzone", null);
        app.step("shot listen-zone");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeListenZoneTabActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("Recommended") && texts.contains("Categories"));
        assertTrue(texts, texts.contains("Fantasy") && texts.contains("Listen: The Hidden River"));
        // the category tab: the categories, and beside them the first one's audio books (page "Audio")
        List<String> shown = app.step("click Categories");
        assertTrue(String.valueOf(shown), shown.contains("Listen: The Broken City") && shown.contains("Listen: The Silent Orbit"));
        // a book of the list plays
        app.step("click Listen: The Silent Orbit");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookPlayActivity);
    }

    @Test
    public void audioSecondPageLinkListsTheCategorysAudioBooks() throws Exception {
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/discover/audiosecondpage?actionId=4&title=Sci-Fi", null);
        app.step("shot audio-second-page");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreTwoLevelActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("Listen: The Broken City") && texts.contains("Listen: The Silent Orbit"));
        assertTrue(texts, !texts.contains("Listen: The Last Star"));
    }
}
