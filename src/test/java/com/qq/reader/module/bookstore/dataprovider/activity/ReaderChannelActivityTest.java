package com.qq.reader.module.bookstore.dataprovider.activity;

import android.os.Bundle;

import com.qq.reader.Launcher;
import com.qq.reader.qurl.JumpActivityUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/**
 * A channel's second page, opened as a channel link's handler opens it (the route /main/channelTwo with the channel's
 * id and title), lists the channel's cards: one card of three books per category.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderChannelActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void channelPageListsTheChannelsCards() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        Bundle bundle = new Bundle();
        bundle.putString("CHANNEL_TAB_BUNDLE_ID", "7");
        bundle.putString("CHANNEL_TAB_BUNDLE_TITLE", "Picks");
        bundle.putString("CHANNEL_TAB_BUNDLE_TYPE", "1");
        JumpActivityUtil.goChannelTwoPageActivity(app.top(), bundle);
        app.step("shot link"); // the channel page starts as this step settles
        app.step("shot channel");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReaderChannelActivity);
        String texts = String.join("|", app.texts());
        // the title, then the first cards from the channel's own category on: each category's three most read books
        assertTrue(texts, texts.startsWith("Picks|Mystery|The Burning City|"));
        assertTrue(texts, texts.contains("|Literature|The Lost Garden|"));
    }

    @Test
    public void eachChannelShowsItsOwnCards() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        Bundle bundle = new Bundle();
        bundle.putString("CHANNEL_TAB_BUNDLE_ID", "8");
        bundle.putString("CHANNEL_TAB_BUNDLE_TITLE", "More picks");
        bundle.putString("CHANNEL_TAB_BUNDLE_TYPE", "1");
        JumpActivityUtil.goChannelTwoPageActivity(app.top(), bundle);
        app.step("shot link");
        app.step("shot channel_8");
        String texts = String.join("|", app.texts());
        // channel 8 starts from the category of id 8
        assertTrue(texts, texts.startsWith("More picks|Literature|The Lost Garden|"));
    }

    @Test
    public void aChannelLinkShowsItsOwnChannel() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // the link's whole numbers reach the page as the strings it reads
        app.step("open unitehnreader://deeplink/routerqqreader://app/main/channelTwo?CHANNEL_TAB_BUNDLE_ID=8"
                + "&CHANNEL_TAB_BUNDLE_TITLE=Romance&CHANNEL_TAB_BUNDLE_TYPE=1");
        app.step("shot channel_link");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReaderChannelActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.startsWith("Romance|Literature|The Lost Garden|"));

        // an id no channel has shows no channel's cards, only the page's failed state
        app.step("back");
        texts = String.join("|", app.step("open unitehnreader://deeplink/routerqqreader://app/main/channelTwo?CHANNEL_TAB_BUNDLE_ID=99"
                + "&CHANNEL_TAB_BUNDLE_TITLE=Nothing&CHANNEL_TAB_BUNDLE_TYPE=1"));
        assertTrue(texts, texts.startsWith("Nothing|Loading failed"));
    }
}
