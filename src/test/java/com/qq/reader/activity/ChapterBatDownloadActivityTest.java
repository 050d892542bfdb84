package com.qq.reader.activity;

import android.content.Intent;

import com.qq.reader.Launcher;
import com.qq.reader.common.web.js.v2.JSBook;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Batch chapter download from a web page (JSBook.downloadChapter): the chapter picker of the book id it names. */
@RunWith(RobolectricTestRunner.class)
public class ChapterBatDownloadActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void listsTheBooksChaptersToBuy() throws Exception {
        app.step("start");
        new JSBook(app.top()).downloadChapter("100002", "");
        // the router runs its interceptors on its own thread, then starts the screen from the main thread
        Intent[] started = new Intent[1];
        Launcher.idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, "a screen started");
        Intent intent = started[0];
        assertEquals(ChapterBatDownloadActivity.class.getName(), intent.getComponent().getClassName());
        ChapterBatDownloadActivity page = Robolectric.buildActivity(ChapterBatDownloadActivity.class, intent).setup().get();
        Launcher.idleUntil(() -> page.adapter.getCount() > 0, "the chapters listed");
        assertEquals("Chapter 1  Free", page.adapter.getItem(0));
        assertEquals("Chapter 4  15", page.adapter.getItem(3));
        assertEquals(6, page.adapter.getCount());
    }
}
