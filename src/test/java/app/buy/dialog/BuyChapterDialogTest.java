package app.buy.dialog;

import android.widget.TextView;

import com.qq.reader.Launcher;
import com.qq.reader.bookhandle.R;
import com.qq.reader.audiobook.player.AudioBookPlayActivity;
import com.qq.reader.audiobook.player.AudioHost;
import com.qq.reader.audiobook.player.service.AudioPlayController;
import com.qq.reader.common.login.define.LoginConfig;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.jump.JumpHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Buying a chapter (P5, A9): the audio player offers a paid episode for sale at the catalogue's price; a buy the
 * coins no longer cover is refused with the server's message, one they cover is sold and the episode then plays.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyChapterDialogTest {
    /** The player service's state while it plays (OnlinePlayer's state 0). */
    static final int PLAYING = 0;

    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void paidEpisodeIsSoldAtItsPriceOnlyWhenTheCoinsCoverIt() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        AudioHost.prepare();
        // episode 3 of this book (20 coins) is sold by chapter and not bought: the server refuses it, the player offers it for sale
        JumpHelper.jumpToBook(app.top(), 900002L, 3, null);
        app.step("shot audio-buy-chapter");
        AudioBookPlayActivity player = (AudioBookPlayActivity) app.top();
        assertTrue(String.valueOf(player.payDialog), player.payDialog instanceof BuyChapterDialog);
        assertTrue(player.payDialog.getBuyDialog().isShowing());
        assertEquals("20", ((TextView) player.payDialog.getBuyDialog().findViewById(R.id.tv_price)).getText().toString());
        // the dialog's body shows its price and balance rows on the screen
        for (int id : new int[]{R.id.tv_price, R.id.tv_user_balance}) {
            TextView row = player.payDialog.getBuyDialog().findViewById(id);
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(row.getText() + " off view", row.isShown() && row.getGlobalVisibleRect(shown) && shown.height() >= row.getLineHeight());
        }
        String balance = "Balance: " + server.ReaderServer.balance(LoginConfig.getLoginUIN()) + " coins";
        assertTrue(String.valueOf(app.texts()), app.texts().stream().anyMatch(t -> t.startsWith(balance)));
        // the coins are spent elsewhere meanwhile: the server refuses the buy and the player says why
        String uin = LoginConfig.getLoginUIN();
        server.ReaderServer.setBalance(uin, 10);
        app.step("click Buy now");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("Not enough coins: 20 needed, 10 left"));
        assertNotEquals(PLAYING, AudioPlayController.getInstance().getCurrentPlayStatus());

        // with coins enough (the test's own call) the episode is sold
        server.ReaderServer.setBalance(uin, 100);
        JumpHelper.jumpToBook(app.top(), 900002L, 3, null);
        app.step("shot audio-buy-chapter-again");
        assertTrue(player.payDialog.getBuyDialog().isShowing());
        app.step("click Buy now");
        app.step("shot audio-bought-chapter");
        assertEquals(80, server.ReaderServer.balance(uin));
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast());
        // the bought episode is authorised and plays
        for (int i = 0; i < 50 && AudioPlayController.getInstance().getCurrentPlayStatus() != PLAYING; i++) app.step("wait 100");
        assertEquals(PLAYING, AudioPlayController.getInstance().getCurrentPlayStatus());
        assertEquals(3, AudioPlayController.getInstance().getCurrentSongInfo().getChapterId());
    }

    @Test
    public void aShortBalanceChargesTheCoinsMissing() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        AudioHost.prepare();
        String uin = LoginConfig.getLoginUIN();
        int coins = server.ReaderServer.balance(uin);
        server.ReaderServer.setBalance(uin, 5);
        try {
            // the 20-coin episode 4 with 5 coins: the dialog offers the charge page, which preselects the 15 coins missing
            JumpHelper.jumpToBook(app.top(), 900002L, 4, null);
            app.step("shot audio-charge");
            AudioBookPlayActivity player = (AudioBookPlayActivity) app.top();
            assertTrue(player.payDialog.getBuyDialog().isShowing());
            app.step("click Charge");
            com.qq.reader.common.charge.BookCoinChargeTest.waitFor(app, player);
            assertTrue(String.valueOf(app.top()), app.top() instanceof com.qq.reader.common.charge.BookCoinChargeActivity);
            assertEquals(15, ((com.qq.reader.common.charge.BookCoinChargeActivity) app.top()).mPreValue);
        } finally {
            server.ReaderServer.setBalance(uin, coins);
        }
    }
}
