package com.qq.reader.module.bookstore.qnative.activity;

import com.qq.reader.Launcher;

import app.jump.JumpHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A topic's selected comments by their opener: the topic's two comments with their books, under the topic's bar. */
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
        // its action bar shows the topic's title and its share item (the menu step finds only a visible item)
        assertTrue(app.top().getActionBar().isShowing());
        assertEquals("Books that kept us up", String.valueOf(app.top().getActionBar().getTitle()));
        app.step("menu action_settings");
        assertNotNull(((NativeBookStoreSelectedCommentActivity) app.top()).shareDialog);
    }
}
