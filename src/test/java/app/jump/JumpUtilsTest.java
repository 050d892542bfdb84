/*
 * Each test starts the app past its first screens, then opens links: older-scheme links from
 * outside, and links handed to JumpUtils.openUrl. It checks which activity is on top and what its
 * intent or page holds.
 */
package app.jump;

import com.qq.reader.Launcher;
import com.qq.reader.module.bookstore.qnative.activity.NativeAuthorPageActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigDetailActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeNewRankActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The links the given code builds reach their screens: the older schemes from outside, authors, search suggestions. */
@RunWith(RobolectricTestRunner.class)
public class JumpUtilsTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    /**
     * Runs before each test, so every test begins from the screen reached after agreeing and
     * starting to read.
     */
    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    @Test
    public void olderSchemesFromOutsideReachTheirScreens() throws Exception {
        app.step("open unitehnreader://deeplink/androidqqreader50://nativepage/Rank");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeNewRankActivity);
        app.step("back");
        app.step("open wxhnreader0://nativepage/LBStoreConfigDetailActivity?bid=100010");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreConfigDetailActivity);
        // The link's bid=100010 must arrive as the URL_BUILD_PERE_BOOK_ID extra; String.valueOf
        // lets the check pass whether that extra is stored as a string or as a number.
        assertEquals("100010", String.valueOf(app.top().getIntent().getExtras().get("URL_BUILD_PERE_BOOK_ID")));
    }

    @Test
    public void authorAndSuggestionLinksReachTheirScreens() throws Exception {
        // Each %20 in the query decodes to a space, so the page title must equal the decoded name.
        JumpUtils.openUrl(app.top(), "uniteqqreader://nativepage/authors/mainpage?authorId=Xu%20Wei&name=Xu%20Wei&iconUrl=", null);
        app.step("shot author_link");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeAuthorPageActivity);
        NativeAuthorPageActivity page = (NativeAuthorPageActivity) app.top();
        assertEquals("Xu Wei", String.valueOf(page.getTitle()));
        assertEquals(3, page.adapter.getCount());
        // This link has no '?', so its parameters follow the path directly, yet bid=100012 must
        // still reach the book-id extra.
        JumpUtils.openUrl(app.top(), "unitehnreader://book/finishanimation=1&closeback=1&bid=100012", null);
        app.step("shot suggestion_book");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreConfigDetailActivity);
        assertEquals("100012", String.valueOf(app.top().getIntent().getExtras().get("URL_BUILD_PERE_BOOK_ID")));
    }
}
