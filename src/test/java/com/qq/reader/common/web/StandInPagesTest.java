package com.qq.reader.common.web;

import com.qq.reader.Launcher;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.http.OkHttpConfig;
import com.qq.reader.module.unsubscribe.UnsubscribeTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages of the VIP FAQ, the VIP rights, the open-source notices and the wallet's coupons load from the server. */
@RunWith(RobolectricTestRunner.class)
public class StandInPagesTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void theVipHelpRightsOpenSourceAndCouponPagesAreServed() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // the addresses the app opens: its domain settings' help and open-source pages, the VIP page's "More"
        assertTrue(get(DomainInitializerImpl.getDomainJson().optString("help_index")).contains("How do I stop the automatic renewal?"));
        assertTrue(get(ServerUrl.URL_VIP_RIGHTS_H5).contains("You are not a VIP member"));
        assertTrue(get(DomainInitializerImpl.getDomainJson().optString("open_source")).contains("Gson: Apache 2.0"));

        // Wallet > Coupons: the user's coupons, here the newcomer's gift once taken
        JumpActivityUtilForApp.goAccountCoupon(false, app.top(), 0);
        app.step("shot coupons");
        String url = shadowOf(reader.offline.OfflineUrlResolverTest.webView(app.top().getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.contains("couponList.html?type=1"));
        assertTrue(get(url).contains("No coupons"));
        get(System.getProperty("reader.server") + "payingGuide/userGift/810");
        assertTrue(get(url).contains("Newcomer's gift: 500 book coupons"));
        // the web view sends no session: the page has the app's bridge give it the user and loads itself again with it
        String guest = fetch(url);
        assertTrue(guest, guest.contains("No coupons") && guest.contains("jsbridge://JSUser/getUserInfo?onUser"));
        android.webkit.WebView web = reader.offline.OfflineUrlResolverTest.webView(app.top().getWindow().getDecorView());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jsbridge://JSUser/getUserInfo?onUser");
        UnsubscribeTest.waitUntil(app, () -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:onUser("), "the bridge answered");
        String answer = shadowOf(web).getLastLoadedUrl();
        org.json.JSONObject user = new org.json.JSONObject(answer.substring(answer.indexOf("('") + 2, answer.lastIndexOf("')"))).getJSONObject("user");
        String mine = fetch(url + "&uid=" + java.net.URLEncoder.encode(user.getString("uid"), "UTF-8")
                + "&ywkey=" + java.net.URLEncoder.encode(user.getString("ywkey"), "UTF-8"));
        assertTrue(mine, mine.contains("Newcomer's gift: 500 book coupons"));
    }

    /** What the page's address answers to a plain request, as the web view asks it. */
    private static String fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static String get(String url) throws Exception {
        return OkHttpConfig.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build())
                .execute().body().string();
    }
}
