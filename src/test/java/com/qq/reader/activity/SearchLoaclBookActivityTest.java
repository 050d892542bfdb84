package com.qq.reader.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import com.qq.reader.Launcher;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Import of local books: the shelf's "more" list, the scan of the storage, the files it finds. */
@RunWith(RobolectricTestRunner.class)
public class SearchLoaclBookActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void scanFindsTheBookFilesUnderStorage() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Books/novels");
        dir.mkdirs();
        Files.write(new File(dir, "Winter Road.txt").toPath(), "Chapter 1\nSnow.".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "notes.dat").toPath(), new byte[]{1, 2, 3});

        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Shelf");
        if (app.texts().contains("Got it")) app.step("click Got it");
        MainActivity main = (MainActivity) app.top();
        app.step("click profile_header_right");
        app.step("click Import local books");
        // the notice's confirm button carries the same words as its title
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.step("shot import");
        // the import's screen covers the shelf, which the system pauses (the launcher's stack does not)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        assertTrue(String.valueOf(app.top()), app.top() instanceof SearchLoaclBookActivity);
        // the scan lists the book file and leaves out the file of another type
        assertTrue(String.valueOf(app.texts()), app.texts().contains("Winter Road"));
        assertFalse(String.valueOf(app.texts()), app.texts().toString().contains("notes"));

        app.step("click Winter Road");
        shadowOf(app.top()).clickMenuItem(com.huawei.hnreader.R.id.localbook_tool_add);
        // the import runs on its own thread behind a progress dialog: the user leaves once it has added the book
        String path = new File(dir, "Winter Road.txt").getPath();
        com.ixlefen.cooperate.ad.api.AdApiTest.await(() -> BookmarkHandle.getInstance().getMarkById(path, false) != null
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // and stays a moment: the shelf drops a reload that comes within 2 s of its last one
        app.step("wait 2000");
        app.step("back");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
        Mark added = BookmarkHandle.getInstance().getMarkById(path, false);
        assertNotNull(added);
        assertEquals("Winter Road", added.getBookShortName());
        // back on the shelf, its list holds the new book without a refresh (once the shelf's own reload has run)
        android.widget.ListView list = ((com.qq.reader.widget.RefreshView) app.top().findViewById(
                com.qq.reader.common.login.R.id.bookshelf_listview_refresh)).getListView();
        com.ixlefen.cooperate.ad.api.AdApiTest.await(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof Mark && added.getBookPath().equals(((Mark) item).getBookPath())) return true;
            }
            return false;
        });
    }
}
