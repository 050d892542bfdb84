/*
 * Robolectric tests of read-aloud on a generated text book. Each test starts the app through the
 * shared Launcher steps, writes the book to a temporary folder, opens it, taps the page centre for
 * the menu and then its "Read aloud" item, and waits for the player to play. Time passes by idling
 * the main looper one second at a time, and the sentence mark is found by drawing the page into a
 * bitmap and counting bluish pixels. The tests check page turning, the pause on noisy audio, the
 * 15-minute timer, the settings' quit and the book's end.
 */
package com.qq.reader.module.readpage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qq.reader.Launcher;
import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.plugin.tts.MediaButtonIntentReceiver;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.tts.control.TtsFacade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R7: the reading menu's "Read aloud" reads the page sentence by sentence, marks the sentence, turns pages; the timer and the book's end stop it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadAloudTest {
    /**
     * Started once for the whole class, not for each test; the server comes from Launcher.
     */
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    /**
     * A fresh folder for each test, so the single newFile("fox.txt") a test makes never meets an
     * earlier file of that name.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Launcher app = new Launcher();

    /**
     * These steps leave an activity on top, which openBook needs as its context.
     */
    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    /**
     * Each paragraph holds two sentences, so the count sets the book's length: 3 paragraphs give
     * six sentences, 1200 give 2400.
     */
    private ReaderPageActivity openAndReadAloud(int paragraphs) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= paragraphs; i++) {
            sb.append("Paragraph ").append(i).append(" tells of the fox. The dog sleeps on.\n");
        }
        // TemporaryFolder.newFile fails if the name exists, so this helper can run only once per
        // test.
        File f = dir.newFile("fox.txt");
        Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent();
        intent.putExtra("com.qq.reader.mark", new Mark().setBookName("Fox book").setBookPath(f.getAbsolutePath()).setType(2));
        OpenBook.openBook(intent, app.top());
        app.step("shot read-aloud-open");
        // The cast holds because openBook has made the reader the top activity.
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        View page = reader.mBookpage.getTopPage();
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        app.step("shot read-aloud-menu");
        // The centre tap has shown the menu as a dialog, the latest one Robolectric tracks.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "Read aloud", View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws if no view carries the label.
        View item = found.get(0);
        // Climbs from the label to the GridView's direct child, the item view the tap goes to.
        while (!(item.getParent() instanceof android.widget.GridView)) {
            item = (View) item.getParent();
        }
        tap(item, 1, 1);
        // The item's tap switches the mode at once; only playback waits for the sentences.
        assertTrue(reader.isTtsMode());
        // the sentences are cut on the producer's thread; the player starts once the first come
        Launcher.idleUntil(() -> TtsFacade.getInstance().isPlaying(), "the player started");
        return reader;
    }

    /**
     * Down and up at one point 50 ms apart, well under the platform's long-press delay, so the
     * view reads a tap; the events go straight to the view.
     */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Pixels of the sentence mark (a blue band over the white page). */
    private static int markedPixels(View page) {
        // Real pixels come only from the class's native graphics mode.
        Bitmap bm = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bm));
        int n = 0;
        // Only every second row and column is sampled, so the count is about a quarter of the
        // marked pixels.
        for (int y = 0; y < bm.getHeight(); y += 2) {
            for (int x = 0; x < bm.getWidth(); x += 2) {
                int c = bm.getPixel(x, y);
                // White paper and black text both give blue minus red of 0, so only bluish pixels
                // pass the margin of 20.
                n += Color.blue(c) - Color.red(c) > 20 ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Steps one second at a time so each timed post falls due in order; play(14 * 60) runs 840
     * steps.
     */
    private static void play(long seconds) {
        for (long s = 0; s < seconds; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
    }

    @Test
    public void readsSentencesTurnsPagesAndStopsAtTheTimer() throws Exception {
        // 1200 paragraphs keep the book from ending in the test's 16 minutes.
        ReaderPageActivity reader = openAndReadAloud(1200);
        View page = reader.mBookpage.getTopPage();
        markedPixels(page);
        play(3);
        assertTrue(markedPixels(page) > 0);
        app.step("shot read-aloud");
        // Kept to show that 120 seconds of reading have turned the page.
        String first = reader.getPageText();
        play(120);
        assertTrue(reader.isTtsMode());
        assertFalse(first.equals(reader.getPageText()));

        // pulled headphones pause reading aloud; it goes on when asked again
        new MediaButtonIntentReceiver().onReceive(reader, new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertFalse(TtsFacade.getInstance().isPlaying());
        String paused = reader.getPageText();
        play(60);
        assertEquals(paused, reader.getPageText());
        // The plugin's facade, named in full because the imported TtsFacade is the one in
        // app.tts.control.
        com.qq.reader.plugin.tts.TtsFacade.myFacade().resume();
        assertTrue(TtsFacade.getInstance().isPlaying());

        // a tap shows the read-aloud settings; 15 minutes on the timer end reading aloud
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        app.step("shot read-aloud-settings");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(com.qq.reader.talmero.R.id.tts_timer_15).performClick();
        // 14 minutes after the 15-minute choice reading goes on; 61 seconds more, 15 min 1 s in
        // all, end it and clear the mark.
        play(14 * 60);
        assertTrue(reader.isTtsMode());
        play(61);
        assertFalse(reader.isTtsMode());
        assertEquals(0, markedPixels(page));
    }

    @Test
    public void quitInTheSettingsEndsReadingAloud() throws Exception {
        ReaderPageActivity reader = openAndReadAloud(200);
        View page = reader.mBookpage.getTopPage();
        play(3);
        // while it reads, its notification names the book read
        app.step("wait 100");
        boolean named = false;
        for (android.service.notification.StatusBarNotification n : reader.getSystemService(android.app.NotificationManager.class)
                .getActiveNotifications()) {
            // String.valueOf turns a missing text into "null", which simply fails the comparison.
            named |= "Reading aloud: Fox book".equals(String.valueOf(n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TEXT)));
        }
        assertTrue(named);
        // a tap on it brings back the page that reads aloud
        app.step("notification Reading aloud: Fox book");
        assertSame(reader, app.top());
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(com.qq.reader.talmero.R.id.tts_setting_quit).performClick();
        play(2);
        assertFalse(reader.isTtsMode());
        assertFalse(TtsFacade.getInstance().isActive());
        // Quitting ends read-aloud but keeps the reader open.
        assertFalse(reader.isFinishing());
        assertEquals(0, markedPixels(page));
    }

    @Test
    public void endsAtTheEndOfTheBook() throws Exception {
        // Three paragraphs, six sentences, run out within 30 seconds, which must end read-aloud by
        // itself.
        ReaderPageActivity reader = openAndReadAloud(3);
        play(30);
        assertFalse(reader.isTtsMode());
        assertFalse(TtsFacade.getInstance().isActive());
    }
}
