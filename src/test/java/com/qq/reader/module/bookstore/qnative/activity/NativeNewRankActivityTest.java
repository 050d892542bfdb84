package com.qq.reader.module.bookstore.qnative.activity;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.jump.JumpUtils;

import static org.junit.Assert.assertTrue;

/**
 * The ranks, opened by the store's "Rank" link, show the boy, girl and publish tabs, each with its ranks on the left and
 * the first rank's books, numbered, on the right.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeNewRankActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void rankLinkShowsTheRanksAndTheirBooks() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpUtils.openUrl(app.top(), "androidqqreader50://nativepage/Rank", null);
        app.step("shot link"); // the rank screen starts as this step settles
        app.step("shot rank");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeNewRankActivity);
        String texts = String.join("|", app.texts());
        // the boys' most read books under the rank's first sub-rank: The Winter Mountain first, The Lost Garden second
        assertTrue(texts, texts.startsWith("Boys|Girls|Published|Most read|Best scored|This week|The books read most this week|1|"));
        assertTrue(texts, texts.contains("|The Winter Mountain|") && texts.indexOf("The Winter Mountain") < texts.indexOf("|2|"));
    }

    @Test
    public void columnRankLinkAndBareRouteShowTheRankTabs() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/column/rank", null);
        app.step("shot column_rank");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeNewRankActivity);
        assertTrue(String.join("|", app.texts()).startsWith("Boys|Girls|Published|Most read|"));
        app.step("back");
        app.step("open unitehnreader://deeplink/routerqqreader://app/bookStore/newRank");
        app.step("shot bare_rank_route");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeNewRankActivity);
        assertTrue(String.join("|", app.texts()).startsWith("Boys|Girls|Published|Most read|"));
    }
}
