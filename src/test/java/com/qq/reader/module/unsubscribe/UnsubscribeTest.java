package com.qq.reader.module.unsubscribe;

import android.os.Looper;
import app.jump.JumpHelper;

import com.qq.reader.Launcher;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.common.login.LoginManager;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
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
        app.step("click Delete account");
        app.step("click Confirm");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
        waitFor(false);
        assertFalse(LoginManager.isLogin());
        app.step("click Me");
        assertTrue(app.texts().contains("Sign in"));
    }

    /** Lets the app's worker threads answer (up to ten seconds) until the sign-in state is the one given. */
    private static void waitFor(boolean signedIn) throws InterruptedException {
        for (int i = 0; i < 100 && LoginManager.isLogin() != signedIn; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
