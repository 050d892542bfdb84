package com.qq.reader.activity;

import android.content.Intent;

import com.qq.reader.Launcher;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The search screen, opened by the launcher's "search" shortcut, offers hot words; a typed key shows the store's hits. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void toMainScreen() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    /** The intent of a launcher shortcut as the app declares it. */
    private Intent shortcut(String id) throws Exception {
        android.content.res.XmlResourceParser xml = app.top().getResources().getXml(app.top().getResources()
                .getIdentifier("shortcuts", "xml", app.top().getPackageName()));
        String ns = "http://schemas.android.com/apk/res/android";
        Intent intent = null;
        boolean ours = false;
        for (int e = xml.next(); e != android.content.res.XmlResourceParser.END_DOCUMENT; e = xml.next()) {
            if (e != android.content.res.XmlResourceParser.START_TAG) continue;
            if ("shortcut".equals(xml.getName())) ours = id.equals(xml.getAttributeValue(ns, "shortcutId"));
            if (ours && "intent".equals(xml.getName())) intent = new Intent(xml.getAttributeValue(ns, "action"))
                    .setClassName(xml.getAttributeValue(ns, "targetPackage"), xml.getAttributeValue(ns, "targetClass"));
            if (ours && "extra".equals(xml.getName())) intent.putExtra(xml.getAttributeValue(ns, "name"),
                    xml.getAttributeBooleanValue(ns, "value", false));
        }
        return intent;
    }

    @Test
    public void searchShortcutOpensSearchAndShowsTheHits() throws Exception {
        // the home screen's shortcut (the manifest's res/xml/shortcuts) reaches the main screen as an outside jump with its action
        app.top().startActivity(shortcut("shortcut_search"));
        app.step("shot search");
        assertTrue(String.valueOf(app.top()), app.top() instanceof SearchActivity);
        // before typing, the server's hot words: six of the store's most read books, then a category
        java.util.List<String> hot = app.texts();
        assertTrue(String.valueOf(hot), hot.size() >= 6 && hot.subList(0, 6).stream().allMatch(t -> t.startsWith("The ")));
        app.step("type searchBar=Lantern");
        app.step("click searchBtn");
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("The Golden Lantern"));
        assertTrue(texts, !texts.contains("The Burning City"));
    }

    @Test
    public void aWordWithoutHitsSaysSo() throws Exception {
        app.step("open com.qq.reader.activity.SearchActivity");
        app.step("type searchBar=Zebra");
        String texts = String.join("|", app.step("click searchBtn"));
        app.step("shot search_no_hit");
        assertTrue(texts, texts.contains("No books found") && !texts.contains("Loading"));
    }

    @Test
    public void theListsFooterTakesATapToLoadMore() throws Exception {
        app.step("open com.qq.reader.activity.SearchActivity");
        // the search screen swaps in its own footer after turning load-more on; a tap on it must still load the next page
        com.qq.reader.view.pullupdownlist.XListViewFooter footer = ((SearchActivity) app.top()).nativeListView.getFooterView();
        assertTrue(footer.textView.hasOnClickListeners());
    }
}
