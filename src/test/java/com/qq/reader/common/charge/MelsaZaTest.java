package com.qq.reader.common.charge;

import app.pay.service.PayServiceHelper;
import app.ui.action.ReaderActions;

import com.qq.reader.Launcher;
import com.qq.reader.module.melsaza.BookMelsaZaActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** The monthly-VIP page (P2) that the web pages' openVip opens on this flavour, with the server's pay levels. */
@RunWith(RobolectricTestRunner.class)
public class MelsaZaTest {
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
    public void openVipShowsThePayLevels() throws Exception {
        android.app.Activity main = app.top();
        ReaderActions.openVip2(main);
        List<String> texts = BookCoinChargeTest.waitFor(app, main);
        assertTrue(String.valueOf(app.top()), app.top() instanceof BookMelsaZaActivity);
        // a user without VIP: the savings of a year and the open button
        assertTrue(String.valueOf(texts), String.join("|", texts).contains("A year of VIP saves up to 360"));
        assertTrue(String.valueOf(texts), texts.contains("Open now"));
        // the server's pay levels (3 months at 10 yuan a month, 9/10 of it) and its VIP books
        assertTrue(String.valueOf(texts), texts.contains("￥27") && texts.contains("The Last Sword"));
        assertTrue(String.valueOf(texts), texts.containsAll(java.util.List.of("1 month", "3 months")));
        BookMelsaZaActivity page = (BookMelsaZaActivity) app.top();
        app.step("click Open now");
        // the first pay level goes to the pay library, whose answer is not "paid"
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()),
                "Opening failed, try again".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(page.presenter.getSelectedPayLevel() == null);
        assertTrue(!com.qq.reader.common.login.model.BaseLoginManager.Companion.getLoginUser().isMVip());
    }

    @Test
    public void threeMonthsBoughtWithCoinsShowTheirEndDate() throws Exception {
        if (!com.qq.reader.common.login.model.BaseLoginManager.Companion.isLogin()) {
            ((com.qq.reader.activity.ReaderBaseActivity) app.top()).startLogin();
        }
        server.ReaderServer.setBalance(com.qq.reader.common.login.define.LoginConfig.getLoginUIN(), 2700);
        android.app.Activity main = app.top();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy.MM.dd");
        // the server opens 31 days a month from now: the Me tab's 93 days
        String from = day.format(new java.util.Date(System.currentTimeMillis() + 93 * 86400000L));
        com.qq.reader.common.utils.ARouterUtil.goNextForResult(main, 20002, "/pay/charge/month");
        BookCoinChargeTest.waitFor(app, main);
        BookMonthChargeActivity month = (BookMonthChargeActivity) app.top();
        int row = 0;
        while (month.mVipItems.get(row).getMonths() != 3) row++;
        month.mPayItemView.performItemClick(month.mPayItemView.getChildAt(row), row, row);
        BookCoinChargeTest.waitFor(app, month);
        app.step("click OK");
        String to = day.format(new java.util.Date(System.currentTimeMillis() + 93 * 86400000L));
        com.ixlefen.cooperate.ad.api.AdApiTest.await(() -> app.top() == main);
        ReaderActions.openVip2(main);
        List<String> texts = BookCoinChargeTest.waitFor(app, main);
        assertTrue(String.valueOf(texts), texts.contains("VIP until " + from) || texts.contains("VIP until " + to));
    }

    @Test
    public void payServiceRouteOpensTheVipPage() throws Exception {
        android.app.Activity main = app.top();
        // as the store's VIP welfare card and the pay-page promo open the VIP through the route /pay/payService
        PayServiceHelper.initialize(main);
        PayServiceHelper.openVip(main, "1");
        BookCoinChargeTest.waitFor(app, main);
        assertTrue(String.valueOf(app.top()), app.top() instanceof BookMelsaZaActivity);
    }
}
