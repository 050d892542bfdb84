/*
 * After the start steps and loading the ad config, simulates leaving for the background by
 * clearing the running-process list and stopping the main activity. It checks that the stop
 * recorded a hot start begin time within the last minute. It then back-dates the saved splash
 * begin time by 60 seconds and resumes the activity. The test waits until the activity starts the
 * splash activity and asserts that the hot-start dispatcher accepts that intent.
 */
package com.qq.reader.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;

import com.ixlefen.cooperate.ad.api.AdApiTest;
import app.net.http.AppStateManager;

import com.qq.reader.Launcher;
import com.qq.reader.activity.SplashActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S2: back from the background after the hot start interval of the ad config (position 7), the splash shows again. */
@RunWith(RobolectricTestRunner.class)
public class HotStartSplashTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void comingBackAfterTheIntervalShowsTheSplashThatGoesBack() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        AdApiTest.loadAdConfig();
        Activity main = app.top();
        ActivityManager am = (ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE);
        // With an empty list, getRunningAppProcesses reports no processes, not even the app's own,
        // when the stop asks.
        shadowOf(am).setProcesses(new ArrayList<>());
        new Instrumentation().callActivityOnStop(main);
        // The stop must have just stamped the hot start time. Otherwise the back-dated splash time
        // set next would not be what is tested.
        assertTrue(System.currentTimeMillis() - AppStateManager.getHotStartBeginTime() < 60_000);
        // as if the app had stayed in the background for a minute
        HotStartShowSplashManager.saveHotStartShowSplashBeginTime(System.currentTimeMillis() - 60_000);
        new Instrumentation().callActivityOnResume(main);
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so starts of other activities are
        // dropped and only a splash intent is kept in the slot.
        AdApiTest.await(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && SplashActivity.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
            return started[0] != null;
        });
        assertTrue(HotStartShowSplashManager.handleHotStartShowSplashDispatch(main, started[0]));
    }
}
