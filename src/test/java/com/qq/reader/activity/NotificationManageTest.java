/*
 * Checks that the notification settings screen, opened through its ARouter path after the
 * first-run steps, flips its welfare switch on a click and stores the new state. The switch is
 * read before and after the click, and the new value is compared with the one read back under the
 * key "welfare_switch".
 */
package com.qq.reader.activity;

import android.widget.Switch;

import app.net.http.AppStateManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.hnreader.R;
import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The notification settings reached by their route: a switch the user turns is kept for the push messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationManageTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void turningTheWelfareSwitchKeepsTheChoice() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // The route is navigated from the top activity, so the three launcher steps above must
        // have run first.
        ARouter.getInstance().build("/mine/notification/manage").navigation(app.top());
        app.step("shot notification-manage");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NotificationManageActivity);
        Switch welfare = app.top().findViewById(R.id.welfare_settings_switch);
        // Recording the starting state lets the check work whichever way the switch starts.
        boolean before = welfare.isChecked();
        app.step("click Welfare messages");
        assertNotEquals(before, welfare.isChecked());
        assertEquals(welfare.isChecked(), AppStateManager.ChannelResolver.readWelfareSwitch(app.top(), "welfare_switch"));
    }
}
