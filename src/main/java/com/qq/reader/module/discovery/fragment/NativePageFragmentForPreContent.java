/*
 * Loads further pages for a native list fragment and keeps pull-to-refresh on. Each next-page
 * request copies the entry bundle once, stamps the page index and next-page signal, builds the
 * page through NativePageFactory and hands it to PageDataLoader with the fragment's handler.
 */
package com.qq.reader.module.discovery.fragment;

import android.os.Bundle;
import android.view.View;

import app.bookstore.rank.NativePageFactory;
import app.bookstore.rank.PageDataLoader;

import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;

/**
 * 列表功能的Fragment，发现页的列表信息也可以使用
 */
public class NativePageFragmentForPreContent extends NativePageFragmentforOther {

    @Override
    public void onFooterViewUpdate(View view, boolean isreverse) {
        super.onFooterViewUpdate(view, isreverse);
        // Set after the parent's footer update, so pull-to-refresh stays on whatever the parent
        // chose.
        mPullDownView.setPullToRefreshEnabled(true);
    }

    @Override
    public void loadNextPage() {
        // Only state 0 starts a load; setting it to 1 below makes repeat calls do nothing while it
        // stays non-zero.
        if (mLoadNextPageState == 0) {
            if (mHoldPage.hasNextPage()) //由“下一页”信号决定加载数据
            {
                if (mNextBundle == null) {
                    mNextBundle = new Bundle(mEnterBundle);
                }
                long lPageIndex = mHoldPage.getNextPageIndex();//每次加载下一页时，记住新的页号
                // An index of 0 leaves whatever index and signal the reused bundle already holds.
                if (lPageIndex != 0) {
                    mNextBundle.putLong("KEY_PAGEINDEX", lPageIndex);
                    mNextBundle.putString("URL_BUILD_PERE_SIGNAL", "nextpage");
                }
                mNextPage = NativePageFactory.getInstance().createPage(mNextBundle,
                        this);

                mLoadNextPageState = 1;
                mNextPage.setLoadSignal(1001);
                PageDataLoader.getInstance().startTask(getHostActivity(),
                        mNextPage, mHandler, false);
            } else {
                if (mBookListView != null) {
                    mBookListView.noMoreData();
                }
            }
        }
    }
}
