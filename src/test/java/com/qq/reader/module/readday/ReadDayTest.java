/*
 * Signs in, writes a 40-chapter text file into a temporary folder, and opens it as a local book.
 * It then moves the main looper's clock forward to stand for reading time. Time moves in two
 * stages: a single 110-second jump, then one-second steps with short real sleeps so worker threads
 * can answer, until the latest popup is showing. The collect helper walks the popup's view tree
 * depth first, and the final assertion checks the visible texts it gathers.
 */
package com.qq.reader.module.readday;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qq.reader.Launcher;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.LocalBookHelper;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R11: on a read day the reading page reports the time read (report/day) and shows the reward it reaches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadDayTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    /**
     * TemporaryFolder deletes its files after each test, so the book file does not outlast the
     * run.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Launcher app = new Launcher();

    @Test
    public void twoMinutesReadShowTheReadDayReward() throws Exception {
        app.step("start");
        app.step("click Agree");
        if (!BaseLoginManager.Companion.isLogin()) {
            ((ReaderBaseActivity) app.top()).startLogin();
            app.step("shot login");
        }
        File f = dir.newFile("river.txt");
        StringBuilder text = new StringBuilder();
        // Each chapter is its heading plus twenty copies of a 44-character sentence, 880
        // characters of body, across 40 chapters.
        for (int i = 1; i <= 40; i++) {
            text.append("Chapter ").append(i).append("\nThe boat went down the river past the mill. ".repeat(20)).append('\n');
        }
        Files.write(f.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        OpenBook.openBook(new Intent().putExtra("com.qq.reader.mark",
                LocalBookHelper.buildLocalMark(f.getName(), f.getAbsolutePath())), app.top());
        app.step("shot readday-open");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReaderPageActivity);
        // the page's clock runs on for two minutes of reading; the report's answer names the reward reached (the
        // prompt shows for five seconds: the clock goes a second a round, 9000 rounds at most as a loaded machine's
        // answer may be slow, the worker threads' time of the launcher's steps)
        ShadowLooper.idleMainLooper(Duration.ofSeconds(110).toMillis(), TimeUnit.MILLISECONDS);
        PopupWindow prompt = null;
        for (int i = 0; i < 9000 && (prompt == null || !prompt.isShowing()); i++) {
            ShadowLooper.idleMainLooper(Duration.ofSeconds(1).toMillis(), TimeUnit.MILLISECONDS);
            // The real 20 ms sleep gives worker threads time to post their answers to the main
            // looper between simulated seconds.
            Thread.sleep(20);
            // The latest popup is read again each round, because the prompt may be created at any
            // point in the loop.
            prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        assertTrue(prompt != null && prompt.isShowing());
        List<String> texts = new ArrayList<>();
        collect(prompt.getContentView(), texts);
        assertTrue(String.valueOf(texts), texts.contains("Book coupon+5"));
    }

    /**
     * Adds a TextView's text only when that view itself is VISIBLE. A group's children are visited
     * whatever the group's visibility, so a visible child under a hidden parent is still
     * collected.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
