/*
 * Robolectric test of the reading page's ad layers: it loads the ad rules, opens a 300-paragraph
 * text book at no discount, and turns pages, up to 20, until one of the page's layers is visible.
 * That layer must show the placeholder text, and leaving the reader must release its ad manager.
 */
package com.qq.reader.module.readpage.layer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlefen.cooperate.ad.api.AdApiTest;
import com.qq.reader.Launcher;
import com.qq.reader.talmero.R;
import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.common.adv.AdvLogicManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.module.readpage.ReaderPageLayer;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertTrue;

/** D4: the reading page's ad layers show an ad on the ad lines the server's rules put on the pages; no network fills it, so it is the placeholder ad. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderPageAdLayerTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Launcher app = new Launcher();

    @Test
    public void aPageWithAnAdLineShowsThePlaceholderAdOverIt() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // The cast gives access to the rule arrays this test waits on.
        AdvLogicManager logic = (AdvLogicManager) AdvLogicManager.getInstance();
        AdApiTest.loadAdConfig();
        // Reading starts only after both arrays of the rules have been parsed.
        AdApiTest.await(() -> logic.paragraphBookTypeArray != null && logic.insertPageBookTypeArray != null);

        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 300; i++) {
            sb.append("Paragraph ").append(i).append(": the quick brown fox jumps over the lazy dog.\n");
        }
        File f = dir.newFile("fox.txt");
        Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        // a book read at no discount: book type 2 of the rules' types 1 and 2
        Mark mark = new Mark().setBookName("Fox book").setBookPath(f.getAbsolutePath()).setType(2).setDiscount(0);
        Intent intent = new Intent();
        intent.putExtra("com.qq.reader.mark", mark);
        OpenBook.openBook(intent, app.top());
        app.step("shot reader-ad-open");
        ReaderPageActivity reader = (ReaderPageActivity) app.top();

        ReaderPageLayer shown = null;
        // The outer loop stops at the first page with a visible layer or after 20 pages.
        for (int page = 0; page < 20 && shown == null; page++) {
            // No break here, so if several layers show, the last visible one in the list is taken.
            for (ReaderPageLayer layer : reader.mPageRender.getPageLayers().getReaderPageLayerList()) {
                if (layer.getLayerView().getVisibility() == View.VISIBLE) {
                    shown = layer;
                }
            }
            if (shown == null) {
                // A failed page turn fails the test before the search ends.
                assertTrue(reader.nextPage());
            }
        }
        assertTrue("no ad layer shown", shown != null);
        app.step("shot reader-ad");
        TextView ad = ((ViewGroup) shown.getLayerView()).findViewById(R.id.read_external_read_page_error);
        // The text view must exist in the layer and start with the placeholder's text.
        assertTrue(String.valueOf(ad), ad != null && ad.getText().toString().startsWith("精品免费好书"));

        // leaving the page gives the layers' ads back
        ReaderPageLayerAdv adLayer = (ReaderPageLayerAdv) shown;
        app.step("back");
        // Polls until the layer's ad manager reports release after the back step.
        AdApiTest.await(() -> adLayer.getmReadExternalAdManager().released);
    }
}
