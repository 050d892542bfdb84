package com.qq.reader.module.discovery.activityarea;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.jump.JumpUtils;
import app.net.http.AppStateManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The reading columns (premium content), opened by their "readzone" link at the second tab, show the Picks and Columns
 * tabs and the tab's articles under its header.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativePremiumContentActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void readZoneLinkShowsTheTabsAndTheirArticles() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // only the first tab has news: mode 2 puts the dot on the first tab (1 is the second tab's)
        AppStateManager.setFirstTabRedDot(true);
        AppStateManager.setSecondTabRedDot(false);
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/readerzone/readzone?index=1&title=Columns", null);
        app.step("shot link"); // the screen starts as this step settles
        app.step("shot premium");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativePremiumContentActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.startsWith("Picks|Columns|"));
        // the link's tab: the columns' header with the article count, then the most read book's article
        assertTrue(((NativePremiumContentActivity) app.top()).viewPager.getCurrentItem() == 1);
        assertTrue(texts, texts.contains("|Columns|40 articles|Reading The Lost Garden|"));
        assertEquals(2, ((NativePremiumContentActivity) app.top()).redDotMode);
    }
}
