/*
 * Follows the splash screen through consent when the domain config names no web splash page. A
 * lifecycle callback captures the SplashActivity as it is created. The test checks that
 * HotStartShowSplashManager's first-show flag goes from true to false across the Agree click. It
 * then reads the splash's controller, which must hide its ad layout while the app moves on to the
 * guide screen. The flag and the domain JSON are static state the rest of the app reads.
 */
package app.reader.dialog2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.qq.reader.Launcher;
import com.qq.reader.activity.GuideActivity;
import com.qq.reader.activity.SplashActivity;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.utils.HotStartShowSplashManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** D2: without a web splash page, after consent the splash asks the ad SDK for its splash ad (position 6); no network fills it, so the splash hides the ad and goes on. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdControllerTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void splashWithoutAnAdGoesOn() throws Exception {
        // A one-element array lets the anonymous callback hand the activity out, since a captured
        // local must be effectively final.
        final SplashActivity[] splash = new SplashActivity[1];
        ((Application) RuntimeEnvironment.getApplication()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { if (a instanceof SplashActivity) splash[0] = (SplashActivity) a; }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        // a build whose domain config names no web splash page shows the splash ad
        DomainInitializerImpl.getDomainJson().remove("splash_html");
        app.step("start");
        // Only the Agree step runs between this check and the next, so the flag is cleared by what
        // consent starts.
        assertTrue(HotStartShowSplashManager.isFirstShowAdv);
        app.step("click Agree");
        assertFalse(HotStartShowSplashManager.isFirstShowAdv);
        // The cast expects the splash to have picked SplashAdController; any other controller type
        // throws ClassCastException here.
        SplashAdController controller = (SplashAdController) splash[0].splashController;
        // GONE rather than INVISIBLE: the empty ad area takes no space in the layout.
        assertEquals(View.GONE, controller.adLayout.getVisibility());
        assertTrue(String.valueOf(app.top()), app.top() instanceof GuideActivity);
    }
}
