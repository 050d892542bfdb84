/*
 * Robolectric tests of the reading page's services: listening to the audio edition, chapter error
 * reports, the cloud's reading place, votes and rewards. Before each test the shared start steps
 * run with the login helper cleared. open() writes a 200-line text book and opens it as catalogue
 * book 100001 with audio edition 900001; tap() and tapMenuItem() raise the page menu and choose an
 * item in its grid; run() sends one cloud sync action through CloudActionManager and blocks for
 * its result. Outcomes are checked on the test server's side through ReadPageRoutes and
 * ReaderServer: feedback entries, vote counts, comments, coin balances and the stored reading
 * place.
 */
package com.qq.reader.module.readpage;

import android.content.Intent;
import app.online.worker.BookDetailPresenter;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.login.UserInfoManager;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.cservice.cloud.CloudActionListener;
import com.qq.reader.cservice.cloud.CloudActionManager;
import com.qq.reader.cservice.cloud.CloudNoteResult;
import com.qq.reader.cservice.cloud.CloudSynTaskResult;
import com.qq.reader.cservice.cloud.action.CloudAddBookAction;
import com.qq.reader.cservice.cloud.action.CloudProgressDownLoadAction;
import com.qq.reader.cservice.cloud.action.CloudProgressUpLoadAction;
import com.qq.reader.cservice.cloud.action.CloudSyncAction;
import server.ReadPageRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The reading page's services: listening instead of reading (R15), a chapter error report (R13), the cloud's reading place (R12),
 * a vote for the book (R10). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadPageServicesTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Launcher app = new Launcher();

    /**
     * Resets shared login state before the start steps, which build the application this test
     * uses.
     */
    @Before
    public void start() throws Exception {
        // each test has an application of its own; the login helper keeps the context it was first given
        OtherLoginHelper.mInstance = null;
        // A static flag, cleared so no test begins inside a logout.
        UserInfoManager.isInLogout = false;
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    /** Opens a txt book of the catalogue (book 100001) whose audio edition is the audio book 900001. */
    private ReaderPageActivity open() throws Exception {
        return open(new Mark());
    }

    /**
     * Fills the caller's mark, so a caller can set fields first, as the cloud test does with the
     * chapter count.
     */
    private ReaderPageActivity open(Mark mark) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 200; i++) {
            // Every line starts with "第", which the error report test expects at the start of the
            // selected text.
            sb.append("第").append(i).append("段 The river ran under the old bridge.\n");
        }
        File f = dir.newFile("river.txt");
        Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        mark.setBookName("The Silent River").setBookPath(f.getAbsolutePath()).setType(2)
                .setBookId(100001L).setAdid(900001L);
        Intent intent = new Intent();
        intent.putExtra("com.qq.reader.mark", mark);
        OpenBook.openBook(intent, app.top());
        app.step("shot services-open");
        return (ReaderPageActivity) app.top();
    }

    /**
     * Presses and releases at the view's centre 50 ms apart, a tap.
     */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    /**
     * R15: a store book whose info names its audio edition (read from its detail, as the store opens it): the menu's
     * "Listen" offers listening or reading aloud; listening opens the player of the audio edition.
     */
    @Test
    public void listenFromTheMenuPlaysTheAudioEdition() throws Exception {
        AudioHost.prepare();
        // The presenter fetches book 100001's detail from the test server; the wait below lets the
        // parse finish before a chapter opens.
        BookDetailPresenter detail = new BookDetailPresenter("100001");
        Launcher.idleUntil(() -> detail.parsed, "the book's detail parsed");
        detail.openChapter(app.top(), -1);
        app.step("shot services-open");
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        Launcher.idleUntil(reader::isPageLoaded, "the page loaded");
        // The adid here came from the parsed detail, not from a hand-made mark.
        assertEquals(900001L, reader.mMark.getAdid());
        // A centre tap on the book page's last child raises the menu dialog that tapMenuItem
        // searches.
        tap(reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1));
        app.step("shot services-menu");
        tapMenuItem("Listen");
        app.step("shot services-listen-choice");
        View choice = ShadowDialog.getLatestDialog().findViewById(R.id.select_audio_layout);
        choice.performClick();
        app.step("shot services-listen");
        // On failure the message names the activity that is on top instead.
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookPlayActivity);
        assertTrue(String.valueOf(app.texts()), app.texts().contains("Part 1"));
    }

    /** R13: a chapter error reported from the selected text reaches the server with the book, chapter and the reader's words. */
    @Test
    public void chapterErrorReportReachesTheServer() throws Exception {
        ReaderPageActivity reader = open();
        // Counted first, so only this test's report is checked, even if the list already has
        // entries.
        int before = ReadPageRoutes.FEEDBACK.size();
        // a long press on the page's first line offers the report of the selected text
        View page = reader.mBookpage.getTopPage();
        page.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        // Pressed near the first line at y 60 and let go 1000 ms later by the events' times, a
        // long press rather than a tap.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.getWidth() / 2f, 60, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, page.getWidth() / 2f, 60, 0));
        app.step("shot services-report-choice");
        app.step("click Report an error");
        android.app.AlertDialog words = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The report's text box is the first child of the dialog's custom frame, filled with the
        // selected text.
        android.widget.EditText text = (android.widget.EditText) ((android.widget.FrameLayout) words.findViewById(android.R.id.custom)).getChildAt(0);
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("第"));
        text.setText("A line is missing");
        words.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.idleUntil(() -> ReadPageRoutes.FEEDBACK.size() != before, "the feedback reached the server");
        assertEquals(before + 1, ReadPageRoutes.FEEDBACK.size());
        // The entry at the old size is the one this test added.
        assertEquals(100001L, ReadPageRoutes.FEEDBACK.get(before).get("bid").getAsLong());
        assertEquals("A line is missing", ReadPageRoutes.FEEDBACK.get(before).get("content").getAsString());
        String thanks = reader.getString(com.qq.reader.R.string.reader_report_bug_ok);
        Launcher.idleUntil(() -> thanks.equals(ShadowToast.getTextOfLatestToast()), "the thanks shown");
        assertEquals(thanks, ShadowToast.getTextOfLatestToast());
    }

    /** R12: the page opens at the place the cloud keeps (read on another device) and uploads the place read on leaving. */
    @Test
    public void readingPlaceComesFromTheCloudAndGoesBack() throws Exception {
        // Signs in only when nobody is signed in; startLogin runs on the top activity.
        if (!BaseLoginManager.Companion.isLogin()) {
            ((com.qq.reader.activity.ReaderBaseActivity) app.top()).startLogin();
            app.step("shot login");
        }
        assertTrue(BaseLoginManager.Companion.isLogin());
        long now = System.currentTimeMillis();
        // Code 0 means the server took the action; the book must be on the shelf before its
        // progress, chapter 3 at offset 3000, is stored.
        assertEquals(0, run(new CloudAddBookAction(100001L, 1, 0, now)).getCode());
        assertEquals(0, run(new CloudProgressUpLoadAction(100001L, 3, 3000, now)).getCode());

        // Six chapters are set so that chapter 3 lies inside the book.
        ReaderPageActivity reader = open(new Mark().setTotalChapterCount(6));
        Launcher.idleUntil(() -> reader.mMark.getCurChapterId() == 3, "the cloud's chapter opened");
        app.step("shot services-cloud-place");
        // The page shown starts at or before the stored 3000 but past 2000: reading resumes on the
        // page that holds offset 3000.
        long shown = reader.mBookCore.getCurReadPosition().getAbsoluteOffset();
        assertTrue(String.valueOf(shown), shown > 2000 && shown <= 3000);
        // Turning a page moves the start past 3000, so the place uploaded on leaving differs from
        // the one stored.
        assertTrue(reader.nextPage());
        app.step("back");
        long left = reader.mMark.getStartPoint();
        assertTrue(String.valueOf(left), left > 3000);
        // Each poll is a full blocking round trip through run() until the uploaded offset arrives.
        Launcher.idleUntil(() -> run(new CloudProgressDownLoadAction(100001L, 0, 0, 0L)).getOffset() == left, "the place left reached the cloud");
        CloudSynTaskResult place = run(new CloudProgressDownLoadAction(100001L, 0, 0, 0L));
        assertEquals(left, place.getOffset());
        // The chapter stays 3, as only the page turned.
        assertEquals(3, place.getChapterid());
    }

    /** R12: a store book read online opens at the chapter and place the cloud keeps (read on another device). */
    @Test
    public void anOnlineBookOpensAtTheCloudsPlace() throws Exception {
        if (!BaseLoginManager.Companion.isLogin()) {
            ((com.qq.reader.activity.ReaderBaseActivity) app.top()).startLogin();
            app.step("shot login");
        }
        long now = System.currentTimeMillis();
        assertEquals(0, run(new CloudAddBookAction(100002L, 1, 0, now)).getCode());
        // The online book gets chapter 3 at offset 100.
        assertEquals(0, run(new CloudProgressUpLoadAction(100002L, 3, 100, now)).getCode());
        // Opened by id alone, with no file path, so the text comes from the server.
        OpenBook.openBook(new Intent().putExtra("com.qq.reader.mark",
                new Mark().setBookId(100002L).setType(4).setBookName("The Crimson Harbor").setTotalChapterCount(6)), app.top());
        app.step("shot services-online-open");
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        // the cloud is asked once the first chapter shows; its answer has the third fetched and shown at the place
        com.qq.reader.module.unsubscribe.UnsubscribeTest.waitUntil(app, () -> reader.mMark.getCurChapterId() == 3
                && reader.isPageLoaded() && reader.mBookCore.getCurReadPosition().getAbsoluteOffset() > 0, "the cloud's place");
        app.step("shot services-online-cloud-place");
        assertEquals(3, reader.mMark.getCurChapterId());
        long shown = reader.mBookCore.getCurReadPosition().getAbsoluteOffset();
        // The shown page starts past 0 and at or before the stored 100.
        assertTrue(String.valueOf(shown), shown > 0 && shown <= 100);
    }

    /** R10: the menu's "Vote" shows the signed-in reader's tickets; one ticket goes to the book. */
    @Test
    public void voteFromTheMenuGivesTheBookATicket() throws Exception {
        if (!BaseLoginManager.Companion.isLogin()) {
            ((com.qq.reader.activity.ReaderBaseActivity) app.top()).startLogin();
            app.step("shot login");
        }
        ReaderPageActivity reader = open();
        tap(reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1));
        app.step("shot services-menu");
        tapMenuItem("Vote");
        View vote = ShadowDialog.getLatestDialog().findViewById(R.id.vote_one_ticket_button);
        // the button takes votes once the server reports tickets left
        Launcher.idleUntil(vote::isEnabled, "the vote button enabled");
        app.step("shot services-vote");
        assertTrue(vote.isEnabled());
        // the choice names its entries
        assertTrue(String.valueOf(app.texts()), app.texts().containsAll(java.util.Arrays.asList("Month ticket",
                "Recommend ticket", "Reward", "Vote one ticket")));
        // getOrDefault gives 0 when the book has no votes yet.
        int before = ReadPageRoutes.VOTES.getOrDefault(100001L, 0);
        vote.performClick();
        Launcher.idleUntil(() -> ReadPageRoutes.VOTES.getOrDefault(100001L, 0) != before, "the vote counted");
        // One ticket, so exactly one more than before.
        assertEquals(before + 1, (int) ReadPageRoutes.VOTES.get(100001L));

        // "Recommend" opens the tickets dialog: two of the two tickets left
        tap(reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1));
        app.step("shot services-menu");
        tapMenuItem("Vote");
        ShadowDialog.getLatestDialog().findViewById(R.id.recommend).performClick();
        app.step("shot services-vote-recommend");
        ShadowDialog.getLatestDialog().findViewById(R.id.button_two).performClick();
        Launcher.idleUntil(() -> ReadPageRoutes.VOTES.get(100001L) != before + 1, "the tickets counted");
        // The two recommend tickets bring the count from before + 1 to before + 3.
        assertEquals(before + 3, (int) ReadPageRoutes.VOTES.get(100001L));
    }

    /** R10: the vote choice's "Reward" spends the signed-in reader's coins on the book; the thanks take a comment. */
    @Test
    public void rewardFromTheMenuSpendsCoinsAndTakesAComment() throws Exception {
        if (!BaseLoginManager.Companion.isLogin()) {
            ((com.qq.reader.activity.ReaderBaseActivity) app.top()).startLogin();
            app.step("shot login");
        }
        String uin = com.qq.reader.common.login.define.LoginConfig.getLoginUIN();
        // Sets the signed-in account's coins on the server to 600.
        server.ReaderServer.setBalance(uin, 600);
        ReaderPageActivity reader = open();
        tap(reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1));
        app.step("shot services-menu");
        tapMenuItem("Vote");
        View vote = ShadowDialog.getLatestDialog().findViewById(R.id.vote_one_ticket_button);
        // the account's answer (tickets and coins) has come
        Launcher.idleUntil(vote::isEnabled, "the vote button enabled");
        ShadowDialog.getLatestDialog().findViewById(R.id.reward).performClick();
        app.step("shot services-reward");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(dialog.findViewById(R.id.button_two).isEnabled());
        // This choice costs the account 588 coins: 600 before, 12 after.
        dialog.findViewById(R.id.button_two).performClick();
        Launcher.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_publish) != null, "the thanks dialog shown");
        app.step("shot services-reward-thanks");
        assertEquals(12, server.ReaderServer.balance(uin));
        android.widget.EditText comment = ShadowDialog.getLatestDialog().findViewById(R.id.vote_comment);
        comment.setText("A fine river story");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_publish).performClick();
        Launcher.idleUntil(() -> !ReadPageRoutes.COMMENTS.isEmpty(), "the comment published");
        // The list was empty until this publish, so index 0 is this comment.
        assertEquals("A fine river story", ReadPageRoutes.COMMENTS.get(0).get("text").getAsString());

        // 12 coins left do not cover 100: no reward is sent, the coin charge opens
        app.step("back");
        tap(reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1));
        app.step("shot services-menu");
        tapMenuItem("Vote");
        ShadowDialog.getLatestDialog().findViewById(R.id.reward).performClick();
        app.step("shot services-reward");
        ShadowDialog.getLatestDialog().findViewById(R.id.button_one).performClick();
        app.step("shot services-reward-charge");
        // The refused reward leaves the balance at 12 and opens the charge screen instead.
        assertEquals(12, server.ReaderServer.balance(uin));
        assertTrue(String.valueOf(app.top()), app.top() instanceof com.qq.reader.common.charge.BookCoinChargeActivity);
        // its box for an amount of one's own says so (no count of coins in it)
        Launcher.idleUntil(() -> app.top().findViewById(com.qq.reader.profilemodule.R.id.book_coin_charge_item_price_edit) != null, "the own amount's box shown");
        android.widget.TextView own = app.top().findViewById(com.qq.reader.profilemodule.R.id.book_coin_charge_item_price_edit);
        assertEquals("Enter an amount", String.valueOf(own.getHint()));
    }

    /**
     * Same climb to the GridView's item as in the read-aloud tests; the events use times 0 and 50,
     * a tap.
     */
    private static void tapMenuItem(String text) {
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        menu.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        while (!(item.getParent() instanceof android.widget.GridView)) {
            item = (View) item.getParent();
        }
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Sends one cloud action and waits up to 60 seconds for the listener's result.
     */
    private CloudSynTaskResult run(CloudSyncAction action) {
        CompletableFuture<CloudSynTaskResult> done = new CompletableFuture<>();
        CloudActionManager.getInstance(app.top()).addCloudSyncTask(action, true, new CloudActionListener() {
            @Override
            public void synDone(CloudSynTaskResult result, boolean success) {
                // Completes on every synDone, whatever success says, so callers check the result's
                // code or offset themselves.
                done.complete(result);
            }

            @Override
            public void synNoteDone(CloudNoteResult result) {
            }
        });
        try {
            // A timeout, interruption or failure in the wait becomes an AssertionError that fails
            // the test.
            return done.get(60, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
