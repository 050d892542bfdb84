package app.buy.dialog;

import com.qq.reader.Launcher;
import com.qq.reader.audiobook.player.AudioBookPlayActivity;
import com.qq.reader.audiobook.player.AudioHost;
import com.qq.reader.audiobook.player.service.AudioPlayController;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.jump.JumpHelper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Buying a chapter (P5): the audio player offers a paid episode for sale; the buy ends unpaid and the episode stays locked. */
@RunWith(RobolectricTestRunner.class)
public class BuyChapterDialogTest {
    /** The player service's state while it plays (OnlinePlayer's state 0). */
    static final int PLAYING = 0;

    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void paidEpisodeIsOfferedForSaleAndTheBuyEndsUnpaid() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        AudioHost.prepare();
        // episode 3 of this book is sold by chapter and not bought: the server refuses it, the player offers it for sale
        JumpHelper.jumpToBook(app.top(), 900002L, 3, null);
        app.step("shot audio-buy-chapter");
        AudioBookPlayActivity player = (AudioBookPlayActivity) app.top();
        assertTrue(String.valueOf(player.payDialog), player.payDialog instanceof BuyChapterDialog);
        assertTrue(player.payDialog.getBuyDialog().isShowing());
        // the daily sign-in's coins cover the chapter: "Buy now" asks the server, which completes no purchase
        BookBuyDialog first = player.payDialog;
        app.step("click Buy now");
        assertFalse(first.getBuyDialog().isShowing());
        // the episode stays locked: asked for again, it is refused and offered for sale anew
        JumpHelper.jumpToBook(app.top(), 900002L, 3, null);
        app.step("shot audio-buy-chapter-again");
        assertNotEquals(PLAYING, AudioPlayController.getInstance().getCurrentPlayStatus());
        assertTrue(String.valueOf(player.payDialog), player.payDialog != first && player.payDialog.getBuyDialog().isShowing());
    }
}
