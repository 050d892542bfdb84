/*
 * Converts the RecyclerView's visible adapter positions into data indices and hands that range to
 * the data provider for exposure dispatch. The adapter must be a
 * NativeBookStoreAdapterForRecyclerView and the layout manager a LinearLayoutManager, since both
 * are cast directly.
 */
package app.bookstore.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bookstore.dataitem.BaseDataProvider;

import com.qq.reader.module.bookstore.qnative.adapter.NativeBookStoreAdapterForRecyclerView;

/**
 * Helper for visible-range exposure dispatch on a BookStore RecyclerView.
 */
public class ListExposureUtils {

    /** Dispatch exposure for all currently visible items in the RecyclerView. */
    public static void reportVisibleExposure(RecyclerView recyclerView, BaseDataProvider dataProvider,
                                      boolean filterNonSlide, boolean slideExpose) {
        // A missing view, provider or adapter ends the call without dispatching.
        if (recyclerView == null || dataProvider == null) return;

        NativeBookStoreAdapterForRecyclerView adapter = recyclerView.getAdapter() != null
                ? (NativeBookStoreAdapterForRecyclerView) recyclerView.getAdapter()
                : null;
        if (adapter == null) return;

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Header rows come before the data rows, so the header count is subtracted. With one
        // header and rows 2 to 5 visible, indices 1 to 4 are passed. With the header on screen the
        // first index can be negative, and when nothing is laid out NO_POSITION (-1) also ends up
        // below zero.
        int firstExposeIndex = layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount();
        int lastExposeIndex = layoutManager.findLastVisibleItemPosition() - adapter.getHeaderLayoutCount();

        dataProvider.dispatchVisibleRange(adapter.getData(), firstExposeIndex, lastExposeIndex,
                filterNonSlide, slideExpose);
    }
}
