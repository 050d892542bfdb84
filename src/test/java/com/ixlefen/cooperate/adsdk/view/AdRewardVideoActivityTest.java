/*
 * Drives reward video playback through the ad manager and records each listener callback, in
 * order, as a string, so a test compares the whole sequence. play starts the app, loads the ad
 * config and asks for a video at a position. HuaweiAdManager.setVideoPlays decides whether a video
 * plays; it is static, so @After switches it off again. Without a video, or for a position of
 * image style, only the failure callback arrives; with a video, show, complete, reward and a close
 * with true arrive in that order.
 */
package com.ixlefen.cooperate.adsdk.view;

import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.ad.api.AdApiTest;
import com.ixlefen.cooperate.adsdk.huawei.HuaweiAdManager;
import com.ixlefen.cooperate.adsdk.interf.IRewardVideoShowListener;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.qq.reader.Launcher;
import com.qq.reader.activity.MainActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D3: a reward video plays in AdRewardVideoActivity and its states come back to the caller by broadcast. */
@RunWith(RobolectricTestRunner.class)
public class AdRewardVideoActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    /**
     * The list is returned after the shot step, whose settling lets the video screen run and its
     * callbacks arrive.
     */
    private List<String> play(long position) throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // The config is loaded only once the main screen is up; asserting it here reports a failed
        // start as such, not as a missing callback.
        assertTrue(app.top() instanceof MainActivity);
        AdApiTest.loadAdConfig();
        final List<String> events = new ArrayList<>();
        AdApi.withClient().getAdManager().showRewardVideo(app.top(), new AdRequestParam(position, 2, null, null),
                new IRewardVideoShowListener() {
                    @Override
                    public void onShow() {
                        events.add("show");
                    }

                    @Override
                    public void onPlayToReward() {
                        events.add("reward");
                    }

                    @Override
                    public void onPlayComplete() {
                        events.add("complete");
                    }

                    @Override
                    public void onClose(boolean rewarded) {
                        // The rewarded flag is part of the string, so "close true" and "close
                        // false" differ in the comparison.
                        events.add("close " + rewarded);
                    }

                    @Override
                    public void onFail(String msg) {
                        events.add("fail");
                    }
                });
        app.step("shot reward-video");
        return events;
    }

    /**
     * Runs after each test, even a failed one, so a video switched on never carries into the next
     * test.
     */
    @After
    public void noVideo() {
        HuaweiAdManager.setVideoPlays(false);
    }

    @Test
    public void withoutAVideoTheRewardVideoFailsAndGivesNoReward() throws Exception {
        // List.of compares the exact sequence: one "fail" and nothing else, not even a close.
        assertEquals(List.of("fail"), play(25));
    }

    @Test
    public void aRewardVideoPlaysToItsRewardAndCloses() throws Exception {
        HuaweiAdManager.setVideoPlays(true);
        List<String> events = play(25);
        // Completion is expected before the reward, and the close reports the reward as given.
        assertEquals(List.of("show", "complete", "reward", "close true"), events);
        // Once the video closes its activity has finished and the main screen is back on top.
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void aPositionThatIsNoRewardVideoFails() throws Exception {
        // position 21 (insert page) has an image style: the activity finishes with state 4
        List<String> events = play(21);
        assertEquals(List.of("fail"), events);
        assertTrue(app.top() instanceof MainActivity);
    }
}
