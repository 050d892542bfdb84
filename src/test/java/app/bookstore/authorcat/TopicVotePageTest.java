/*
 * Walks the app from its first screens to a topic vote, once through the discovery feed's card and
 * once through JumpHelper.openVote. Each time it checks the option texts seen on screen; the first
 * test also votes and checks the counts that follow.
 */
package app.bookstore.authorcat;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.jump.JumpHelper;

import static org.junit.Assert.assertTrue;

/** A topic vote by its card in the discovery feed or its opener: the vote and its two options; the signed-in user's vote is counted; a vote of three options. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicVotePageTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void aVoteIsShownAndCounted() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // the discovery feed's vote card opens the vote
        app.step("open unitehnreader://deeplink/routerqqreader://app/main/discovery");
        // Opening the discovery page leaves a dialog on top; cancelling the latest one lets the
        // vote card's title be clicked.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        app.step("click Which city would you visit?");
        // Screen texts are joined with '|' so that one contains check can look for each option,
        // and the whole text shows in the failure message.
        String texts = String.join("|", app.step("shot topic_vote"));
        assertTrue(texts, texts.contains("Which city would you visit?") && texts.contains("The Burning City")
                && texts.contains("The Silent River"));
        app.step("click Vote");
        texts = String.join("|", app.step("shot topic_vote_voted"));
        // After the single vote, one option shows 1 vote and the other shows 0.
        assertTrue(texts, texts.contains("1 votes") && texts.contains("0 votes"));
    }

    @Test
    public void aVoteOfThreeOptionsShowsThemAll() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpHelper.openVote(app.top(), "v2", null, true, false);
        String texts = String.join("|", app.step("shot topic_vote_select"));
        assertTrue(texts, texts.contains("Long Winter Nights") && texts.contains("Spring Rain")
                && texts.contains("Summer Shade"));
    }
}
