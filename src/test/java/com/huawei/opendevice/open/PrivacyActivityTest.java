/*
 * Opens two vendor statement pages by class name under a British English configuration and checks
 * the address each one loads. The privacy page must load the statement address with GB as country
 * and en-gb as language, and name itself privacyEU. The why-this-ad page loads its own page with
 * OVERSEA as country. Both tests wait through AdApiTest.await, which keeps the main looper running
 * until loadedUrl is set.
 */
package com.huawei.opendevice.open;

import com.ixlefen.cooperate.ad.api.AdApiTest;
import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D7: the ad privacy page builds the statement address of the device's site, language and script, and loads it. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    @Config(qualifiers = "en-rGB")
    public void thePrivacyPageLoadsTheStatementOfTheDevicesSite() throws Exception {
        // The open step returns the texts visible once the page has settled and drawn, so the
        // title check sees the built page.
        List<String> texts = app.step("open com.huawei.opendevice.open.SimplePrivacyActivity");
        assertTrue(texts.toString(), texts.contains("Ad privacy statement"));
        SimplePrivacyActivity page = (SimplePrivacyActivity) app.top();
        // The address is loaded later than the page shows, hence the poll; await fails with "timed
        // out" at its limit.
        AdApiTest.await(() -> page.loadedUrl != null);
        assertEquals("https://ads-privacy.invalid/third-privacy-statement.htm?country=GB&language=en-gb&version=20210414&script=",
                page.loadedUrl);
        assertEquals("privacyEU", page.getPageName());
    }

    /** The vendor ad views' "why this ad" page: outside China the third-party ad statement of the oversea site. */
    @Test
    @Config(qualifiers = "en-rGB")
    public void theWhyThisAdPageLoadsTheThirdPartyAdStatement() throws Exception {
        List<String> texts = app.step("open com.huawei.opendevice.open.WhyThisAdStatementActivity");
        assertTrue(texts.toString(), texts.contains("Why this ad"));
        WhyThisAdStatementActivity page = (WhyThisAdStatementActivity) app.top();
        AdApiTest.await(() -> page.loadedUrl != null);
        // Same language, version and empty script as the privacy page, but the country is OVERSEA
        // rather than GB.
        assertEquals("https://ads-privacy.invalid/why-this-ad.htm?country=OVERSEA&language=en-gb&version=20210414&script=",
                page.loadedUrl);
    }
}
