package com.qq.reader.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.reader.lib.module.chapter.pay.ChapterPayCallback;
import app.reader.lib.module.chapter.pay.ChapterPayPresenter;

import com.qq.reader.Launcher;
import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;
import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.module.readpage.OnlinePayPage;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * R3: an online book's chapter comes from the server through the online worker; a chapter not paid shows the pay
 * page. H8: the chapters bought in a batch are downloaded by the same worker.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineChapterTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    private static void await(BooleanSupplier done) throws Exception {
        Launcher.idleUntil(done, "the page's wait");
    }

    private ReaderPageActivity reader() {
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReaderPageActivity);
        return (ReaderPageActivity) app.top();
    }

    @Test
    public void detailsReadShowsTheFirstFreeChapter() throws Exception {
        app.step("click The Burning City");
        app.step("click Read");
        ReaderPageActivity reader = reader();
        await(reader::isPageLoaded);
        app.step("shot online-chapter");
        assertTrue(app.texts() + reader.getPageText(), reader.getPageText().startsWith("Chapter 1 The old map was wrong"));
        assertFalse(reader.isPayPageShowing());
        // turning on past the chapter's end fetches the next one
        while (reader.nextPage()) {
            assertFalse(reader.getPageText().startsWith("Chapter 1"));
        }
        String endOfChapter1 = reader.getPageText();
        await(() -> reader.getPageText().startsWith("Chapter 2"));
        assertTrue(reader.getPageText(), reader.getPageText().startsWith("Chapter 2 She laughed"));
        // and back from its start, the chapter before shows from its end
        assertFalse(reader.lastPage());
        await(() -> !reader.getPageText().startsWith("Chapter 2"));
        assertEquals(endOfChapter1, reader.getPageText());
        assertEquals(1, reader.mMark.getCurChapterId());
    }

    /** R3: a tap on the pay page's "Buy this chapter", where the page draws it, opens the chapter's buying, not the reading menu. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void thePayPagesBuyButtonBuys() throws Exception {
        OtherLoginHelper.mInstance = null;
        if (!BaseLoginManager.Companion.isLogin()) {
            ((ReaderBaseActivity) app.top()).startLogin();
            app.step("wait 100");
        }
        server.ReaderServer.setBalance(LoginConfig.getLoginUIN(), 20);
        Mark mark = new Mark().setBookId(100002L).setType(4).setBookName("The Crimson Harbor");
        mark.setCurChapterId(3);
        OpenBook.openBook(new Intent().putExtra("com.qq.reader.mark", mark), app.top());
        app.step("wait 100");
        ReaderPageActivity reader = reader();
        await(reader::isPageLoaded);
        // turning on from chapter 3's end meets chapter 4's pay page
        while (reader.nextPage()) {
            assertFalse(reader.isPayPageShowing());
        }
        await(reader::isPayPageShowing);
        app.step("wait 100");
        assertEquals(OnlinePayPage.STATUS_PUCHASECHAPTER, reader.mBookCore.getPayPage().getStatus());
        // the newcomer's reward dialog that the pay page asks for (until the gift is taken) is closed first
        for (int i = 0; i < 30 && !app.texts().contains("Claim"); i++) {
            app.step("wait 100");
        }
        if (app.texts().contains("Claim")) {
            app.step("back");
        }
        View page = reader.mBookpage.getTopPage();
        int y = reader.mBookpage.getTopViewBuyButtonY()
                + page.getResources().getDimensionPixelSize(com.qq.reader.talmero.R.dimen.paypage_btn_height) / 2;
        int[] at = new int[2];
        page.getLocationInWindow(at);
        // a finger on the screen, as the user taps
        app.step("tap " + (at[0] + page.getWidth() / 2) + " " + (at[1] + y));
        app.step("shot pay-page-bought");
        assertTrue(reader.mMenu == null || !reader.mMenu.isShowing());
        assertTrue(String.valueOf(app.top()), app.top() instanceof ChapterBatDownloadPopupActivity);
        // the page's draw takes the batch-buy tag from the book's chapter handle, which holds the server's tiers
        await(() -> reader.getChapterHandle().getOperator().getGaldeLixDiscountInfo() != null);
        assertEquals("20% off", reader.getChapterHandle().getOperator().getGaldeLixDiscountInfo().specialDesc);
    }

    /**
     * R11: the pay page of a new reader short of coins offers the newcomer's coupons in the reward dialog, claimed once;
     * the page then counts them.
     */
    @Test
    public void aNewReaderShortOfCoinsIsOfferedTheNewcomersGift() throws Exception {
        OtherLoginHelper.mInstance = null;
        if (!BaseLoginManager.Companion.isLogin()) {
            ((ReaderBaseActivity) app.top()).startLogin();
            app.step("wait 100");
        }
        server.ReaderServer.setBalance(LoginConfig.getLoginUIN(), 0);
        Mark mark = new Mark().setBookId(100002L).setType(4).setBookName("The Crimson Harbor");
        mark.setCurChapterId(4);
        OpenBook.openBook(new Intent().putExtra("com.qq.reader.mark", mark), app.top());
        app.step("wait 100");
        await(reader()::isPayPageShowing);
        // the pay page drawn asks for the newcomer's reward
        app.step("shot newcomer-pay-page");
        String texts = "";
        for (int i = 0; i < 100 && !texts.contains("Valid for 7 days"); i++) {
            texts = String.join("|", app.step("wait 100"));
        }
        app.step("shot newcomer-gift");
        assertTrue(texts, texts.contains("+500 coupons") && texts.contains("Claim"));
        app.step("click Claim");
        for (int i = 0; i < 100 && !texts.contains("Claimed"); i++) {
            texts = String.join("|", app.step("wait 100"));
        }
        app.step("shot newcomer-gift-claimed");
        assertTrue(texts, texts.contains("Claimed") && texts.contains("Coupons were added to your account"));
        // closed, the pay page counts the coupons claimed: the chapter is bought with them, not charged for first
        app.step("click close_btn");
        ReaderPageActivity reader = reader();
        com.qq.reader.module.unsubscribe.UnsubscribeTest.waitUntil(app, () -> reader.isPayPageShowing()
                && reader.mBookCore.getPayPage().getStatus() == OnlinePayPage.STATUS_PUCHASECHAPTER, "the chapter to buy");
        assertEquals("Buy this chapter", reader.mBookCore.getPayPage().getPayInfo().getBtnMsg());
    }

    @Test
    public void aChapterNotPaidShowsThePayPageAndABoughtOneIsDownloaded() throws Exception {
        OtherLoginHelper.mInstance = null;
        if (!BaseLoginManager.Companion.isLogin()) {
            ((ReaderBaseActivity) app.top()).startLogin();
            app.step("shot login");
        }
        String uin = LoginConfig.getLoginUIN();
        server.ReaderServer.setBalance(uin, 0);
        // nor the newcomer's coupons, which an earlier test of the class may have claimed
        server.ReaderServer.setBookCoupons(uin, 0);
        Mark mark = new Mark().setBookId(100002L).setType(4).setBookName("The Crimson Harbor");
        mark.setCurChapterId(4);
        OpenBook.openBook(new Intent().putExtra("com.qq.reader.mark", mark), app.top());
        app.step("shot open");
        ReaderPageActivity reader = reader();
        await(reader::isPayPageShowing);
        app.step("shot pay-page");
        OnlinePayPage.PayPageInfo info = reader.mBookCore.getPayPage().getPayInfo();
        assertEquals("Chapter 4", info.getTitle());
        assertEquals("Price: 15 coins · Balance: 0 coins", info.getTipMsg());
        // no coins: the pay page's button charges first
        assertEquals(OnlinePayPage.STATUS_CHARGE, info.getStatus());
        assertFalse(new File(mark.getZipFileName(4)).exists());

        // a tap on the page's left off the buttons goes back to chapter 3; turning on from its end meets the pay page
        View page = reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.getWidth() / 6f, page.getHeight() * 0.95f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, page.getWidth() / 6f, page.getHeight() * 0.95f, 0));
        await(() -> !reader.isPayPageShowing());
        assertEquals(3, reader.mMark.getCurChapterId());
        while (reader.nextPage()) {
            assertFalse(reader.isPayPageShowing());
        }
        await(reader::isPayPageShowing);
        assertEquals(4, reader.mMark.getCurChapterId());

        // with coins (the test's own call), chapters 4 and 5 bought in a batch are downloaded
        server.ReaderServer.setBalance(uin, 100);
        ChapterPayPresenter presenter = new ChapterPayPresenter(app.top(), mark);
        AtomicReference<Object> downloaded = new AtomicReference<>();
        presenter.setCallback(new ChapterPayCallback() {
            @Override
            public void onPaySuccess(ChapterPayResult result) {
                presenter.startDownload();
            }

            @Override
            public void onPaySuccessWithMessage(ChapterPayResult result) {
                presenter.startDownload();
            }

            @Override
            public void onPayFailed(ChapterPayResult result) {
                downloaded.set(result.getResultStr());
            }

            @Override
            public void onStartDownload() {
            }

            @Override
            public void onDownloadSuccess(Object chapters) {
                downloaded.set(chapters);
            }

            @Override
            public void onDownloadFailed() {
                downloaded.set("failed");
            }

            @Override
            public boolean restoreBuyButton() {
                return true;
            }
        });
        presenter.setChapterIds(List.of(4, 5));
        presenter.buyChapters(List.of(4, 5), 27, false, false);
        await(() -> downloaded.get() != null);
        assertEquals(List.of(4, 5), downloaded.get());
        assertTrue(new File(mark.getZipFileName(4)).exists() && new File(mark.getZipFileName(5)).exists());

        // the pay page's button opens the charge page; back on the page, the bought chapter shows
        reader.mBookCore.getPayPage().onClick();
        app.step("shot charge");
        assertTrue(String.valueOf(app.top()), app.top() != reader);
        app.step("back");
        await(() -> !reader.isPayPageShowing());
        assertTrue(reader.getPageText(), reader.getPageText().startsWith("Chapter 4 They met again"));
    }
}
