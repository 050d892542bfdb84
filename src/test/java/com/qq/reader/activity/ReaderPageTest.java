package com.qq.reader.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qq.reader.Launcher;
import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.common.mark.Mark;


import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import reader.ad.reward.ReaderAdController;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R1/R2: a txt book opened from the app's book opener shows its pages, and taps turn them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderPageTest {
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

    /** A book of numbered paragraphs, long enough for many pages. */
    private File book(String charset) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 400; i++) {
            sb.append("第").append(i).append("段 The quick brown fox jumps over the lazy dog, 春眠不觉晓，处处闻啼鸟。\n");
        }
        File f = dir.newFile("fox-" + charset + ".txt");
        Files.write(f.toPath(), sb.toString().getBytes(Charset.forName(charset)));
        return f;
    }

    private ReaderPageActivity open(File f) throws Exception {
        Mark mark = new Mark().setBookName("Fox book").setBookPath(f.getAbsolutePath()).setType(2);
        Intent intent = new Intent();
        intent.putExtra("com.qq.reader.mark", mark);
        OpenBook.openBook(intent, app.top());
        app.step("shot reader-open");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReaderPageActivity);
        return (ReaderPageActivity) app.top();
    }

    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void opensATxtBookAndTurnsPages() throws Exception {
        ReaderPageActivity reader = open(book("UTF-8"));
        assertTrue(reader.isPageLoaded());
        // the page's reward-ad controller is set up with it
        assertNotNull(ReaderAdController.getCurrentInstance());
        assertTrue(app.texts().toString(), app.texts().contains("Fox book"));
        String first = reader.getPageText();
        assertTrue(first, first.startsWith("第1段 The quick brown fox"));
        View page = reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1);

        tap(page, page.getWidth() * 0.9f, page.getHeight() / 2f);
        String second = reader.getPageText();
        assertNotEquals(first, second);
        assertTrue(reader.mBookCore.getCurReadPercent() > 0);
        app.step("shot reader-page2");
        assertTrue(app.texts().toString(), String.join(" ", app.texts()).contains("2/"));

        tap(page, page.getWidth() * 0.1f, page.getHeight() / 2f);
        assertEquals(first, reader.getPageText());
    }

    @Test
    public void pagesRunThroughTheWholeGbkBookAndBack() throws Exception {
        wholeBook("GBK");
    }

    /** A UTF-16 file with its byte order mark: two bytes a character, blocks cut on even bytes. */
    @Test
    public void pagesRunThroughTheWholeUtf16BookAndBack() throws Exception {
        wholeBook("UTF-16");
    }

    private void wholeBook(String charset) throws Exception {
        File f = book(charset);
        ReaderPageActivity reader = open(f);
        String first = reader.getPageText();
        assertTrue(first, first.startsWith("第1段"));
        // every character of the file shows once, in order, across the 16 KB blocks it is read in
        StringBuilder all = new StringBuilder(first);
        int pages = 0;
        while (reader.nextPage()) {
            pages++;
            all.append(reader.getPageText());
        }
        String text = new String(Files.readAllBytes(f.toPath()), charset);
        assertEquals(text.replaceAll("\\s", ""), all.toString().replaceAll("\\s", ""));
        assertEquals(1.0, reader.mBookCore.getCurReadPercent(), 0.01);
        while (reader.lastPage()) {
            pages--;
        }
        assertEquals(0, pages);
        assertEquals(first, reader.getPageText());
    }

    /** One long UTF-8 paragraph (three bytes a character, no line break): pages turned back over its 16 KB blocks show whole characters. */
    @Test
    public void pagesTurnedBackThroughALongUtf8ParagraphShowNoBrokenCharacter() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 2000; i++) {
            sb.append("春眠不觉晓处处闻啼鸟");
        }
        File f = dir.newFile("long-UTF-8.txt");
        Files.write(f.toPath(), sb.toString().getBytes(Charset.forName("UTF-8")));
        ReaderPageActivity reader = open(f);
        while (reader.nextPage()) {
        }
        while (reader.lastPage()) {
            String text = reader.getPageText();
            assertFalse(text, text.contains("\uFFFD"));
        }
    }

    /** Taps the item of the reading menu that shows the text. */
    private static void tapMenuItem(String text) {
        View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        while (!(item.getParent() instanceof android.widget.GridView)) {
            item = (View) item.getParent();
        }
        tap(item, 1, 1);
    }

    private static void volumeKey(ReaderPageActivity reader, int key) {
        reader.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key));
        reader.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key));
    }

    /** R5: a tap in the page's middle opens the reading menu, its settings item the reading settings; night mode darkens the page, the volume keys turn pages until switched off. */
    @Test
    public void settingsFromThePageSwitchNightMode() throws Exception {
        ReaderPageActivity reader = open(book("UTF-8"));
        String first = reader.getPageText();
        volumeKey(reader, android.view.KeyEvent.KEYCODE_VOLUME_DOWN);
        assertNotEquals(first, reader.getPageText());
        volumeKey(reader, android.view.KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(first, reader.getPageText());
        View page = reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1);
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        app.step("shot reader-menu");
        assertTrue(app.texts().toString(), app.texts().contains("Settings"));
        tapMenuItem("Settings");
        app.step("shot reader-page");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReaderSettingActivity);
        app.step("shot reader-settings");
        app.step("click Night mode");
        // volume keys turn pages unless the settings switch it off
        app.step("click Volume keys turn pages");
        app.step("back");
        assertTrue(String.valueOf(app.top()), app.top() == reader);
        assertTrue(ReaderPageActivity.featureFlagEnabled);
        app.step("shot reader-night");
        android.graphics.Bitmap shown = reader.mPageCache.getBitmap(com.qq.reader.talmero.kernel.PageIndex.current);
        int bg = shown.getPixel(2, 2);
        volumeKey(reader, android.view.KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(first, reader.getPageText());
        // a dark page (the page bitmap keeps 5-6 bits a channel)
        assertTrue(Integer.toHexString(bg), android.graphics.Color.red(bg) < 0x30 && android.graphics.Color.green(bg) < 0x30);
    }

    private void pickPageTurn(ReaderPageActivity reader, String name) throws Exception {
        View page = reader.mBookpage.getTopPage();
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        app.step("wait 100");
        tapMenuItem("Settings");
        app.step("wait 100");
        app.step("click Page turn animation");
        app.step("click " + name);
        app.step("back");
        assertTrue(String.valueOf(app.top()), app.top() == reader);
    }

    private static android.graphics.Bitmap drawn(View page) {
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        page.draw(new android.graphics.Canvas(bm));
        return bm;
    }

    /** R5, R2: the page-turn animation picked in the settings turns the pages its way: "Slide" moves the page read off over the next one, "None" shows the next at once. */
    @Test
    public void thePageTurnSettingTurnsPagesItsWay() throws Exception {
        ReaderPageActivity reader = open(book("UTF-8"));
        pickPageTurn(reader, "Slide");
        View page = reader.mBookpage.getTopPage();
        String first = reader.getPageText();
        android.graphics.Bitmap before = drawn(page);
        tap(page, page.getWidth() * 0.9f, page.getHeight() / 2f);
        assertTrue(reader.mBookpage.getTopPage().mAnimationProvider.inAnimating());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        android.graphics.Bitmap midway = drawn(page);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(2, java.util.concurrent.TimeUnit.SECONDS);
        // each frame drawn steps the turn; the frames after its time end it
        drawn(page);
        android.graphics.Bitmap after = drawn(page);
        assertFalse(reader.mBookpage.getTopPage().mAnimationProvider.inAnimating());
        app.step("shot reader-slid");
        assertNotEquals(first, reader.getPageText());
        // midway the page read has moved left: its left edge shows the next page, its right part the page read
        assertFalse(midway.sameAs(before));
        assertFalse(midway.sameAs(after));

        pickPageTurn(reader, "None");
        tap(page, page.getWidth() * 0.9f, page.getHeight() / 2f);
        assertFalse(reader.mBookpage.getTopPage().mAnimationProvider.inAnimating());
        android.graphics.Bitmap next = drawn(page);
        assertFalse(next.sameAs(after));
    }

    /** Whether two frames show the same pixels in the part of the page given in fractions of its size. */
    private static boolean same(android.graphics.Bitmap a, android.graphics.Bitmap b, double left, double top, double right, double bottom) {
        int x = (int) (a.getWidth() * left);
        int y = (int) (a.getHeight() * top);
        int w = (int) (a.getWidth() * right) - x;
        int h = (int) (a.getHeight() * bottom) - y;
        return android.graphics.Bitmap.createBitmap(a, x, y, w, h).sameAs(android.graphics.Bitmap.createBitmap(b, x, y, w, h));
    }

    /** R5: "Curl" folds the page read away from the tapped corner: midway the corner shows the next page, the upper left still the page read, the fold's back lies over it; at the end the next page. */
    @Test
    public void theCurlSettingFoldsThePageFromItsCorner() throws Exception {
        ReaderPageActivity reader = open(book("UTF-8"));
        pickPageTurn(reader, "Curl");
        View page = reader.mBookpage.getTopPage();
        String first = reader.getPageText();
        android.graphics.Bitmap before = drawn(page);
        tap(page, page.getWidth() * 0.9f, page.getHeight() * 0.8f);
        assertTrue(reader.mBookpage.getTopPage().mAnimationProvider.inAnimating());
        // near the middle of the turn's 300 ms (its frames read the time from the clock)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(120, java.util.concurrent.TimeUnit.MILLISECONDS);
        android.graphics.Bitmap midway = drawn(page);
        app.step("shot reader-curl");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(2, java.util.concurrent.TimeUnit.SECONDS);
        drawn(page);
        android.graphics.Bitmap after = drawn(page);
        assertFalse(reader.mBookpage.getTopPage().mAnimationProvider.inAnimating());
        assertNotEquals(first, reader.getPageText());
        // the bottom right corner shows the next page, the upper left the page read
        assertFalse(same(before, after, 0.7, 0.85, 1, 1));
        assertTrue(same(midway, after, 0.7, 0.85, 1, 1));
        assertFalse(same(before, after, 0, 0, 0.15, 0.36));
        assertTrue(same(midway, before, 0, 0, 0.15, 0.36));
        // the corner folded over: a tenth of the page at least shows the page's tinted back, in neither page
        int back = 0;
        for (int x = 0; x < midway.getWidth(); x++) {
            for (int y = 0; y < midway.getHeight(); y++) {
                int p = midway.getPixel(x, y);
                back += p != before.getPixel(x, y) && p != after.getPixel(x, y) ? 1 : 0;
            }
        }
        assertTrue(String.valueOf(back), back > midway.getWidth() * midway.getHeight() / 10);
    }

    /** R5: the menu's "Night" shows the day/night float; a tap on it switches the page between day and night. */
    @Test
    public void nightFloatFromTheMenuSwitchesThePage() throws Exception {
        ReaderPageActivity reader = open(book("UTF-8"));
        boolean night = com.qq.reader.common.utils.CommonConfig.isNightMode;
        View page = reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1);
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        app.step("shot reader-menu");
        tapMenuItem("Night");
        app.step("shot reader-night-float");
        View toggle = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.qq.reader.talmero.R.id.click_layout);
        tap(toggle, 1, 1);
        app.step("shot reader-night-switched");
        assertEquals(!night, ReaderPageActivity.featureFlagEnabled);
        int bg = reader.mPageCache.getBitmap(com.qq.reader.talmero.kernel.PageIndex.current).getPixel(2, 2);
        assertEquals(Integer.toHexString(bg), !night, android.graphics.Color.red(bg) < 0x30);
    }

    /** R5: the menu's "Colours" shows the colour picker; a touch on its palette gives the page that background. */
    @Test
    public void colourPickerFromTheMenuColoursThePage() throws Exception {
        ReaderPageActivity reader = open(book("UTF-8"));
        int before = com.qq.reader.talmero.appconfig.ReadConfig.userBgColor;
        View page = reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1);
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        app.step("shot reader-menu");
        tapMenuItem("Colours");
        app.step("shot reader-colours");
        com.qq.reader.talmero.view.ColorPickerView picker = org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(com.qq.reader.talmero.R.id.colorview);
        // a touch on the palette's left, away from the thumbs, moves the background's thumb there
        float x = picker.offsetX(picker.width / 10f, true);
        float y = picker.offsetY(picker.height / 2f, true);
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        app.step("back");
        app.step("shot reader-coloured");
        int picked = com.qq.reader.talmero.appconfig.ReadConfig.userBgColor;
        assertNotEquals(Integer.toHexString(picked), before, picked);
        int bg = reader.mPageCache.getBitmap(com.qq.reader.talmero.kernel.PageIndex.current).getPixel(2, 2);
        assertEquals(Integer.toHexString(bg), android.graphics.Color.red(picked) >> 3, android.graphics.Color.red(bg) >> 3);
    }

    /** R5: a picked text colour comes back on the day page after night mode was on and off. */
    @Test
    public void pickedTextColourSurvivesNightMode() throws Exception {
        ReaderPageActivity reader = open(book("UTF-8"));
        int before = com.qq.reader.talmero.appconfig.ReadConfig.userTextColor;
        try {
            reader.applyPickedColor(0xff8b0000, true);
            com.qq.reader.common.utils.CommonConfig.setNightMode(null, true);
            reader.applyNightMode();
            com.qq.reader.common.utils.CommonConfig.setNightMode(null, false);
            reader.applyNightMode();
            assertEquals(0xff8b0000, reader.mPageRender.getRenderPaint().getColor());
        } finally {
            com.qq.reader.talmero.appconfig.ReadConfig.userTextColor = before;
        }
    }

    /** R5: the menu's "Font" shows the font size and brightness dialog; a bigger size lays the book out in more pages. */
    @Test
    public void fontSizeFromTheMenuLaysTheBookOutAnew() throws Exception {
        ReaderPageActivity reader = open(book("UTF-8"));
        int pages = pages(reader);
        float size = com.qq.reader.common.utils.CommonConfig.getTextSize();
        View page = reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1);
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        app.step("shot reader-menu");
        tapMenuItem("Font");
        app.step("shot reader-font");
        for (int i = 0; i < 8; i++) {
            app.step("click A+");
        }
        app.step("back");
        app.step("shot reader-font-bigger");
        assertTrue(com.qq.reader.common.utils.CommonConfig.getTextSize() > size);
        assertTrue(reader.pageProgress.getText().toString(), pages(reader) > pages);
    }

    /** R6: the font dialog's font name opens the fonts list; a font downloaded and put on there is drawn on the page. */
    @Test
    public void aFontPutOnInTheFontsListIsDrawnOnThePage() throws Exception {
        ReaderPageActivity reader = open(book("UTF-8"));
        float before = reader.mPageRender.getRenderPaint().measureText("The dog sleeps on.");
        View page = reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1);
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        app.step("shot reader-menu");
        tapMenuItem("Font");
        app.step("click zoom_FontChoose");
        assertTrue(String.valueOf(app.top()), app.top() instanceof com.qq.reader.pluginmodule.ui.fonts.FontsListActivity);
        app.step("click Download");
        app.step("click Download");
        app.step("click Use");
        // the back key tells the page that the font changed
        app.step("back");
        assertEquals(reader, app.top());
        app.step("shot reader-font-put-on");
        // the server's type face (a serif one) sets the page's words wider
        assertTrue(reader.mPageRender.getRenderPaint().measureText("The dog sleeps on.") > before + 1);
        // the font in use is kept in a static: the next tests of this JVM read with the system font again
        com.qq.reader.common.utils.CommonConfig.setFontUsedId(com.qq.reader.common.utils.CommonConfig.SystemFont);
    }

    /** The pages of the book, as the page's progress line counts them ("1/251  0.0%"). */
    private static int pages(ReaderPageActivity reader) {
        String progress = reader.pageProgress.getText().toString();
        return Integer.parseInt(progress.substring(progress.indexOf('/') + 1, progress.indexOf(' ')));
    }

    /** R11: the minutes spent on the page are counted when the page is left, and reach the reader's read time on the server. */
    @Test
    public void readingTimeIsCountedWhileThePageIsOpen() throws Exception {
        ReaderPageActivity reader = open(book("UTF-8"));
        long before = com.qq.reader.common.monitor.ReadTimeUploadTest.todayMinutes();
        for (int i = 0; i < 4; i++) {
            // a page every 30 seconds
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(30));
            assertTrue(reader.nextPage());
        }
        app.step("back");
        // the statistics go up on their own schedule
        com.qq.reader.module.unsubscribe.UnsubscribeTest.waitUntil(app,
                () -> com.qq.reader.common.monitor.ReadTimeUploadTest.todayMinutes() - before >= 2, "two minutes read on the server");
        long read = com.qq.reader.common.monitor.ReadTimeUploadTest.todayMinutes() - before;
        // the server counts whole minutes of the day's total, to which the earlier tests' seconds add: two minutes
        // and some seconds read raise it by 2 or 3
        assertTrue(String.valueOf(read), read == 2 || read == 3);
    }

    /**
     * R2: "Auto read" in the menu reveals the next page over the one read, page after page; a tap pauses it and shows
     * the auto-read panel (speed, scroll mode, stop).
     */
    @Test
    public void autoReadTurnsPagesByItselfUntilATap() throws Exception {
        ReaderPageActivity reader = open(book("UTF-8"));
        String first = reader.getPageText();
        View page = reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1);
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        app.step("shot reader-menu");
        tapMenuItem("Auto read");
        assertTrue(reader.isAutoReading());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        float shown = reader.mAutoReader.getAutoScrollPos();
        assertTrue(String.valueOf(shown), shown > 0 && shown < page.getHeight());
        app.step("shot reader-autoread");
        // at the slowest speed a page takes about 40 seconds
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(120));
        String later = reader.getPageText();
        assertNotEquals(first, later);
        assertTrue(reader.mBookCore.getPageWrapper().pagePosition().getCurrent() >= 3);
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        assertTrue(reader.mAutoPanel.mDialog.isShowing());
        float paused = reader.mAutoReader.getAutoScrollPos();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertEquals(paused, reader.mAutoReader.getAutoScrollPos(), 0f);
        List<String> texts = app.step("click Faster");
        assertTrue(String.valueOf(texts), texts.contains("2"));
        // the scroll mode moves the page read up; the panel closes and reading goes on faster
        app.step("click Scroll mode");
        assertTrue(reader.mAutoReader.isInUpDownScrollMode());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertTrue(reader.isAutoReading());
        assertTrue(reader.mAutoReader.getAutoScrollPos() > 0);
        app.step("shot reader-autoscroll");
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        app.step("click Stop auto read");
        assertFalse(reader.isAutoReading());
        later = reader.getPageText();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertEquals(later, reader.getPageText());
    }

    /** R1: leaving the page keeps the position as the book's bookmark; the book opens there again. */
    @Test
    public void reopeningTheBookResumesWhereReadingStopped() throws Exception {
        File f = book("UTF-8");
        ReaderPageActivity reader = open(f);
        for (int i = 0; i < 30; i++) {
            assertTrue(reader.nextPage());
        }
        String left = reader.getPageText();
        app.step("back");
        Mark kept = com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().getAutoBookMark(reader.mMark.getId(), false);
        assertTrue(String.valueOf(kept), kept != null && kept.getStartPoint() > 0);
        Intent intent = new Intent();
        intent.putExtra("com.qq.reader.mark", kept);
        OpenBook.openBook(intent, app.top());
        app.step("shot reader-reopen");
        ReaderPageActivity again = (ReaderPageActivity) app.top();
        assertTrue(again != reader);
        assertEquals(left, again.getPageText());
    }

    /** R5: the menu's "Jump" shows a seek bar over the book; let go at 50% it shows the book's middle, its arrows turn pages. */
    @Test
    public void jumpsByPercent() throws Exception {
        ReaderPageActivity reader = open(book("UTF-8"));
        View page = reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1);
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        app.step("shot reader-menu-jump");
        tapMenuItem("Jump");
        app.step("shot reader-jump");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.SeekBar bar = dialog.findViewById(com.qq.reader.talmero.R.id.progress);
        bar.setProgress(50000000);
        org.robolectric.Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        app.step("shot reader-jumped");
        double middle = reader.mBookCore.getCurReadPercent();
        assertEquals(0.5, middle, 0.02);
        dialog.findViewById(com.qq.reader.talmero.R.id.right_button).performClick();
        assertTrue(reader.mBookCore.getCurReadPercent() > middle);
    }

    /** R4: "Directory" in the reading menu lists the book's chapters; the one picked is shown on the page. */
    @Test
    public void directoryListsTheChaptersAndOpensThePickedOne() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int c = 1; c <= 5; c++) {
            // lines end in CR LF, as the chapter parser expects
            sb.append("第").append(c).append("章 The fox's day ").append(c).append("\r\n");
            for (int i = 1; i <= 60; i++) {
                sb.append("第").append(i).append("段 The quick brown fox jumps over the lazy dog.\r\n");
            }
        }
        File f = dir.newFile("chapters.txt");
        Files.write(f.toPath(), sb.toString().getBytes("UTF-8"));
        ReaderPageActivity reader = open(f);
        View page = reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1);
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        app.step("shot reader-menu-dir");
        tapMenuItem("Directory");
        app.step("shot reader-directory-opening");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ChapterViewActivity);
        // the system gives the new screen the window focus; the list's tabs are built then
        app.top().onWindowFocusChanged(true);
        app.step("shot reader-directory");
        java.util.List<String> texts = app.texts();
        for (int c = 1; c <= 5; c++) {
            assertTrue(texts.toString(), texts.contains("第" + c + "章 The fox's day " + c));
        }
        // a tap on the fourth chapter
        android.widget.ListView list = (android.widget.ListView) app.top().findViewById(com.qq.reader.common.login.R.id.chapter_list_view);
        int row = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, "第4章 The fox's day 4", View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        list.performItemClick(list.getChildAt(row), list.getFirstVisiblePosition() + row, 0);
        app.step("shot reader-chapter4");
        assertTrue(String.valueOf(app.top()), app.top() == reader);
        assertTrue(reader.getPageText(), reader.getPageText().startsWith("第4章 The fox's day 4"));
    }

    /** R1: a mark whose file is gone opens no book and says the file cannot be read. */
    @Test
    public void aMissingFileOpensNoBook() throws Exception {
        File f = book("UTF-8");
        assertTrue(f.delete());
        ReaderPageActivity reader = open(f);
        assertFalse(reader.isPageLoaded());
        assertTrue(app.texts().toString(), app.texts().contains(reader.getString(com.qq.reader.R.string.unrecognized_file_format)));
    }

    /** R1: an empty txt opens no blank "1/0" page: the page says it cannot read it. */
    @Test
    public void anEmptyTxtSaysItCannotBeRead() throws Exception {
        ReaderPageActivity reader = open(dir.newFile("empty.txt"));
        assertFalse(reader.isPageLoaded());
        assertTrue(app.texts().toString(), app.texts().contains(reader.getString(com.qq.reader.R.string.unrecognized_file_format)));
        assertFalse(app.texts().toString(), String.join(" ", app.texts()).contains("1/0"));
    }
}
