package com.qq.reader.activity;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.jump.JumpUtils;

import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreTwoLevelActivity;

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

    /** A review's detail, from its card in the square: the review with its replies (page bookclubreply). */
    @Test
    public void reviewOpensItsReplies() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("open androidqqreader50://nativepage/CommentSquare");
        app.step("click Could not put it down");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreTwoLevelActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("Could not put it down") && texts.contains("The night of the fire stayed with me for days.")
                && texts.contains("Agreed, and the ending too."));
    }

    @Test
    public void commentLinkShowsTheDetailWithItsDates() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // the link names the comment only, not its book
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/comment/detail?tid=c1", null);
        app.step("shot comment_detail");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreTwoLevelActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("Could not put it down") && texts.contains("Agreed, and the ending too."));
        // the comment's and its replies' days (MM-dd this year, yyyy-MM-dd before), not 1970's
        assertTrue(texts, texts.contains("12-14") && texts.contains("12-16") && !texts.contains("1970"));
        // titled in the screen's action bar
        assertTrue(app.top().getActionBar().isShowing() && "Comment".contentEquals(app.top().getTitle()));
    }
}
