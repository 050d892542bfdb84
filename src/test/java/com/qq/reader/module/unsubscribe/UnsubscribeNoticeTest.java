package com.qq.reader.module.unsubscribe;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.jump.JumpHelper;

import com.qq.reader.Launcher;
import com.qq.reader.activity.PrivacyActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The privacy statement's bottom link opens the stop-service notice, which goes on only once its terms are ticked, and
 * then only past the vendor account's password check.
 */
@RunWith(RobolectricTestRunner.class)
public class UnsubscribeNoticeTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void bottomLinkOpensTheNoticeWhichWantsTheTermsTickedAndThePassword() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpHelper.openPrivacyPolicy(app.top());
        app.step("shot privacy");
        assertTrue(String.valueOf(app.top()), app.top() instanceof PrivacyActivity);
        app.step("click tv_bottom");
        assertTrue(String.valueOf(app.top()), app.top() instanceof UnsubscribeNoticeActivtiy);
        app.step("click agree_view");
        assertEquals(app.top().getString(com.qq.reader.common.login.R.string.unsubscribe_verify_title), ShadowToast.getTextOfLatestToast());

        // ticked, it asks the vendor account for its password check, which passes for the signed-in account
        app.step("click sb_checkbox");
        app.step("click agree_view");
        UnsubscribeNoticeActivtiy notice = (UnsubscribeNoticeActivtiy) app.top();
        ShadowActivity.IntentForResult check = shadowOf(notice).getNextStartedActivityForResult();
        assertEquals("hwid://com.huawei.hwid/VerifyPasswordV2", check.intent.getDataString());
        // the system starts the activity that answers the check and hands its result back
        ResolveInfo answer = notice.getPackageManager().resolveActivity(check.intent, 0);
        Activity verify = Robolectric.buildActivity(Class.forName(answer.activityInfo.name).asSubclass(Activity.class),
                new Intent(check.intent)).setup().get();
        assertTrue(verify.isFinishing());
        shadowOf(notice).receiveResult(check.intent, shadowOf(verify).getResultCode(), null);
        app.step("shot unsubscribe");
        assertTrue(String.valueOf(app.top()), app.top() instanceof UnsubscribeActivity);
    }
}
