package com.qq.reader.activity;

import android.view.inputmethod.EditorInfo;

import com.qq.reader.Launcher;

import app.jump.JumpHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The books-and-audio search (route /bookStore/commonSearch) from the store's search entry: a word shows its hits. */
@RunWith(RobolectricTestRunner.class)
public class NativeBookStoreAndAudioSearchActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void aSearchedWordShowsItsHits() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // the search entry of the store and shelf tabs
        JumpHelper.openSearch(app.top(), "1", "", null);
        app.step("shot book_and_audio_search_start");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreAndAudioSearchActivity);
        NativeBookStoreAndAudioSearchActivity search = (NativeBookStoreAndAudioSearchActivity) app.top();
        search.getSearchBar().setText("Lantern");
        // the keyboard's search key opens the results under the search box's tabs
        search.getSearchBar().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String texts = String.join("|", app.step("shot book_and_audio_search"));
        assertTrue(texts, texts.contains("The Golden Lantern") && texts.contains("Ma Lan"));
        // after a further page of this word, a new word's first load-more asks for its own second page
        search = (NativeBookStoreAndAudioSearchActivity) app.top();
        com.qq.reader.module.bookstore.qnative.fragment.NativeBookAndAudioSearchFragment results = search.currentFragment;
        results.loadNextPage();
        app.step("wait 100");
        search.getSearchBar().setText("Golden");
        search.getSearchBar().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.step("wait 100");
        results.loadNextPage();
        assertEquals(1, results.searchPageNo);
    }

    @Test
    public void theAudioTabShowsTheTypedWordsHits() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpHelper.openSearch(app.top(), "1", "", null);
        app.step("wait 100");
        NativeBookStoreAndAudioSearchActivity search = (NativeBookStoreAndAudioSearchActivity) app.top();
        search.getSearchBar().setText("Golden");
        search.getSearchBar().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the book hits end the list: no page is left to load
        String texts = String.join("|", app.step("shot book_and_audio_search_books"));
        assertTrue(texts, texts.contains("The Golden Lantern") && !texts.contains("Loading"));
        // the audio tab searches the same word as it opens
        texts = String.join("|", app.step("click \u542c\u4e66"));
        app.step("shot book_and_audio_search_audio");
        assertTrue(texts, texts.contains("Listen: The Golden Empire"));
    }

    @Test
    public void aQuerySubmittedInTheSystemSearchIsSearched() throws Exception {
        app.step("start");
        app.step("click Agree");
        // the system's search sends the typed query to the searchable screen
        app.top().startActivity(new android.content.Intent(android.content.Intent.ACTION_SEARCH)
                .setClassName(app.top(), NativeBookStoreAndAudioSearchActivity.class.getName())
                .putExtra(android.app.SearchManager.QUERY, "Lantern"));
        String texts = String.join("|", app.step("shot system_search_query"));
        assertTrue(texts, texts.contains("The Golden Lantern"));
    }
}
