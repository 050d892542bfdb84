package com.qq.reader.activity;

import android.app.Activity;

import com.qq.reader.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReaderServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's start as a user meets it: launcher intent, terms consent, main tab screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Launcher app = new Launcher();

    @Before
    public void server() throws Exception {
        ReaderServer.start();
    }

    @Test
    public void launcherAgreeReachesMainScreen() throws Exception {
        app.step("start");
        assertEquals("com.qq.reader.activity.securitysign.TermsActivity", app.top().getClass().getName());
        app.step("click " + TERMS_AGREE);
        Activity top = app.top();
        assertTrue(String.valueOf(top), top instanceof MainFragmentActivity);
    }

    @Test
    public void decliningConsentEndsTheApp() throws Exception {
        app.step("start");
        app.step("click " + TERMS_DISAGREE);
        assertTrue(app.texts().isEmpty());
        assertFalse(app.top() instanceof MainFragmentActivity);
    }

    @Test
    public void tabsSwitchTheMainScreen() throws Exception {
        app.step("start");
        app.step("click " + TERMS_AGREE);
        MainFragmentActivity main = (MainFragmentActivity) app.top();
        int before = main.getCurrentTabIndex();
        app.step("click " + TAB_PROFILE);
        assertTrue(main.getCurrentTabIndex() != before);
    }

    static final String TERMS_AGREE = "terms_activity_id_276";
    static final String TERMS_DISAGREE = "terms_activity_id_277";
    static final String TAB_PROFILE = "usercenter_tab";
}
