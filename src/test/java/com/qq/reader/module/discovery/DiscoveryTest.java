/*
 * Opens the discovery page through the deep-link screen, which takes a router link as its path. It
 * then checks the page's activity and comment cards, what tapping an activity tile or a review
 * opens, and whether the feed still shows after a sign-out broadcast while another screen is in
 * front. Page texts are gathered by walking the activity's own view tree with the private collect
 * helper. This keeps dialog windows out of the result. Tests that tap anything first cancel the
 * latest dialog.
 */
package com.qq.reader.module.discovery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** The discovery page (route /main/discovery), opened by its router link through the deep-link screen. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void pageShowsTheServersActivitiesAndCommentCards() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // The router link sits inside the deep-link URL as its path, so it travels through the
        // deep-link screen to its route.
        app.step("open unitehnreader://deeplink/routerqqreader://app/main/discovery");
        assertTrue(String.valueOf(app.top()), app.top() instanceof DiscoveryActivity);
        // the page's own texts (a first visit also shows the update tip above it)
        List<String> texts = new ArrayList<>();
        // Only the activity's decor view is walked, so texts from a separate dialog window are not
        // included.
        collect(app.top().getWindow().getDecorView(), texts);
        assertTrue(String.valueOf(texts), texts.contains("Autumn reading marathon"));
        // the most read book with a comment comes first: its comment, reader and book
        assertTrue(String.valueOf(texts), texts.contains("A quiet surprise"));
        assertTrue(String.valueOf(texts), texts.contains("The Lost Garden"));
    }

    @Test
    public void activitiesTileOpensTheActivityZoneWithItsTwoTabs() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("open unitehnreader://deeplink/routerqqreader://app/main/discovery");
        // a tap beside the page's first-visit tip closes it
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        // The click step's texts are taken after the activity zone has settled, so they hold its
        // tab names.
        List<String> texts = app.step("click Activities");
        assertTrue(String.valueOf(app.top()), app.top() instanceof com.qq.reader.module.discovery.activityarea.ActivityAreaActivity);
        assertTrue(String.valueOf(texts), texts.contains("Newest"));
        assertTrue(String.valueOf(texts), texts.contains("For new readers"));
    }

    @Test
    public void aReviewsDetailTellsTheDayItWasWritten() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("open unitehnreader://deeplink/routerqqreader://app/main/discovery");
        // The tip is closed first, as in the other tap tests, before the review is clicked.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        List<String> texts = app.step("click A quiet surprise");
        // The review text was clicked, so the collected texts are those of the review's detail
        // screen.
        app.step("shot review_detail");
        // the review of 7 Dec 2025
        assertTrue(String.valueOf(texts), texts.stream().anyMatch(t -> t.endsWith("12-07")) && !texts.toString().contains("1970"));
    }

    @Test
    public void aSignOutWhileAnotherScreenIsInFrontShowsTheFeedOnReturn() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("open unitehnreader://deeplink/routerqqreader://app/main/discovery");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        app.step("click Activities");
        // The sign-out is sent while the activity zone, not discovery, is in front.
        app.step("broadcast com.qq.reader.loginout");
        // Going back brings discovery to the front again after the broadcast it received in the
        // background.
        app.step("back");
        assertTrue(String.valueOf(app.top()), app.top() instanceof DiscoveryActivity);
        List<String> texts = new ArrayList<>();
        collect(app.top().getWindow().getDecorView(), texts);
        // The feed's comment must be showing again, not an empty page.
        assertTrue(String.valueOf(texts), texts.contains("A quiet surprise"));
    }

    /**
     * Depth-first, parents before children, each non-empty TextView's text (TextView subclasses
     * included) is appended in tree order.
     */
    private static void collect(View v, List<String> out) {
        // A view that is INVISIBLE or GONE is skipped along with its whole subtree, even if its
        // children are themselves VISIBLE.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
