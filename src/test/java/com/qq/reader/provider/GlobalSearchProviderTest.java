package com.qq.reader.provider;

import android.content.ContentProvider;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.qq.reader.Launcher;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The system search asks the suggestion providers (one authority each); they answer with the store's search hits for the typed text. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchProviderTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        // the providers answer once the user has accepted the terms
        app.step("start");
        app.step("click Agree");
    }

    @Test
    public void suggestsTheBooksTheStoreFindsForTheQuery() throws Exception {
        // three catalogue books carry the title; the uri's limit keeps two rows
        assertEquals("The Burning City/Xu Wei;The Burning City/Guo Hao;",
                suggestions(GlobalSearchProvider.class, "com.huawei.hnreader.GlobalSearchProvider", "Burning", 2));
    }

    @Test
    public void vendorProviderSuggestsTheBooksTheStoreFinds() throws Exception {
        // the catalogue holds the title three times
        assertEquals("The Golden Lantern/Song Tao;The Golden Lantern/Ma Lan;The Golden Lantern/Liu Jun;",
                suggestions(com.qq.reader.huawei.provider.GlobalSearchProvider.class,
                        "com.huawei.hnreader.huawei.GlobalSearchProvider", "Lantern", 5));
    }

    /**
     * The system's search reads the searchable file of the search screen, asks its provider as SearchManager does
     * (selection " ?" with the typed text, the limit as a parameter) and sends a row's click to the screen's filter.
     */
    @Test
    public void systemSearchFindsTheProviderAndItsRowsComeBack() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.ActivityInfo info = context.getPackageManager().getActivityInfo(new android.content.ComponentName(
                context, "com.qq.reader.activity.GlobalSearch"), android.content.pm.PackageManager.GET_META_DATA);
        android.content.res.XmlResourceParser xml = context.getResources().getXml(info.metaData.getInt("android.app.searchable"));
        while (xml.getEventType() != android.content.res.XmlResourceParser.START_TAG) xml.next();
        String ns = "http://schemas.android.com/apk/res/android";
        String authority = xml.getAttributeValue(ns, "searchSuggestAuthority");
        String action = xml.getAttributeValue(ns, "searchSuggestIntentAction");
        assertEquals("com.huawei.hnreader.GlobalSearchProvider", authority);

        Robolectric.setupContentProvider(GlobalSearchProvider.class, authority);
        Uri uri = new Uri.Builder().scheme("content").authority(authority).query("").fragment("")
                .appendPath(android.app.SearchManager.SUGGEST_URI_PATH_QUERY).appendQueryParameter("limit", "2").build();
        String selection = xml.getAttributeValue(ns, "searchSuggestSelection");
        Cursor c = answered(() -> context.getContentResolver().query(uri, null, selection, new String[]{"Burning"}, null));
        // the platform reads the rows after the provider has answered: the cursor is still open
        assertEquals(false, c.isClosed());
        assertEquals(2, c.getCount());
        c.moveToFirst();
        String data = c.getString(c.getColumnIndex(android.app.SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA));
        assertEquals(true, data.contains("bid="));
        // an emptied search box has no rows (not the last word's)
        assertEquals(0, context.getContentResolver().query(uri, null, selection, new String[]{""}, null).getCount());

        // the platform hands the row's data to the searchable screen under EXTRA_DATA_KEY; the click opens the book
        android.content.Intent click = new android.content.Intent(action).setComponent(new android.content.ComponentName(
                context, "com.qq.reader.activity.GlobalSearch")).putExtra(android.app.SearchManager.EXTRA_DATA_KEY, data);
        String target = context.getPackageManager().resolveActivity(click, 0).activityInfo.targetActivity;
        assertEquals(NativeBookStoreAndAudioSearchActivityName, target);
        // the alias starts its target screen
        app.top().startActivity(click.setClassName(context, target));
        app.step("wait 1000");
        String texts = String.join("|", app.step("shot global_search_click"));
        // the main screen reads the row's link under the key it is handed on with: the book's own page is on top
        assertEquals(texts, "NativeBookStoreConfigDetailActivity", app.top().getClass().getSimpleName());
        assertEquals(texts, true, texts.contains("The Burning City"));
    }

    /** The answer to a word typed before comes late: it adds nothing to the rows of the word typed after it. */
    @Test
    public void aLateAnswerForAnEarlierWordLeavesTheNextWordsRows() throws Exception {
        ContentProvider provider = Robolectric.setupContentProvider(com.qq.reader.huawei.provider.GlobalSearchProvider.class,
                "com.huawei.hnreader.huawei.GlobalSearchProvider");
        String base = "content://com.huawei.hnreader.huawei.GlobalSearchProvider/search_suggest_query?limit=5";
        // "Lantern" answered once: the answer is kept for ten minutes
        answered(() -> provider.query(Uri.parse(base), null, null, new String[]{"Lantern"}, null));
        // "Burning" goes to the server; "Lantern" typed again before that answer is read from what was kept
        provider.query(Uri.parse(base), null, null, new String[]{"Burning"}, null);
        Cursor lantern = provider.query(Uri.parse(base), null, null, new String[]{"Lantern"}, null);
        assertEquals(3, lantern.getCount());
        // the answer for "Burning" comes and is kept
        String url = com.qq.reader.config.AppConfig.SERVER_URL
                + "search?key=Burning&needDirect=1&searchType=0&needRelate=1&action=search&pagestamp=1";
        java.io.File kept = null;
        for (int i = 0; i < 100 && (kept == null || !kept.exists()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
            kept = com.qq.reader.module.bookstore.qnative.NativeDataCache.getInstance().getCacheFile(url);
        }
        assertEquals(true, kept != null && kept.exists());
        assertEquals(3, lantern.getCount());
    }

    private static final String NativeBookStoreAndAudioSearchActivityName = "com.qq.reader.activity.NativeBookStoreAndAudioSearchActivity";

    /**
     * Asks, then asks again until rows come: the request goes out after the typing pause (the device's clock), its
     * answer is kept, and a next query reads it; 900 rounds at most, the worker threads' time of the launcher's steps.
     */
    private static Cursor answered(java.util.function.Supplier<Cursor> ask) throws InterruptedException {
        ask.get();
        Cursor c;
        int round = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Thread.sleep(200);
            c = ask.get();
            // an answer fills the cursor that is current as it comes, perhaps while it is read: the next reads it kept
            if (c.getCount() > 0) c = ask.get();
        } while (c.getCount() == 0 && ++round < 900);
        return c;
    }

    /** Asks the provider until its kept answer is read (see answered). */
    private static String suggestions(Class<? extends ContentProvider> type, String authority, String text, int limit)
            throws Exception {
        ContentProvider provider = Robolectric.setupContentProvider(type, authority);
        Uri uri = Uri.parse("content://" + authority + "/search_suggest_query?limit=" + limit);
        String rows = "";
        Cursor c = answered(() -> provider.query(uri, null, null, new String[]{text}, null));
        while (c.moveToNext()) {
            rows += c.getString(c.getColumnIndex("suggest_text_1")) + "/" + c.getString(c.getColumnIndex("suggest_text_2")) + ";";
        }
        return rows;
    }
}
