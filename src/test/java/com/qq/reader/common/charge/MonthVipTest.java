package com.qq.reader.common.charge;

import app.ui.action.ReaderActions;

import com.qq.reader.Launcher;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** Monthly VIP (P2): the profile's VIP entry opens the month page with the server's gears. */
@RunWith(RobolectricTestRunner.class)
public class MonthVipTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // the user signs in (the profile's sign-in entry) unless the start already did
        if (!com.qq.reader.common.login.model.BaseLoginManager.Companion.isLogin()) {
            ((com.qq.reader.activity.ReaderBaseActivity) app.top()).startLogin();
            app.step("shot signed_in");
        }
        assertTrue(com.qq.reader.common.login.model.BaseLoginManager.Companion.isLogin());
    }

    @Test
    public void vipEntryShowsTheMonthGears() throws Exception {
        android.app.Activity main = app.top();
        ReaderActions.openVipPage(main);
        List<String> texts = BookCoinChargeTest.waitFor(app, main);
        assertTrue(String.valueOf(app.top()), app.top() instanceof BookMonthChargeActivityForHw);
        // 3 months at 10 yuan a month with the gear's 9/10 discount
        assertTrue(String.valueOf(texts), texts.contains("3 month(s)"));
        assertTrue(String.valueOf(texts), texts.contains("27.00"));
        assertTrue(String.valueOf(texts), texts.contains("Not a VIP yet"));
    }

    @Test
    public void openingWithoutAPaidAnswerLeavesTheUserWithoutVip() throws Exception {
        android.app.Activity main = app.top();
        ReaderActions.openVipPage(main);
        BookCoinChargeTest.waitFor(app, main);
        BookMonthChargeActivityForHw page = (BookMonthChargeActivityForHw) app.top();
        List<String> texts = app.step("click Open");
        // the tip about auto-renew comes first, at the auto-renew gear's price; the user keeps the one-off purchase
        assertTrue(String.valueOf(texts), texts.contains("Auto-renew at 10 yuan a month"));
        app.step("click Open for 1 month(s)");
        // the pay library's answer is not "paid": no VIP, and the page reports no success
        assertTrue(page.isGenerateOrder);
        assertTrue(!com.qq.reader.common.login.model.BaseLoginManager.Companion.getLoginUser().isMVip());
        assertTrue(org.robolectric.Shadows.shadowOf(page).getResultCode() != 0);
    }
}
