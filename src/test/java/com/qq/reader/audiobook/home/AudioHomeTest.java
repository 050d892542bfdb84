package com.qq.reader.audiobook.home;

import com.qq.reader.Launcher;
import com.qq.reader.audiobook.home.activity.AudioClassifyActivity;
import com.qq.reader.audiobook.home.activity.AudioColumnListActivity;
import com.qq.reader.audiobook.home.activity.AudioHomeActivity;
import com.qq.reader.audiobook.player.AudioBookPlayActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.audio.provider.AudioDetailRecommendProvider;
import app.jump.JumpHelper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The audio home (listen zone), its column lists and the audio categories, opened by the app's own routes. */
@RunWith(RobolectricTestRunner.class)
public class AudioHomeTest {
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
    public void listenZoneShowsTheServersCards() throws Exception {
        JumpHelper.goListenArea(app.top(), false, null);
        List<String> texts = app.step("shot audio-home");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioHomeActivity);
        // the rank card holds the most listened books first
        assertTrue(String.valueOf(texts), texts.contains("Most listened"));
        assertTrue(String.valueOf(texts), texts.indexOf("Listen: The Broken City") < texts.indexOf("Listen: The Last Star"));
        assertTrue(String.valueOf(texts), texts.contains("4 chapters"));
    }

    @Test
    public void giftCardGivesItsTickets() throws Exception {
        JumpHelper.goListenArea(app.top(), false, null);
        List<String> texts = app.step("shot audio-home-gift");
        assertTrue(String.valueOf(texts), texts.contains("Gift pack: 5 listening tickets"));
        texts = app.step("click Take");
        app.step("shot audio-home-gift-dialog");
        assertTrue(String.valueOf(texts), texts.contains("You got 5 listening tickets") && texts.contains("5 tickets"));
        // the dialog's button leads to the audio books its tickets are for
        app.step("click Listen");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioColumnListActivity);
        // a paid episode's buy dialog counts the tickets, and its buy spends them before the coins (20 coins price)
        String uin = com.qq.reader.common.login.define.LoginConfig.getLoginUIN();
        server.ReaderServer.setBalance(uin, 20);
        app.step("click Listen: The Golden Empire");
        app.step("click chapter_0_root");
        texts = app.step("click Part 3");
        assertTrue(String.valueOf(texts), texts.contains("20 coins + 5 coupons"));
        app.step("click Buy now");
        assertTrue(String.valueOf(server.ReaderServer.balance(uin)), server.ReaderServer.balance(uin) == 5);
    }

    @Test
    public void cardTitleOpensItsColumnList() throws Exception {
        JumpHelper.goListenArea(app.top(), false, null);
        app.step("shot audio-home");
        List<String> texts = app.step("click Most listened");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioColumnListActivity);
        // the column lists the audio books, most listened first
        assertTrue(String.valueOf(texts), texts.indexOf("Listen: The Broken City") >= 0);
        assertTrue(String.valueOf(texts), texts.indexOf("Listen: The Broken City") < texts.indexOf("Listen: The Last Star"));
    }

    @Test
    public void refreshedColumnAsksForTheNextPageAgain() throws Exception {
        JumpHelper.goListenArea(app.top(), false, null);
        app.step("shot audio-home");
        app.step("click Most listened");
        androidx.recyclerview.widget.RecyclerView list =
                app.top().findViewById(com.qq.reader.audiobook.R.id.refresh_target_view);
        com.qq.reader.audiobook.base.mvp.adapter.AudioBookStoreAdapterForRecyclerView adapter =
                (com.qq.reader.audiobook.base.mvp.adapter.AudioBookStoreAdapterForRecyclerView) list.getAdapter();
        // the column's only page ended paging; a refresh then brings a first page with more to come, as
        // handleMessageImp hands it over (setNewData, no end), and the load-more row is bound again
        adapter.loadMoreEnd();
        adapter.setNewData(new java.util.ArrayList<>(adapter.getData()));
        adapter.autoLoadMore(adapter.getItemCount() - 1);
        assertTrue(adapter.isLoading());
    }

    @Test
    public void categoriesListTheAudioCategories() throws Exception {
        JumpHelper.go("/audioBookModule/classify", app.top(), null);
        List<String> texts = app.step("shot audio-classify");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioClassifyActivity);
        assertTrue(String.valueOf(texts), texts.contains("Sci-Fi"));
        assertFalse(String.valueOf(texts), texts.contains("Loading failed"));
        // a category lists its audio books (audio-category/books/get)
        texts = app.step("click Sci-Fi");
        assertTrue(String.valueOf(texts), texts.contains("Listen: The Broken City") && texts.contains("Listen: The Silent Orbit"));
        assertFalse(String.valueOf(texts), texts.contains("Listen: The Last Star"));
        // a book of the list plays
        app.step("click Listen: The Silent Orbit");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookPlayActivity);
    }

    @Test
    public void categoryAnswerWithoutBodyGivesNoCards() throws Exception {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("KEY_ACTION", "audioCat");
        app.bookstore.authorcat.ClassifyPage page = new app.bookstore.authorcat.ClassifyPage(bundle);
        page.fillData(new org.json.JSONObject("{\"code\":0}"));
        assertTrue(page.getCardList().isEmpty());
    }

    @Test
    public void detailRecommendAnswerWithoutBodyGivesNoCards() throws Exception {
        AudioDetailRecommendProvider provider = new AudioDetailRecommendProvider(
                new com.qq.reader.audiobook.home.bean.AudioDetailRecommendListRequestBean());
        provider.parseResponse("{\"code\":0}");
        provider.loadData();
        assertTrue(provider.getItems().isEmpty());
    }

    @Test
    public void unknownCategorySaysItHasNoBooks() throws Exception {
        // a category the server does not know: its list comes back empty, and the screen says so
        List<String> texts = app.step("open unitehnreader://deeplink/unitehnreader://nativepage/discover/audiosecondpage?actionId=999&title=Nothing");
        app.step("shot audio-category-unknown");
        assertTrue(String.valueOf(texts), texts.contains("No books found"));
    }
}
