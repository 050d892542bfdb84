/*
 * Robolectric tests that walk the app from its first start to the settings screen of the Me tab
 * and check two of its rows, each from a fresh launch. The setup's final assertion makes sure
 * every test begins on SettingActivity, so the clicks in the tests act on the settings rows.
 */
package com.qq.reader.activity;

import com.qq.reader.Launcher;
import com.qq.reader.core.imageloader.cache.disc.DisCacheDispatch;
import com.qq.reader.pluginmodule.skin.ui.SkinListActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rows of the Me tab's settings list that open no route: themes and clear cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingsListTest {
    /**
     * The server shared through Launcher, applied once for the whole class.
     */
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void openSettings() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Me");
        app.step("click Settings");
        // If settings did not open, the later row clicks would land on the wrong screen, so this
        // fails early.
        assertTrue(String.valueOf(app.top()), app.top() instanceof SettingActivity);
    }

    @Test
    public void myThemesOpensTheSkinList() throws Exception {
        app.step("click My themes");
        assertTrue(String.valueOf(app.top()), app.top() instanceof SkinListActivity);
    }

    @Test
    public void clearCacheDeletesTheCachedImages() throws Exception {
        // A file is put into the image disc cache folder for index 0, so the Clear cache row has
        // something to remove.
        File folder = DisCacheDispatch.getDisCacheFolder(0);
        folder.mkdirs();
        File image = new File(folder, "cover.jpg");
        // createNewFile is true only when the file did not exist before, so the test starts from a
        // new file.
        assertTrue(image.createNewFile());
        app.step("click Clear cache");
        assertFalse(image.exists());
        // The toast checks that the row finished its work, not only that the file went away.
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());
    }
}
