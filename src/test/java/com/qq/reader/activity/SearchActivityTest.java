package com.qq.reader.activity;

import android.content.Intent;

import com.qq.reader.Launcher;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The search screen, opened by the launcher's "search" shortcut, offers hot words; a typed key shows the store's hits. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void toMainScreen() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    @Test
    public void searchShortcutOpensSearchAndShowsTheHits() throws Exception {
        // the home screen's shortcut reaches the main screen as an outside jump with its action
        app.top().startActivity(new Intent("shortcut_search").setClass(app.top(), MainActivity.class)
                .putExtra("fromjump", true));
        app.step("shot search");
        assertTrue(String.valueOf(app.top()), app.top() instanceof SearchActivity);
        // before typing, the server's hot words: six of the store's most read books, then a category
        java.util.List<String> hot = app.texts();
        assertTrue(String.valueOf(hot), hot.size() >= 6 && hot.subList(0, 6).stream().allMatch(t -> t.startsWith("The ")));
        app.step("type searchBar=Lantern");
        app.step("click searchBtn");
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("The Golden Lantern"));
        assertTrue(texts, !texts.contains("The Burning City"));
    }
}
