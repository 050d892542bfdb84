package com.qq.reader.activity;

import android.content.Intent;
import android.view.View;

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

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A local book matched to its online edition: the reading page asks the match of the book's hash, its top bar (shown
 * with the menu) offers the tip, and the tip opens the server's match list as cards on /book/mathbook.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalBookMatchActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Launcher app = new Launcher();

    @Test
    public void theTopBarsTipShowsTheOnlineEditionOfALocalBook() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // the user's own copy of a catalogue book's file
        File known = dir.newFile("river.txt");
        try (InputStream in = new URL(System.getProperty("reader.server") + "book/file/100001.txt").openStream()) {
            Files.copy(in, known.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // unpacked as the app's download installs it
        com.qq.reader.core.utils.FileUtils.unZipEncrptedFile(known.getPath(), known.getPath() + ".txt", true);
        Files.move(new File(known.getPath() + ".txt").toPath(), known.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Intent intent = new Intent();
        intent.putExtra("com.qq.reader.mark", new Mark().setBookName("River").setBookPath(known.getAbsolutePath()).setType(2));
        OpenBook.openBook(intent, app.top());
        app.step("shot reader-river");
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        com.qq.reader.module.unsubscribe.UnsubscribeTest.waitUntil(app, () -> reader.mMatchJson != null, "the book's match answered");

        // a tap in the page's middle shows the menu and the top bar with the tip
        app.step("tap 0.5 0.5");
        View tip = reader.mTopBar.findViewById(com.qq.reader.talmero.R.id.container_read_online_book_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        app.step("shot match");
        assertTrue(String.valueOf(app.top()), app.top() instanceof LocalBookMatchActivity);
        assertTrue(String.valueOf(app.texts()), app.texts().contains("Online editions"));
        // the catalogue book whose file it is, drawn through its card's binding
        assertEquals(1, ((LocalBookMatchActivity) app.top()).cards.size());
        List<String> texts = app.texts();
        assertTrue(String.valueOf(texts), texts.contains("The Silent River") && texts.contains("Lin Qing")
                && texts.contains("Match 100%"));
    }
}
