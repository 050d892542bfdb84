package com.qq.reader.onlinehistory;

import com.qq.reader.Launcher;
import com.qq.reader.bookhandle.db.handle.HistoryInfoHandler;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Browsing history: a book listened to is listed; clearing empties the list. */
@RunWith(RobolectricTestRunner.class)
public class OnlineHistoryActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void listsTheHistoryAndClearsIt() throws Exception {
        HistoryInfoHandler.getInstance().addHistory(2, "900001", "Listen: The Hidden River", null);
        List<String> texts = app.step("open com.qq.reader.onlinehistory.OnlineHistoryActivity");
        app.step("shot history");
        assertTrue(String.valueOf(texts), texts.contains("Listen: The Hidden River"));

        ((OnlineHistoryActivity) app.top()).showClearDialog();
        texts = app.step("click OK");
        assertFalse(String.valueOf(texts), texts.contains("Listen: The Hidden River"));
        assertTrue(HistoryInfoHandler.getInstance().getHistoryList().isEmpty());
    }
}
