package com.qq.reader.common.business;

import app.base.module.book.net.download.DownloadEvents;
import app.download.task.DownloadTaskManager;
import com.qq.reader.Launcher;
import com.qq.reader.activity.ChapterBatDownloadActivity;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The book detail page's download (H6): an online book (download type 2) downloads by its chapters. */
@RunWith(RobolectricTestRunner.class)
public class DetailBookHandlerTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void detailPagesDownloadOpensTheChapterPickOfAnOnlineBook() throws Exception {
        OtherLoginHelper.mInstance = null;
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        if (!BaseLoginManager.Companion.isLogin()) {
            ((ReaderBaseActivity) app.top()).startLogin();
            app.step("shot login");
        }
        app.step("open unitehnreader://deeplink/unitehnreader://nativepage/book/detail?bid=100002");
        app.step("click Download");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ChapterBatDownloadActivity);
        Mark mark = app.top().getIntent().getParcelableExtra("com.qq.reader.mark");
        assertEquals(100002L, mark.getBookId());
    }

    /** H6/H8: a free online book's Download (100007, download type 2) lists its chapters; those ticked are downloaded. */
    @Test
    public void aFreeBooksChaptersArePickedAndDownloaded() throws Exception {
        downloadSignedIn("100007");
        ChapterBatDownloadActivity page = (ChapterBatDownloadActivity) app.top();
        app.waitFor(() -> page.adapter.getCount() > 0);
        assertEquals(6, page.adapter.getCount());
        assertEquals("Chapter 6  Free", page.adapter.getItem(5));
        org.robolectric.Shadows.shadowOf(page.chapterListView).performItemClick(0);
        org.robolectric.Shadows.shadowOf(page.chapterListView).performItemClick(1);
        assertEquals("Download", page.confirmButton.getText().toString());
        app.step("click Download");
        app.waitFor(() -> "2 chapters downloaded".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("2 chapters downloaded", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** H6: a free book of download type 0 (the catalogue's) downloads whole from its detail page's Download. */
    @Test
    public void aFreeBooksDownloadPutsTheWholeBookOnTheDevice() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("open unitehnreader://deeplink/unitehnreader://nativepage/book/detail?bid=100013");
        app.step("click Download");
        app.waitFor(() -> bookText("100013").contains("Chapter 6"));
        Mark mark = com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().getMarkByBookId("100013");
        DownloadTaskManager manager = (DownloadTaskManager) DownloadEvents.getTaskManager(1001);
        com.qq.reader.common.download.DownloadBookTask task = manager.findTaskById(100013L);
        String path = mark == null ? null : mark.getBookPath();
        assertTrue(path + " " + (task == null ? null : task.getState() + " " + task.getObjectURI()) + " started " + manager.isBusy(),
                path != null && new java.io.File(path).exists()
                && new String(java.nio.file.Files.readAllBytes(new java.io.File(path).toPath()), "UTF-8").contains("Chapter 6"));
    }

    /** H6: a trial edition's Download (download type 1, not bought) puts the trial (an epub of the free chapters) on the shelf. */
    @Test
    public void aTrialEditionsDownloadPutsItsFreeChaptersOnTheShelf() throws Exception {
        downloadSignedIn("100017");
        app.waitFor(() -> trialText("100017").contains("Chapter 3"));
        String text = trialText("100017");
        Mark mark = com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().getMarkByBookId("100017");
        assertTrue(mark == null ? null : mark.getBookPath() + " " + text, mark != null && mark.getBookPath().endsWith(".trial")
                && text.contains("Chapter 3") && !text.contains("Chapter 4"));
    }

    /** H9: a limited-free book (the catalogue's, its free time up) downloaded whole loses its file in the shelf's sweep. */
    @Test
    public void aLimitedFreeBookPastItsTimeIsSweptAfterItsDownload() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("open unitehnreader://deeplink/unitehnreader://nativepage/book/detail?bid=100025");
        app.step("click Download");
        app.waitFor(() -> !bookText("100025").isEmpty());
        Mark mark = com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().getMarkByBookId("100025");
        java.io.File file = mark == null || mark.getBookPath() == null ? null : new java.io.File(mark.getBookPath());
        assertTrue(String.valueOf(file), file != null && file.exists());
        // the shelf's first show sweeps the limited-free books whose time is up
        com.qq.reader.DeleteLimitBookManager.getInstance().deleteAllLimitBooks();
        app.waitFor(() -> !file.exists());
        assertTrue(!file.exists());
        assertTrue(com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().getMarkByBookId("100025") != null);
    }

    /** The text of the book's file on the device, "" while it is not there. */
    private static String bookText(String bid) {
        Mark mark = com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().getMarkByBookId(bid);
        try {
            return mark == null || mark.getBookPath() == null ? ""
                    : new String(java.nio.file.Files.readAllBytes(new java.io.File(mark.getBookPath()).toPath()), "UTF-8");
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** The entries' names and the chapters' text of the book's trial (an epub), "" while it is not there. */
    private static String trialText(String bid) {
        Mark mark = com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().getMarkByBookId(bid);
        if (mark == null || mark.getBookPath() == null || new java.io.File(mark.getBookPath()).length() == 0) return "";
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(mark.getBookPath())) {
            String text = zip.stream().map(e -> e.getName()).collect(java.util.stream.Collectors.joining(" "));
            for (int c = 1; zip.getEntry("OEBPS/c" + c + ".xhtml") != null; c++) {
                text += new String(zip.getInputStream(zip.getEntry("OEBPS/c" + c + ".xhtml")).readAllBytes(), "UTF-8");
            }
            return text;
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** From the start, signed in: the book's detail page and its Download. */
    private void downloadSignedIn(String bid) throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        if (!BaseLoginManager.Companion.isLogin()) {
            ((ReaderBaseActivity) app.top()).startLogin();
        }
        app.step("open unitehnreader://deeplink/unitehnreader://nativepage/book/detail?bid=" + bid);
        app.step("click Download");
    }
}
