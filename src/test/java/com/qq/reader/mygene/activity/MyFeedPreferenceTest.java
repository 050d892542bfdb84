package com.qq.reader.mygene.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The reading-preference screen reached by its route lists the server's preference tags. */
@RunWith(RobolectricTestRunner.class)
public class MyFeedPreferenceTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void listsThePreferenceTagsOfTheCatalogue() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        ARouter.getInstance().build("/profilemodule/myperference/genset").navigation(app.top());
        app.step("shot feed-preference");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MyFeedPreferenceActivity);
        // the first group on screen: the publish categories of the server stand-in's catalogue
        assertTrue(app.texts().toString(), app.texts().contains("Literature") && app.texts().contains("Biography"));
    }
}
