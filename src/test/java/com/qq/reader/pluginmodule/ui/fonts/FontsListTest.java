package com.qq.reader.pluginmodule.ui.fonts;

import com.qq.reader.Launcher;
import com.qq.reader.common.utils.CommonConfig;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The font plug-ins: one downloads over mobile data after the warning, installs and is put on. */
@RunWith(RobolectricTestRunner.class)
public class FontsListTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void fontDownloadsInstallsAndIsPutOn() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("open unitehnreader://deeplink/routerqqreader://app/plugin/list");
        List<String> texts = app.step("click Fonts");
        assertTrue(String.valueOf(app.top()), app.top() instanceof FontsListActivity);
        // R6: a font's row shows its size and price as the list gives them (its name is the drawn image)
        assertTrue(String.valueOf(texts), texts.contains("3.9M") && texts.contains("Free"));
        // on mobile data (the launcher's phone is on Wi-Fi) the download first warns
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED));
        // the first font of the server's list: the warning about mobile data, then the download
        texts = app.step("click Download");
        assertTrue(String.valueOf(texts), texts.contains("The plug-in is downloaded over the network"));
        texts = app.step("click Download");
        assertTrue(String.valueOf(texts), texts.contains("Use"));
        app.step("click Use");
        assertEquals("201", CommonConfig.getFontUsedId());
    }
}
