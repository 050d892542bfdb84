/*
 * Drives the reading screen on plain-text books written to a temporary folder, using synthetic
 * touches. A tap in the page's centre brings up the reading menu, and its grid cells are tapped to
 * add a bookmark or open the directory. Long presses on the page pick lines for a note or a
 * dictionary look-up. The directory's bookmark and note tabs are checked by finding the shown list
 * view, and their rows are tapped or long-pressed. The book core's absolute read offset is the
 * common measure: a test records it before acting and compares it after the jump back.
 */
package com.qq.reader.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.jump.JumpHelper;
import com.qq.reader.Launcher;
import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.common.mark.Mark;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R4: a bookmark added from the reading menu and a note taken on a long-pressed line show in the directory's tabs and lead back to their place. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookmarkNoteTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    /**
     * Each test gets a fresh folder that is removed after it, so the books written there do not
     * outlive the test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Launcher app = new Launcher();

    /**
     * Sends a down and an up at the same point, with the up's event time pressMillis later. The
     * tests pass 50 for a tap and 1000 where a long press is meant.
     */
    private static void touch(View v, float x, float y, long pressMillis) {
        long t = SystemClock.uptimeMillis();
        // x and y are in the view's own frame, since the events go straight to its
        // dispatchTouchEvent.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + pressMillis, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Opens the reading menu with a tap in the page's centre, then taps the entry whose text
     * contains item. The menu is taken as the latest dialog shown.
     */
    private void menu(ReaderPageActivity reader, String item) throws Exception {
        View page = reader.mBookpage.getTopPage();
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f, 50);
        app.step("shot notes-menu");
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text that contains item, ignoring case, and the first
        // match is used.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        // The match is the entry's label. Climbing until the parent is the GridView reaches the
        // grid cell, which is what takes the touch.
        while (!(v.getParent() instanceof android.widget.GridView)) {
            v = (View) v.getParent();
        }
        // The point (1,1) is just inside the cell's top-left corner, in the cell's own
        // coordinates.
        touch(v, 1, 1, 50);
        app.step("shot notes-" + item);
    }

    /** The list of the tab shown. */
    private ListView visibleList() {
        // Breadth-first search from the decor view: views are taken from the front and their
        // children are appended, so the shallowest shown ListView wins. isShown skips lists in
        // hidden tabs because it needs the view and every ancestor to be visible.
        ArrayList<View> stack = new ArrayList<>();
        stack.add(app.top().getWindow().getDecorView());
        while (!stack.isEmpty()) {
            View v = stack.remove(0);
            if (v instanceof ListView && v.isShown()) {
                return (ListView) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    stack.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        // Null when no shown ListView exists; a caller then fails on its first use of the result.
        return null;
    }

    /** R4: a bookmark taken before the directory was ever opened names its chapter; its excerpt keeps the spaces between the page's lines. */
    @Test
    public void aBookmarkNamesItsChapterAtOnce() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // Three chapters, each a heading plus 40 paragraphs, so the reader must page forward to
        // reach chapter 2.
        StringBuilder sb = new StringBuilder();
        for (int c = 1; c <= 3; c++) {
            sb.append("Chapter ").append(c).append(" The fox\n");
            for (int i = 1; i <= 40; i++) {
                sb.append("Paragraph ").append(i).append(" tells of the fox and the hound that kept the farm on the hill.\n");
            }
        }
        File f = dir.newFile("chapters.txt");
        Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        OpenBook.openBook(new Intent().putExtra("com.qq.reader.mark",
                new Mark().setBookName("Chapters book").setBookPath(f.getAbsolutePath()).setType(2)), app.top());
        app.step("wait 100");
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        // second is the string index of chapter 2's heading. Paging until the read offset passes
        // second + 200 lands inside chapter 2, past its opening line. If the book ends first,
        // nextPage returns false and the assertion fails.
        long second = sb.indexOf("Chapter 2");
        while (reader.mBookCore.getCurReadPosition().getAbsoluteOffset() < second + 200) {
            assertTrue(reader.nextPage());
        }
        // the book's chapters are parsed as it opens (a moment on this machine)
        Launcher.idleUntil(() -> com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().getChapterMarks(f.getAbsolutePath()) != null, "the chapters parsed");
        menu(reader, "Add bookmark");
        java.util.List<Mark> marks = com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().getUserMarks(0, f.getAbsolutePath());
        assertEquals(1, marks.size());
        // The expected id 2 is the second heading, the chapter the paging loop stopped in.
        assertEquals(2, marks.get(0).getCurChapterId());
        String excerpt = marks.get(0).getDescriptionStr();
        // its words as the book has them, one space apart (the last may be cut)
        assertTrue(excerpt, sb.toString().replace('\n', ' ').contains(excerpt.substring(0, excerpt.lastIndexOf(' '))));
    }

    @Test
    public void bookmarkAndNoteFromThePage() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        StringBuilder sb = new StringBuilder();
        // 200 short paragraphs fill several pages, so the page turns below stay inside the book.
        for (int i = 1; i <= 200; i++) {
            sb.append("Paragraph ").append(i).append(" tells of the fox.\n");
        }
        File f = dir.newFile("notes.txt");
        Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent();
        intent.putExtra("com.qq.reader.mark", new Mark().setBookName("Notes book").setBookPath(f.getAbsolutePath()).setType(2));
        OpenBook.openBook(intent, app.top());
        app.step("shot notes-open");
        ReaderPageActivity reader = (ReaderPageActivity) app.top();

        reader.nextPage();
        reader.nextPage();
        // This offset, after two page turns, is where the bookmark must lead back to.
        long bookmarked = reader.mBookCore.getCurReadPosition().getAbsoluteOffset();
        menu(reader, "Add bookmark");
        // One more page turn moves the reader away, so the later jump back to the bookmark is a
        // real move.
        reader.nextPage();

        // a long press on the page's first line offers a note on it
        View page = reader.mBookpage.getTopPage();
        // Drawing the page into a throwaway bitmap lays out its lines before the long press looks
        // for the line under the finger.
        page.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        long noted = reader.mBookCore.getCurReadPosition().getAbsoluteOffset();
        touch(page, page.getWidth() / 2f, 60, 1000);
        app.step("shot notes-choice");
        app.step("click Note");
        app.step("shot notes-dialog");
        View note = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) note.findViewById(com.qq.reader.talmero.R.id.remark_edit_text)).setText("A sly fox");
        note.findViewById(com.qq.reader.talmero.R.id.profile_header_right_button).performClick();
        // A second of main-looper time lets work posted by the note's save run before the menu is
        // opened again.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        menu(reader, "Directory");
        app.top().onWindowFocusChanged(true);
        app.step("click rdoBookmark");
        app.step("shot notes-bookmarks");
        ListView marks = visibleList();
        // One row is expected: the bookmark added above.
        assertEquals(1, marks.getAdapter().getCount());
        app.step("click rdoNote");
        app.step("shot notes-notes");
        assertTrue(app.texts().toString(), String.join(" ", app.texts()).contains("A sly fox"));
        ListView notes = visibleList();
        // performItemClick on the first child acts as a tap on the note row.
        notes.performItemClick(notes.getChildAt(0), 0, 0);
        app.step("shot notes-back");
        assertTrue(String.valueOf(app.top()), app.top() == reader);
        // The note leads back to the offset recorded before the long press, one page past the
        // bookmark.
        assertEquals(noted, reader.mBookCore.getCurReadPosition().getAbsoluteOffset());

        menu(reader, "Directory");
        app.top().onWindowFocusChanged(true);
        app.step("click rdoBookmark");
        ArrayList<View> rows = new ArrayList<>();
        // Bookmark rows are found by text that contains '%', and the first match is used.
        visibleList().findViewsWithText(rows, "%", View.FIND_VIEWS_WITH_TEXT);
        View row = rows.get(0);
        // The click listener sits on an ancestor of the matched text, so the loop climbs until it
        // reaches a view that has one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        app.step("shot notes-bookmark-back");
        assertEquals(bookmarked, reader.mBookCore.getCurReadPosition().getAbsoluteOffset());
    }

    /** R4/R14: a long press lifted two lines further down selects the three lines; "Dictionary" looks them up on its web page. */
    @Test
    public void selectionOverLinesIsLookedUp() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        File f = dir.newFile("look.txt");
        // Four short lines, one of them non-ASCII, so the look-up address shows how the selected
        // text is encoded.
        Files.write(f.toPath(), "Quick fox\nLazy dog\n春眠不觉晓\nThe end\n".getBytes(StandardCharsets.UTF_8));
        OpenBook.openBook(new Intent().putExtra("com.qq.reader.mark", new Mark().setBookName("Look book")
                .setBookPath(f.getAbsolutePath()).setType(2)), app.top());
        app.step("shot look-open");
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        View page = reader.mBookpage.getTopPage();
        page.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        // the first word of each line, by line
        java.util.TreeMap<Float, format.epub.view.ElementArea> lines = new java.util.TreeMap<>();
        // putIfAbsent keeps the first area at each yStart, and the TreeMap orders keys ascending,
        // so first[k] is the opening word of the k-th line from the top.
        for (format.epub.view.ElementArea a : reader.mPageCache.getUsingTextElementAreaList()) {
            lines.putIfAbsent(a.yStart, a);
        }
        format.epub.view.ElementArea[] first = lines.values().toArray(new format.epub.view.ElementArea[0]);
        long t = SystemClock.uptimeMillis();
        // Down on line one and up on line three, 1000 ms later, so the selection spans three
        // lines.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, first[0].xStart + 1, first[0].yStart + 1, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, first[2].xStart + 1, first[2].yStart + 1, 0));
        app.step("shot look-selected");
        app.step("click Dictionary");
        app.step("shot look-up");
        // The expected extra is the dictionary base URL followed by the selection in query form,
        // with words joined by +.
        assertEquals(com.qq.reader.common.utils.ServerUrl.READ_PAGE_DIRECTIONARY_BASE_URL + "Quick+fox+Lazy+dog+%E6%98%A5%E7%9C%A0%E4%B8%8D%E8%A7%89",
                app.top().getIntent().getStringExtra(JumpHelper.WEB_CONTENT));
    }

    /** R4: a long press on a bookmark offers Delete, which takes that bookmark off the list. */
    @Test
    public void aLongPressedBookmarkIsDeleted() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        File f = dir.newFile("marks.txt");
        Files.write(f.toPath(), "Paragraph one tells of the fox.\n".repeat(200).getBytes(StandardCharsets.UTF_8));
        OpenBook.openBook(new Intent().putExtra("com.qq.reader.mark", new Mark().setBookName("Marks book")
                .setBookPath(f.getAbsolutePath()).setType(2)), app.top());
        app.step("shot marks-open");
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        reader.nextPage();
        menu(reader, "Add bookmark");
        menu(reader, "Directory");
        app.top().onWindowFocusChanged(true);
        app.step("click rdoBookmark");
        ListView marks = visibleList();
        ArrayList<View> rows = new ArrayList<>();
        marks.findViewsWithText(rows, "%", View.FIND_VIEWS_WITH_TEXT);
        int[] row = new int[2];
        int[] list = new int[2];
        rows.get(0).getLocationInWindow(row);
        marks.getLocationInWindow(list);
        // The row's window position is made relative to the list, plus 5 px inward, because the
        // list reads touches in its own frame.
        float x = row[0] - list[0] + 5, y = row[1] - list[1] + 5;
        long t = SystemClock.uptimeMillis();
        marks.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper by a second between down and up lets the list's delayed
        // long-press check run.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        marks.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        app.step("click Delete");
        // Deleting the only bookmark leaves the adapter empty.
        assertEquals(0, marks.getAdapter().getCount());
    }
}
