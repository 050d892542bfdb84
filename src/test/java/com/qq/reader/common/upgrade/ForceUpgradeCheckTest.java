package com.qq.reader.common.upgrade;

import com.qq.reader.Launcher;
import com.qq.reader.activity.WebBrowserForContents;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.qurl.JumpActivityUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.ReaderServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The manual update check of the Me tab, and a web page's automatic update check (JSUtils.checkUpdate 0), where the server's forced answer makes the app ask the update SDK again. */
@RunWith(RobolectricTestRunner.class)
public class ForceUpgradeCheckTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void aForcedUpdateIsCheckedEvenAfterAnEarlierCheck() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // an update was found before: a normal automatic check would stop here
        CommonConfig.setCheckedUpgrade(true);
        ReaderServer.setMinVersion("999");
        JumpActivityUtil.goWebBrowserForContents(app.top(), System.getProperty("reader.server") + "h5/help.html", null);
        app.step("shot web");
        WebBrowserForContents page = (WebBrowserForContents) app.top();
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "jsbridge://JSUtils/checkUpdate?0");
        // the update SDK (a stand-in without a market) answers no update; the app logs its forced check
        assertTrue(app.waitFor(() -> ShadowLog.getLogsForTag("ReddotManager").stream().anyMatch(l -> l.msg.contains("isExit: true"))));
    }

    @Test
    public void checkForUpdatesAsksTheUpdateSdk() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Me");
        app.step("click Check for updates");
        // without an app market the SDK answers that there is no update (status 3)
        assertTrue(app.waitFor(() -> ShadowLog.getLogsForTag("VersionUpdate").stream().anyMatch(l -> l.msg.startsWith("onUpdateInfo status: 3,"))));
    }
}
