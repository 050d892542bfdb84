/*
 * Drives the app through its start screens to the Me tab, signed in. It then checks two things:
 * the VIP and coin rows open their charge pages, and a one-month VIP paid entirely from a
 * 1000-coin balance shows as days left on the tab and lets a paid chapter open without its pay
 * page. The @Before steps run first, so each test starts from the main screen with the coin row
 * drawn. Balances are set and read on the server through ReaderServer, keyed by the login UIN.
 */
package com.qq.reader.module.profile;

import android.content.Intent;

import com.ixlefen.cooperate.ad.api.AdApiTest;
import com.qq.reader.Launcher;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.common.charge.BookCoinChargeActivity;
import com.qq.reader.common.charge.BookCoinChargeTest;
import com.qq.reader.common.charge.BookMonthChargeActivity;
import com.qq.reader.common.charge.BookMonthChargeActivityForHw;
import com.qq.reader.common.charge.BookPayVipActivity;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.ARouterUtil;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Me tab's VIP and coin rows (P2, P1): a tap opens their pages, and the VIP row follows a VIP bought with coins. */
@RunWith(RobolectricTestRunner.class)
public class MeTabVipTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void openMeTab() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // Signs in only when the start steps left the user signed out, so the tests below can rely
        // on a login UIN.
        if (!BaseLoginManager.Companion.isLogin()) {
            ((ReaderBaseActivity) app.top()).startLogin();
        }
        app.step("click Me");
        // Waits for the coin row's text, so later clicks find the tab's rows drawn.
        AdApiTest.await(() -> app.texts().contains("Book coins"));
    }

    @Test
    public void theVipAndCoinRowsOpenTheirPages() throws Exception {
        app.step("click VIP");
        assertTrue(String.valueOf(app.top()), app.top() instanceof BookMonthChargeActivityForHw);
        app.step("back");
        app.step("click Book coins");
        assertTrue(String.valueOf(app.top()), app.top() instanceof BookCoinChargeActivity);
    }

    @Test
    public void aVipBoughtWithCoinsShowsOnTheMeTabAndFreesTheVipBooks() throws Exception {
        String uin = LoginConfig.getLoginUIN();
        // The balance equals the one-month price, which is why it must fall to exactly 0 after
        // paying.
        server.ReaderServer.setBalance(uin, 1000);
        // one month by coins (1000 coins), from the month page as the VIP entries open it
        android.app.Activity main = app.top();
        ARouterUtil.goNextForResult(main, 20002, "/pay/charge/month");
        BookCoinChargeTest.waitFor(app, main);
        BookMonthChargeActivity page = (BookMonthChargeActivity) app.top();
        int row = 0;
        while (page.mVipItems.get(row).getMonths() != 1) row++;
        // Passing row as both position and id imitates a tap on that child.
        page.mPayItemView.performItemClick(page.mPayItemView.getChildAt(row), row, row);
        app.step("shot pay_vip");
        assertTrue(String.valueOf(app.top()), app.top() instanceof BookPayVipActivity);
        app.step("click OK");
        AdApiTest.await(() -> app.top() instanceof MainActivity);
        assertEquals(0, server.ReaderServer.balance(uin));

        // the account answer names the VIP sold, and the Me tab's row shows its days left
        java.util.function.BooleanSupplier days = () -> app.texts().stream().anyMatch(t -> t.matches("[1-9][0-9]* days"));
        // At most 100 waits of 100 ms, about ten seconds of app time, ending as soon as the days
        // text shows.
        for (int i = 0; i < 100 && !days.getAsBoolean(); i++) app.step("wait 100");
        assertTrue(String.valueOf(app.texts()), days.getAsBoolean());
        assertTrue(BaseLoginManager.Companion.getLoginUser().isMVip());

        // a paid chapter of a book free for VIP reads without its pay page
        Mark mark = new Mark().setBookId(100006L).setType(4).setBookName("The Last Sword");
        mark.setCurChapterId(4);
        OpenBook.openBook(new Intent().putExtra("com.qq.reader.mark", mark), app.top());
        // Up to 150 waits of 100 ms, until a ReaderPageActivity is on top and reports its page
        // loaded.
        for (int i = 0; i < 150 && !(app.top() instanceof ReaderPageActivity && ((ReaderPageActivity) app.top()).isPageLoaded()); i++) {
            app.step("wait 100");
        }
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        assertTrue(!reader.isPayPageShowing());
        // The page text doubles as the failure message, and its start shows that chapter 4 itself
        // was rendered.
        assertTrue(reader.getPageText(), reader.getPageText().startsWith("Chapter 4"));
    }
}
