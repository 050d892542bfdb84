package com.qq.reader.huawei.provider;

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

/** The vendor's system search asks this suggestion provider; it answers with the store's books for the typed text. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchProviderTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void suggestsTheBooksTheStoreFindsForTheQuery() throws Exception {
        app.step("start");
        app.step("click Agree");
        GlobalSearchProvider provider = Robolectric.setupContentProvider(GlobalSearchProvider.class,
                "com.huawei.hnreader.huawei.GlobalSearchProvider");
        Uri uri = Uri.parse("content://com.huawei.hnreader.huawei.GlobalSearchProvider/search_suggest_query?limit=5");
        provider.query(uri, null, null, new String[]{"Lantern"}, null);
        // the first query asks the server; its answer is kept, and the next query reads it
        for (int i = 0; i < 10; i++) {
            shadowIdle();
            Thread.sleep(200);
        }
        String rows = "";
        Cursor c = provider.query(uri, null, null, new String[]{"Lantern"}, null);
        while (c.moveToNext()) {
            rows += c.getString(c.getColumnIndex("suggest_text_1")) + "/" + c.getString(c.getColumnIndex("suggest_text_2")) + ";";
        }
        // the catalogue holds the title three times
        assertEquals("The Golden Lantern/Liu Jun;The Golden Lantern/Liu Jun;The Golden Lantern/Liu Jun;", rows);
    }

    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
