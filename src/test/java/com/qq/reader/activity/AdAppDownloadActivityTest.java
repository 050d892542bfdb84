package com.qq.reader.activity;

import com.ixlefen.cooperate.ad.api.AdApiTest;
import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ad.config.AdConfigPrefs;
import reader.ad.reward.ReaderAdController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * D6 and D3's reader strategies: the reward page the reading screen opens (AdAppDownloadActivity) offers a video when
 * no app is on offer; the video grants an ad-free period, and on the chapter-unlock path it unlocks the chapter.
 */
@RunWith(RobolectricTestRunner.class)
public class AdAppDownloadActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    /** The reading screen with the reader's ad controller, once the ad rules are in. */
    private ReaderPageActivity openReader() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        AdApiTest.loadAdConfig();
        app.step("open com.qq.reader.activity.ReaderPageActivity");
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        ReaderAdController.init();
        ReaderAdController controller = ReaderAdController.getCurrentInstance();
        AdApiTest.await(() -> controller.rule25 != null && controller.rule23 != null);
        controller.readerActivity = reader;
        controller.activity = reader;
        return reader;
    }

    @Test
    public void aVideoOnTheRewardPageGivesAnAdFreePeriod() throws Exception {
        // the ad network stand-in loads no video unless a test sets one that plays
        com.ixlefen.cooperate.adsdk.huawei.HuaweiAdManager.setVideoPlays(true);
        ReaderPageActivity reader = openReader();
        assertEquals(-1, AdConfigPrefs.getDisableAdTime());
        // the reader's ad-free offer (position 25)
        ReaderAdController.currentAdPageType = 2;
        ReaderAdController.getCurrentInstance().launchDownloadActivity();
        List<String> texts = app.step("shot ad-download");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AdAppDownloadActivity);
        assertTrue(texts.toString(), texts.contains("Read without ads"));
        assertTrue(texts.toString(), texts.contains("Watch a 30-second video"));

        app.step("click detail_bottom_btns_read");
        assertTrue(String.valueOf(app.top()), app.top() == reader);
        assertTrue(AdConfigPrefs.getDisableAdTime() > 0);
        assertTrue(reader.pausedForDialog);
        assertFalse(reader.unlockRequested);
    }

    @Test
    public void theChapterUnlockVideoUnlocksTheChapter() throws Exception {
        com.ixlefen.cooperate.adsdk.huawei.HuaweiAdManager.setVideoPlays(true);
        ReaderPageActivity reader = openReader();
        ReaderAdController.getCurrentInstance().showAdDialog(reader);
        app.step("shot unlock");
        assertTrue(String.valueOf(app.top()), app.top() == reader);
        assertTrue(reader.unlockRequested);
        assertEquals(-1, AdConfigPrefs.getDisableAdTime());
    }
}
