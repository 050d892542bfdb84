/*
 * Reports whether a RecyclerView has stopped scrolling at the bottom of its vertical content. It
 * is meant to be called from a scroll-state callback.
 */
package com.qq.reader.module.bookstore.dataprovider.utils;

import androidx.recyclerview.widget.RecyclerView;

public class CommonUtils {
    /**
     * 系统判断recyclerview是否滑到到底部
     */
    public static boolean isRecyclerViewReachBottom(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // canScrollVertically(1) is false when no further downward scroll is possible.
            if (!recyclerView.canScrollVertically(1)) {
                return true;
            }
        }
        return false;
    }
}
