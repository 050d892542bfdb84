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
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Turning past the last page of a local book shows the end pager over the page; it asks the online books matching the
 * book's hash, and a book the server does not know shows the empty state with its retry; turning back hides it. A
 * local copy of a catalogue book's file shows the author's other books in the group card.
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

        // a local copy of a catalogue book's file matches it by its hash: the end page shows the author's other books
        File known = dir.newFile("river.txt");
        try (InputStream in = new URL(System.getProperty("reader.server") + "book/file/100001.txt").openStream()) {
            Files.copy(in, known.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // unpacked as the app's download installs it
        com.qq.reader.core.utils.FileUtils.unZipEncrptedFile(known.getPath(), known.getPath() + ".txt", true);
        Files.move(new File(known.getPath() + ".txt").toPath(), known.toPath(), StandardCopyOption.REPLACE_EXISTING);
        intent.putExtra("com.qq.reader.mark", new Mark().setBookName("River").setBookPath(known.getAbsolutePath()).setType(2));
        OpenBook.openBook(intent, app.top());
        app.step("shot reader-river");
        ReaderPageActivity river = (ReaderPageActivity) app.top();
        for (int i = 0; i < 200 && river.nextPage(); i++) ;
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        app.step("shot endpage-matched");
        assertTrue(app.texts().toString(), app.texts().contains("The Winter Mountain"));
    }
}
