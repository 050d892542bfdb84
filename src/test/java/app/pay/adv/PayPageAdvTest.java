package app.pay.adv;

import com.qq.reader.Launcher;
import com.qq.reader.common.charge.BookCoinChargeActivity;
import com.qq.reader.common.charge.BookCoinChargeTest;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pay-page promo (P6): the promo the chapter loader fetches for a paid book leads a user short of coins to the recharge. */
@RunWith(RobolectricTestRunner.class)
public class PayPageAdvTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    @Test
    public void notEnoughCoinsPromoOpensTheRecharge() throws Exception {
        // as OnlineWorker asks for the pay page of book 100003 (20 coins a chapter, six chapters)
        PayPageAdv adv = PayPageAdvFetcher.fetchPayPageAdv(new HashMap<>(), 100003L);
        assertEquals(3, adv.type);
        assertTrue(adv.intro, adv.intro.endsWith("more coins unlock The Endless Song"));
        android.app.Activity page = app.top();
        adv.handleClick(page, adv);
        BookCoinChargeTest.waitFor(app, page);
        assertTrue(String.valueOf(app.top()), app.top() instanceof BookCoinChargeActivity);
    }

    @Test
    public void promoWithoutItsAdStillParses() throws Exception {
        com.qq.reader.bookhandle.online.PayPageAdv.parseAdv(new org.json.JSONObject("{\"list\":[{\"type\":3}]}"));
        assertEquals("", com.qq.reader.bookhandle.online.PayPageAdv.mLastAdvs.get(0).mAdvTitle);
    }

    @Test
    public void anOpenMonthPromoGivesWayToTheNextResponse() throws Exception {
        com.qq.reader.bookhandle.online.PayPageAdv.mLastAdv = null;
        // a response whose only promo is the open-month one, then a book whose reader is short of coins
        com.qq.reader.bookhandle.online.PayPageAdv.parseAdv(new org.json.JSONObject("{\"list\":[{\"type\":6}]}"));
        com.qq.reader.bookhandle.online.PayPageAdv next = com.qq.reader.bookhandle.online.PayPageAdv.parseAdv(new org.json.JSONObject("{\"list\":[{\"type\":3}]}"));
        assertTrue(String.valueOf(next), next != null && next.mAdvType == 3);
    }
}
