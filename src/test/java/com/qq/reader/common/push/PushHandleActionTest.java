/*
 * After agreeing to the terms and starting reading, fetches the push action provider by its router
 * path and hands it a JSON message tagged with the HW_PUSH source. Posted notices are read through
 * Robolectric's notification manager shadow. The first delivery must post a notice carrying the
 * message's title. Then the notices are cleared, the welfare switch is saved as off, and the same
 * message is delivered again, which must post nothing.
 */
package com.qq.reader.common.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.net.http.AppStateManager;
import app.provider.ActionProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.Launcher;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A push message handed to the push action route: a welfare notice shows, unless the user turned welfare notices off. */
@RunWith(RobolectricTestRunner.class)
public class PushHandleActionTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void aWelfarePushShowsItsNoticeUnlessWelfareNoticesAreOff() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // navigation() returns Object, so a route resolving to anything but an ActionProvider
        // fails here with a ClassCastException.
        ActionProvider push = (ActionProvider) ARouter.getInstance().build("/push/actionHandle").navigation();
        String qurl = "unitehnreader://nativepage/book/detail?bid=1";
        String message = new JSONObject().put("qqaction", "bookqurl").put("huaweipushtype", 1).put("title", "Free books today")
                .put("message", "Ten books are free until Sunday").put("qurl", qurl).toString();
        push.doAction(message, "HW_PUSH", app.top());
        NotificationManager manager = (NotificationManager) app.top().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notices = shadowOf(manager);
        // getNotification(0) looks the notice up by id, so this also requires the push handler to
        // post under id 0.
        Notification notice = notices.getNotification(0);
        assertNotNull(notice);
        assertEquals("Free books today", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // Empties the shadow's record so the size check below counts only what the second delivery
        // posts.
        manager.cancelAll();
        AppStateManager.ChannelResolver.saveWelfareSwitch(app.top(), "welfare_switch", false);
        // The message and source are unchanged from the first call, so the saved switch is the
        // only difference between the two deliveries.
        push.doAction(message, "HW_PUSH", app.top());
        assertEquals(0, notices.size());
    }
}
