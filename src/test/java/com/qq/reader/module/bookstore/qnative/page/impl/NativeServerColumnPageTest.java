/*
 * Opens server column pages by link from the main screen. A known actionId, through either the
 * column/list route or the page/hotlist route, must land on the two-level screen with the column's
 * books. An unknown actionId must show the page's load error text instead.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import com.qq.reader.Launcher;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreTwoLevelActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.jump.JumpUtils;

import static org.junit.Assert.assertTrue;

/** A column link (column/list?actionId=) opens the two-level screen with the column's books. */
@RunWith(RobolectricTestRunner.class)
public class NativeServerColumnPageTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void columnLinkShowsTheColumnsBooks() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // The title parameter is passed in the link, alongside the actionId that picks the column.
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/column/list?actionId=hot&title=Hot", null);
        app.step("shot column");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreTwoLevelActivity);
        String texts = String.join("|", app.texts());
        // the column "hot": the store's books, most read first, not the listen books
        assertTrue(texts, texts.startsWith("The Lost Garden|") && texts.contains("|Xu Wei|The Lost Garden|")
                && !texts.contains("Listen:"));
    }

    @Test
    public void hotListLinkListsTheMostReadBooks() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // The hotlist route with the same actionId must reach the same two-level screen with the
        // same books.
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/page/hotlist?actionId=hot&title=Hot", null);
        app.step("shot hotlist");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreTwoLevelActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("The Lost Garden") && texts.contains("Xu Wei"));
    }

    @Test
    public void unknownColumnSaysItCouldNotBeLoaded() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // An actionId of 999 names no column, so the page has nothing to show.
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/column/list?actionId=999&title=Gone", null);
        app.step("shot column_unknown");
        String texts = String.join("|", app.texts());
        // Only the error text is checked, not which screen is on top.
        assertTrue(texts, texts.contains("This page could not be loaded"));
    }
}
