package com.qq.reader.module.bookstore.bookstorezone;

import com.qq.reader.Launcher;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.jump.JumpUtils;

import static org.junit.Assert.assertTrue;

/** The VIP-books zone, opened by the store's "vipzone" link, lists the zone's categories from the server. */
@RunWith(RobolectricTestRunner.class)
public class BookStoreZoneTest {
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
    public void vipZoneLinkShowsTheCategoriesWithTheirVipBookCounts() throws Exception {
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/discover/vipzone", null);
        app.step("shot vipzone");
        assertTrue(String.valueOf(app.top()), app.top() instanceof BookStoreZoneActivity);
        // the boys' categories of the catalogue, two pairs a row; Urban and History hold one VIP book each
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("Fantasy|0 books|Urban|1 book|History|1 book|Sci-Fi|0 books"));
    }

    @Test
    public void zoneCategoriesListOnlyTheZonesBooks() throws Exception {
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/discover/vipzone", null);
        app.step("shot vipzone");
        String texts = String.join("|", app.step("click Urban"));
        app.step("shot vipzone_urban");
        // Urban's VIP book only, not The Crimson Harbor or The Northern Gate
        assertTrue(texts, texts.contains("The Lost Garden") && !texts.contains("The Crimson Harbor") && !texts.contains("The Northern Gate"));
        app.step("back");
        app.step("back");
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/discover/finishbook", null);
        app.step("shot finishzone");
        texts = String.join("|", app.step("click Urban"));
        // Urban's finished book only
        assertTrue(texts, texts.contains("The Golden Lantern") && !texts.contains("The Lost Garden"));
    }
}
