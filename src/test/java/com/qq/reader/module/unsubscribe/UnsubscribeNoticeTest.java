package com.qq.reader.module.unsubscribe;


import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.qq.reader.Launcher;
import com.qq.reader.activity.AboutHWActivity;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.activity.PrivacyActivity;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.utils.ServerUrl;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Me > About > privacy statement: its bottom link opens the stop-service notice with its page, which goes on only once
 * its terms are ticked, and then only past the vendor account's password check, to the deletion; deleting the account
 * ends on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UnsubscribeNoticeTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void fromTheMeTabThePrivacyStatementLeadsToTheDeletionWhichEndsOnTheMainScreen() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        UnsubscribeTest.waitUntil(app, UnsubscribeTest::signInsEnded, "the start's sign-ins ended signed in");
        app.step("click Me");
        app.step("click About");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AboutHWActivity);
        TextView links = app.top().findViewById(com.huawei.hnreader.R.id.agreement_and_privacy);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[1].onClick(links);
        app.step("shot privacy");
        assertTrue(String.valueOf(app.top()), app.top() instanceof PrivacyActivity);
        app.step("click Stop service");
        assertTrue(String.valueOf(app.top()), app.top() instanceof UnsubscribeNoticeActivtiy);
        // the notice's page is the server's deletion agreement
        assertEquals(ServerUrl.UNSUBSCRIBE_AGREEMENT_URL, ((UnsubscribeNoticeActivtiy) app.top()).url);
        app.step("shot notice");
        // a finger on the Agree it shows, and on the box where it shows
        app.step("tap Agree 0.5 0.5");
        assertEquals(app.top().getString(com.qq.reader.common.login.R.string.unsubscribe_verify_title), ShadowToast.getTextOfLatestToast());

        // ticked, it asks the vendor account for its password check (the activity the device resolves for its link),
        // which passes for the signed-in account and hands its result back
        app.step("tap sb_checkbox 0.5 0.5");
        assertTrue("the box ticked by a tap", ((UnsubscribeNoticeActivtiy) app.top()).checkBox.isChecked());
        app.step("tap Agree 0.5 0.5");
        UnsubscribeTest.waitUntil(app, () -> app.top() instanceof UnsubscribeActivity, "the delete-account screen opened");
        UnsubscribeTest.waitUntil(app, () -> app.texts().contains("Delete account"), "the assets shown");
        app.step("click Delete account");
        app.step("click Confirm");
        // the new main screen opens on the Me tab, the tab shown last
        UnsubscribeTest.waitUntil(app, () -> app.top() instanceof MainActivity && !app.top().isFinishing()
                && app.texts().contains("About"), "the main screen shows the Me tab");
        app.step("shot after-deletion");
    }
}
