/*
 * Two Robolectric tests against the shared server. The first drives the app from launch into an
 * online book's reader and opens the reading menu's Directory. It then picks Chapter 2 from the
 * chapter list and checks that the same reader screen shows that chapter and marks it as current.
 * The second writes a two-chapter local text file and scans it through the shared ChapterParser
 * with a listener that throws at scan end. It then checks that the parser finishes and still holds
 * both chapters.
 */
package com.qq.reader.activity;

import android.view.View;
import android.widget.ListView;

import app.chapter.parse.ChapterParser;
import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H7: the reading menu's directory of an online book lists the server's chapters; the one picked is read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChapterViewActivityTest {
    /**
     * A JUnit class rule, so the server starts once before this class's first test and stops after
     * its last.
     */
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    /**
     * JUnit makes a fresh instance for each test method, so each test drives its own Launcher.
     */
    private final Launcher app = new Launcher();

    /**
     * Waits through Launcher.idleUntil until the condition holds, under one fixed label for every
     * wait in this class.
     */
    private static void await(BooleanSupplier done) throws Exception {
        Launcher.idleUntil(done, "the page's wait");
    }

    /**
     * Sends a down and an up event at the same point in the view's own coordinates, making one
     * short tap.
     */
    private static void tap(View v, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share down time t, so the view reads them as one gesture, and the up comes
        // 50 ms after the down.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void anOnlineBooksDirectoryListsItsChaptersAndOpensThePickedOne() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click The Burning City");
        app.step("click Read");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReaderPageActivity);
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        // The page text is read only once the page reports itself loaded.
        await(reader::isPageLoaded);
        assertTrue(reader.getPageText(), reader.getPageText().startsWith("Chapter 1"));

        // the menu (a tap in the page's middle), then its Directory
        app.step("tap 0.5 0.5");
        // the menu, under the top bar that shows with it
        ArrayList<View> items = new ArrayList<>();
        // The menu lives in dialog windows, so every shown dialog's decor view is searched for the
        // Directory text.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            d.getWindow().getDecorView().findViewsWithText(items, "Directory", View.FIND_VIEWS_WITH_TEXT);
        }
        // Takes the first match and throws if no dialog showed Directory.
        View item = items.get(0);
        // Climbs from the text view to the GridView's direct child, the menu cell that takes the
        // tap.
        while (!(item.getParent() instanceof android.widget.GridView)) {
            item = (View) item.getParent();
        }
        tap(item, 1, 1);
        app.step("shot online-directory-opening");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ChapterViewActivity);
        ChapterViewActivity directory = (ChapterViewActivity) app.top();
        // the system gives the new screen the window focus; the list's tabs are built then
        directory.onWindowFocusChanged(true);
        // The list must exist and hold at least six rows before it is read.
        await(() -> directory.findViewById(com.qq.reader.common.login.R.id.chapter_list_view) != null
                && ((ListView) directory.findViewById(com.qq.reader.common.login.R.id.chapter_list_view)).getCount() >= 6);
        ListView list = directory.findViewById(com.qq.reader.common.login.R.id.chapter_list_view);
        app.step("shot online-directory");
        assertTrue(String.valueOf(app.texts()), app.texts().containsAll(java.util.List.of("Chapter 1", "Chapter 2", "Chapter 3")));

        // a tap on chapter 2: the page reads it
        int row = -1;
        // Only rows currently laid out are child views; if several match, the last one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, "Chapter 2", View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        // Child indexes count from the first visible row, so with first position 0 and row 1 the
        // item position is 1.
        list.performItemClick(list.getChildAt(row), list.getFirstVisiblePosition() + row, 0);
        app.step("shot online-chapter2");
        // The directory returns to the very same reader instance, not to a new one.
        assertTrue(String.valueOf(app.top()), app.top() == reader);
        await(() -> reader.getPageText().startsWith("Chapter 2"));
        assertTrue(reader.getPageText(), reader.getPageText().startsWith("Chapter 2 She laughed"));
        assertEquals(2, reader.mMark.getCurChapterId());
    }

    @Test
    public void aListenerFailingAtTheEndOfALocalBooksScanLeavesTheParserFreeForTheNext() throws Exception {
        app.step("start");
        java.io.File book = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Tides.txt");
        // Two heading lines, each followed by a body line, written as UTF-8.
        java.nio.file.Files.write(book.toPath(), "\u7b2c1\u7ae0 One\nThe tide rose.\n\u7b2c2\u7ae0 Two\nThe tide fell.\n".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // A single shared parser, so its listener outlives this test unless it is cleared.
        ChapterParser parser = ChapterParser.getInstance();
        // a directory page that went away while its book was scanned
        parser.setListener((what, mark) -> {
            // Only the scan-complete event throws, which stands in for a directory page that has
            // closed.
            if (what == ChapterParser.MarkLoadListener.EVENT_SCAN_COMPLETE) {
                throw new IllegalStateException("the page is gone");
            }
        });
        parser.startParse(4, book.getPath(), "Tides", false);
        // The parser must leave its parsing state even though the listener threw; otherwise this
        // wait fails.
        await(() -> !parser.isParsing());
        // Removes the throwing listener so later users of the singleton do not get it.
        parser.clearListener();
        // One mark per chapter heading.
        assertEquals(2, parser.getAllMarks().size());
    }
}
