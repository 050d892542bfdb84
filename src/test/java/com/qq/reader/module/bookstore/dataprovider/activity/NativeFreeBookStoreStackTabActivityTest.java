package com.qq.reader.module.bookstore.dataprovider.activity;

import com.qq.reader.Launcher;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.jump.JumpUtils;

import static org.junit.Assert.assertTrue;

/** The store's "today free" link opens the free books' stack screen with the store's categories. */
@RunWith(RobolectricTestRunner.class)
public class NativeFreeBookStoreStackTabActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void toMainScreen() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    @Test
    public void todayFreeLinkOpensTheFreeStack() throws Exception {
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/discover/todayfree", null);
        app.step("shot free");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeFreeBookStoreStackTabActivity);
        String texts = String.join("|", app.texts());
        // each category's free books only, the boys', girls' and published tabs
        assertTrue(texts, texts.startsWith("Boys|Girls|Published|Fantasy|2 books|The Broken Star · The Silent River|"));
        assertTrue(texts, !texts.contains("The Burning City") && !texts.contains("Urban|"));
    }

    @Test
    public void freeStackCategoryListsTheFreeBooksOnly() throws Exception {
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/discover/todayfree", null);
        app.step("shot free");
        String texts = String.join("|", app.step("click Sci-Fi"));
        app.step("shot free_scifi");
        // Sci-Fi's free books: The Silent River and The Broken Star, not The Hidden Empire or The Burning City
        assertTrue(texts, texts.contains("The Silent River") && texts.contains("The Broken Star")
                && !texts.contains("The Hidden Empire") && !texts.contains("The Burning City"));
    }
}
