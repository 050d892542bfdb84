/*
 * Six tests of the store's search screens, each starting at the main screen. Each opens a search
 * screen, types a word through the search helper, and checks the screen's texts. The common search
 * also checks hot words and typing suggestions. The free and month searches check that only their
 * zone's books appear, and a free search with no hits checks that its empty message sits inside
 * the screen. The listen search is reached from the audio home's menu action, and a search with no
 * hits offers a release alert that takes the book's name.
 */
package com.qq.reader.activity;

import com.qq.reader.Launcher;

import app.jump.JumpHelper;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The store's search screens: a typed word shows the catalogue's hits, the free and month searches only their zone's books. */
@RunWith(RobolectricTestRunner.class)
public class NativeBookStoreSearchTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    /**
     * Runs before each test, so every test begins past the agreement and start screens.
     */
    @Before
    public void toMainScreen() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    /**
     * Types into search_input, presses search_button, and returns all screen texts joined with "|"
     * so callers can use a single contains.
     */
    private String search(String word) throws Exception {
        app.step("type search_input=" + word);
        app.step("click search_button");
        return String.join("|", app.texts());
    }

    @Test
    public void commonSearchShowsHotWordsAndHits() throws Exception {
        app.step("open com.qq.reader.activity.NativeBookStoreCommonSearchActivity");
        // the server's hot words are offered before typing
        assertTrue(String.valueOf(app.texts()), app.texts().stream().filter(t -> t.startsWith("The ")).count() >= 6);
        // typed text is completed to the catalogue's titles in the search box's popup
        app.step("type search_input=Lant");
        // A partial word already shows the suggestion popup, before any search is run.
        assertTrue(((NativeBookStoreBaseSearchActivity) app.top()).searchInput.isAssociatePopupShowing());
        String texts = search("Lantern");
        app.step("shot common_search");
        assertTrue(texts, texts.contains("The Golden Lantern") && texts.contains("Ma Lan"));
    }

    @Test
    public void freeSearchKeepsFreeBooks() throws Exception {
        app.step("open com.qq.reader.activity.NativeBookStoreFreeBookSearchActivity");
        String texts = search("Fantasy");
        // Both titles are books, but only the free one may appear in the free zone's hits.
        assertTrue(texts, texts.contains("The Broken Star") && !texts.contains("The Burning City"));
    }

    @Test
    public void freeSearchWithoutHitsSaysSo() throws Exception {
        app.step("open com.qq.reader.activity.NativeBookStoreFreeBookSearchActivity");
        // A word the catalogue does not hold, so the empty view is shown.
        String texts = search("Zebra");
        app.step("shot free_search_no_hit");
        assertTrue(texts, texts.contains("No books found"));
        // the words stand on the screen (a line high, below the search box)
        android.widget.TextView tip = ((NativeBookStoreBaseSearchActivity) app.top()).emptyView.contentText;
        int[] at = new int[2];
        tip.getLocationOnScreen(at);
        // The tip must have height and end within the root view. For example, a top at 300 with
        // height 40 ends at 340, which must not exceed the root's height.
        assertTrue(at[1] + "+" + tip.getHeight(), tip.getHeight() > 0 && at[1] + tip.getHeight() <= tip.getRootView().getHeight());
    }

    @Test
    public void monthSearchKeepsVipBooks() throws Exception {
        app.step("open com.qq.reader.activity.NativeBookStoreMonthBookSearchActivity");
        String texts = search("Urban");
        // The month search keeps only VIP books, so the non-VIP title must be absent.
        assertTrue(texts, texts.contains("The Lost Garden") && !texts.contains("The Crimson Harbor"));
    }

    @Test
    public void listenSearchFromTheAudioHomeFindsAudioBooks() throws Exception {
        // the audio home makes its menu with the search action for its action bar's end
        JumpHelper.goListenArea(app.top(), false, null);
        app.step("shot audio_home");
        com.qq.reader.audiobook.home.activity.AudioHomeActivity home = (com.qq.reader.audiobook.home.activity.AudioHomeActivity) app.top();
        // A PopupMenu is made only to obtain an empty Menu to hand to the screen.
        android.view.Menu menu = new android.widget.PopupMenu(home, home.getWindow().getDecorView()).getMenu();
        // Creating and then preparing the panel, in that order, mirrors the framework's calls and
        // fills topRightMenuItem.
        home.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
        home.onPreparePanel(android.view.Window.FEATURE_OPTIONS_PANEL, null, menu);
        assertTrue(home.topRightMenuItem != null);
        // the action opens the listen search
        JumpHelper.openAudioSearch(home);
        app.step("shot listen_search");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreListenSearchActivity);
        String texts = search("Golden");
        // The audio edition matches, while the book of the same word must not.
        assertTrue(texts, texts.contains("Listen: The Golden Empire") && !texts.contains("The Golden Lantern"));
    }

    @Test
    public void listenSearchWithoutHitsTakesAReleaseAlert() throws Exception {
        // Opened straight from the main screen; this test does not go through the audio home.
        JumpHelper.openAudioSearch(app.top());
        app.step("shot listen_release_alert");
        String texts = search("Ferry");
        assertTrue(texts, texts.contains("Tell me when it is listed"));
        app.step("click Tell me when it is listed");
        app.step("type primary_input=The Night Ferry");
        app.step("click OK");
        // Only the most recent toast is compared, so it must come from the OK click.
        assertEquals("Submitted: you will be told when the book is listed", ShadowToast.getTextOfLatestToast());
    }
}
