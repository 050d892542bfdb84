package com.qq.reader.provider;

import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The system search asks the suggestion provider; it answers with the store's search hits for the typed text. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchProviderTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void suggestsTheBooksTheStoreFindsForTheQuery() throws Exception {
        // the provider answers once the user has accepted the terms
        app.step("start");
        app.step("click Agree");
        GlobalSearchProvider provider = Robolectric.setupContentProvider(GlobalSearchProvider.class,
                "com.huawei.hnreader.GlobalSearchProvider");
        Uri uri = Uri.parse("content://com.huawei.hnreader.GlobalSearchProvider/search_suggest_query?limit=2");
        provider.query(uri, null, null, new String[]{"Burning"}, null);
        // the request goes out after the typing pause; its answer is kept, and the next query reads it
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Thread.sleep(200);
        }
        String titles = "";
        Cursor c = provider.query(uri, null, null, new String[]{"Burning"}, null);
        while (c.moveToNext()) {
            titles += c.getString(c.getColumnIndex("suggest_text_1")) + "/" + c.getString(c.getColumnIndex("suggest_text_2")) + ";";
        }
        // three catalogue books carry the title; the uri's limit keeps two rows
        assertEquals("The Burning City/Wang Yue;The Burning City/Wang Yue;", titles);
    }
}
