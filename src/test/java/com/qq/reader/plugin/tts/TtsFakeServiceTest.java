/*
 * Builds the read-aloud service under Robolectric and runs its create step and one start command.
 * It then takes the notification the service last put in the foreground and checks that the intent
 * inside its tap action names the reading page activity.
 */
package com.qq.reader.plugin.tts;

import android.app.Notification;
import android.content.Intent;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** R7: while a book is read aloud, the service keeps a notification that leads back to the reading page. */
@RunWith(RobolectricTestRunner.class)
public class TtsFakeServiceTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    @Test
    public void readingAloudShowsANotificationBackToThePage() throws Exception {
        // startCommand(0, 1) passes flags 0 and start id 1, and get() returns the service instance
        // the controller drove.
        TtsFakeService service = Robolectric.buildService(TtsFakeService.class).create()
                .startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        Intent back = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("com.qq.reader.activity.ReaderPageActivity", back.getComponent().getClassName());
    }
}
