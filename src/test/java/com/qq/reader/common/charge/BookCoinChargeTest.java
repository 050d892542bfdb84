package com.qq.reader.common.charge;

import android.app.Activity;

import app.jump.JumpUtils;

import com.qq.reader.Launcher;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** Coin recharge (P1): the recharge link opens the charge page with the server's gears. */
@RunWith(RobolectricTestRunner.class)
public class BookCoinChargeTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    /** Follows a link of the app as a card or push would, then waits for the page it opens. */
    static List<String> follow(Launcher app, String url) throws Exception {
        Activity from = app.top();
        JumpUtils.jump(from, url);
        return waitFor(app, from);
    }

    /** The router opens pages from its own thread: waits, as a user would, until a page other than from is on top. */
    public static List<String> waitFor(Launcher app, Activity from) throws Exception {
        List<String> texts = app.step("shot wait");
        for (int i = 0; i < 10 && app.top() == from; i++) texts = app.step("shot wait");
        return texts;
    }

    @Test
    public void rechargeLinkShowsTheGears() throws Exception {
        List<String> texts = follow(app, "unitehnreader://nativepage/coin/recharge");
        assertTrue(String.valueOf(app.top()), app.top() instanceof BookCoinChargeActivity);
        // 30 yuan buys 3000 coins and the gear gives 300 bonus coins, shown while the bonus runs
        assertTrue(String.valueOf(texts), texts.contains("30 yuan"));
        assertTrue(String.valueOf(texts), String.join("|", texts).contains("3000 coins"));
        assertTrue(String.valueOf(texts), String.join("|", texts).contains("1 yuan buys 100 coins"));
        assertTrue(String.valueOf(texts), texts.contains("Bonus 3 yuan"));
    }

    @Test
    public void payingWithoutAPaidAnswerOpensNoSuccessPage() throws Exception {
        follow(app, "unitehnreader://nativepage/coin/recharge");
        BookCoinChargeActivity page = (BookCoinChargeActivity) app.top();
        app.step("click 30 yuan");
        app.step("click Recharge coins");
        // a signed-out user is signed in by the first tap and taps again
        assertTrue(com.qq.reader.common.login.model.BaseLoginManager.Companion.isLogin());
        if (!page.isGenerateOrder) app.step("click Recharge coins");
        // the order went to the pay library, whose answer was not "paid": the charge page stays and reports failure
        assertTrue(page.isGenerateOrder);
        assertTrue(String.valueOf(app.top()), app.top() == page);
        assertTrue(org.robolectric.Shadows.shadowOf(page).getResultCode() != 0);
        // and tells the user
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Recharge failed"));
    }
}
