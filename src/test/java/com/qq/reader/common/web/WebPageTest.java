package com.qq.reader.common.web;

import android.widget.TextView;

import com.qq.reader.Launcher;
import com.qq.reader.activity.WebBrowserForContents;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page of the app: opened from the discovery page's activity banner, its script calls reaching the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void activityOpensItsPageWhoseBridgeCallsReachTheApp() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("open unitehnreader://deeplink/routerqqreader://app/main/discovery");
        // a tap beside the page's first-visit tip closes it
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        app.step("click Autumn reading marathon");
        assertTrue(String.valueOf(app.top()), app.top() instanceof WebBrowserForContents);
        WebBrowserForContents page = (WebBrowserForContents) app.top();
        assertEquals(System.getProperty("reader.server") + "h5/activity.html?id=1", page.url);
        // the stand-in's https page passes the app's own rule (no plain-http page outside its development setting)
        assertEquals(page.url, shadowOf(page.webView).getLastLoadedUrl());

        // the page's script calls the bridge by navigating to a jsbridge:// address
        boolean taken = shadowOf(page.webView).getWebViewClient()
                .shouldOverrideUrlLoading(page.webView, "jsbridge://JSToast/showToast?Badge%20collected");
        assertTrue(taken);
        app.step("shot web");
        assertEquals("Badge collected", ShadowToast.getTextOfLatestToast());

        // a page's "add to shelf" asks the server for the book and puts it on the shelf
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "jsbridge://JSAddToShelf/addById?100010");
        app.waitFor(() -> com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().getBookById("100010") != null);
        assertEquals("The Burning City", com.qq.reader.bookhandle.db.handle.BookmarkHandle.getInstance().getBookById("100010").getBookName());

        // a plain address (not one of the app's jump links) is opened in the page's own view
        String next = System.getProperty("reader.server") + "h5/activity.html?id=2";
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,
                "jsbridge://JSInteract/dispatchTo?" + java.net.URLEncoder.encode(next, "UTF-8") + "&0");
        assertEquals(next, shadowOf(page.webView).getLastLoadedUrl());
    }
}
