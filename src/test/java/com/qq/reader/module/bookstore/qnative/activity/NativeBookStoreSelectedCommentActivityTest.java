package com.qq.reader.module.bookstore.qnative.activity;

import android.content.Intent;

import com.qq.reader.Launcher;
import com.qq.reader.module.unsubscribe.UnsubscribeTest;

import app.jump.JumpHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        JumpHelper.openSelectedComment(app.top(), "100010", "0", null);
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

    @Test
    public void commentWithEmptyStarIsRead() throws Exception {
        app.step("start");
        com.qq.reader.module.bookstore.qnative.card.impl.CommentItem item = new com.qq.reader.module.bookstore.qnative.card.impl.CommentItem();
        item.parseData(new org.json.JSONObject("{\"content\":\"Could not put it down\",\"star\":\"\"}"));
        assertEquals(0f, item.star, 0f);
    }

    /** The topic's share by its link: this flavor skips the destination grid and hands the topic's page to the chooser. */
    @Test
    public void sharingTheTopicHandsItsPageToTheChooser() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("open wxhnreader0://nativepage/SelectedComment?topicid=100010");
        app.step("menu Share");
        // the steps' settling takes a started intent that no screen of the phone answers, but not its record for results
        Intent[] chooser = new Intent[1];
        UnsubscribeTest.waitUntil(app, () -> {
            for (ShadowActivity.IntentForResult f; (f = shadowOf(app.top()).getNextStartedActivityForResult()) != null; ) {
                if (Intent.ACTION_CHOOSER.equals(f.intent.getAction())) chooser[0] = f.intent;
            }
            return chooser[0] != null;
        }, "the topic's share in the chooser");
        String text = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Books that kept us up:") && text.contains("/topicV2.html?tf=1&tid=100010&share=1"));
    }
}
