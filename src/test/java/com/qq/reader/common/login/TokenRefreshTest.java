/*
 * Checks that a signed-in app schedules a repeating login alarm and that firing it signs the user
 * in once more. After signing in through the start screens, it reruns the main-process start
 * tasks, waits for Robolectric's alarm manager to hold an alarm, checks its hourly interval, then
 * sends the alarm's PendingIntent and counts successful sign-ins in the log.
 */
package com.qq.reader.common.login;

import android.app.AlarmManager;
import android.content.Context;

import com.qq.reader.Launcher;
import com.qq.reader.ReaderApplication;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in app's start sets the hourly login alarm; the alarm's receiver signs in again on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void theLoginAlarmRefreshesTheSignIn() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Me");
        assertTrue(LoginManager.isLogin());
        // the main-process start tasks of a signed-in app
        ((ReaderApplication) RuntimeEnvironment.getApplication()).initMainProcessTasks();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        // A one-element array lets the lambda below store the alarm it finds, since a lambda can
        // only use effectively final locals.
        ShadowAlarmManager.ScheduledAlarm[] set = new ShadowAlarmManager.ScheduledAlarm[1];
        app.waitFor(() -> (set[0] = alarms.getNextScheduledAlarm()) != null);
        ShadowAlarmManager.ScheduledAlarm alarm = set[0];
        assertNotNull(alarm);
        // the vendor account's sign-in (type 10) is refreshed hourly
        assertEquals(3600000L, alarm.interval);
        // Counting before sending lets the test show that exactly one new sign-in follows the
        // alarm, not just that some sign-in happened.
        long before = signIns();
        // Sending the PendingIntent delivers it as the alarm manager would when the alarm goes
        // off.
        alarm.operation.send();
        app.waitFor(() -> signIns() != before);
        assertEquals(before + 1, signIns());
        assertTrue(LoginManager.isLogin());
    }

    /**
     * Counts the success lines logged under the OtherLoginHelper tag, so each sign-in adds one.
     */
    private static long signIns() {
        return ShadowLog.getLogsForTag("OtherLoginHelper").stream().filter(l -> l.msg.equals("login onLoginSuccess")).count();
    }
}
