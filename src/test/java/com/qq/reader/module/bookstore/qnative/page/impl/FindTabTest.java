/*
 * Checks the main screen's Find tab. The tests cover its entries, which screen each entry opens,
 * and how its card parses data with a missing group. The first two tests share the walk to the
 * main screen. The last test builds the card directly from JSON, and its setup still runs through
 * that walk.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import com.qq.reader.Launcher;
import com.qq.reader.audiobook.home.activity.AudioHomeActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen's Find tab shows the find page's entries, and its listen zone entry opens the audio home. */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    /**
     * Runs before each test, including the parsing test that does not use the screen.
     */
    @Before
    public void toMainScreen() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    @Test
    public void findTabShowsItsEntriesAndOpensTheListenZone() throws Exception {
        app.step("click Find");
        String texts = String.join("|", app.texts());
        // Three entries are checked by substring, so their order does not matter here.
        assertTrue(texts, texts.contains("Book club") && texts.contains("Listen zone") && texts.contains("Categories"));
        app.step("click Listen zone");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioHomeActivity);
    }

    @Test
    public void rankCategoryAndFreeEntriesOpenTheirScreens() throws Exception {
        app.step("click Find");
        java.util.List<String> texts = app.texts();
        // each entry names itself once, with its line of detail beside it
        assertEquals(texts.toString(), 1, java.util.Collections.frequency(texts, "Ranks"));
        // The detail line is recognised only by its " categories" ending, since its leading count
        // is not fixed by the test.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith(" categories")));
        app.step("click Ranks");
        assertTrue(String.valueOf(app.top()), app.top() instanceof com.qq.reader.module.bookstore.qnative.activity.NativeNewRankActivity);
        // Going back returns to the Find tab, so the next entry can be tapped without reopening
        // it.
        app.step("back");
        app.step("click Free books");
        assertTrue(String.valueOf(app.top()), app.top() instanceof com.qq.reader.module.bookstore.dataprovider.activity.NativeFreeBookStoreStackTabActivity);
        app.step("back");
        app.step("click Categories");
        // Categories does not open a new screen, so the top is cast to the main activity; any
        // other screen would fail the cast.
        com.qq.reader.activity.MainActivity main = (com.qq.reader.activity.MainActivity) app.top();
        // the store's tab, which lists the categories
        assertEquals(2, main.getCurrentTabIndex());
    }

    @Test
    public void aMissingLaterGroupKeepsTheOtherEntries() throws Exception {
        // the find data with its second group left out
        com.qq.reader.module.bookstore.qnative.card.impl.FindHomePageCard card =
                new com.qq.reader.module.bookstore.qnative.card.impl.FindHomePageCard("FindHomePageInfo");
        // With the second group null, parsing must still report success rather than rejecting the
        // whole payload.
        assertTrue(card.parseData(new org.json.JSONObject(
                "{\"discoverinfo\":[[{\"title\":\"Book club\",\"cmd\":\"gocarea\"}],null]}")));
        // Only the first group's single entry is counted; the null group adds nothing.
        assertEquals(1, card.getItemList().size());
    }
}
