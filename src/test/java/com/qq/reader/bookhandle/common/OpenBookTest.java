/*
 * Writes a small UTF-8 text file to a temporary folder and starts the app with that file's URI, as
 * another app's intent would. After the terms are accepted, the test checks that the reading page
 * is on top, has loaded, and begins with the file's first line.
 */
package com.qq.reader.bookhandle.common;

import com.qq.reader.Launcher;
import com.qq.reader.activity.ReaderPageActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertTrue;

/** R1: a book file another app sends opens on the reading page (R8, a pdf: PluginBrigeActivityTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenBookTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    /**
     * JUnit deletes the folder and the book file after each test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Launcher app = new Launcher();

    @Test
    public void aTxtFileSentByAnotherAppOpensOnThePage() throws Exception {
        File f = dir.newFile("fox.txt");
        Files.write(f.toPath(), "Chapter 1 The fox\nThe quick brown fox jumps over the lazy dog.\n".getBytes(StandardCharsets.UTF_8));
        // the app starts from the file manager's intent: after the terms, the book
        app.step("open " + android.net.Uri.fromFile(f));
        // Only the terms are accepted, with no welcome step as in the other tests, because the
        // file's intent leads to the book after them.
        app.step("click Agree");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReaderPageActivity);
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        // The page must be loaded before its text is compared.
        assertTrue(reader.isPageLoaded());
        assertTrue(reader.getPageText(), reader.getPageText().startsWith("Chapter 1 The fox"));
    }
}
