package com.qq.reader.share;

import android.content.Intent;

import app.share.service.ShareHelper;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a book through the share route (ShareHelper -> ShareServiceImpl -> ShareDialog): the book's page goes to the system chooser. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void sharingABookHandsItsPageToTheChooser() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        ShareHelper.showShareDialog(app.top(), "1", "The Burning City");
        // this flavor skips the destination grid: the dialog fetches the book's share text, then hands it on
        Intent[] started = new Intent[1];
        Launcher.idleUntil(() -> (started[0] = shadowOf(app.top()).getNextStartedActivity()) != null, "the chooser opened");
        Intent chooser = started[0];
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("bookDetail.html?bid=1"));
    }
}
