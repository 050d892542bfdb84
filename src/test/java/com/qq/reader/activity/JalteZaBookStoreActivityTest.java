package com.qq.reader.activity;

import android.content.Intent;
import android.view.View;

import com.qq.reader.Launcher;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The month-VIP category screen lists the categories of the chosen readers, two a row, with their VIP books' counts. */
@RunWith(RobolectricTestRunner.class)
public class JalteZaBookStoreActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void toMainScreen() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
    }

    @Test
    public void boysCategoriesAreListedWithTheirVipBookCounts() throws Exception {
        app.top().startActivity(new Intent(app.top(), JalteZaBookStoreActivity.class).putExtra("month_book_store_sex", 1));
        app.step("shot vipcategories");
        assertTrue(String.valueOf(app.top()), app.top() instanceof JalteZaBookStoreActivity);
        String texts = String.join("|", app.texts());
        assertTrue(texts, texts.contains("Fantasy|0 books|Urban|1 book|History|1 book|Sci-Fi|0 books"));
    }

    @Test
    public void fewerThanFourCategoriesShowNothing() throws Exception {
        app.top().startActivity(new Intent(app.top(), JalteZaBookStoreActivity.class).putExtra("month_book_store_sex", 2));
        app.step("shot vipcategories-girl");
        String texts = String.join("|", app.texts());
        // the answer came (the loading view is gone), but the catalogue holds three girls' categories and the
        // screen fills its list only from four on
        int loading = app.top().getResources().getIdentifier("end_book_loading", "id", app.top().getPackageName());
        assertEquals(View.GONE, app.top().findViewById(loading).getVisibility());
        assertTrue(texts, !texts.contains("Romance"));
    }

    @Test
    public void fewerThanFourCategoriesOnTheFirstLoadShowTheFailureView() throws Exception {
        app.top().startActivity(new Intent(app.top(), JalteZaBookStoreActivity.class).putExtra("month_book_store_sex", 2));
        app.step("wait 100");
        // an empty list would leave the screen blank: the failure view offers a retry instead
        int failed = app.top().getResources().getIdentifier("end_book_failed", "id", app.top().getPackageName());
        assertEquals(View.VISIBLE, app.top().findViewById(failed).getVisibility());
    }
}
