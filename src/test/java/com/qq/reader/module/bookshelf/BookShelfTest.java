package com.qq.reader.module.bookshelf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.reader.Launcher;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.LocalBookHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shelf tab as a user meets it: the books of the local mark database. */
@RunWith(RobolectricTestRunner.class)
public class BookShelfTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void shelfTabListsTheBooksOfTheMarkDatabase() throws Exception {
        File book = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "River Song.txt");
        Files.write(book.toPath(), "Chapter 1\nThe river ran.".getBytes(StandardCharsets.UTF_8));
        // a local book as the import adds it
        assertTrue(BookmarkHandle.getInstance().addMark(LocalBookHelper.buildLocalMark("River Song.txt", book.getPath())));

        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Shelf");
        MainActivity main = (MainActivity) app.top();
        assertEquals(0, main.getCurrentTabIndex());
        // read from the screen itself: the feed may leave its one-time tip bubble over it
        List<String> texts = new ArrayList<>();
        collect(main.getWindow().getDecorView(), texts);
        assertTrue(String.valueOf(texts), texts.contains("River Song"));
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
