package com.qq.reader.common.web.js.v1;

import com.ixlefen.cooperate.ad.api.AdApiTest;
import com.qq.reader.Launcher;
import com.qq.reader.web.webview.WebView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** D6's web bridge: a page asks JSAdv for the apps on offer for an install reward and hears back. */
@RunWith(RobolectricTestRunner.class)
public class JSAdvTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void thePageHearsOfTheAppsOnOfferBeforeAndAfterTheAdConfigArrives() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        WebView page = new WebView(app.top());
        JSAdv bridge = new JSAdv(app.top(), page);
        // no ad config yet: the position is unknown, and the page still gets its (empty) answer
        bridge.getAppsList("onApps");
        AdApiTest.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("javascript:onApps('[]')", shadowOf(page).getLastLoadedUrl());

        AdApiTest.loadAdConfig();
        bridge.getAppsList("onAppsAgain");
        AdApiTest.await(() -> shadowOf(page).getLastLoadedUrl().contains("onAppsAgain"));
        // the ad network stand-in offers no apps
        assertEquals("javascript:onAppsAgain('[]')", shadowOf(page).getLastLoadedUrl());
    }
}
