package com.qq.reader.cservice.cloud;

import com.qq.reader.Launcher;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.cservice.cloud.big.CloudBookListActivity;
import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.login.UserInfoManager;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.cservice.cloud.action.CloudAddBookAction;
import com.qq.reader.cservice.cloud.action.CloudProgressDownLoadAction;
import com.qq.reader.cservice.cloud.action.CloudProgressUpLoadAction;
import com.qq.reader.cservice.cloud.action.CloudSyncAction;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import app.jump.JumpHelper;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cloud shelf sync of the signed-in user: a book added, its reading place uploaded, then read back. */
@RunWith(RobolectricTestRunner.class)
public class CloudActionManagerTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void freshLoginHelper() {
        // each test has an application of its own; the login helper keeps the context it was first given
        OtherLoginHelper.mInstance = null;
        // and a sign-out begun by a test before may still count as running
        UserInfoManager.isInLogout = false;
    }

    @Test
    public void readingPlaceGoesToTheCloudAndComesBack() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading"); // signs in the test user
        if (!BaseLoginManager.Companion.isLogin()) {
            ((com.qq.reader.activity.ReaderBaseActivity) app.top()).startLogin(); // as the Me tab's sign-in does
            app.step("shot login");
        }
        assertTrue(BaseLoginManager.Companion.isLogin());

        long now = System.currentTimeMillis();
        assertEquals(0, run(new CloudAddBookAction(100001L, 1, 0, now)).getCode());
        assertEquals(0, run(new CloudProgressUpLoadAction(100001L, 4, 320, now)).getCode());

        CloudSynTaskResult place = run(new CloudProgressDownLoadAction(100001L, 0, 0, 0L));
        assertEquals(0, place.getCode());
        assertEquals(4, place.getChapterid());
        assertEquals(320, place.getOffset());

        // a book the catalogue does not hold is refused
        assertFalse(run(new CloudAddBookAction(999L, 1, 0, now)).getCode() == 0);

        // the cloud books screen, as the shelf's menu opens it, lists the book at its place; a tap puts it on the shelf
        JumpHelper.openCloudBooks(app.top(), -1);
        app.step("shot cloud");
        assertTrue(String.valueOf(app.top()), app.top() instanceof CloudBookListActivity);
        List<String> texts = app.texts();
        assertTrue(String.valueOf(texts), texts.contains("The Silent River"));
        assertEquals(String.valueOf(texts), "Chapter 4 of 6", texts.get(texts.indexOf("The Silent River") + 1));
        shadowOf(((CloudBookListActivity) app.top()).listView).performItemClick(0);
        app.step("shot cloud added");
        assertTrue(String.valueOf(app.texts()), app.texts().contains("On shelf"));
        assertEquals(4, BookmarkHandle.getInstance().getAutoBookMark("100001", true).getCurChapterId());
        BookmarkHandle.getInstance().delAutoBookmark("100001");
    }

    /** A book action still waiting when its tag is cancelled (the shelf leaving) is not sent to the cloud. */
    @Test
    public void aWaitingActionCancelledByItsTagIsNotSent() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        if (!BaseLoginManager.Companion.isLogin()) {
            ((com.qq.reader.activity.ReaderBaseActivity) app.top()).startLogin();
        }
        assertTrue(BaseLoginManager.Companion.isLogin());

        CompletableFuture<CloudSynTaskResult> done = new CompletableFuture<>();
        CloudAddBookAction add = new CloudAddBookAction(100001L, 1, 0, System.currentTimeMillis());
        add.setListenerTag(4711);
        CloudActionManager.getInstance(app.top()).addCloudSyncTask(add, false, new CloudActionListener() {
            @Override
            public void synDone(CloudSynTaskResult result, boolean success) {
                done.complete(result);
            }

            @Override
            public void synNoteDone(CloudNoteResult result) {
            }
        });
        CloudActionManager.getInstance(app.top()).cancel(4711);
        // past the action's one-second wait, and time for an answer
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Thread.sleep(3000);
        assertFalse(done.isDone());
    }

    private CloudSynTaskResult run(CloudSyncAction action) throws Exception {
        CompletableFuture<CloudSynTaskResult> done = new CompletableFuture<>();
        CloudActionManager.getInstance(app.top()).addCloudSyncTask(action, true, new CloudActionListener() {
            @Override
            public void synDone(CloudSynTaskResult result, boolean success) {
                done.complete(result);
            }

            @Override
            public void synNoteDone(CloudNoteResult result) {
            }
        });
        return done.get(20, TimeUnit.SECONDS);
    }
}
