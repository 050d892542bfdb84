package com.qq.reader.common.adv;

import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.ad.api.AdApiTest;
import com.ixlefen.cooperate.adsdk.config.AdShowConfig;
import com.qq.reader.Launcher;
import ad.config.AdConfigPrefs;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

/** D8: each ad config load sets reading ad-free for a VIP only. */
@RunWith(RobolectricTestRunner.class)
public class AdvVipConfigHelperTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void theAppsStartAsksTheAdConfigAndLiftsAnAdFreeTheUserNoLongerHas() throws Exception {
        // ad-free left from an earlier VIP month
        AdShowConfig.setFreeAdvertising(true);
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // the insert page rule of the server's config arrives without any sign-in or VIP change
        AdApiTest.await(() -> AdConfigPrefs.getInsertPageSpan() == 8);
        assertFalse(AdShowConfig.getFreeAdvertising());
    }

    @Test
    public void aUserWhoIsNoVipSeesAdsAgainWhenTheAdConfigReloads() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        AdApiTest.await(() -> ((AdvLogicManager) AdvLogicManager.getInstance()).mAdvVipConfigHelper != null);
        // ad-free from an earlier VIP month
        AdApi.withClient().getAdManager().setFreeAdvertising(true);
        // the config reloads as on sign-in, sign-out or a VIP change; the user is no VIP now
        AdApiTest.loadAdConfig();
        assertFalse(AdShowConfig.getFreeAdvertising());
        assertFalse(AdApi.withClient().getAdManager().getFreeAdvertising());
    }
}
