/*
 * Starts the app, calls the page bridge's search with the JSON body {"key":"River"}, and checks
 * that the top activity's class name contains "Search" and that its intent carries "River" in the
 * searchkey extra.
 */
package com.qq.reader.common.web.js.v1;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A web page's search goes to the search screen with its word. */
@RunWith(RobolectricTestRunner.class)
public class JSSearchTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void pageSearchOpensTheSearchScreenWithTheWord() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // The argument is the JSON text a page passes, and its key field holds the search word.
        new JSSearch(app.top()).doSearch("{\"key\":\"River\"}");
        app.step("shot search");
        assertTrue(String.valueOf(app.top()), app.top().getClass().getSimpleName().contains("Search"));
        assertEquals("River", app.top().getIntent().getStringExtra("searchkey"));
    }
}
