package app.statistics;

import com.qq.reader.Launcher;
import com.qq.reader.activity.NativeBookStoreListenSearchActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** A screen's top-right action (action_top_right) is drawn at the action bar's end by the vendor's ActionBarEx. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // the launcher's phone
public class TopRightActionTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void audioHomeSearchIconOpensTheListenSearch() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Listen zone");
        // until the bar has laid out its end icon
        android.view.View icon = null;
        for (int i = 0; i < 100 && (icon == null || icon.getWidth() == 0); i++) {
            app.step("wait 50");
            icon = app.top().getActionBar().getCustomView();
        }
        // a finger on the search icon at the top right of the audio home
        app.step("tap 0.93 0.04");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreListenSearchActivity);
    }
}
