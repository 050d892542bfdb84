/*
 * Seeds local and online books into the mark database before start-up, then walks the app to the
 * shelf tab. The tests check what the shelf lists, Manage mode with row taps and deletion, the
 * removal of an online book from the user's cloud shelf, and the removal of expired limited-free
 * files when the shelf first shows. Screen texts are read by walking the view tree in collect, and
 * cloud results are awaited through the blocking cloud helper. Books are seeded before the start
 * steps so the shelf's first load already finds them.
 */
package com.qq.reader.module.bookshelf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.mark.factory.MarkFactory;
import com.qq.reader.Launcher;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.LocalBookHelper;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.cservice.cloud.action.CloudAddBookAction;
import com.qq.reader.cservice.cloud.action.CloudProgressDownLoadAction;
import com.qq.reader.widget.RefreshView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shelf tab as a user meets it: the books of the local mark database. */
@RunWith(RobolectricTestRunner.class)
public class BookShelfTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void shelfTabListsTheBooksOfTheMarkDatabase() throws Exception {
        // The book file goes in the app's external files dir; its path serves as the mark's id, as
        // the later lookups by path show.
        File book = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "River Song.txt");
        Files.write(book.toPath(), "Chapter 1\nThe river ran.".getBytes(StandardCharsets.UTF_8));
        // a local book as the import adds it
        assertTrue(BookmarkHandle.getInstance().addMark(LocalBookHelper.buildLocalMark("River Song.txt", book.getPath())));

        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Shelf");
        MainActivity main = (MainActivity) app.top();
        // Clicking Shelf must leave tab 0 as the current tab.
        assertEquals(0, main.getCurrentTabIndex());
        // read from the screen itself: a one-time tip bubble may stand over it
        List<String> texts = new ArrayList<>();
        collect(main.getWindow().getDecorView(), texts);
        // the header recommends a book of the catalogue (bookshelf/recommend)
        assertTrue(String.valueOf(texts), texts.stream().anyMatch(t -> t.endsWith(" reading")));

        // scrolled down to the books
        ListView list = ((RefreshView) main.findViewById(com.qq.reader.common.login.R.id.bookshelf_listview_refresh)).getListView();
        // Selecting the first position after the header views scrolls the list to the first book
        // row, so the rows are on screen for the texts read next.
        list.setSelection(list.getHeaderViewsCount());
        app.step("shot shelf");
        // Cleared so that only texts from the scrolled screen count.
        texts.clear();
        collect(main.getWindow().getDecorView(), texts);
        // The row shows the name without its .txt ending, and the list must hold it as an exact
        // element.
        assertTrue(String.valueOf(texts), texts.contains("River Song"));

        // the header's week task tip: nobody is entitled on this server, so it hides; a task to do shows its text
        TextView tip = main.findViewById(com.qq.reader.common.login.R.id.follow_activity_tips);
        // Waits until the week-task answer has hidden the tip, so that the answer cannot arrive
        // late and overwrite the message sent next.
        Launcher.idleUntil(() -> tip.getVisibility() == View.GONE, "the week task's answer");
        BaseBookShelfFragment shelf = (BaseBookShelfFragment) main.getCurrentFragment();
        // Posts message 65554 with the tip text straight to the header presenter's handler; the
        // tip must then show exactly that text.
        shelf.headerPresenter.getHandler().obtainMessage(65554, "Signed 2 of 7 days this week").sendToTarget();
        Launcher.idleUntil(() -> tip.getVisibility() == View.VISIBLE, "the tip shown");
        assertEquals("Signed 2 of 7 days this week", tip.getText().toString());

        // the presenter's hideLoading closes the shelf's loading dialog
        android.app.Dialog loading = shelf.createLoadingDialog();
        loading.show();
        shelf.hideLoading();
        assertTrue(!loading.isShowing());

        // reading the marks backs the mark database up, once a day
        Launcher.idleUntil(() -> new File(com.qq.reader.common.account.AccountConstant.BKD_BACKUP).exists(), "the marks' backup");
    }

    @Test
    public void manageThenTapsSelectAndDeleteTakesEveryBookOff() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        File moon = new File(dir, "Paper Moon.txt");
        File sky = new File(dir, "Paper Sky.txt");
        for (File book : new File[]{moon, sky}) {
            Files.write(book.toPath(), "Chapter 1\nThe moon rose.".getBytes(StandardCharsets.UTF_8));
            // addMark must return true for both books, otherwise the later checks that they are
            // gone would prove nothing.
            assertTrue(BookmarkHandle.getInstance().addMark(LocalBookHelper.buildLocalMark(book.getName(), book.getPath())));
        }
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Shelf");
        MainActivity main = (MainActivity) app.top();
        // The tip bubble does not always show, so Got it is clicked only when its text is present;
        // otherwise it could cover the Manage button.
        if (app.texts().contains("Got it")) app.step("click Got it");
        app.step("click Manage");
        // shelfMode holds 1 once Manage has switched the shelf to editing.
        assertEquals(1, main.shelfMode);

        // after "Manage" a tap on a book's row selects it instead of opening it
        ListView list = ((RefreshView) main.findViewById(com.qq.reader.common.login.R.id.bookshelf_listview_refresh)).getListView();
        // Rows are matched by the mark's book name, which keeps the .txt ending; the adapter index
        // is passed as both position and id.
        for (String name : new String[]{"Paper Moon.txt", "Paper Sky.txt"}) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof Mark && name.equals(((Mark) item).getBookName())) list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        app.step("shot shelf edit");
        // A tap on a row in edit mode must not start another activity.
        assertTrue(String.valueOf(app.top()), app.top() == main);

        // the edit menu's Delete, then the dialog's Delete: both books leave the database and the list
        shadowOf(main).clickMenuItem(com.qq.reader.common.login.R.id.book_shelf_fragment_id_21a);
        // The confirmation dialog's positive button is the second Delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.step("shot shelf deleted");
        for (File book : new File[]{moon, sky}) {
            // A null result from the lookup by path shows that the mark left the database.
            assertNull(BookmarkHandle.getInstance().getMarkById(book.getPath(), false));
            assertTrue(book.exists()); // the file stays unless asked
            // Scans the whole adapter so that no row with the book's name may remain.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                assertTrue(!(item instanceof Mark) || !book.getName().equals(((Mark) item).getBookName()));
            }
        }
    }

    /** H3: an online book deleted on the shelf leaves the signed-in user's cloud shelf (the batch delete). */
    @Test
    public void anOnlineBookDeletedOnTheShelfLeavesTheCloud() throws Exception {
        // Clears the login helper's singleton and the logout flag, static state that earlier tests
        // in this process may have changed, so sign-in can start again.
        com.qq.reader.common.login.OtherLoginHelper.mInstance = null;
        com.qq.reader.common.login.UserInfoManager.isInLogout = false;
        assertTrue(BookmarkHandle.getInstance().addMark(MarkFactory.fromBookName(100003L, "The Endless Song")));
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // Signs in only when no user is signed in already.
        if (!com.qq.reader.common.login.model.BaseLoginManager.Companion.isLogin()) {
            ((com.qq.reader.activity.ReaderBaseActivity) app.top()).startLogin();
            app.step("shot login");
        }
        // the book is on the user's cloud shelf too (added on another device)
        assertEquals(0, cloud(new CloudAddBookAction(100003L, 1, 0, System.currentTimeMillis())));
        app.step("click Shelf");
        MainActivity main = (MainActivity) app.top();
        if (app.texts().contains("Got it")) app.step("click Got it");
        app.step("click Manage");
        ListView list = ((RefreshView) main.findViewById(com.qq.reader.common.login.R.id.bookshelf_listview_refresh)).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Selects the row by book id 100003 rather than by name.
            if (item instanceof Mark && ((Mark) item).getBookId() == 100003L) list.performItemClick(list.getChildAt(i), i, i);
        }
        shadowOf(main).clickMenuItem(com.qq.reader.common.login.R.id.book_shelf_fragment_id_21a);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.step("shot shelf cloud deleted");
        // The local mark is looked up by the book id's string form.
        assertNull(BookmarkHandle.getInstance().getMarkByBookId("100003"));
        // the cloud no longer holds the book's place
        assertTrue(app.waitFor(() -> cloud(new CloudProgressDownLoadAction(100003L, 0, 0, 0L)) != 0));
    }

    /**
     * Runs one cloud sync action and blocks the test thread until the listener's synDone reports,
     * then returns the result code. The success flag is ignored, so callers judge by the code
     * alone, and note callbacks are not used. A wait longer than 60 seconds, an interrupt or a
     * failed future ends as an AssertionError that fails the test.
     */
    private int cloud(com.qq.reader.cservice.cloud.action.CloudSyncAction action) {
        java.util.concurrent.CompletableFuture<Integer> done = new java.util.concurrent.CompletableFuture<>();
        com.qq.reader.cservice.cloud.CloudActionManager.getInstance(app.top()).addCloudSyncTask(action, true,
                new com.qq.reader.cservice.cloud.CloudActionListener() {
                    @Override
                    public void synDone(com.qq.reader.cservice.cloud.CloudSynTaskResult result, boolean success) {
                        done.complete(result.getCode());
                    }

                    @Override
                    public void synNoteDone(com.qq.reader.cservice.cloud.CloudNoteResult result) {
                    }
                });
        try {
            return done.get(60, java.util.concurrent.TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void limitedFreeBooksPastTheirTimeLoseTheirFilesOnTheShelfsFirstShow() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        File expired = new File(dir, "Free Once.txt");
        File current = new File(dir, "Free Still.txt");
        // The first end time is in the past and the second is in the future, so only the first
        // book counts as expired.
        String[] ends = {"2020-01-01 00:00:00", "2099-01-01 00:00:00"};
        File[] books = {expired, current};
        for (int i = 0; i < 2; i++) {
            Files.write(books[i].toPath(), "Chapter 1".getBytes(StandardCharsets.UTF_8));
            // Gives each book its own id, 700001 and 700002 (700001 + i), with a discount of 0 and
            // its end time.
            assertTrue(BookmarkHandle.getInstance().addMark(LocalBookHelper.buildLocalMark(books[i].getName(), books[i].getPath())
                    .setBookId(700001L + i).setDiscount(0).setLimitFreeEndTime(ends[i])));
        }
        // firstShow is static and an earlier test may have cleared it, so it is set back to make
        // this start count as the first show.
        BaseBookShelfFragment.firstShow = true; // the tests of this class share one process
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Shelf");
        // the sweep runs on the app's database worker
        assertTrue(app.waitFor(() -> !expired.exists()));
        assertTrue(current.exists());
    }

    /**
     * Depth-first walk that adds the text of each visible TextView, in child order; buttons and
     * edit fields count too, as TextView subclasses. A view that is not VISIBLE is skipped along
     * with all its children, so hidden layers add nothing.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
