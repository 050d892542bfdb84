package com.qq.reader.activity;

import com.qq.reader.Launcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreTwoLevelActivity;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.jump.JumpUtils;
import app.store.category.model.CategoryItem;
import app.store.category.page.AudioCategoryPage;

import static org.junit.Assert.assertTrue;

/**
 * The listen zone, opened by the "listenzone" link: its recommend tab lists the audio categories with their books, its
 * category tab the categories; the "audiosecondpage" link lists a category's audio books.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeListenZoneTabActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    @Test
    public void listenZoneLinkShowsItsTwoTabs() throws Exception {
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/discover/listenzone", null);
        app.step("shot listen-zone");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeListenZoneTabActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("Recommended") && texts.contains("Categories"));
        assertTrue(texts, texts.contains("Fantasy") && texts.contains("Listen: The Hidden River"));
        // the category tab's right pane (AudioCategoryPage) holds the audio categories the server answered
        List<String> names = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>(((FragmentActivity) app.top()).getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            fragments.addAll(f.getChildFragmentManager().getFragments());
            if (f instanceof NativePageFragmentforOther && ((NativePageFragmentforOther) f).holdPage instanceof AudioCategoryPage) {
                for (CategoryItem c : ((AudioCategoryPage) ((NativePageFragmentforOther) f).holdPage).getCategoryList()) names.add(c.getCategoryName());
            }
        }
        assertTrue(String.valueOf(names), names.containsAll(List.of("Fantasy", "Urban", "History", "Sci-Fi")));
    }

    @Test
    public void audioSecondPageLinkListsTheCategorysAudioBooks() throws Exception {
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/discover/audiosecondpage?actionId=4&title=Sci-Fi", null);
        app.step("shot audio-second-page");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreTwoLevelActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("Listen: The Broken City") && texts.contains("Listen: The Silent Orbit"));
        assertTrue(texts, !texts.contains("Listen: The Last Star"));
    }
}
