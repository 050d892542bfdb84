/*
 * Checks the count text in the shelf's edit header in two ways. One test calls the fragment's
 * count and unselected-state methods directly; the other long-presses a seeded book row, which
 * turns on editing. Both walk from start-up to the shelf tab and then read the select_num view of
 * the main activity.
 */
package com.qq.reader.module.bookshelf;

import android.widget.TextView;

import com.qq.reader.Launcher;
import com.qq.reader.activity.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The shelf's edit header counts the selected books in words, as the shelf formats its selected_n string. */
@RunWith(RobolectricTestRunner.class)
public class SelectedCountTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void editHeaderShowsHowManyBooksAreSelected() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Shelf");
        MainActivity main = (MainActivity) app.top();
        // The current fragment is cast to BookShelfFragment, so the Shelf click must have made it
        // current.
        BookShelfFragment shelf = (BookShelfFragment) main.getCurrentFragment();
        // A count of 3 must read "3 selected"; the unselected state then shows "None selected"
        // instead of a number.
        shelf.updateSelectedCount(3);
        TextView count = main.findViewById(com.qq.reader.common.login.R.id.select_num);
        assertEquals("3 selected", count.getText().toString());
        shelf.showUnselectedState();
        assertEquals("None selected", count.getText().toString());
    }

    /** H1: a long press on a book selects it and the edit header counts it. */
    @Test
    public void aLongPressOnABookShowsTheCountInTheHeader() throws Exception {
        // The book is written and added as a mark before start-up so the shelf lists it on its
        // first load.
        java.io.File book = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Long Press.txt");
        java.nio.file.Files.write(book.toPath(), "Chapter 1\nThe press ran long.".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        org.junit.Assert.assertTrue(com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance()
                .addMark(com.qq.reader.common.mark.LocalBookHelper.buildLocalMark("Long Press.txt", book.getPath())));
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Shelf");
        MainActivity main = (MainActivity) app.top();
        // The tip bubble is dismissed only when it shows, so it cannot cover the list.
        if (app.texts().contains("Got it")) app.step("click Got it");
        // scrolled down to the books
        android.widget.ListView list = ((com.qq.reader.widget.RefreshView) main.findViewById(
                com.qq.reader.common.login.R.id.bookshelf_listview_refresh)).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof com.qq.reader.common.mark.Mark && "Long Press.txt".equals(((com.qq.reader.common.mark.Mark) item).getBookName())) {
                // Calls the list's long-click listener directly, with the adapter index as both
                // position and id, in the same way a long press on that row would.
                list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(i), i, i);
            }
        }
        app.step("shot shelf-longpress");
        // The long press alone must switch the shelf to edit mode, value 1, and select the pressed
        // book, so the header counts one.
        assertEquals(1, main.shelfMode);
        TextView count = main.findViewById(com.qq.reader.common.login.R.id.select_num);
        assertEquals("1 selected", count.getText().toString());
    }
}
