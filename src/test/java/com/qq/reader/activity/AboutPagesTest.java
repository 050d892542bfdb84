/*
 * Starts the app past the agreement and guide screens, then reaches the about page in two ways.
 * From the Me tab, the first clickable span in the agreement text is fired and must open the terms
 * screen with its content extra. From a router deep link, the page must show the build's version
 * name, and its third list row must open the open-source notices under the test server's base
 * address.
 */
package com.qq.reader.activity;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The about pages: the Me tab's About with its agreement link, and the route /mine/about reached by a router link. */
@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest {
    /**
     * JUnit starts this rule once before the first test of the class and stops it after the last,
     * so every test shares the one server.
     */
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    /**
     * Each test runs this same order: start, accept the agreement, leave the guide. Later steps
     * expect the main screen.
     */
    private void startApp() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    @Test
    public void aboutsAgreementLinkOpensTheTerms() throws Exception {
        startApp();
        app.step("click Me");
        app.step("click About");
        TextView links = app.top().findViewById(R.id.agreement_and_privacy);
        // The link is a ClickableSpan inside the TextView's text, not a view of its own, so the
        // first span over the text's full length is called directly.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(links);
        app.step("shot terms");
        assertTrue(String.valueOf(app.top()), app.top() instanceof PrivacyActivity);
        assertEquals("host/legal/terms.html?area=", app.top().getIntent().getStringExtra("com.qq.reader.WebContent"));
    }

    @Test
    public void aboutRouteLinkShowsTheVersionAndOpensTheOpenSourceNotices() throws Exception {
        startApp();
        // The outer deeplink wraps an inner router link whose path /mine/about names the page.
        app.step("open unitehnreader://deeplink/routerqqreader://app/mine/about");
        app.step("shot about");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AboutActivity);
        assertEquals(com.qq.reader.common.utils.Version.getVersionName(),
                ((TextView) app.top().findViewById(R.id.about_version)).getText().toString());
        app.step("click list_item3");
        assertTrue(String.valueOf(app.top()), app.top() instanceof WebBrowserForContents);
        // The expected address is built from the reader.server system property, so it follows
        // whatever server address the run sets.
        assertEquals(System.getProperty("reader.server") + "h5/openSource.html", ((WebBrowserForContents) app.top()).url);
    }
}
