package app.pay.adv;

import android.content.Intent;

import com.qq.reader.Launcher;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.common.charge.BookCoinChargeActivity;
import com.qq.reader.common.charge.BookCoinChargeTest;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.module.readpage.OnlinePayPage;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** P6: a chapter's pay page carries the book's promo (the coins still missing for its paid chapters), which leads to the recharge. */
@RunWith(RobolectricTestRunner.class)
public class PayPagePromoTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void thePayPageShowsTheBooksPromoAndItsTapOpensTheRecharge() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        if (!BaseLoginManager.Companion.isLogin()) {
            ((ReaderBaseActivity) app.top()).startLogin();
        }
        server.ReaderServer.setBalance(LoginConfig.getLoginUIN(), 0);
        Mark mark = new Mark().setBookId(100010L).setType(4).setBookName("The Burning City");
        mark.setCurChapterId(4);
        OpenBook.openBook(new Intent().putExtra("com.qq.reader.mark", mark), app.top());
        for (int i = 0; i < 150 && !(app.top() instanceof ReaderPageActivity && ((ReaderPageActivity) app.top()).isPayPageShowing()); i++) {
            app.step("wait 100");
        }
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        OnlinePayPage payPage = reader.mBookCore.getPayPage();
        // chapters 4 to 6 cost 10 coins each; the free chapters 1 to 3 count nothing
        PayPageAdv adv = payPage.getPayInfo().getReadonlineResult().getPayPageAdv();
        assertEquals("30 more coins unlock The Burning City", adv.intro);
        // a tap on the promo (its event, as the pay page's touch gives it) opens the coin recharge
        java.lang.reflect.Field listener = OnlinePayPage.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((OnlinePayPage.PayPageListener) listener.get(payPage)).onPayPageEvent(OnlinePayPage.EVENT_PAYPAGE_ADV);
        BookCoinChargeTest.waitFor(app, reader);
        assertTrue(String.valueOf(app.top()), app.top() instanceof BookCoinChargeActivity);
    }
}
