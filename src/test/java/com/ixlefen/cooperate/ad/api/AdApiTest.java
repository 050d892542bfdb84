/*
 * Tests the ad SDK start-up and gives the other ad tests two helpers. await polls a condition
 * while advancing the main looper, and loadAdConfig asks AdvLogicManager for the server's ad
 * config and asserts success. The test starts the app, waits for the client's manager to become an
 * AdManager, and loads the config. It then queries two positions through callbacks and checks the
 * rules the config left in AdConfigPrefs and AdvLogicManager.
 */
package com.ixlefen.cooperate.ad.api;

import android.os.Looper;

import com.ixlefen.cooperate.adsdk.interf.IAdConfigListener;
import com.ixlefen.cooperate.adsdk.manager.AdManager;
import com.qq.reader.Launcher;
import com.qq.reader.common.adv.AdvLogicManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ad.config.AdConfigPrefs;
import app.adv.service.AdvRequestCallback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1: the ad SDK loads as the app starts, and the ad config the server computes reaches the app's rules. */
@RunWith(RobolectricTestRunner.class)
public class AdApiTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    /**
     * Up to 3600 rounds, each sleeping 50 ms of real time for worker threads and moving the main
     * looper's clock 100 ms: about 180 s real and 360 s device time at most. The condition is
     * tested once more after the loop, so a success in the last round still passes.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Loads the server's ad config as AdvLogicManager does after sign-in or a VIP change. */
    public static void loadAdConfig() throws InterruptedException {
        // Slot 0 marks success and slot 1 failure; waiting on either ends the poll early on
        // failure, and the next assertion then reports it as a failed request rather than a
        // timeout.
        final boolean[] loaded = new boolean[2];
        AdvLogicManager.getInstance().requestExternalAdvData(true, new AdvRequestCallback() {
            @Override
            public void onSuccess() {
                loaded[0] = true;
            }

            @Override
            public void onFail() {
                loaded[1] = true;
            }
        });
        await(() -> loaded[0] || loaded[1]);
        assertTrue("config request failed", loaded[0]);
    }

    @Test
    public void theAdSdkLoadsAndTakesTheServersPositions() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // A null manager is not an instance either, so this waits through both "not yet made" and
        // "made but of another type".
        await(() -> AdApi.withClient().getAdManager() instanceof AdManager);
        // Loading must be over once the manager exists.
        assertTrue(!AdApi.withClient().isLoading());

        // The config is loaded first so the position queries below answer from the server's
        // values.
        loadAdConfig();
        // Boolean objects start null, which marks an answer not yet come; primitive false could
        // not be told apart from "not answered".
        final Boolean[] configured = new Boolean[2];
        AdApi.withClient().getAdManager().isAdConfig(25, new IAdConfigListener() {
            @Override
            public void onSuccess(boolean isConfig) {
                configured[0] = isConfig;
            }
        });
        // The same one-method listener given as a lambda; position 99 is expected to be
        // unconfigured, position 25 configured.
        AdApi.withClient().getAdManager().isAdConfig(99, isConfig -> configured[1] = isConfig);
        await(() -> configured[0] != null && configured[1] != null);
        assertTrue(configured[0]);
        assertTrue(!configured[1]);
        // the rules of the positions: the insert page span and the book types of the chapter-end ads
        await(() -> AdConfigPrefs.getInsertPageSpan() == 8);
        await(() -> AdvLogicManager.getInstance() instanceof AdvLogicManager
                && ((AdvLogicManager) AdvLogicManager.getInstance()).chapterEndBookTypeArray != null);
        assertArrayEquals(new int[]{1, 2}, ((AdvLogicManager) AdvLogicManager.getInstance()).chapterEndBookTypeArray);
        assertEquals(3, AdConfigPrefs.getPayInfoViewChapterNum());
    }
}
