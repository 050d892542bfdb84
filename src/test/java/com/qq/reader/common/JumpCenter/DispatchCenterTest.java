/*
 * Covers two routes into DispatchCenter. The first walks from the store tab to a category entry
 * and checks that the category's second-level page lists the expected book fields in order. The
 * second hands analyzeOutterIntent a VIEW intent for a webpage link without a query. It then
 * checks the path that reaches the started web activity.
 */
package com.qq.reader.common.JumpCenter;

import com.qq.reader.Launcher;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreTwoLevelActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A category of the store tab opens, through its androidqqreader50 link and DispatchCenter, the category's page listing its books. */
@RunWith(RobolectricTestRunner.class)
public class DispatchCenterTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void storeCategoryLinkOpensTheCategoryPage() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Store");
        // The category entry is clicked by its visible label.
        app.step("click 4 books");
        app.step("shot category");
        // Joining with "|" lets a single contains check prove the order of adjacent texts: title,
        // description, author, category, word count, then the next book's title.
        String texts = String.join("|", app.texts());
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreTwoLevelActivity);
        assertTrue(texts, texts.contains("The Burning City|The Burning City by Wang Yue: a fantasy story in six chapters.|Wang Yue|Fantasy|3082 words|The Broken Star"));
    }

    @Test
    public void webpageLinkWithoutQueryOpensItsPath() throws Exception {
        // A bare activity built by Robolectric acts as the caller, so its shadow records the
        // intent that DispatchCenter starts.
        android.app.Activity from = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DispatchCenter.analyzeOutterIntent(from, new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse(DispatchCenter.WXSCHEME0 + "://webpage/help.html")));
        // getNextStartedActivity returns null if nothing was started, which would fail this line
        // with an exception.
        assertEquals("help.html", org.robolectric.Shadows.shadowOf(from).getNextStartedActivity().getStringExtra("com.qq.reader.WebContent"));
    }
}
