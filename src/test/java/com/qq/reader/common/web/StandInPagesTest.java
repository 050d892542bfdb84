package com.qq.reader.common.web;

import com.qq.reader.Launcher;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.http.OkHttpConfig;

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
    }

    private static String get(String url) throws Exception {
        return OkHttpConfig.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build())
                .execute().body().string();
    }
}
