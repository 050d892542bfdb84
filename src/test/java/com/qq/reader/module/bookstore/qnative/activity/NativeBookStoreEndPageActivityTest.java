/*
 * Walks past the consent and welcome steps to the main screen and opens the finished-books zone by
 * its finishbook link. It then checks that the top screen is the end-page activity and that its
 * texts show four categories, each followed by "1 book".
 */
package com.qq.reader.module.bookstore.qnative.activity;

import com.qq.reader.Launcher;

import app.jump.JumpUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The finished books by the store's "finishbook" link: the boys' categories, one finished book each. */
@RunWith(RobolectricTestRunner.class)
public class NativeBookStoreEndPageActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void finishBookLinkShowsTheFinishedBooksZone() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/discover/finishbook", null);
        app.step("shot end_page");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreEndPageActivity);
        String texts = String.join("|", app.texts());
        // Joining with "|" means the check passes only when these labels sit next to each other in
        // this exact order.
        assertTrue(texts, texts.contains("Fantasy|1 book|Urban|1 book|History|1 book|Sci-Fi|1 book"));
    }
}
