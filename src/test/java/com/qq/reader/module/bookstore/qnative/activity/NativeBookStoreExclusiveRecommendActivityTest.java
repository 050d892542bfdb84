/*
 * Reaches the main screen, opens the editor's recommendation by its editorchoice link, and checks
 * the editor's words and the first book in the page's texts. It then compares on-screen positions
 * to check that the page's header starts at or below the bottom edge of the window's action bar.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import android.content.res.Resources;
import android.view.View;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.jump.JumpUtils;

import static org.junit.Assert.assertTrue;

/** The editor's recommendation, opened by the "editorchoice" link, shows the editor's words over the best scored books. */
@RunWith(RobolectricTestRunner.class)
public class NativeBookStoreExclusiveRecommendActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void editorChoiceLinkShowsTheEditorsWordsAndTheBooks() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/discover/editorchoice", null);
        app.step("shot editorchoice");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreExclusiveRecommendActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("Editor's choice|The best scored books of the store|The store's editors|Read by us, picked for you|The Last Sword|"));
        // the page's header (the editor's words) lies below the action bar the screen keeps, not under it
        NativeBookStoreExclusiveRecommendActivity page = (NativeBookStoreExclusiveRecommendActivity) app.top();
        int[] bar = new int[2], header = new int[2];
        // The bar container is a platform view in the window decor, so its id comes from the
        // system resources, not from the app's own.
        View barView = page.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
        barView.getLocationOnScreen(bar);
        page.headerView.getLocationOnScreen(header);
        // The header's top y must not be above the bar's bottom: for a bar at y 24 with height 56,
        // the header must start at 80 or lower. The message shows both numbers.
        assertTrue(header[1] + " < " + (bar[1] + barView.getHeight()), header[1] >= bar[1] + barView.getHeight());
    }
}
