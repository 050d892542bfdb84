package format.epub;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** R9: an image inside a book file (path, offset, length) opens full screen through the imagefile scheme. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Launcher app = new Launcher();

    @Test
    public void showsTheImageStoredInsideTheBookFile() throws Exception {
        app.step("start");
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // the image sits after 100 bytes of other book data
        byte[] book = new byte[100 + png.size() + 50];
        System.arraycopy(png.toByteArray(), 0, book, 100, png.size());
        File f = dir.newFile("book.epub");
        Files.write(f.toPath(), book);

        // the link a book page hands over: path, offset and length, separated by NUL characters
        app.step("open imagefile://" + f.getAbsolutePath() + "%00100%00" + png.size());
        app.step("shot image-view");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ImageViewActivity);
        Bitmap shown = ((ImageViewActivity) app.top()).bitmap;
        assertNotNull(shown);
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(5, 5));
    }
}
