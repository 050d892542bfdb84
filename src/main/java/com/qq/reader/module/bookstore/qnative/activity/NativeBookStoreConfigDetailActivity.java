package com.qq.reader.module.bookstore.qnative.activity;

/**
 * The detail page of a book in the store: the native "DetailPage" of the book given by
 * "URL_BUILD_PERE_BOOK_ID".
 */
public class NativeBookStoreConfigDetailActivity extends NativeBookStoreTwoLevelActivity {

    public static final String PAGE_NAME = "DetailPage";
    public static final String EXTRA_BOOK_ID = "URL_BUILD_PERE_BOOK_ID";

    @Override
    protected String getDefaultPageName() {
        return PAGE_NAME;
    }

    /**
     * The book of the page, 0 when the intent names none.
     */
    public long getBookId() {
        return getIntent().getLongExtra(EXTRA_BOOK_ID, 0L);
    }
}
