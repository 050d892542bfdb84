/*
 * Checks that the book-end information page writes its publisher line. It builds a local text book
 * whose tail info carries a publisher, draws the page onto a canvas that records every string
 * passed to drawText, and looks for the prefixed publisher text among them. The app is first
 * started and taken past consent, so that a live activity is there to hand the drawer.
 */
package app.reader.chapterend;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.qq.reader.Launcher;
import com.qq.reader.talmero.model.QRTxtBook;

import app.book.online.OnlineBook;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** The book information page drawn at a book's end: its publisher line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookInfoDrawerTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void thePublisherLineShowsThePublisher() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        QRTxtBook book = new QRTxtBook("Fox", "/books/fox.txt", "Aesop", 0, null, 100001L);
        OnlineBook tail = new OnlineBook();
        tail.setPublisher("Fable Press");
        tail.setCoverUrl("http://covers.example/fox.jpg");
        book.setBookTailInfo(tail);
        final List<String> drawn = new ArrayList<>();
        // Both drawText overloads are overridden, so the drawer is caught whichever form it
        // passes; nothing is actually painted.
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }

            @Override
            public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
                // Only the count characters starting at index are kept: index 2 and count 3 of
                // "abcdef" give "cde".
                drawn.add(new String(text, index, count));
            }
        };
        new BookInfoDrawer(app.top(), 3).drawPage(1920, 1080, canvas, book);
        // The whole list is printed on failure, which shows what the drawer wrote instead.
        assertTrue(String.valueOf(drawn), drawn.contains("出版：Fable Press"));
    }
}
