/*
 * Checks that chapters bought from the server appear in the wallet's purchase records. The test
 * opens the records page, reads the address its web view loaded, buys two chapters with a direct
 * server request, then fetches that address itself to compare the chapter tab (rid=0) with the
 * other tab (rid=1).
 */
package com.qq.reader.common.charge;


import app.jump.JumpHelper;

import com.qq.reader.Launcher;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.core.http.OkHttpConfig;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's purchase records (P8): the chapters tab lists the chapters the user bought, as the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRecordTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void theChapterTabListsTheChaptersBought() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // 100 coins covers the purchase below, whose clientCost is 27.
        server.ReaderServer.setBalance(LoginConfig.getLoginUIN(), 100);
        JumpHelper.goPurchaseRecord(app.top(), null);
        app.step("shot purchases");
        // The records page is a web view, so the page's address is the last URL that web view
        // loaded.
        String url = shadowOf(reader.offline.OfflineUrlResolverTest.webView(app.top().getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("reader.server")) && url.contains("myPurchase.html?rid=0"));

        // two paid chapters of a book bought with coins, as the reading page buys them
        String buy = System.getProperty("reader.server") + "buy/chapters?bid=100002&cids=4,5&clientCost=27";
        String answer = get(buy);
        assertTrue(answer, answer.contains("\"code\":0"));
        String page = get(url);
        assertTrue(page, page.contains("The Crimson Harbor: 2 chapter(s)"));
        // The rid=1 tab must not name the book, so the bought chapters appear only under rid=0.
        assertTrue(page, !get(url.replace("rid=0", "rid=1")).contains("The Crimson Harbor"));
    }

    /**
     * Blocks on a call through the app's own OkHttp client and returns the body as text; a network
     * failure is thrown out of the test.
     */
    private static String get(String url) throws Exception {
        return OkHttpConfig.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build())
                .execute().body().string();
    }
}
