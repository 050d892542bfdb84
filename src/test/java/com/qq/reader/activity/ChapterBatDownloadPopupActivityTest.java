package com.qq.reader.activity;

import android.widget.ListView;

import app.galdelix.BuyInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.Launcher;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Batch chapter buy (H8): the popup offers the book's unbought chapters in the server's tiers with their price and
 * the balance; "Custom" opens the page to tick chapters; a buy the coins do not cover is refused, one they cover
 * takes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterBatDownloadPopupActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    /** A Monday: the day's sign at sign-in gives 10 coins, short of the 27 that two chapters cost. */
    @Before
    public void monday() {
        server.ReaderServer.setToday(java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY));
    }

    @After
    public void machineDay() {
        server.ReaderServer.setToday(null);
    }

    @Test
    public void tiersPricesAndARefusedBuy() throws Exception {
        OtherLoginHelper.mInstance = null;
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        if (!BaseLoginManager.Companion.isLogin()) {
            ((ReaderBaseActivity) app.top()).startLogin();
            app.step("shot login");
        }
        Mark mark = new Mark().setBookId(100002L).setType(Mark.TYPE_ONLINE_TXT).setBookName("The Crimson Harbor");
        ARouter.getInstance().build("/readerengine/batDownloadPopup").withParcelable("com.qq.reader.mark", mark)
                .withString("from_jump", "reader_page_topdialog").navigation(app.top());
        List<String> texts = app.step("shot batch buy");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ChapterBatDownloadPopupActivity);
        // chapters 4 to 6 are paid (15 coins each); 2 chapters cost 10% less, 3 chapters 20% less
        assertTrue(String.valueOf(texts), texts.containsAll(List.of("2 chapters", "3 chapters", "All 3 left", "Custom")));
        assertTrue(String.valueOf(texts), texts.contains("27") && texts.contains("30 coins"));
        assertTrue(String.valueOf(texts), String.join("|", texts).contains("vouchers(not enough)") && texts.contains("Charge"));
        texts = app.step("click 3 chapters");
        assertTrue(String.valueOf(texts), texts.contains("36") && texts.contains("45 coins"));

        app.step("click Custom");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ChapterBatDownloadActivity);
        ListView list = ((ChapterBatDownloadActivity) app.top()).chapterListView;
        shadowOf(list).performItemClick(3);
        shadowOf(list).performItemClick(4);
        texts = app.step("shot custom");
        assertTrue(String.valueOf(texts), texts.contains("Chapter 4  15") && String.join("|", texts).contains("27 coins"));
        texts = app.step("click Buy");
        assertTrue(String.valueOf(texts), String.join("|", texts).contains("Not enough coins: 27 needed"));

        // with coins enough (the test's own call) the buy goes through: the coins are taken, the list keeps chapter 6
        app.step("back");
        String uin = LoginConfig.getLoginUIN();
        server.ReaderServer.setBalance(uin, 100);
        texts = app.step("click Buy");
        assertEquals(73, server.ReaderServer.balance(uin));
        assertTrue(String.valueOf(texts), texts.contains("Chapter 6  15") && !texts.contains("Chapter 4  15"));
        assertTrue(BuyInfoStore.getInstance(app.top()).getBoughtChapterIds(100002L).containsAll(List.of(4, 5)));
    }

    @Test
    public void routeLinksQueryReachesThePopup() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // the book id only in the link's query: the popup looks the book up and offers its chapters
        List<String> texts = app.step("open unitehnreader://deeplink/routerqqreader://app/readerengine/batDownloadPopup?com.qq.reader.mark.bid=100002");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ChapterBatDownloadPopupActivity);
        // the lookup runs on a worker thread, which a loaded machine may not finish within the step
        app.waitFor(() -> app.texts().contains("All 3 left"));
        texts = app.texts();
        assertTrue(String.valueOf(texts), texts.contains("All 3 left"));
    }
}
