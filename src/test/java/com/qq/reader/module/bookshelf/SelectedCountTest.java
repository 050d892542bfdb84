package com.qq.reader.module.bookshelf;

import android.widget.TextView;

import com.qq.reader.Launcher;
import com.qq.reader.activity.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The shelf's edit header counts the selected books in words, as the shelf formats its selected_n string. */
@RunWith(RobolectricTestRunner.class)
public class SelectedCountTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void editHeaderShowsHowManyBooksAreSelected() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Shelf");
        MainActivity main = (MainActivity) app.top();
        BookShelfFragment shelf = (BookShelfFragment) main.getCurrentFragment();
        shelf.updateSelectedCount(3);
        TextView count = main.findViewById(com.qq.reader.common.login.R.id.select_num);
        assertEquals("3 selected", count.getText().toString());
        shelf.showUnselectedState();
        assertEquals("None selected", count.getText().toString());
    }
}
