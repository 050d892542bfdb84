/*
 * Opens the exact-tab web page with a 500-coupon, 7-day reward and checks that the gift text
 * shows. It then backs out twice, reopens the same page, and checks that the gift text is gone the
 * second time.
 */
package com.qq.reader.activity;

import com.qq.reader.Launcher;
import com.qq.reader.common.utils.JumpActivityUtilForApp;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The generic web tab screen (route /common/exacttab) opened with a newcomer's reward: the gift is claimed once. */
@RunWith(RobolectricTestRunner.class)
public class CommonExactTabActivityTest {
    /**
     * Started once for the class; every test here shares its state.
     */
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void theNewcomerGiftIsShownOnce() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // The server base comes from the reader.server system property.
        String page = System.getProperty("reader.server") + "h5/activity.html?id=1";
        // The 500 and 7 arguments are the values the assertions look for as coupons and days.
        JumpActivityUtilForApp.goOnlinePageOfSignHw(500, 7, false, app.top(), 0, page);
        // The step's texts are joined with "|" so one contains check covers the whole screen.
        String texts = String.join("|", app.step("shot exact_tab_newcomer_gift"));
        assertTrue(String.valueOf(app.top()), app.top() instanceof CommonExactTabActivity);
        assertTrue(texts, texts.contains("You received 500 book coupons") && texts.contains("Valid for 7 days"));
        app.step("back");
        app.step("back");
        // the server gives the gift once
        JumpActivityUtilForApp.goOnlinePageOfSignHw(500, 7, false, app.top(), 0, page);
        texts = String.join("|", app.step("shot exact_tab"));
        assertTrue(String.valueOf(app.top()), app.top() instanceof CommonExactTabActivity);
        // Only the gift's absence is checked on the second visit.
        assertFalse(texts, texts.contains("You received 500 book coupons"));
    }
}
