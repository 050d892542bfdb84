package com.qq.reader.module.bookstore.qnative.activity;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.jump.JumpUtils;

import static org.junit.Assert.assertTrue;

/** The classics, opened by the "classic" link, list the classic columns and the first column's finished books. */
@RunWith(RobolectricTestRunner.class)
public class NativeBookStoreClassicActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void classicLinkShowsTheColumnsAndTheirBooks() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/discover/classic", null);
        app.step("shot classic");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreClassicActivity);
        String texts = String.join("|", app.texts());
        // the columns are the categories; Fantasy's finished book is The Silent River
        assertTrue(texts, texts.contains("Fantasy|Urban|History|Sci-Fi|Romance|Campus|Mystery|Literature|Biography|The Silent River|"));
    }
}
