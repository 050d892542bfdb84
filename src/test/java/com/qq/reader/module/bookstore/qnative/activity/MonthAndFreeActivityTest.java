/*
 * Opens MonthAndFreeActivity in three ways: a column link, JumpHelper.openStorePage, and
 * JumpHelper.openLocalZone with another page name. Each test checks the Boys, Girls and Published
 * tabs. The first two also check the books the zone lists. The link test also checks, after the
 * zone has loaded, that the row of free-card books fits within the screen's width.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import com.qq.reader.Launcher;

import app.jump.JumpHelper;
import app.jump.JumpUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/**
 * The free zone by the store's "column/male" link (route /bookStore/popTwoLevel): its three tabs, the boys' free books;
 * the monthly-VIP zone by JumpHelper.openStorePage: its three tabs, the boys' VIP books.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MonthAndFreeActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void maleLinkShowsTheFreeZoneTabs() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/column/male", null);
        app.step("shot free_zone");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MonthAndFreeActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("Boys|Girls|Published"));
        assertTrue(texts, texts.contains("The Broken Star"));
        // The widths are measured only after this second shot, once the zone's books are laid out.
        app.step("shot free_zone"); // again, now that the zone has loaded
        // the row of books fills the screen's width
        int row = app.top().getResources().getIdentifier("freecard_body_layout", "id", app.top().getPackageName());
        android.view.ViewGroup books = app.top().findViewById(row);
        // The first book must have a width greater than zero, and that width times the number of
        // books must fit in the row, for example 4 books of 250 pixels in a row of 1080; the check
        // takes the first book's width for all of them.
        assertTrue(books.getChildAt(0).getWidth() > 0 && books.getChildAt(0).getWidth() * books.getChildCount() <= books.getWidth());
    }

    @Test
    public void storePageShowsTheMonthlyVipTabs() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // A null second argument and an empty third still open the monthly-VIP zone, whose list
        // must include both The Lost Garden and The Quiet Letter.
        JumpHelper.openStorePage(app.top(), null, "");
        app.step("shot month_zone");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MonthAndFreeActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("Boys|Girls|Published"));
        assertTrue(texts, texts.contains("The Lost Garden") && texts.contains("The Quiet Letter"));
    }

    @Test
    public void otherPageNameShowsTheFreeZoneTabs() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // "FreePage", a page name other than the store's, still opens the same activity with its
        // three tabs.
        JumpHelper.openLocalZone(app.top(), "FreePage", null);
        app.step("shot other_zone");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MonthAndFreeActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("Boys|Girls|Published"));
    }
}
