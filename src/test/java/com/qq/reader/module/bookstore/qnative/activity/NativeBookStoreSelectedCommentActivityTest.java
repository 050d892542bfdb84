package com.qq.reader.module.bookstore.qnative.activity;

import com.qq.reader.Launcher;

import app.jump.JumpHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** A topic's selected comments by their opener: the topic's two comments with their books. */
@RunWith(RobolectricTestRunner.class)
public class NativeBookStoreSelectedCommentActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void openerShowsTheTopicsComments() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpHelper.openSelectedComment(app.top(), "t1", "0", null);
        app.step("shot selected_comment");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreSelectedCommentActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("Could not put it down") && texts.contains("A quiet surprise"));
        assertTrue(texts, !texts.contains("Politics done well"));
    }

    /** The topic screen keeps its action bar, where it shows its topic as the title and holds its share item. */
    @Test
    public void openerKeepsTheTitleBar() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpHelper.openSelectedComment(app.top(), "t1", "0", null);
        app.step("wait 500");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreSelectedCommentActivity
                && app.top().getActionBar().isShowing());
    }
}
