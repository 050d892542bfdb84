package app.audio.floatwindow;

import android.view.View;

import com.qq.reader.Launcher;
import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.activity.AudioHomeActivity;
import com.qq.reader.audiobook.player.AudioBookPlayActivity;
import com.qq.reader.audiobook.player.AudioHost;
import com.qq.reader.audiobook.player.service.AudioPlayController;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.jump.JumpHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The floating mini-player: shown on the listen zone while a book plays; it pauses the book and leads back to the player. */
@RunWith(RobolectricTestRunner.class)
public class PlayFloatWindowTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void floatWindowFollowsThePlayingBook() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        AudioHost.prepare();
        JumpHelper.jumpToBook(app.top(), 900001L, 0, null);
        app.step("shot audio-player");
        assertEquals(0, AudioPlayController.getInstance().getCurrentPlayStatus());
        JumpHelper.goListenArea(app.top(), false, null);
        app.step("shot audio-float");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioHomeActivity);
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.play_float_view).getVisibility());
        app.step("click img_play_status");
        assertNotEquals(0, AudioPlayController.getInstance().getCurrentPlayStatus());
        app.step("click play_float_view");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookPlayActivity);
    }

    @Test
    public void floatWindowShowsAfterThePlayerIsLeft() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        AudioHost.prepare();
        JumpHelper.jumpToBook(app.top(), 900001L, 0, null);
        app.step("shot audio-player-playing");
        assertEquals(0, AudioPlayController.getInstance().getCurrentPlayStatus());
        // the player is closed while the book plays on: the service stays bound
        java.util.List<String> texts = app.step("click profile_header_left_back");
        // on the first episode the player may ask whether to save the listening progress first
        if (texts.contains("Close")) app.step("click Close");
        assertTrue(String.valueOf(app.top()), !(app.top() instanceof AudioBookPlayActivity));
        JumpHelper.goListenArea(app.top(), false, null);
        app.step("shot audio-float-left");
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.play_float_view).getVisibility());
        // the float window follows the service: its button pauses the book
        app.step("click img_play_status");
        assertNotEquals(0, AudioPlayController.getInstance().getCurrentPlayStatus());
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.play_float_view).getVisibility());
    }
}
