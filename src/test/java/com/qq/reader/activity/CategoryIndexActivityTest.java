/*
 * Two tests on shelf groups. The first creates a group directly in the mark database and files one
 * local book under its id. It then opens the group list, expects the group's name followed by its
 * count line, and taps the row to reach the group's book list. It deletes the book at the end so
 * the mark database does not keep it. The second registers its own receiver and sends an explicit
 * broadcast to the goto-all receiver class. It then checks the stored category value and that the
 * goto-all action was heard exactly once.
 */
package com.qq.reader.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.qq.reader.Launcher;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.mark.LocalBookHelper;
import com.qq.reader.common.mark.MetroItem;
import com.qq.reader.common.receiver.AppCategoryGotoAllReceiver;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.net.http.AppStateManager;
import bookmark.category.CategoryManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shelf groups: the group list with its book counts, a group's books, and the "all books" receiver. */
@RunWith(RobolectricTestRunner.class)
public class CategoryIndexActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void groupListCountsItsBooksAndOpensThem() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // a group of the mark database (no reachable screen makes one, see README), with one book moved into it
        assertTrue(new CategoryManager(app.top(), new Handler(Looper.getMainLooper())).addCategory("Classics"));
        // id stays -1 if no group named Classics is found; if several match, the last one wins.
        int id = -1;
        for (MetroItem item : BookmarkHandle.getInstance().getAllCategoryDBNew()) {
            if ("Classics".equals(item.getName())) id = item.getId();
        }
        // The path only names a file under the app's files directory; the test never writes that
        // file.
        String path = RuntimeEnvironment.getApplication().getFilesDir() + "/Old Harbour.txt";
        BookmarkHandle.getInstance().addMark(LocalBookHelper.buildLocalMark("Old Harbour.txt", path).setCategoryID(id));

        app.step("open com.qq.reader.activity.CategoryIndexActivity");
        List<String> texts = app.texts();
        int at = texts.indexOf("Classics");
        assertTrue(String.valueOf(texts), at >= 0);
        // The count is read as the text right after the group's name, so this check depends on the
        // row's text order.
        assertEquals(String.valueOf(texts), "1 books", texts.get(at + 1));

        // a tap on the group's row
        CategoryIndexActivity groups = (CategoryIndexActivity) app.top();
        // The row is matched by group name, not by position, so any other groups in the list do
        // not matter.
        for (int i = 0; i < groups.adapter.getCount(); i++) {
            if ("Classics".equals(((MetroItem) groups.adapter.getItem(i)).getName())) shadowOf(groups.listView).performItemClick(i);
        }
        app.step("shot group");
        assertTrue(String.valueOf(app.top()), app.top() instanceof CategoryBooksActivity);
        assertTrue(String.valueOf(app.texts()), app.texts().contains("Old Harbour.txt"));
        BookmarkHandle.getInstance().deleteMarkByPath(path, false);
    }

    @Test
    public void gotoAllReceiverSelectsAllAndTellsTheShelf() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        // The receiver records each action it hears, for the count check below.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter(Constant.BROADCASTRECEIVER_CATEGORY_GOTO_ALL));
        // A non-default category is stored first, so the value read afterwards shows that the
        // receiver replaced it.
        AppStateManager.ChannelResolver.setCategory(context, "Classics");

        // An explicit intent aimed at the receiver class. The goto-all action the test listens for
        // is expected to come from that receiver.
        context.sendBroadcast(new Intent().setClass(context, AppCategoryGotoAllReceiver.class));
        // Idling the main looper delivers the pending broadcasts before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("全部", AppStateManager.ChannelResolver.getStringValue(context, "local_book_category", null));
        assertEquals(1, heard.size());
    }
}
