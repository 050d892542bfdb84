/*
 * Robolectric tests that reach a reader's page, UserCenterNewActivity, by two routes and check
 * that the reader's comment is on it. The first test opens the discovery page by deep link and
 * clicks a commenter's name. The second opens the page directly by the reader's id through
 * JumpHelper. Both start at the main screen and use the shared Launcher server.
 */
package com.qq.reader.activity;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import app.jump.JumpHelper;

import static org.junit.Assert.assertTrue;

/** A reader's page (route /bookStore/userCenter), opened from a comment card's reader on the discovery page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCenterNewActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void commentsReaderOpensTheReadersPageWithTheReadersComments() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("open unitehnreader://deeplink/routerqqreader://app/main/discovery");
        // The latest dialog is cancelled so the next click reaches the discovery page beneath it.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        // The step gives back the screen's texts after the click, which the asserts below read.
        List<String> texts = app.step("click Jun");
        assertTrue(String.valueOf(app.top()), app.top() instanceof UserCenterNewActivity);
        assertTrue(String.valueOf(texts), texts.contains("Jun"));
        // The comment's title and body show as one text, joined by a newline.
        assertTrue(String.valueOf(texts), texts.contains("The Lost Garden: A quiet surprise\nSlow start, but the garden's secret pays off."));
        app.step("shot user_center");
    }

    /** A friend's page by their id (as the discovery page's friend card opens it), not the reader's own account. */
    @Test
    public void userPageOpensTheGivenReadersPage() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // The id "reader-jun" names the reader whose page opens.
        JumpHelper.openUserPage(app.top(), "reader-jun", null);
        String comment = "The Lost Garden: A quiet surprise\nSlow start, but the garden's secret pays off.";
        // The page loads its content after it opens, so the test waits for the comment before
        // checking the screen.
        app.waitFor(() -> app.texts().contains(comment));
        assertTrue(String.valueOf(app.top()), app.top() instanceof UserCenterNewActivity);
        assertTrue(String.valueOf(app.texts()), app.texts().contains(comment));
    }
}
