package com.qq.reader.plugin.audiobook;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.qq.reader.Launcher;
import com.qq.reader.audiobook.player.AudioBookPlayActivity;
import com.qq.reader.audiobook.player.AudioHost;
import com.qq.reader.common.charge.BookCoinChargeActivity;
import com.qq.reader.common.login.define.LoginConfig;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.jump.JumpHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The episode download page (A8): a picked episode counts in the bottom bar, a bought episode downloads, and back from the coin page returns to it. */
@RunWith(RobolectricTestRunner.class)
public class AudioBookDownloadTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @org.junit.Before
    public void toMainScreen() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        AudioHost.prepare();
    }

    @Test
    public void boughtEpisodeDownloads() throws Exception {
        // episode 3 of this book (20 coins) is bought in the player, with coins enough (the test's own call)
        server.ReaderServer.setBalance(LoginConfig.getLoginUIN(), 100);
        JumpHelper.jumpToBook(app.top(), 900002L, 3, null);
        app.step("shot audio-buy-for-download");
        app.step("click Buy now");
        app.step("shot audio-bought-for-download");
        assertEquals(80, server.ReaderServer.balance(LoginConfig.getLoginUIN()));
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookPlayActivity);

        List<String> texts = app.step("click layout_download");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookDownloadActivity);
        // the episodes come in groups; the one of episode 3 opens
        texts = pick("3-3");
        assertTrue(String.valueOf(texts), texts.contains("Part 3"));
        texts = pick("Part 3");
        app.step("shot audio-download-picked");
        // the bottom bar counts the picked episode; bought (the server's buy record), it costs nothing; the balance shows
        assertEquals("1", ((TextView) app.top().findViewById(com.huawei.hnreader.R.id.tv_selected_chapter_count)).getText().toString());
        assertTrue(String.valueOf(texts), texts.contains("80 coins") && texts.contains("Download free"));
        app.step("click Download free");
        for (int i = 0; i < 100 && !ShadowToast.showedToast("Episodes downloaded: 1"); i++) app.step("wait 100");
        app.step("shot audio-downloaded");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("Episodes downloaded: 1"));
        assertEquals("0", ((TextView) app.top().findViewById(com.huawei.hnreader.R.id.tv_selected_chapter_count)).getText().toString());
        // opened again, the page marks the episode downloaded, and it can't be picked again
        app.step("back");
        app.step("click layout_download");
        texts = pick("3-3");
        assertTrue(String.valueOf(texts), texts.contains("Downloaded"));
        pick("Part 3");
        assertEquals("0", ((TextView) app.top().findViewById(com.huawei.hnreader.R.id.tv_selected_chapter_count)).getText().toString());
    }

    @Test
    public void backFromCoinPage() throws Exception {
        // no coins: the paid episode 4 picked on the download page offers the coin page, and back from it returns here
        server.ReaderServer.setBalance(LoginConfig.getLoginUIN(), 0);
        JumpHelper.jumpToBook(app.top(), 900002L, 1, null);
        app.step("wait 100");
        app.step("click layout_download");
        pick("4-4");
        pick("Part 4");
        app.step("click Recharge and buy");
        assertTrue(String.valueOf(app.top()), app.top() instanceof BookCoinChargeActivity);
        app.step("back");
        assertTrue(String.valueOf(app.top()), app.top() instanceof AudioBookDownloadActivity);
    }

    /** A tap on the row of the episode list that shows the text (a group or an episode). */
    private List<String> pick(String text) throws Exception {
        ExpandableListView list = app.top().findViewById(com.huawei.hnreader.R.id.chapter_choose_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                int pos = list.getPositionForView(row);
                list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
                return app.step("wait 100");
            }
        }
        throw new AssertionError("no row " + text + " in " + app.texts());
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView) return text.equals(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
