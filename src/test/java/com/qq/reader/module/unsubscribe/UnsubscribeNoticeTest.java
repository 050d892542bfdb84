package com.qq.reader.module.unsubscribe;


import app.jump.JumpHelper;

import com.qq.reader.Launcher;
import com.qq.reader.activity.PrivacyActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        UnsubscribeTest.waitUntil(app, UnsubscribeTest::signInsEnded, "the start's sign-ins ended signed in");
        JumpHelper.openPrivacyPolicy(app.top());
        app.step("shot privacy");
        assertTrue(String.valueOf(app.top()), app.top() instanceof PrivacyActivity);
        app.step("click tv_bottom");
        assertTrue(String.valueOf(app.top()), app.top() instanceof UnsubscribeNoticeActivtiy);
        app.step("click agree_view");
        assertEquals(app.top().getString(com.qq.reader.common.login.R.string.unsubscribe_verify_title), ShadowToast.getTextOfLatestToast());

        // ticked, it asks the vendor account for its password check (the activity the device resolves for its link),
        // which passes for the signed-in account and hands its result back
        app.step("click sb_checkbox");
        app.step("click agree_view");
        UnsubscribeTest.waitUntil(app, () -> app.top() instanceof UnsubscribeActivity, "the delete-account screen opened");
    }
}
