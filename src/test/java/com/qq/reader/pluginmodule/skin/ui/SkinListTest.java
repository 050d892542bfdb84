package com.qq.reader.pluginmodule.skin.ui;

import android.os.Looper;
import android.widget.Button;

import com.qq.reader.Launcher;
import com.qq.reader.module.bookstore.qnative.activity.NativeSkinDetailActivity;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.skin.config.SkinConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The skin list and a skin's detail page: buying is refused without coins, a free skin downloads and is put on. */
@RunWith(RobolectricTestRunner.class)
public class SkinListTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    /** On a Monday, whose sign at sign-in gives 10 coins, short of the paid skin's 30. */
    @Before
    public void start() throws Exception {
        server.ReaderServer.setToday(java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY));
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    @After
    public void machineDay() {
        server.ReaderServer.setToday(null);
    }

    @Test
    public void listShowsTheDefaultAndTheServersSkins() throws Exception {
        List<String> texts = app.step("open com.qq.reader.pluginmodule.skin.ui.SkinListActivity");
        assertTrue(String.valueOf(texts), texts.contains("System default"));
        assertTrue(String.valueOf(texts), texts.contains("Spring green"));
        assertTrue(String.valueOf(texts), texts.contains("Night sky"));
        // the free skin's price reads "Free" as the default's does; the paid one its coins
        assertEquals(String.valueOf(texts), 2, java.util.Collections.frequency(texts, "Free"));
        assertTrue(String.valueOf(texts), texts.contains("30"));
    }

    @Test
    public void paidSkinIsNotSoldWithoutCoins() throws Exception {
        app.step("open com.qq.reader.pluginmodule.skin.ui.SkinListActivity");
        List<String> texts = app.step("click Night sky");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeSkinDetailActivity);
        assertTrue(String.valueOf(texts), texts.contains("Buy for 30 coins"));
        texts = app.step("click Buy for 30 coins");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Not enough coins"));
        assertTrue(String.valueOf(texts), texts.contains("Buy for 30 coins"));
    }

    @Test
    public void freeSkinDownloadsAndIsPutOn() throws Exception {
        app.step("open com.qq.reader.pluginmodule.skin.ui.SkinListActivity");
        List<String> texts = app.step("click Spring green");
        assertTrue(String.valueOf(texts), texts.contains("Download"));
        texts = app.step("click Download");
        assertTrue(String.valueOf(texts), texts.contains("Use"));
        app.step("click Use");
        // the switch waits a moment on its worker thread before it answers
        app.waitFor(() -> "2019".equals(SkinConfig.getCurSkinId(app.top())));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2019", SkinConfig.getCurSkinId(app.top()));
        assertEquals("In use", ((Button) app.top().findViewById(R.id.skin_detail_button)).getText().toString());
    }

    /** A stored list holds the default skin; a new processor (as after a restart) lists it once. */
    @Test
    public void defaultSkinIsListedOnceAfterARestart() throws Exception {
        com.qq.reader.pluginmodule.skin.core.db.SkinRepository.getInstance().insertSkins(java.util.Collections.singletonList(
                com.qq.reader.pluginmodule.skin.core.utils.SkinHelper.createDefaultSkinPluginData()));
        List<com.qq.reader.pluginmodule.skin.bean.SkinPluginData> skins =
                new com.qq.reader.pluginmodule.skin.core.SkinsDataProcessor().getSkinList();
        assertEquals(1, skins.stream().filter(s -> "2017".equals(s.getId())).count());
    }
}
