/*
 * Drives the app past its consent and welcome steps, opens the authors' index by its link, and
 * checks three things in turn. First it checks the list of authors. Then it checks that tapping
 * the first author replaces that list with the author's books. Last, it checks that tapping a book
 * opens its detail screen carrying the book's id. After each step the page's authors, books and
 * adapter fields are read straight from the activity.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import com.qq.reader.Launcher;

import app.jump.JumpUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The authors' page by its link: the catalogue's authors, and a tapped author's books. */
@RunWith(RobolectricTestRunner.class)
public class NativeAuthorPageActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void anAuthorShowsTheirBooks() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        JumpUtils.openUrl(app.top(), "unitehnreader://nativepage/discover/authorsindex", null);
        app.step("shot author_page");
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeAuthorPageActivity);
        NativeAuthorPageActivity page = (NativeAuthorPageActivity) app.top();
        // More than one author must be listed, so the first author is not the page's only entry.
        assertTrue(page.authors.size() > 1);
        // The name and count are read before the tap, because the tap empties the authors list
        // (checked below).
        String name = page.authors.get(0).getString("name");
        int count = page.authors.get(0).getInt("bookCount");
        // The row label is built from the count: a count of 1 gives "(1 book)" and a count of 3
        // gives "(3 books)". The click step's texts serve only as the failure message.
        String texts = String.join("|", app.step("click " + name + " (" + count + (count == 1 ? " book)" : " books)")));
        app.step("shot author_page_books");
        // The adapter now holds exactly as many rows as the author's bookCount said.
        assertEquals(count, page.adapter.getCount());
        assertTrue(texts, page.authors.isEmpty());
        // each book row names its own book, and a tap opens it
        String first = page.adapter.getItem(0);
        // At least two books must be loaded, and the first two titles must differ.
        assertTrue(texts, !page.books.get(0).getString("title").equals(page.books.get(1).getString("title")));
        String bid = page.books.get(0).getString("bid");
        app.step("click " + first);
        assertTrue(String.valueOf(app.top()), app.top() instanceof NativeBookStoreConfigDetailActivity);
        // String.valueOf lets a numeric extra still match the bid string.
        assertEquals(bid, String.valueOf(app.top().getIntent().getExtras().get("URL_BUILD_PERE_BOOK_ID")));
    }
}
