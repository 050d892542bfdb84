package com.qq.reader.module.unsubscribe;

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
        app.step("click confirm");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
        assertFalse(LoginManager.isLogin());
        app.step("click Me");
        assertTrue(app.texts().contains("Sign in"));
    }
}
