package com.qq.reader.module.feed.swipe;

import android.view.View;

import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;
import com.nhaarman.listviewanimations.util.ListViewWrapper;

/**
 * A feed swipe listener that dismisses the row it flings: the row leaves the data set, the
 * dismiss callback is told its position, and the recycled row view is put back to its normal
 * look.
 */
public class FeedSwipeDismissTouchListener extends FeedSwipeTouchListener {

    private final OnDismissCallback mCallback;

    public FeedSwipeDismissTouchListener(ListViewWrapper listViewWrapper, OnDismissCallback callback) {
        super(listViewWrapper);
        mCallback = callback;
    }

    @Override
    protected void afterViewFling(View view, int position) {
        if (mCallback != null) {
            mCallback.onDismiss(getListViewWrapper().getListView(), new int[]{position});
        }
        restoreViewPresentation(view);
    }

    @Override
    protected boolean willLeaveDataSetOnFling(View view, int position) {
        return true;
    }
}
