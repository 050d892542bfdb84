/*
 * Lazily builds the search bar view for an activity and opens SearchActivity when the bar is
 * tapped. With a null activity there is never a view, and openSearch does nothing.
 */
package com.qq.reader.module.feed.head;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.qq.reader.R;
import com.qq.reader.activity.SearchActivity;

/**
 * The search bar shown above the store lists: a tap opens the search page.
 */
public class FeedSearchHeader {

    private final Activity mActivity;
    private View mHeaderView;

    public FeedSearchHeader(Activity activity) {
        mActivity = activity;
    }

    /**
     * The header view, inflated on first use.
     */
    public View getHeaderView() {
        // Inflated once and cached, so later calls return the same view; with no activity the
        // result is null.
        if (mHeaderView == null && mActivity != null) {
            mHeaderView = LayoutInflater.from(mActivity).inflate(R.layout.search_top, null);
            mHeaderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSearch();
                }
            });
        }
        return mHeaderView;
    }

    public void openSearch() {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent();
        // The "from" extra is passed as "2" for the search page to read.
        intent.putExtra("from", "2");
        intent.setClass(mActivity, SearchActivity.class);
        mActivity.startActivity(intent);
    }
}
