/*
 * Checks the store tab of the main screen. Before each test the app is walked past consent and
 * welcome. The tests read the categories of the default, girls' and published tabs. They also
 * check that the stack link with a preference lands on the store tab and its girls' sub-tab.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import com.qq.reader.Launcher;
import com.qq.reader.activity.MainFragmentActivity;

import app.jump.JumpUtils;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen's store tab lists the store's categories with their book counts and first books. */
@RunWith(RobolectricTestRunner.class)
public class StoreStackTabTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    /**
     * Runs before every test, so each test starts on the main screen with a fresh Launcher.
     */
    @Before
    public void toMainScreen() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    @Test
    public void storeTabShowsTheCategories() throws Exception {
        app.step("click Store");
        String texts = String.join("|", app.texts());
        // Each category card must read name, count, then its first three titles joined by " · ".
        assertTrue(texts, texts.contains("Fantasy|4 books|The Burning City · The Broken Star · The Hidden Empire"));
        assertTrue(texts, texts.contains("History|4 books|The Winter Mountain · The Quiet Letter · The Last Sword"));
    }

    @Test
    public void storeTabShowsTheGirlsAndPublishedCategories() throws Exception {
        app.step("click Store");
        // The click step returns the texts seen after it settles, so no separate texts call is
        // needed.
        String texts = String.join("|", app.step("click Girls"));
        assertTrue(texts, texts.contains("Romance|") && texts.contains("Campus|") && texts.contains("Mystery|"));
        texts = String.join("|", app.step("click Published"));
        assertTrue(texts, texts.contains("Literature|") && texts.contains("Biography|"));
    }

    @Test
    public void stackLinkOpensTheStoreTab() throws Exception {
        // prefer=2: the girls' tab (a preference, as the user's: 1 boys, 2 girls, 3 published)
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/page/stack?prefer=2", null);
        // The texts come from the step that lets the link's screen settle.
        String texts = String.join("|", app.step("shot stack_link"));
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainFragmentActivity);
        // the third of the main screen's tabs: shelf, Picks, Store, Find, Me
        int pager = app.top().getResources().getIdentifier("main_viewpager", "id", app.top().getPackageName());
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) app.top().findViewById(pager)).getCurrentItem());
        int stack = app.top().getResources().getIdentifier("common_tab_viewpager", "id", app.top().getPackageName());
        // The preference is one-based and the pager index is zero-based, so prefer=2 maps to index
        // 1.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) app.top().findViewById(stack)).getCurrentItem());
        // Romance is one of the girls' categories, so the sub-tab's content has loaded and not
        // just its index.
        assertTrue(texts, texts.contains("Romance|"));
    }
}
