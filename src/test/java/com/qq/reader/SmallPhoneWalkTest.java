package com.qq.reader;

import android.graphics.Rect;
import android.view.View;

import com.qq.reader.activity.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The ways in from the start on a phone of 360 by 740 dp, by touch: each control that the walk touches has a size,
 * shows its middle on the screen, and the touch there reaches it (the screen or tab that it opens comes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SmallPhoneWalkTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void eachWayInFromTheStartTakesATouch() throws Exception {
        app.step("start");
        touch("Agree");
        assertScreen("GuideActivity");
        touch("Start reading");
        assertScreen("MainActivity");
        String[] tabs = {"Shelf", "Picks", "Store", "Find", "Me"};
        for (int i = tabs.length - 1; i >= 0; i--) {
            touch(tabs[i]);
            assertEquals(tabs[i], i, ((MainActivity) app.top()).getCurrentTabIndex());
        }
        // a way in from each tab: the shelf's reading history row, a column's more, the Me tab's messages
        touch("Got it"); // the shelf's first tip
        touch("bookshelf_history");
        assertScreen("OnlineHistoryActivity");
        app.step("back");
        touch("Picks");
        touch("More");
        assertScreen("NativeBookStoreTwoLevelActivity");
        app.step("back");
        touch("Me");
        touch("Messages");
        assertScreen("MessageActivity");
        app.step("back");
        // the Find tab's listen zone, an audio book, its player and the player's sleep timer
        touch("Find");
        touch("Listen zone");
        assertScreen("AudioHomeActivity");
        touch("Listen: The Broken City");
        assertScreen("AudioBookDetailActivity");
        touch("bookinfo_cover");
        assertScreen("AudioBookPlayActivity");
        touch("layout_clock");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("Sleep timer", "30 minutes")));
    }

    private void assertScreen(String name) {
        assertEquals(name, app.top().getClass().getSimpleName());
    }

    /** Touches the control in its middle, which is to show on the screen, as a finger does. */
    private void touch(String key) throws Exception {
        View v = app.find(key);
        assertNotNull("no " + key + " on " + app.top(), v);
        assertTrue(key + " is " + v.getWidth() + "x" + v.getHeight() + " px", v.getWidth() > 0 && v.getHeight() > 0);
        // its middle, in its window (where its parents show it) and on the screen
        int[] inWindow = new int[2], onScreen = new int[2];
        v.getLocationInWindow(inWindow);
        v.getLocationOnScreen(onScreen);
        int x = onScreen[0] + v.getWidth() / 2, y = onScreen[1] + v.getHeight() / 2;
        Rect shown = new Rect();
        assertTrue(key + "'s middle " + x + "," + y + " is off the screen",
                v.getGlobalVisibleRect(shown) && shown.contains(inWindow[0] + v.getWidth() / 2, inWindow[1] + v.getHeight() / 2)
                        && x < v.getResources().getDisplayMetrics().widthPixels && y < v.getResources().getDisplayMetrics().heightPixels);
        app.step("tap " + key + " 0.5 0.5");
    }
}
