package com.qq.reader.common.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessageService;
import com.qq.reader.Launcher;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ReaderServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vendor push: the device's token reaches the server, and a message the push host delivers shows its notice. */
@RunWith(RobolectricTestRunner.class)
public class HWPushReceiverTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void theTokenIsUploadedAndAMessageShowsItsNotice() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // the start asks for the device's token and reports it
        String token = HmsInstanceId.getInstance(app.top()).getToken(AGConnectServicesConfig.fromContext(app.top()).getString("client/app_id"), "HCM");
        com.qq.reader.module.unsubscribe.UnsubscribeTest.waitUntil(app, () -> ReaderServer.hasPushToken(token), "the token reported");

        // the push host starts the manifest's push service with the message's data
        Intent event = new Intent(HmsMessageService.ACTION).setPackage(app.top().getPackageName());
        String service = app.top().getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        assertEquals(HWPushReceiver.class.getName(), service);
        String message = new JSONObject().put("qqaction", "bookqurl").put("huaweipushtype", 1).put("title", "Free books today")
                .put("message", "Ten books are free until Sunday").put("qurl", "unitehnreader://nativepage/book/detail?bid=1").toString();
        Robolectric.buildService(HWPushReceiver.class, event.putExtra("message_type", "received_message").putExtra("data", message))
                .create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.top().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(manager).getNotification(0);
        assertEquals("Free books today", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void aBadgeMessageOpensItsPageFromTheAppsScreen() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // the push host hands the badge message to the app's push service, which opens its link from the shown screen
        app.step("push " + new JSONObject().put("qqaction", "badge_message")
                .put("message_content", "routerqqreader://app/mine/about"));
        com.qq.reader.module.unsubscribe.UnsubscribeTest.waitUntil(app,
                () -> app.top() instanceof com.qq.reader.activity.AboutActivity, "the badge's page opened");
    }
}
