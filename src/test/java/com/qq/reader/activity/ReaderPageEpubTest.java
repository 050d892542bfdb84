package com.qq.reader.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qq.reader.Launcher;
import com.qq.reader.common.mark.LocalBookHelper;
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
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** R2: an epub book opened from its shelf mark shows its first page, taps turn pages, a chapter starts a page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderPageEpubTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Launcher app = new Launcher();

    /** An epub of two chapters: the first long enough for several pages. */
    private File epub() throws Exception {
        StringBuilder one = new StringBuilder("<html><body><h1>Chapter One</h1>");
        for (int i = 1; i <= 40; i++) {
            one.append("<p>").append(i).append(" The quick brown fox jumps over the lazy dog &amp; 春眠不觉晓。</p>");
        }
        File f = dir.newFile("fox.epub");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f))) {
            put(zip, "mimetype", "application/epub+zip");
            put(zip, "META-INF/container.xml", "<container xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles><rootfile full-path=\"OEBPS/content.opf\"/>"
                    + "</rootfiles></container>");
            put(zip, "OEBPS/content.opf", "<package xmlns=\"http://www.idpf.org/2007/opf\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>Fox epub</dc:title></metadata><manifest>"
                    + "<item id=\"c1\" href=\"one.xhtml\"/><item id=\"c2\" href=\"two.xhtml\"/></manifest>"
                    + "<spine><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine></package>");
            put(zip, "OEBPS/one.xhtml", one.append("</body></html>").toString());
            put(zip, "OEBPS/two.xhtml", "<html><body><h1>Chapter Two</h1><p>The end.</p></body></html>");
        }
        return f;
    }

    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void opensAnEpubBookAndTurnsPages() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        File f = epub();
        Mark mark = LocalBookHelper.buildLocalMark(f.getName(), f.getAbsolutePath());
        Intent intent = new Intent().putExtra("com.qq.reader.mark", mark)
                .setClassName(app.top().getPackageName(), "com.qq.reader.activity.ReaderPageActivity");
        app.top().startActivity(intent);
        app.step("shot epub-open");
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        assertTrue(reader.isPageLoaded());
        assertTrue(app.texts().toString(), String.join(" ", app.texts()).contains("Fox epub"));
        // lines follow each other without their breaks
        String first = reader.getPageText();
        assertTrue(first, first.replace(" ", "").startsWith("ChapterOne1Thequickbrownfox"));

        View page = reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1);
        tap(page, page.getWidth() * 0.9f, page.getHeight() / 2f);
        String second = reader.getPageText();
        assertNotEquals(first, second);
        assertTrue(reader.mBookCore.getCurReadPercent() > 0);
        app.step("shot epub-page2");
        tap(page, page.getWidth() * 0.1f, page.getHeight() / 2f);
        assertEquals(first, reader.getPageText());

        // every paragraph shows once, in order; the second chapter starts on a page of its own
        StringBuilder all = new StringBuilder(first);
        int pages = 0;
        while (reader.nextPage() && !reader.getPageText().startsWith("Chapter Two")) {
            all.append(reader.getPageText());
            pages++;
        }
        StringBuilder expected = new StringBuilder("ChapterOne");
        for (int i = 1; i <= 40; i++) {
            expected.append(i).append("Thequickbrownfoxjumpsoverthelazydog&春眠不觉晓。");
        }
        assertEquals(expected.toString(), all.toString().replace(" ", ""));
        assertEquals("ChapterTwoTheend.", reader.getPageText().replace(" ", ""));
        assertFalse(reader.nextPage());
        assertEquals(1.0, reader.mBookCore.getCurReadPercent(), 0.05);
        // and back, page by page, to the first
        while (reader.lastPage()) {
            pages--;
        }
        assertEquals(-1, pages);
        assertEquals(first, reader.getPageText());
    }
}
