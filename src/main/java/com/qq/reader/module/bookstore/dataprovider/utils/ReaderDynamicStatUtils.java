/*
 * Forwards visibility changes of a book-store RecyclerView to its data provider, together with the
 * range of data items now on screen. It reads the adapter's data list and header count and the
 * layout manager's visible positions, then turns adapter positions into data-list indexes before
 * calling the provider.
 */
package com.qq.reader.module.bookstore.dataprovider.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.reader.module.bookstore.dataprovider.ReaderBaseDataProvider;
import com.qq.reader.module.bookstore.qnative.adapter.NativeBookStoreAdapterForRecyclerView;

public class ReaderDynamicStatUtils {


    /**
     * dynamic stat的回调处理方法
     */
    public static void setUserVisibleHint(RecyclerView recyclerView, ReaderBaseDataProvider provider, boolean isVisibleToUser, boolean isFromActivity) {
        if (recyclerView != null && provider != null) {
            NativeBookStoreAdapterForRecyclerView nativeBookStoreAdapter = null;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                // The cast throws ClassCastException if the adapter is of any other type; it is
                // not checked first.
                nativeBookStoreAdapter = (NativeBookStoreAdapterForRecyclerView) adapter;
            }
            if (nativeBookStoreAdapter == null) {
                return;
            }

            // The layout manager must be a LinearLayoutManager or a subclass of it, or this cast
            // throws.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Header rows are subtracted so the positions index into getData(). For example, first
            // visible 3 with 2 headers gives data index 1; while a header is on screen the result
            // can be negative.
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition() - nativeBookStoreAdapter.getHeaderLayoutCount();
            int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition() - nativeBookStoreAdapter.getHeaderLayoutCount();

            provider.setUserVisibleHint(nativeBookStoreAdapter.getData(), firstVisiblePosition, lastVisiblePosition, isVisibleToUser, isFromActivity);
        }
    }
}
