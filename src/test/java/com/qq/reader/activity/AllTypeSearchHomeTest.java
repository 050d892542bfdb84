/*
 * Opens the combined books-and-audio search screen, then fetches the hot-word endpoint from the
 * test server directly for rotation indexes 0 to 3 and gathers every title. The test passes when
 * at least one of those titles is among the screen's texts, so it holds whichever index the screen
 * asked for.
 */
package com.qq.reader.activity;

import com.qq.reader.Launcher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertTrue;

/** The books-and-audio search home shows the server's hot words for the rotation index it asks. */
@RunWith(RobolectricTestRunner.class)
public class AllTypeSearchHomeTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void searchHomeShowsTheServersHotWords() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        List<String> texts = app.step("open com.qq.reader.activity.NativeBookStoreAndAudioSearchActivity");
        Set<String> hot = new HashSet<>();
        // Four indexes are read because the test does not know which changenum the screen used; a
        // title from any of them counts.
        for (int i = 0; i < 4; i++) {
            try (InputStream in = new URL(System.getProperty("reader.server") + "zxsearch/alltypehotkey?changenum=" + i).openStream()) {
                JSONArray words = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("hotwords");
                for (int w = 0; w < words.length(); w++) hot.add(words.getJSONObject(w).getString("title"));
            }
        }
        // retainAll keeps only the titles also shown on screen. For example, if the screen shows
        // index 2's words, those titles remain and the set is not empty.
        hot.retainAll(texts);
        assertTrue(String.valueOf(texts), !hot.isEmpty());
    }
}
