/*
 * Each test opens a book detail page from the main screen. One test goes through a feed entry and
 * checks the details shown, the Add to shelf button, the list of new-book ids and the cover
 * download. The other opens a detail link with an unknown book id and checks the failed state. The
 * start steps run in a @Before method, so each test begins on the main screen.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import com.qq.reader.Launcher;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

import app.config.AppPrefs;
import app.jump.JumpUtils;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A book of the recommend feed opens its detail page, which shows the book and puts it on the shelf. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {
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
    public void feedBookOpensItsDetailAndAddsItToTheShelf() throws Exception {
        app.step("click The Burning City");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreConfigDetailActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("The Burning City|Wang Yue|Fantasy · 3082 words · Ongoing|The Burning City by Wang Yue: a fantasy story"));
        NativeBookStoreConfigDetailActivity detail = (NativeBookStoreConfigDetailActivity) app.top();
        String markId = detail.getBookInfo().getId();
        // The book must not be on the shelf yet, so the later non-null lookup proves that the
        // button added it.
        assertNull(BookmarkHandle.getInstance().getMark(markId));
        // another new book of the shelf, whose id holds this one's
        AppPrefs.addNewBookId("9" + markId);
        app.step("click Add to shelf");
        assertNotNull(BookmarkHandle.getInstance().getMark(markId));
        // both stay marked as new
        String newIds = AppPrefs.getBookIdsNew();
        // Entries are stored as "_" plus the id, separated by commas, with the newest last: the
        // prefixed id must still be followed by a comma, and the added book's id must end the
        // string.
        assertTrue(newIds, newIds.contains("_9" + markId + ",") && newIds.endsWith("_" + BookmarkHandle.getInstance().getMark(markId).getBookId()));
        // its cover comes down into the app's cover folder on the device
        java.io.File cover = new java.io.File(BookmarkHandle.getInstance().getMark(markId).getImagePath());
        // The cover download runs asynchronously, so the test waits until the file exists.
        com.qq.reader.module.unsubscribe.UnsubscribeTest.waitUntil(app, cover::exists, "the cover downloaded");
        assertTrue(cover.getPath(), cover.exists() && cover.getPath().startsWith(com.qq.reader.core.config.AppConstant.ROOT_PATH));
    }

    @Test
    public void unknownBookShowsTheFailedStateWithoutActions() throws Exception {
        // Book id 999999 is one the detail page cannot load.
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/book/detail?bid=999999", null);
        app.step("shot book_detail_unknown");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreConfigDetailActivity);
        String texts = String.join("|", app.texts());
        // The failed page must not offer Add to shelf.
        assertTrue(texts, texts.contains("This book could not be loaded") && !texts.contains("Add to shelf"));
    }
}
