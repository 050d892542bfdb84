/*
 * Opens the search page and checks that a result text is not there yet. It then sends a keyword
 * link through JumpUtils and checks that the results for that word appear.
 */
package app.jump.route;

import com.qq.reader.Launcher;

import app.jump.JumpUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A keyword link on the search page reaches the app's provider on /app/appMoudleService, which searches the word there. */
@RunWith(RobolectricTestRunner.class)
public class KeywordLinkTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    @Test
    public void keywordLinkSearchesOnTheSearchPage() throws Exception {
        Launcher app = new Launcher();
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // This negative check shows the result text comes from the keyword link and was not
        // already on the page.
        assertFalse(app.step("open com.qq.reader.activity.NativeBookStoreCommonSearchActivity").contains("Ma Lan"));
        JumpUtils.openUrl(app.top(), JumpUtils.QURL_PREFIX + "keyword?key=Lantern");
        app.step("shot keyword_link_search");
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("The Golden Lantern") && texts.contains("Ma Lan"));
    }
}
