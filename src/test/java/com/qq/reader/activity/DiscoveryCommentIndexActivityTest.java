package com.qq.reader.activity;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.jump.JumpUtils;

import static org.junit.Assert.assertTrue;

/** The square of selected book reviews by its CommentSquare link: titled by its name, the reviews with their books. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryCommentIndexActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void linkShowsTheReviews() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpUtils.openUrl(app.top(), "androidqqreader50://nativepage/CommentSquare", null);
        app.step("shot comment_square");
        assertTrue(String.valueOf(app.top()), app.top() instanceof DiscoveryCommentIndexActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("Could not put it down") && texts.contains("A quiet surprise"));
        assertTrue(String.valueOf(app.top().getTitle()), "Book reviews".contentEquals(app.top().getTitle()));
    }
}
