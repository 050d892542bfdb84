package com.qq.reader.module.readendpage;

import android.content.Intent;
import android.view.View;

import com.qq.reader.Launcher;
import com.qq.reader.activity.ReaderPageActivity;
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

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Turning past the last page of a local book shows the end pager over the page; it asks the online books matching the
 * book's hash, and a book the server does not know shows the empty state with its retry; turning back hides it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookEndPageTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Launcher app = new Launcher();

    @Test
    public void theEndOfALocalBookShowsTheEndPager() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        File f = dir.newFile("short.txt");
        Files.write(f.toPath(), "A short local book of one page.\n".getBytes("UTF-8"));
        Intent intent = new Intent();
        intent.putExtra("com.qq.reader.mark", new Mark().setBookName("Short book").setBookPath(f.getAbsolutePath()).setType(2));
        OpenBook.openBook(intent, app.top());
        app.step("shot reader-open");
        ReaderPageActivity reader = (ReaderPageActivity) app.top();

        assertFalse(reader.nextPage());
        app.step("shot reader-end");
        app.step("click Retry");
        app.step("shot endpage");
        assertEquals(View.VISIBLE, reader.mEndPager.getView().getVisibility());
        assertTrue(reader.mEndPager.mIsGetMd5Success);
        assertTrue(app.texts().toString(), app.texts().contains("No books found"));

        reader.lastPage();
        assertEquals(View.GONE, reader.mEndPager.getView().getVisibility());
    }
}
