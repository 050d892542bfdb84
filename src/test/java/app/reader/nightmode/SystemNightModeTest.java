/*
 * Opens a plain local text file in the reader while the device configuration carries the night
 * qualifier. It then checks that the app's night flag, the feature flag and the remembered system
 * night state all hold, and that a pixel of the current page bitmap is dark. The night flag and
 * the remembered state are static, so the @After method resets both to day for the tests that
 * follow in the same process.
 */
package app.reader.nightmode;

import android.content.Intent;

import com.qq.reader.Launcher;
import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.CommonConfig;

import app.readtask.AdSwitches;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertTrue;

/** R2: the reading page follows the system's night mode when it changed since the page last saw it (Huawei build). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemNightModeTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Launcher app = new Launcher();

    @Test
    public void thePageTurnsDarkWithTheSystem() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // TemporaryFolder deletes the file after the test, so the book path is valid only inside
        // this method.
        File f = dir.newFile("fox.txt");
        Files.write(f.toPath(), "The quick brown fox jumps over the lazy dog.\n".getBytes(StandardCharsets.UTF_8));
        // Set before the book opens, so the reader page is created with night already in its
        // configuration.
        RuntimeEnvironment.setQualifiers("+night");
        Intent intent = new Intent();
        intent.putExtra("com.qq.reader.mark", new Mark().setBookName("Fox").setBookPath(f.getAbsolutePath()).setType(2));
        OpenBook.openBook(intent, app.top());
        // Every step settles and draws the screen, so these shots also give the reader time to lay
        // out its page before the checks.
        app.step("shot reader-open");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReaderPageActivity);
        app.step("shot reader-system-night");
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        assertTrue(CommonConfig.isNightMode && ReaderPageActivity.featureFlagEnabled && AdSwitches.isLastSystemNightMode());
        // The pixel is read near the top-left corner of the page drawn for the current index.
        int bg = reader.mPageCache.getBitmap(com.qq.reader.talmero.kernel.PageIndex.current).getPixel(2, 2);
        // Color.red takes bits 16 to 23: a pixel 0xFF202020 has red 0x20 (32) and passes, white
        // 0xFFFFFFFF has 255 and fails; the hex value is printed on failure.
        assertTrue(Integer.toHexString(bg), android.graphics.Color.red(bg) < 0x30);
    }

    @After
    public void dayAgain() {
        CommonConfig.setNightMode(null, false);
        AdSwitches.setLastSystemNightMode(false);
    }
}
