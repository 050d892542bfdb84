package com.qq.reader.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.bookstore.R;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreTwoLevelActivity;

/**
 * The square of selected book reviews, as JumpHelper.openCommentSquare and openCommentArea open it ("title", and a
 * comment area's column in "KEY_ACTIONID"): the two-level screen with the page "comment_square".
 */
@Route(path = "/bookStore/bookCommentIndex")
public class DiscoveryCommentIndexActivity extends NativeBookStoreTwoLevelActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        getIntent().putExtra(EXTRA_TITLE, TextUtils.isEmpty(title) ? getString(R.string.book_review_square) : title);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getDefaultPageName() {
        return "comment_square";
    }
}
