package com.qq.reader.onlinehistory;

import com.qq.reader.Launcher;
import app.jump.JumpHelper;

import com.qq.reader.bookhandle.db.handle.HistoryInfoHandler;
import com.huawei.hnreader.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing history: a book listened to is listed by its name; clearing empties the list. */
@RunWith(RobolectricTestRunner.class)
public class OnlineHistoryActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void listsTheHistoryAndClearsIt() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        com.qq.reader.audiobook.player.AudioHost.prepare();
        // the audio player records the book it plays, its row titled with the book's name
        JumpHelper.jumpToBook(app.top(), 900001L, 0, null);
        com.qq.reader.module.unsubscribe.UnsubscribeTest.waitUntil(app,
                () -> !HistoryInfoHandler.getInstance().getHistoryList().isEmpty(), "the book played is recorded");
        List<String> texts = app.step("open com.qq.reader.onlinehistory.OnlineHistoryActivity");
        app.step("shot history");
        assertTrue(String.valueOf(texts), texts.contains("Listen: The Hidden River"));

        // the menu's clear asks first
        shadowOf(app.top()).clickMenuItem(R.id.action_clear);
        texts = app.step("click OK");
        assertFalse(String.valueOf(texts), texts.contains("Listen: The Hidden River"));
        assertTrue(HistoryInfoHandler.getInstance().getHistoryList().isEmpty());
    }
}
