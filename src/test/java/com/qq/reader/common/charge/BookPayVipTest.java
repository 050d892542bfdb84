package com.qq.reader.common.charge;

import com.qq.reader.Launcher;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.utils.ARouterUtil;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Monthly VIP by coins (P2): a month gear opens BookPayVipActivity, and the server opens the VIP only when the coins cover it. */
@RunWith(RobolectricTestRunner.class)
public class BookPayVipTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        if (!BaseLoginManager.Companion.isLogin()) {
            ((com.qq.reader.activity.ReaderBaseActivity) app.top()).startLogin();
            app.step("shot signed_in");
        }
    }

    @Test
    public void openingWithTooFewCoinsIsRefused() throws Exception {
        // the month page as the web pages' openVip call opens it, for a result
        android.app.Activity main = app.top();
        ARouterUtil.goNextForResult(main, 20002, "/pay/charge/month");
        List<String> texts = BookCoinChargeTest.waitFor(app, main);
        assertTrue(String.valueOf(app.top()), app.top() instanceof BookMonthChargeActivity);
        // the page's name, and a gear's months and its discount apart from its price
        assertEquals("Monthly VIP", app.top().getTitle().toString());
        assertTrue(String.valueOf(texts), texts.containsAll(java.util.List.of("1 month(s)", "3 month(s)", "9/10 of the price", "27 yuan")));
        // a tap on the row of 3 months
        BookMonthChargeActivity page = (BookMonthChargeActivity) app.top();
        int row = 0;
        while (page.mVipItems.get(row).getMonths() != 3) row++;
        page.mPayItemView.performItemClick(page.mPayItemView.getChildAt(row), row, row);
        app.step("shot pay_vip");
        assertTrue(String.valueOf(app.top()), app.top() instanceof BookPayVipActivity);
        // the page names itself, its months and its balance
        assertEquals("Open VIP", app.top().getTitle().toString());
        assertTrue(String.valueOf(app.texts()), app.texts().containsAll(java.util.List.of("Open for 3 month(s)", "Balance: ")));
        // the balance shown is the user's coins on the server
        android.widget.TextView balance = app.top().findViewById(com.qq.reader.R.id.pay_vip_balance);
        assertEquals(String.valueOf(server.ReaderServer.balance(com.qq.reader.common.login.define.LoginConfig.getLoginUIN())), balance.getText().toString());
        texts = app.step("click OK");
        // 3 months at 10 yuan (1000 coins) a month with the gear's 9/10 discount: 2700 coins, more than a new user has
        assertTrue(String.valueOf(texts), String.join("|", texts).contains("Not enough coins: 2700 needed"));
        assertTrue(String.valueOf(app.top()), app.top() instanceof BookPayVipActivity);
        assertTrue(!BaseLoginManager.Companion.getLoginUser().isMVip());
    }
}
