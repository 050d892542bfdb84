package com.qq.reader.module.feed.activity;

import android.view.View;
import android.view.ViewGroup;

import com.qq.reader.Launcher;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.module.feed.model.FeedOperationModelStyle2;
import com.qq.reader.widget.RefreshView;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The recommend tab: the reader's preference chooses the categories, and a pull to refresh asks the server again by
 * hand, each card moving on to the next books.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTabTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    private void toMainScreen() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    @Test
    public void readersPreferenceChoosesTheCategories() throws Exception {
        // a reader who chose books for girls
        CommonConfig.setWebUserLike(2);
        toMainScreen();
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("Romance|") && texts.contains("Campus|"));
        assertTrue(texts, !texts.contains("Fantasy|The Burning City by Wang Yue"));
    }

    @Test
    public void pullToRefreshShowsTheNextBooksOfEachCategory() throws Exception {
        toMainScreen();
        String before = String.join("|", app.texts());
        assertTrue(before, before.contains("Fantasy|The Burning City by Wang Yue"));
        RefreshView refresh = find(app.top().getWindow().getDecorView());
        assertNotNull(refresh);
        // the user pulls the list down and lets go
        refresh.beginRefresh();
        app.step("shot refreshed");
        String after = String.join("|", app.texts());
        // Fantasy's card held its first three books; now it leads with the fourth
        assertTrue(after, after.contains("Fantasy|The Silent River by Lin Qing"));
        assertTrue(after, !after.contains("The Burning City by Wang Yue"));
    }

    @Test
    public void operationSlotWithOneRankShowsThatRank() throws Exception {
        FeedOperationModelStyle2 item = new FeedOperationModelStyle2();
        JSONObject json = new JSONObject("{\"uistyle\":2,\"ranks\":[{\"title\":\"Hot\",\"bookIds\":[11,12]}]}");
        assertNotNull(item.parse(json));
        assertEquals("Hot", item.getTitle2());
    }

    private static RefreshView find(View v) {
        if (v instanceof RefreshView && v.isShown()) return (RefreshView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RefreshView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
