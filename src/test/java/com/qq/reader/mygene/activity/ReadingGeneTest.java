/*
 * Checks the reading-gene screen and the preference screen reached from it, both opened by route
 * after signing in through the start screens. The first test adds one book to the cloud shelf and
 * reads the gene page. It then toggles a tag, saves, and drops the cached gene so the preference
 * screen must load the tags back from the server. The other tests save tags with no gene cached,
 * and save girls' tags to check the preference value the feed uses. Rows are found by walking the
 * top window's view tree for a matching label.
 */
package com.qq.reader.mygene.activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.Launcher;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.cservice.cloud.CloudActionListener;
import com.qq.reader.cservice.cloud.CloudActionManager;
import com.qq.reader.cservice.cloud.CloudNoteResult;
import com.qq.reader.cservice.cloud.CloudSynTaskResult;
import com.qq.reader.cservice.cloud.action.CloudAddBookAction;
import com.qq.reader.common.utils.CommonConfig;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import reader.gene.cache.UserGeneCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.qq.reader.module.unsubscribe.UnsubscribeTest.waitUntil;

/** The reading gene of the signed-in user and the preference tags chosen for it. */
@RunWith(RobolectricTestRunner.class)
public class ReadingGeneTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void showsTheGeneOfTheCloudShelfAndKeepsTheChosenTags() throws Exception {
        signIn();
        CompletableFuture<CloudSynTaskResult> added = new CompletableFuture<>();
        // The sync listener completes a CompletableFuture, so the test thread can block on the
        // result with a timeout.
        CloudActionManager.getInstance(app.top()).addCloudSyncTask(new CloudAddBookAction(100001L, 1, 0, System.currentTimeMillis()), true,
                new CloudActionListener() {
                    @Override
                    public void synDone(CloudSynTaskResult result, boolean success) {
                        added.complete(result);
                    }

                    @Override
                    public void synNoteDone(CloudNoteResult result) {
                    }
                });
        // The add must answer code 0 within 20 seconds, because the gene page opened next is
        // expected to count this book.
        assertEquals(0, added.get(20, TimeUnit.SECONDS).getCode());

        ARouter.getInstance().build("/profilemodule/readingGene").navigation(app.top());
        app.step("shot reading-gene");
        List<String> texts = app.texts();
        // the one book read, a fantasy, makes the whole gene
        assertTrue(texts.toString(), texts.contains("Fantasy") && texts.contains("100%") && texts.contains("《The Silent River》"));

        app.step("click Edit my reading genes");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MyFeedPreferenceActivity);
        app.step("click Literature");
        assertTrue(row("Literature").isChecked());
        app.step("click Save");
        // Save returns to the gene page, so the preference screen must have finished.
        assertTrue(String.valueOf(app.top()), app.top() instanceof MyReadingGeneActivity);

        // the tag went to the server: a fresh gene says it is chosen
        UserGeneCache.getInstance().diskCache.remove(LoginConfig.getLoginUIN());
        app.step("click Edit my reading genes");
        // the gene comes from the server on a worker thread
        waitUntil(app, () -> row("Literature") != null && row("Literature").isChecked(), "Literature is chosen");
        assertTrue(!row("Biography").isChecked());
    }

    @Test
    public void savingWithNoGeneCachedKeepsTheTags() throws Exception {
        signIn();
        ARouter.getInstance().build("/profilemodule/myperference/genset").navigation(app.top());
        app.step("shot feed-preference");
        // the gene could not be had (e.g. offline): nothing is cached
        UserGeneCache.getInstance().diskCache.remove(LoginConfig.getLoginUIN());
        app.step("click Biography");
        app.step("click Save");
        // Saving must fill the cache itself: the parsed cached gene has to list the clicked tag,
        // expected as item id 9.
        assertTrue(UserGeneCache.getInstance().parseCachedGene().items.stream().anyMatch(t -> t.id == 9L));
    }

    @Test
    public void savedGirlsTagsMakeTheFeedsPreference() throws Exception {
        signIn();
        ARouter.getInstance().build("/profilemodule/readingGene").navigation(app.top());
        app.step("shot reading-gene");
        app.step("click Edit my reading genes");
        app.step("click Romance");
        app.step("click Campus");
        app.step("click Save");
        // the gene page reloads the gene, whose preference the feed asks with
        waitUntil(app, () -> CommonConfig.getWebUserLike() == 2, "the feed's preference is girls' (2)");
    }

    /**
     * Walks the start screens and, if start-up has not signed in already, opens the login from the
     * top screen and lets it finish. The gene cache is keyed by the login UIN, so each test
     * requires a signed-in session.
     */
    private void signIn() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        if (!BaseLoginManager.Companion.isLogin()) {
            ((com.qq.reader.activity.ReaderBaseActivity) app.top()).startLogin();
            app.step("shot login");
        }
        assertTrue(BaseLoginManager.Companion.isLogin());
    }

    /**
     * Finds a row's check box by its label in the top screen's view tree. It returns null while no
     * such label is shown, which the waitUntil in the first test checks before isChecked. The cast
     * assumes the matched view is a CheckBox.
     */
    private CheckBox row(String name) {
        return (CheckBox) find(app.top().getWindow().getDecorView(), name);
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals the
     * string exactly. contentEquals compares against any CharSequence, including styled text. It
     * returns null when nothing matches.
     */
    private static TextView find(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
