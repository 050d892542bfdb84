package com.qq.reader.onlinehistory;

import com.qq.reader.Launcher;
import com.qq.reader.audiobook.player.model.AudioPlayDataModel;
import com.qq.reader.bookhandle.db.handle.HistoryInfoHandler;
import com.huawei.hnreader.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing history: a book listened to is listed; clearing empties the list. */
@RunWith(RobolectricTestRunner.class)
public class OnlineHistoryActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void listsTheHistoryAndClearsIt() throws Exception {
        // as the audio player records a book played: its id, cover and name
        new AudioPlayDataModel(RuntimeEnvironment.getApplication(), null).addPlayHistory("900001", null, "Listen: The Hidden River");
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
