package com.qq.reader.module.unsubscribe;

import android.os.Looper;
import app.jump.JumpHelper;

import com.qq.reader.Launcher;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.define.LoginConfig;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deleting the account: the assets the server reports, the confirmation, and the app signed out afterwards. */
@RunWith(RobolectricTestRunner.class)
public class UnsubscribeTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void openDeleteAccount() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        waitFor(true); // the start's silent sign-in has answered
        JumpHelper.toUnsubscribeAccount(app.top());
        app.step("shot unsubscribe");
        assertTrue(String.valueOf(app.top()), app.top() instanceof UnsubscribeActivity);
    }

    @Test
    public void showsTheCoinsOfTheDailySignInBeforeDeleting() throws Exception {
        // the app signed in and signed today in when it started, which gave the day's coins
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.matches("[1-9][0-9]* coins")));
    }

    @Test
    public void confirmingDeletesTheAccountAndSignsOut() throws Exception {
        // the sign-out is seen where the app keeps its sign-in: the stored keys change and the app reads signed out
        // (the device's vendor account may sign a new account in silently right after, as at the start)
        java.util.concurrent.atomic.AtomicBoolean signedOut = new java.util.concurrent.atomic.AtomicBoolean();
        android.content.SharedPreferences.OnSharedPreferenceChangeListener watch = (prefs, key) -> {
            if (!LoginManager.isLogin()) signedOut.set(true);
        };
        LoginConfig.getSharedPreferences(LoginConfig.LOGIN_CONFIG).registerOnSharedPreferenceChangeListener(watch);
        app.step("click Delete account");
        app.step("click confirm");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
        for (int i = 0; i < 240 && !signedOut.get(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        }
        assertTrue("the app read signed out after the deletion", signedOut.get());
    }

    /**
     * Runs the app's main loop, its clock going on, until the sign-in state is the one given: the worker threads' answers
     * and the app's own timers decide it, however slow the machine (a minute of the app's time at most).
     */
    private static void waitFor(boolean signedIn) throws InterruptedException {
        for (int i = 0; i < 240 && LoginManager.isLogin() != signedIn; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        }
    }
}
