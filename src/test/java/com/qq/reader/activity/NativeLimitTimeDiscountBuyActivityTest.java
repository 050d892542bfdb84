package com.qq.reader.activity;

import android.content.Intent;

import com.qq.reader.Launcher;
import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.login.define.LoginConfig;

import app.jump.JumpUtils;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The limited-time discount books by their link: a book is bought at its sale price only when the coins cover it; a book
 * bought so reads and downloads its paid chapters free.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeLimitTimeDiscountBuyActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void aBookOnSaleIsBoughtAtItsSalePriceWithCoinsEnough() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/discover/limittimediscountbuy", null);
        app.step("shot limit_time_discount");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeLimitTimeDiscountBuyActivity);
        JSONObject book = ((NativeLimitTimeDiscountBuyActivity) app.top()).books.get(0);
        int sale = book.getInt("discountPrice");
        assertEquals(book.getInt("price") / 2, sale);
        String row = book.getString("title") + ": " + book.getInt("price") + " → " + sale + " coins";

        // coins short of the sale price: the dialog offers charging, nothing is bought
        String uin = LoginConfig.getLoginUIN();
        server.ReaderServer.setBalance(uin, sale - 1);
        String texts = String.join("|", app.step("click " + row));
        app.step("shot limit_time_discount_buy");
        assertTrue(texts, texts.contains("Balance: " + (sale - 1) + " coins") && texts.contains("Charge and buy"));
        // the shortfall, one coin, is shown as money: coins are fen, 100 to the yuan, as the dialog reads them
        assertTrue(texts, texts.contains("0.01"));
        // the book's own price is the one struck through
        assertTrue(texts, texts.contains("Was " + book.getInt("price") + " coins"));
        app.step("back");
        assertEquals(sale - 1, server.ReaderServer.balance(uin));

        // with coins enough (the test's own call) the book is bought at the sale price
        server.ReaderServer.setBalance(uin, 100);
        app.step("click " + row);
        app.step("click Buy now");
        assertEquals(100 - sale, server.ReaderServer.balance(uin));
        assertEquals("Bought at the sale price", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBookBoughtOnSaleReadsAndDownloadsItsPaidChaptersFree() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/discover/limittimediscountbuy", null);
        app.step("shot limit_time_discount");
        JSONObject book = ((NativeLimitTimeDiscountBuyActivity) app.top()).books.get(0);
        server.ReaderServer.setBalance(LoginConfig.getLoginUIN(), 100);
        app.step("click " + book.getString("title") + ": " + book.getInt("price") + " → " + book.getInt("discountPrice") + " coins");
        app.step("click Buy now");
        assertEquals("Bought at the sale price", ShadowToast.getTextOfLatestToast());
        app.step("back");

        // a paid chapter of the bought book shows its text, not the pay page
        Mark mark = new Mark().setBookId(book.getLong("bid")).setType(4).setBookName(book.getString("title"));
        mark.setCurChapterId(4);
        OpenBook.openBook(new Intent().putExtra("com.qq.reader.mark", mark), app.top());
        app.step("shot bought_book_chapter_4");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReaderPageActivity);
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        com.qq.reader.module.unsubscribe.UnsubscribeTest.waitUntil(app, () -> reader.isPageLoaded() || reader.isPayPageShowing(), "chapter 4 shown");
        assertFalse(reader.isPayPageShowing());
        assertTrue(reader.getPageText(), reader.getPageText().startsWith("Chapter 4"));

        // its download page prices no chapter: none is left to buy
        String texts = String.join("|", app.step("open unitehnreader://deeplink/routerqqreader://app/readerengine/batDownloadPopup"
                + "?com.qq.reader.mark.bid=" + book.getLong("bid")));
        app.step("shot bought_book_download");
        assertTrue(texts, ("|" + texts).contains("|0 coins") && !texts.contains("All 3 left"));
    }
}
