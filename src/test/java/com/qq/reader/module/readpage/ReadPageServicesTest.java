package com.qq.reader.module.readpage;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qq.reader.Launcher;
import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.audiobook.player.AudioBookPlayActivity;
import com.qq.reader.audiobook.player.AudioHost;
import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.talmero.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import server.ReadPageRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The reading page's services: listening instead of reading (R15), a chapter error report (R13). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadPageServicesTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    /** Opens a txt book of the catalogue (book 100001) whose audio edition is the audio book 900001. */
    private ReaderPageActivity open() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 200; i++) {
            sb.append("第").append(i).append("段 The river ran under the old bridge.\n");
        }
        File f = dir.newFile("river.txt");
        Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        Mark mark = new Mark().setBookName("The Silent River").setBookPath(f.getAbsolutePath()).setType(2)
                .setBookId(100001L).setAdid(900001L);
        Intent intent = new Intent();
        intent.putExtra("com.qq.reader.mark", mark);
        OpenBook.openBook(intent, app.top());
        app.step("shot services-open");
        return (ReaderPageActivity) app.top();
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    /** R15: the menu's "Listen" offers listening or reading aloud; listening opens the player of the audio edition. */
    @Test
    public void listenFromTheMenuPlaysTheAudioEdition() throws Exception {
        AudioHost.prepare();
        ReaderPageActivity reader = open();
        tap(reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1));
        app.step("shot services-menu");
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        menu.findViewsWithText(found, "Listen", View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        while (!(item.getParent() instanceof android.widget.GridView)) {
            item = (View) item.getParent();
        }
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        app.step("shot services-listen-choice");
        View choice = ShadowDialog.getLatestDialog().findViewById(R.id.select_audio_layout);
        choice.performClick();
        app.step("shot services-listen");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookPlayActivity);
        assertTrue(String.valueOf(app.texts()), app.texts().contains("Part 1"));
    }

    /** R13: a reported chapter error reaches the server with the book, chapter and the reader's words. */
    @Test
    public void chapterErrorReportReachesTheServer() throws Exception {
        ReaderPageActivity reader = open();
        int before = ReadPageRoutes.FEEDBACK.size();
        reader.report("A line is missing");
        for (int i = 0; i < 100 && ReadPageRoutes.FEEDBACK.size() == before; i++) {
            Thread.sleep(50);
        }
        assertEquals(before + 1, ReadPageRoutes.FEEDBACK.size());
        assertEquals(100001L, ReadPageRoutes.FEEDBACK.get(before).get("bid").getAsLong());
        assertEquals("A line is missing", ReadPageRoutes.FEEDBACK.get(before).get("content").getAsString());
        String thanks = reader.getString(com.qq.reader.R.string.reader_report_bug_ok);
        for (int i = 0; i < 100 && !thanks.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(thanks, ShadowToast.getTextOfLatestToast());
    }
}
