package com.qq.reader.module.readerpagetask;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.qq.reader.Launcher;
import com.qq.reader.activity.ReaderPageActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U5: the reading page counts its read time toward the day's reading goals, which the server gives in ms. */
@RunWith(RobolectricTestRunner.class)
public class ReaderPageTaskManagerTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void readingPastFiveMinutesTellsTheMinutesLeftToTheFirstGoal() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click The Burning City");
        app.step("click Read");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReaderPageActivity);
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        assertNotNull(reader.mTaskManager);
        // six minutes of reading, a page every two minutes (a page left over three minutes pauses the count)
        for (int minutes = 0; minutes < 6; minutes += 2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            reader.nextPage();
            app.step("wait 100");
        }
        Dialog bar = ShadowDialog.getLatestDialog();
        assertNotNull(bar);
        TextView tip = bar.findViewById(com.qq.reader.talmero.R.id.task_tip);
        // the first goal is 30 minutes: 25 left after the first 5
        assertEquals("Read 25 more minutes", tip.getText().toString());
    }
}
