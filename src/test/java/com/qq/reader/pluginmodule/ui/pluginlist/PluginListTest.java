package com.qq.reader.pluginmodule.ui.pluginlist;

import com.qq.reader.Launcher;
import com.qq.reader.activity.MainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The plug-in list, opened by its router link through the app's deep-link screen. */
@RunWith(RobolectricTestRunner.class)
public class PluginListTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own Launcher
     * while the server rule is shared by the whole class.
     */
    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // Fails here, naming the screen on top, if the start steps did not reach the main screen,
        // so a failure to start shows up here rather than in a list assertion.
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
    }

    @Test
    public void listShowsTheServersCategoriesOnTheList() throws Exception {
        List<String> texts = app.step("open unitehnreader://deeplink/routerqqreader://app/plugin/list");
        assertTrue(String.valueOf(app.top()), app.top() instanceof PluginListActivity);
        assertTrue(String.valueOf(texts), texts.contains("Fonts"));
        assertTrue(String.valueOf(texts), texts.contains("Read aloud voices"));
        // a category the server keeps off the list ("onlist" 0) is not shown
        assertFalse(String.valueOf(texts), texts.contains("Skins"));
    }

    @Test
    public void categoryOpensItsDownloadScreenWithTheServersPlugin() throws Exception {
        app.step("open unitehnreader://deeplink/routerqqreader://app/plugin/list");
        List<String> texts = app.step("click Read aloud voices");
        assertTrue(String.valueOf(app.top()), app.top() instanceof com.qq.reader.pluginmodule.ui.download.PluginDownloadActivity);
        assertTrue(String.valueOf(texts), texts.contains("Warm voice"));
        // The size in the button label comes from the server's plug-in data, 12.2M here.
        assertTrue(String.valueOf(texts), texts.contains("Download(12.2M)"));
    }

    @Test
    public void voiceDownloadsAfterTheMobileDataWarningPassesItsChecksumAndInstalls() throws Exception {
        app.step("open unitehnreader://deeplink/routerqqreader://app/plugin/list");
        app.step("click Read aloud voices");
        // on mobile data (the launcher's phone is on Wi-Fi) the download first warns
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED));
        List<String> texts = app.step("click Download(12.2M)");
        assertTrue(String.valueOf(texts), texts.contains("The plug-in is downloaded over the network"));
        // This Download is the warning dialog's button, which lets the download go ahead.
        texts = app.step("click Download");
        // the voice handler checked the file against the server's checksum and unpacked its voice data
        assertTrue(String.valueOf(texts), texts.contains("Uninstall"));
        assertTrue(new java.io.File(com.qq.reader.common.account.AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH
                + "libs/bd_etts_normal_female.dat").exists());
    }

    @Test
    public void cancellingAPausedDownloadDeletesItsPartialFile() throws Exception {
        // the download task writes to the info's path itself; the name is the plug-in's package
        java.io.File part = java.io.File.createTempFile("voice", ".tmp");
        com.qq.reader.pluginmodule.download.core.bean.DownloadInfo info = new com.qq.reader.pluginmodule.download.core.bean.DownloadInfo();
        info.setPath(part.getPath());
        info.setName("com.example.voice");
        plugin.download2.DownloadTaskHandler handler = new plugin.download2.DownloadTaskHandler(info, null);
        handler.getHandler().sendEmptyMessage(259);
        // Polls up to 100 times at 20 ms, about 2 s, for the handler to report the same code 259
        // that was sent; on timeout it falls through and the test goes on.
        for (int i = 0; i < 100 && handler.getState() != 259; i++) Thread.sleep(20);
        handler.cancel(true);
        // The file may be removed after cancel returns, so the test polls for up to about 2 s
        // before asserting it is gone.
        for (int i = 0; i < 100 && part.exists(); i++) Thread.sleep(20);
        assertFalse(part.exists());
    }

    @Test
    public void secondVisitKeepsTheStoredListWhenTheServerHasNothingNew() throws Exception {
        app.step("open unitehnreader://deeplink/routerqqreader://app/plugin/list");
        // Closes the list so that the next open starts a fresh list screen.
        app.step("back");
        // the client now holds the server's serial number: the server answers "no change" and the stored rows show
        List<String> texts = app.step("open unitehnreader://deeplink/routerqqreader://app/plugin/list");
        assertTrue(String.valueOf(app.top()), app.top() instanceof PluginListActivity);
        assertTrue(String.valueOf(texts), texts.contains("Fonts"));
        // PDF reader is one of the stored rows, so its presence shows the rows were kept rather
        // than emptied by the no-change answer.
        assertTrue(String.valueOf(texts), texts.contains("PDF reader"));
    }
}
