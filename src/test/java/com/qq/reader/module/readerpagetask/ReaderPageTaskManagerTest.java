package com.qq.reader.module.readerpagetask;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.qq.reader.Launcher;
import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.module.unsubscribe.UnsubscribeTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import server.ReaderServer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        assertEquals("Read 25 more minutes for 10 coupons", tip.getText().toString());
        // the tip closes by itself 8 s after it showed, within the last two minutes read
        assertFalse(bar.isShowing());
    }

    @Test
    public void leavingPastTheFirstGoalOffersItsRewardWhichClaimingTakes() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        UnsubscribeTest.waitUntil(app, UnsubscribeTest::signInsEnded, "the start's sign-ins ended signed in");
        String uin = LoginConfig.getLoginUIN();
        UnsubscribeTest.waitUntil(app, () -> ReaderServer.balance(uin) > 0, "the daily sign-in's coins");
        int before = ReaderServer.balance(uin);
        // today's 31 minutes read reach the first goal (30 minutes, 10 coupons)
        ReaderServer.setReadMinutesToday(uin, 31);
        app.step("click The Burning City");
        app.step("click Read");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReaderPageActivity);
        // the page asks for the goals reached and not claimed when it starts
        UnsubscribeTest.waitUntil(app, () -> ShadowLog.getLogsForTag(ReaderPageTaskManager.TAG).stream()
                .anyMatch(l -> l.msg.startsWith("calculateReward")), "the page counted the rewards");
        app.step("back");
        assertTrue(app.texts().toString(), app.texts().contains("Coupons +10"));
        // a tap where Claim is drawn reaches it (the divider above it is a line, not the dialog's height)
        app.step("tap Claim 0.5 0.5");
        UnsubscribeTest.waitUntil(app, () -> ReaderServer.balance(uin) == before + 10, "the reward taken");
    }
}
