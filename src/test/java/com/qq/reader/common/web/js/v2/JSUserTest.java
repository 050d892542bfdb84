/*
 * Waits for the start steps to sign the test user in, attaches a bridge web view to the top
 * activity, and calls the bridge's logout with the callback name "onLogout". It then waits until
 * the login manager reports signed out and the view has loaded some URL. That URL must be a
 * javascript call to onLogout whose JSON begins with isLogin false.
 */
package com.qq.reader.common.web.js.v2;

import com.ixlefen.cooperate.ad.api.AdApiTest;
import android.view.ViewGroup;

import com.qq.reader.Launcher;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.web.webview.WebView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U1: a web page's sign-out signs the user out (the server revokes the session) and calls the page back signed out. */
@RunWith(RobolectricTestRunner.class)
public class JSUserTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void logoutSignsOutAndTellsThePage() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // Sign-in finishes in the background, and logging out before it would leave nothing to
        // sign out of.
        AdApiTest.await(LoginManager::isLogin);
        WebView page = new WebView(app.top());
        app.top().addContentView(page, new ViewGroup.LayoutParams(1, 1));
        new JSUser(app.top(), page).logout("onLogout");
        // Both conditions are awaited together because the sign-out and the page callback may land
        // in either order.
        AdApiTest.await(() -> !LoginManager.isLogin() && shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("javascript:onLogout('{\"isLogin\":false"));
    }
}
