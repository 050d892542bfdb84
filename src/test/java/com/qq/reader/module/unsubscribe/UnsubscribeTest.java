package com.qq.reader.module.unsubscribe;

import android.content.SharedPreferences;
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
import org.robolectric.shadows.ShadowLog;
import server.ReaderServer;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** Deleting the account: the assets the server reports, the confirmation, and the app signed out afterwards. */
@RunWith(RobolectricTestRunner.class)
public class UnsubscribeTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();
    private boolean signedOut;
    // held here: the preferences keep their listeners weakly
    private final SharedPreferences.OnSharedPreferenceChangeListener watch = (prefs, key) -> {
        if (!LoginManager.isLogin()) signedOut = true;
    };

    @Before
    public void openDeleteAccount() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        waitUntil(app, UnsubscribeTest::signInsEnded, "the start's sign-ins ended signed in");
        // the assets are asked once, when the screen opens: after the start's daily sign-in gave its coins
        waitUntil(app, () -> ReaderServer.balance(LoginConfig.getLoginUIN()) > 0, "the daily sign-in's coins");
        JumpHelper.toUnsubscribeAccount(app.top());
        app.step("shot unsubscribe");
        assertTrue(String.valueOf(app.top()), app.top() instanceof UnsubscribeActivity);
    }

    @Test
    public void showsTheCoinsOfTheDailySignInBeforeDeleting() throws Exception {
        // the app signed in and signed today in when it started, which gave the day's coins
        waitUntil(app, () -> app.texts().stream().anyMatch(t -> t.matches("[1-9][0-9]* coins")), "the assets show the coins");
    }

    @Test
    public void confirmingDeletesTheAccountAndSignsOut() throws Exception {
        // the sign-out is seen where the app keeps its sign-in: the stored keys change and the app reads signed out
        // (the device's vendor account may sign a new account in silently right after, as at the start)
        LoginConfig.getSharedPreferences(LoginConfig.LOGIN_CONFIG).registerOnSharedPreferenceChangeListener(watch);
        app.step("click Delete account");
        app.step("click Confirm");
        waitUntil(app, () -> app.top() instanceof MainActivity && signedOut, "the app went home and read signed out");
        // the home screen's sign-in makes a new account, whose daily sign-in succeeds: no request went out with the
        // deleted account's session. The shelf signs the day in when it shows (SignPresenterImpl.onResume): one that
        // went out while the new sign-in was still under way (a slow network, a busy machine) is refused, and the
        // shelf signs the new account in the next time it shows (a sign with the deleted account's session would be
        // refused each time, and no new account would sign today in)
        waitUntil(app, UnsubscribeTest::signInsEnded, "the new account signed in");
        app.step("click Reading history");
        app.step("back");
        waitUntil(app, () -> LoginManager.isLogin() && ReaderServer.balance(LoginConfig.getLoginUIN()) > 0, "a new account signed today in");
    }

    /**
     * Every sign-in the app began (the main screen's silent one, and the Me tab's when the account has no picture)
     * has ended, and the app is signed in: nothing in flight changes the sign-in after this.
     */
    public static boolean signInsEnded() {
        long begun = ShadowLog.getLogsForTag("HuaweiLoginManager").stream().filter(l -> l.msg.equals("do login")).count();
        long ended = ShadowLog.getLogsForTag("OtherLoginHelper").stream().filter(l -> l.msg.startsWith("login onLogin")).count();
        return begun > 0 && ended >= begun && LoginManager.isLogin();
    }

    /**
     * Lets the app run (its main loop, worker threads' answers and screens) until the condition holds, 300 steps at
     * most: each lets the worker threads run at least 0.6 s and the device's clock at least 5 s, however busy the
     * machine is (a bound on the wall clock gave a loaded machine's device too little time).
     */
    public static void waitUntil(Launcher app, BooleanSupplier done, String what) throws Exception {
        boolean held = app.waitFor(done);
        assertTrue(what + " (top " + app.top() + ", " + app.texts() + ")", held);
    }
}
