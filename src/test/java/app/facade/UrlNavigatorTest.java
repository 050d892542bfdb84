/*
 * Opens the exact-tab route link with two whole numbers in its query, then checks that the screen
 * it opens shows both numbers in its text.
 */
package app.facade;

import com.qq.reader.Launcher;
import com.qq.reader.activity.CommonExactTabActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** A route link's whole numbers reach its screen in the type the screen reads: the gift tab's counts as ints. */
@RunWith(RobolectricTestRunner.class)
public class UrlNavigatorTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void giftTabLinkClaimsTheNewcomersCoupons() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // With NEW_USER_REWARD_NUM=500 and NEW_USER_REWARD_INTRO=7, the page must show 500 coupons
        // and 7 days.
        String texts = String.join("|", app.step("open unitehnreader://deeplink/routerqqreader://app/common/exacttab"
                + "?NEW_USER_REWARD_NUM=500&NEW_USER_REWARD_INTRO=7"));
        app.step("shot exact_tab_link");
        assertTrue(String.valueOf(app.top()), app.top() instanceof CommonExactTabActivity);
        // The texts are read again after the screenshot step instead of reusing the ones returned
        // by the open step.
        texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("You received 500 book coupons") && texts.contains("Valid for 7 days"));
    }
}
