package com.qq.reader.activity;

import com.qq.reader.Launcher;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigDetailActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Links from outside: the deep-link screen hands a supported app link on to its page and always closes. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTransformTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    @Test
    public void bookLinkOpensTheBookDetail() throws Exception {
        app.step("open unitehnreader://deeplink/unitehnreader://nativepage/book/detail?bid=100010");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreConfigDetailActivity);
        assertEquals("100010", String.valueOf(app.top().getIntent().getExtras().get("URL_BUILD_PERE_BOOK_ID")));
    }

    @Test
    public void linkOfAnotherSchemeOpensNothing() throws Exception {
        app.step("open unitehnreader://deeplink/ftp://books.example/100010");
        // the deep-link screen closed itself and the main screen is still in front
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
    }
}
