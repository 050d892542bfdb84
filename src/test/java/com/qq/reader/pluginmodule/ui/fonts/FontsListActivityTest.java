package com.qq.reader.pluginmodule.ui.fonts;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** R6: the plug-in list's "Fonts" opens the fonts list: the system font first, then the server's font plug-ins. */
@RunWith(RobolectricTestRunner.class)
public class FontsListActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void fontsListShowsTheSystemFontAndTheServersFonts() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("open unitehnreader://deeplink/routerqqreader://app/plugin/list");
        List<String> texts = app.step("click Fonts");
        app.step("shot fonts");
        assertTrue(String.valueOf(app.top()), app.top() instanceof FontsListActivity);
        // the system font in use, then the server's two fonts (by size) to download
        assertTrue(String.valueOf(texts), texts.contains("In use"));
        assertTrue(String.valueOf(texts), texts.contains("4120000"));
        assertTrue(String.valueOf(texts), texts.contains("5230000"));
    }
}
