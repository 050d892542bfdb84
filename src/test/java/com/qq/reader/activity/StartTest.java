package com.qq.reader.activity;

import com.qq.reader.Launcher;
import com.qq.reader.activity.securitysign.TermsActivity;
import com.qq.reader.activity.securitysign.TermsHelper;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.rules.ExternalResource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's start as a user meets it: launcher intent, terms consent, guide, main tab screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The server stand-in, started before Robolectric creates the application. */
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        assertTrue(String.valueOf(app.top()), app.top() instanceof TermsActivity);
    }

    @Test
    public void agreeingLeadsThroughTheGuideToTheMainScreen() throws Exception {
        app.step("click Agree");
        assertTrue(String.valueOf(app.top()), app.top() instanceof GuideActivity);
        app.step("click Start reading");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
        // the recommend tab opens first, with the feed the server computes from its catalogue
        assertTrue(String.valueOf(app.texts()), app.texts().contains("Fantasy"));
    }

    @Test
    public void aLaterStartGoesOnToTheMainScreenAndSignsTheAgreementsOnce() throws Exception {
        int before = server.ReaderServer.agreementSigns();
        app.step("click Agree");
        app.step("click Start reading");
        for (int start = 0; start < 2; start++) {
            // a signed-in start: no terms dialog, the splash goes on (to the guide while this process
            // still counts as a first install, as AbsReaderApplication set it once)
            app.step("start");
            com.ixlefen.cooperate.ad.api.AdApiTest.await(() -> app.top() instanceof GuideActivity || app.top() instanceof MainActivity);
            if (app.top() instanceof GuideActivity) app.step("click Start reading");
            assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
            // the agreement record is sent once, at the first signed-in start
            com.ixlefen.cooperate.ad.api.AdApiTest.await(() -> server.ReaderServer.agreementSigns() == before + 1);
        }
        app.step("wait 2000");
        assertEquals(before + 1, server.ReaderServer.agreementSigns());
    }

    @Test
    public void decliningEndsTheApp() throws Exception {
        app.step("click Disagree");
        assertNull(app.top());
        assertTrue(TermsHelper.killProcessOnExit);
    }

    @Test
    public void theShelfShowsItsSignInRowAfterTheStartsSignIn() throws Exception {
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Shelf");
        app.step("click Got it");
        // the start signed today in; the week's state is then asked, on which the shelf's sign-in row shows
        com.ixlefen.cooperate.ad.api.AdApiTest.await(() -> app.texts().contains("Sign in daily for rewards"));
    }

    @Test
    public void tabsSwitchTheMainScreen() throws Exception {
        app.step("click Agree");
        app.step("click Start reading");
        MainActivity main = (MainActivity) app.top();
        app.step("click Me");
        assertEquals(4, main.getCurrentTabIndex());
        app.step("click Shelf");
        assertEquals(0, main.getCurrentTabIndex());
        // the shelf's page is in place and the feed's page is off the screen, so the shelf takes the touches
        android.graphics.Rect seen = new android.graphics.Rect();
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.qq.reader.module.bookshelf.BookShelfFragment) assertTrue(f.getView().getGlobalVisibleRect(seen));
            if (f instanceof com.qq.reader.module.feed.activity.FeedGoogleCardsFragment) assertTrue(!f.getView().getGlobalVisibleRect(seen));
        }
        // a tab switched by its name (as the shelf's and store's links do) is put in place the same way
        main.switchTab("usercenter_tab");
        app.step("wait 100");
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.qq.reader.module.profile.ProfileFragment) assertTrue(f.getView().getGlobalVisibleRect(seen));
            if (f instanceof com.qq.reader.module.bookshelf.BookShelfFragment) assertTrue(!f.getView().getGlobalVisibleRect(seen));
        }
    }
}
