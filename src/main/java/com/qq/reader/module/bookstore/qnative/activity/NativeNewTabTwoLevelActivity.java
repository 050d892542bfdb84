/*
 * Opens a book store second-level screen whose action bar divider is hidden on each resume.
 */
package com.qq.reader.module.bookstore.qnative.activity;

public class NativeNewTabTwoLevelActivity extends NativeBookStoreTwoLevelActivity {

    @Override public void onResume() {
        super.onResume();
        getReaderActionBar().hideDivider();
    }
}
