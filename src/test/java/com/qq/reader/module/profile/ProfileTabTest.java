package com.qq.reader.module.profile;

import app.jump.JumpHelper;

import com.qq.reader.Launcher;
import com.qq.reader.activity.AboutHWActivity;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.activity.ProfileAccountActivity;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.module.Signup.SignDetailActivity;
import com.qq.reader.module.qmessage.MessageActivity;
import com.qq.reader.module.unsubscribe.UnsubscribeTest;
import com.qq.reader.mygene.activity.MyReadingGeneActivity;
import com.qq.reader.onlinehistory.OnlineHistoryActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab of the main screen and the account screens its entries open, as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void openMeTab() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Me");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
    }

    @Test
    public void meTabListsTheAccountEntries() throws Exception {
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("Messages", "Reading history", "Reading gene", "Settings", "About")));
    }

    @Test
    public void theAccountShowsTheUsersCoins() throws Exception {
        // the account answer (getAcctInfo) comes after the tab shows; its balance is the book money, with its unit
        com.ixlefen.cooperate.ad.api.AdApiTest.await(() ->
                app.texts().contains(server.ReaderServer.balance(LoginConfig.getLoginUIN()) + " coins"));
    }

    @Test
    public void theAppSignsInWithTheAccountTokenAndShowsTheAccount() throws Exception {
        assertTrue(LoginManager.isLogin());
        // the server stand-in exchanged the account token for a reader user, numbered from 10000001
        assertTrue(LoginConfig.getLoginUIN(), Long.parseLong(LoginConfig.getLoginUIN()) >= 10_000_001L);
        assertFalse(LoginConfig.getYWKey().isEmpty());
        // the account answer (getAcctInfo) recognises the session, so the tab shows the account and its VIP state
        assertTrue(app.texts().toString(), app.texts().contains("HuaweiTestUser"));
        assertFalse(app.texts().contains("Sign in"));
    }

    @Test
    public void theTabFollowsSignOutAndSignInAtOnce() throws Exception {
        UnsubscribeTest.waitUntil(app, UnsubscribeTest::signInsEnded, "the start's sign-ins ended signed in");
        UnsubscribeTest.waitUntil(app, () -> app.texts().contains("HuaweiTestUser"), "the tab shows the account");
        // the device's account is removed (the vendor's broadcast): the tab reads signed out while it stays shown
        app.step("broadcast com.huawei.hwid.ACTION_REMOVE_ACCOUNT");
        UnsubscribeTest.waitUntil(app, () -> app.texts().contains("Sign in") && !app.texts().contains("HuaweiTestUser"),
                "the tab reads signed out");
        // a sign-in while the tab stays shown (the vendor account signs in without a screen of its own)
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
        OtherLoginHelper.getInstance(app.top()).login(app.top(), null);
        UnsubscribeTest.waitUntil(app, () -> app.texts().contains("HuaweiTestUser") && !app.texts().contains("Sign in"),
                "the tab shows the account again");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
    }

    @Test
    public void readingHistoryOpensTheHistoryScreen() throws Exception {
        app.step("click Reading history");
        assertTrue(String.valueOf(app.top()), app.top() instanceof OnlineHistoryActivity);
    }

    @Test
    public void readingGeneOpensTheGeneScreen() throws Exception {
        app.step("click Reading gene");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MyReadingGeneActivity);
    }

    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        app.step("click About");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AboutHWActivity);
        assertEquals(1, app.texts().stream().filter(t -> t.startsWith("V")).count());
    }

    @Test
    public void messagesOpenTheirTabs() throws Exception {
        app.step("click Messages");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MessageActivity);
        assertEquals(2, ((MessageActivity) app.top()).tabInfos.size());
    }

    @Test
    public void signDetailShowsTheWeekOfTheDailySignIn() throws Exception {
        JumpHelper.goSignDetail(app.top());
        app.step("shot sign-detail");
        assertTrue(String.valueOf(app.top()), app.top() instanceof SignDetailActivity);
        SignDetailActivity sign = (SignDetailActivity) app.top();
        // the app signed today in when it started: the week's answer marks today's cell signed
        int today = java.time.LocalDate.now().getDayOfWeek().getValue();
        android.widget.TextView state = sign.dayViews.get(today - 1).findViewById(com.huawei.hnreader.R.id.day_text_tip);
        assertEquals("Signed", state.getText().toString());
    }

    @Test
    public void makeUpListsTheMissedDaysWithTheirCoinsAndSignsThem() throws Exception {
        int today = java.time.LocalDate.now().getDayOfWeek().getValue();
        JumpHelper.goSignDetail(app.top());
        app.step("wait 1");
        if (today == 1) {
            // on a Monday no day of the week is missed yet: today is signed and nothing is offered to make up
            com.ixlefen.cooperate.ad.api.AdApiTest.await(() -> app.top() instanceof SignDetailActivity
                    && "Signed".equals(((android.widget.TextView) ((SignDetailActivity) app.top()).dayViews.get(0)
                    .findViewById(com.huawei.hnreader.R.id.day_text_tip)).getText().toString()));
            assertFalse(app.texts().toString(), app.texts().stream().anyMatch(t -> t.startsWith("Make up")));
            return;
        }
        String missed = "Make up sign-in for " + (today - 1) + " missed days";
        com.ixlefen.cooperate.ad.api.AdApiTest.await(() -> app.texts().contains(missed));
        app.step("click " + missed);
        // each missed day with its coins (the stand-in's Monday gives 10)
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.startsWith("1: Points +10")));
        app.step("click OK");
        SignDetailActivity sign = (SignDetailActivity) app.top();
        // the make-up's answer comes from the server
        UnsubscribeTest.waitUntil(app, () -> "Signed".equals(((android.widget.TextView) sign.dayViews.get(0)
                .findViewById(com.huawei.hnreader.R.id.day_text_tip)).getText().toString()), "Monday made up");
        assertFalse(app.texts().contains(missed));
    }

    @Test
    public void makeUpSignsEachOfThreeMissedDays() throws Exception {
        UnsubscribeTest.waitUntil(app, UnsubscribeTest::signInsEnded, "the start's sign-ins ended signed in");
        // the stand-in's day is next week's Thursday, on any weekday: Monday to Wednesday of that week are missed
        server.ReaderServer.setToday(java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).plusWeeks(1).plusDays(3));
        try {
            int before = server.ReaderServer.balance(LoginConfig.getLoginUIN());
            // a later start signs that Thursday in (the shelf's sign)
            app.step("start");
            com.ixlefen.cooperate.ad.api.AdApiTest.await(() -> app.top() instanceof com.qq.reader.activity.GuideActivity || app.top() instanceof MainActivity);
            if (app.top() instanceof com.qq.reader.activity.GuideActivity) app.step("click Start reading");
            UnsubscribeTest.waitUntil(app, () -> server.ReaderServer.balance(LoginConfig.getLoginUIN()) == before + 20, "Thursday signed");
            JumpHelper.goSignDetail(app.top());
            String missed = "Make up sign-in for 3 missed days";
            UnsubscribeTest.waitUntil(app, () -> app.texts().contains(missed), "three missed days offered");
            app.step("click " + missed);
            app.step("click OK");
            SignDetailActivity sign = (SignDetailActivity) app.top();
            UnsubscribeTest.waitUntil(app, () -> sign.dayViews.subList(0, 3).stream().allMatch(d -> "Signed".equals(
                    ((android.widget.TextView) d.findViewById(com.huawei.hnreader.R.id.day_text_tip)).getText().toString())), "all three made up");
            // Monday 10, Tuesday 10, Wednesday 20
            assertEquals(before + 20 + 40, server.ReaderServer.balance(LoginConfig.getLoginUIN()));
            assertFalse(app.texts().stream().anyMatch(t -> t.startsWith("Make up sign-in")));
        } finally {
            server.ReaderServer.setToday(null);
        }
    }

    @Test
    public void accountOpensTheAccountPageInItsWebTab() throws Exception {
        app.step("click Account");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ProfileAccountActivity);
        ProfileAccountActivity account = (ProfileAccountActivity) app.top();
        assertEquals(1, account.tabInfos.size());
        assertTrue(String.valueOf(account.getCurrentFragment()),
                account.getCurrentFragment() instanceof com.qq.reader.module.bookstore.qweb.fragment.WebBrowserFragment);
    }

    @Test
    public void theAccountPageAsksTheAppForItsUserAndShowsTheUsersCoins() throws Exception {
        UnsubscribeTest.waitUntil(app, UnsubscribeTest::signInsEnded, "the start's sign-ins ended signed in");
        app.step("click Account");
        com.qq.reader.module.bookstore.qweb.fragment.WebBrowserFragment web =
                (com.qq.reader.module.bookstore.qweb.fragment.WebBrowserFragment) ((ProfileAccountActivity) app.top()).getCurrentFragment();
        UnsubscribeTest.waitUntil(app, () -> web.webView != null && shadowOf(web.webView).getLastLoadedUrl() != null, "the page loaded");
        String url = shadowOf(web.webView).getLastLoadedUrl();
        // the web view sends no session: the page asks the app's bridge for its user
        String page = fetch(url);
        assertTrue(page, page.contains("jsbridge://JSUser/getUserInfo?onUser"));
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "jsbridge://JSUser/getUserInfo?onUser");
        UnsubscribeTest.waitUntil(app, () -> shadowOf(web.webView).getLastLoadedUrl().startsWith("javascript:onUser("), "the bridge answered");
        String answer = shadowOf(web.webView).getLastLoadedUrl();
        org.json.JSONObject user = new org.json.JSONObject(answer.substring(answer.indexOf("('") + 2, answer.lastIndexOf("')"))).getJSONObject("user");
        // the page loads itself again with the user the app handed it
        String mine = fetch(url + (url.contains("?") ? "&" : "?") + "uid=" + java.net.URLEncoder.encode(user.getString("uid"), "UTF-8")
                + "&ywkey=" + java.net.URLEncoder.encode(user.getString("ywkey"), "UTF-8"));
        assertTrue(mine, mine.contains("My account") && mine.contains("Book coins: " + server.ReaderServer.balance(LoginConfig.getLoginUIN())));
    }

    /** What the page's address answers to a plain request, as a web view asks it. */
    private static String fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void settingsListOpensTheRecommendationSwitch() throws Exception {
        app.step("click Settings");
        assertTrue(String.valueOf(app.top()), app.top() instanceof com.qq.reader.activity.SettingActivity);
        app.step("click Personalised recommendations");
        assertTrue(String.valueOf(app.top()), app.top() instanceof com.qq.reader.RecommendSettingActivity);
        app.step("click recommend_switch");
        // off is kept as -1, the value the store's feed requests send as recommend_flag
        assertEquals(-1, com.qq.reader.common.ProfileConfig.getRecommendFlag());
    }

    @Test
    public void feedbackStartsTheFeedbackSdkAndItsForm() throws Exception {
        app.step("click Feedback");
        assertTrue(String.valueOf(app.top()), app.top() instanceof com.huawei.phoneservice.feedback.ui.ProblemSuggestActivity);
        // the app handed the SDK its channel and the log upload settings before the form opened
        assertEquals("1026", com.huawei.phoneservice.faq.base.util.FaqSdk.getSdk().getSdk("channel"));
        assertEquals("Log", com.huawei.phoneservice.faq.base.util.FaqSdk.getSdk().getSdk("logServerPath"));
    }
}
