/*
 * Shows a book category list fed by a BookCategoryAction provider inside the base list fragment's
 * refresh layout. onViewCreated sets up a two-column grid in initView, then initProvider builds
 * the request from the "key_data" bundle and starts loading with this fragment's handler.
 * handleMessageImp sends the success codes to handleLoadSuccess, which appends the provider's
 * items, and the failure codes to handleLoadFailed. Load more and pull-to-refresh are switched
 * off, so onRetryClick is the only path that loads again.
 */
package com.qq.reader.module.bookstore.dataprovider.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.floatwindow.PlayFloatWindowRegistry;
import app.bookstore.card.BannerCategoryCard;
import app.bookstore.category2.BookCategoryAction;
import monitor.PerformanceMonitor;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.module.bookstore.bean.NativeBookCategoryProviderRequestBean;
import com.qq.reader.module.bookstore.qnative.adapter.NativeBookStoreAdapterForRecyclerView;
import com.qq.reader.module.bookstore.qnative.fragment.ReaderBaseListProviderFragment;
import com.qq.reader.view.EmptyView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

public class NativeBookCategoryProviderFragment extends ReaderBaseListProviderFragment implements Handler.Callback {

    public static final String TAG = NativeBookCategoryProviderFragment.class.getSimpleName();

    /**
     * Created once in initProvider and kept; its getItems supply the cards appended on success.
     */
    public BookCategoryAction provider;

    /**
     * Static accessors used by the anonymous span lookup and the retry click listener.
     */
    public static NativeBookStoreAdapterForRecyclerView getAdapter(NativeBookCategoryProviderFragment fragment) {
        return fragment.adapter;
    }

    public static BookCategoryAction getProvider(NativeBookCategoryProviderFragment fragment) {
        return fragment.provider;
    }

    public static String getPageNameOf(NativeBookCategoryProviderFragment fragment) {
        return fragment.getPageName();
    }

    @Override
    public void reloadPage() {
        // Posts 500002; handleMessageImp here has no case for it, so the superclass handles it.
        if (handler != null) {
            handler.sendEmptyMessage(500002);
        }
    }

    @Override
    public void onRetryClick() {
        super.onRetryClick();
        // Needs a provider, which exists only after initProvider. The error view is then swapped
        // for the loading view until a result message arrives.
        if (provider != null) {
            provider.loadData(handler, false);
            hideErrorView();
            showLoadingView();
        }
    }

    @Override
    public void hideErrorView() {
        super.hideErrorView();
    }

    public final void initProvider() {
        // Only the first call builds a provider. keyData must be a Bundle, and missing keys leave
        // the request fields null. Every call, the first included, starts a new load.
        if (provider == null) {
            NativeBookCategoryProviderRequestBean requestBean = new NativeBookCategoryProviderRequestBean();
            HashMap map = getHashArguments();
            if (map != null && map.get("key_data") != null) {
                Bundle keyData = (Bundle) map.get("key_data");
                requestBean.pageName = keyData.getString("KEY_JUMP_PAGENAME");
                requestBean.urlBuildPereCategory = keyData.getString("URL_BUILD_PERE_CATEGORY");
            }
            provider = new BookCategoryAction(requestBean);
        }
        provider.loadData(handler, false);
    }

    public final void initView() {
        Log.i(TAG, "initView");
        // With no header views, a grid position maps straight to an index in getData(), which the
        // span lookup below relies on.
        adapter.removeAllHeaderView();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                // Banner cards take the whole row and all other cards half of it, so the items
                // after a banner pair up two per row.
                if (getAdapter(NativeBookCategoryProviderFragment.this).getData().get(pos) instanceof BannerCategoryCard) {
                    return 2;
                }
                return 1;
            }
        });
        // 18dp of horizontal padding on both sides of the list, none at the top or bottom.
        recyclerView.setPadding(CommonUtility.dip2px(18), 0, CommonUtility.dip2px(18), 0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        addScrollListener();
        // All data comes from one provider load, so load more and pull-to-refresh are both
        // disabled.
        adapter.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(null);
        refreshLayout.setRefreshEnabled(false);
        // The retry tap is wired only when the no-network view is an EmptyView, and it acts only
        // once a provider exists.
        if (getNoNetworkView() != null && getNoNetworkView() instanceof EmptyView) {
            ((EmptyView)getNoNetworkView()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getProvider(NativeBookCategoryProviderFragment.this) != null) {
                        onRetryClick();
                    }
                }
            });
        }
    }

    public final void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                PlayFloatWindowRegistry.getInstance().onScrolled(getActivity(), dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                PerformanceMonitor.reportRecyclerViewDropFrame(getPageNameOf(NativeBookCategoryProviderFragment.this) + "_RecyclerView", newState);
            }
        });
    }

    public final void handleLoadFailed() {
        super.hideLoadingView();
        super.hideErrorView();
        // If the adapter already holds items, they stay on screen with no error view; only an
        // empty adapter shows the no-network view. For example, a failure after 10 cards were
        // added leaves those 10 visible.
        if (adapter.getCount() <= 0) {
            showNoNetworkView();
        } else {
            super.hideErrorView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayFloatWindowRegistry.getInstance().refreshFloatWindow(getActivity(), false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come before initProvider, so the grid and adapter exist before any result
        // message is handled.
        initView();
        initProvider();
    }

    @Override
    public void initFooterView() {
        super.initFooterView();
    }

    @Override
    public boolean handleMessageImp(Message message) {
        // 500000, 500001 and 11000000 all count as success, and 500004 and 11000001 as failure;
        // other codes go to the superclass.
        switch (message.what) {
            case 500000:
            case 500001:
            case 11000000:
                Log.i(TAG, "handleMessageImp displayImage success");
                handleLoadSuccess(message);
                return true;
            case 500004:
            case 11000001:
                Log.i(TAG, "handleMessageImp displayImage failed");
                handleLoadFailed();
                return true;
        }

        return super.handleMessageImp(message);
    }

    public final void handleLoadSuccess(Message message) {
        // Items are appended with addData, not swapped in. A null or empty list shows the
        // no-network view instead. Loading and error views are hidden in both cases.
        if (provider.getItems() != null && provider.getItems().size() != 0) {
            adapter.addData(provider.getItems());
            hideNoNetworkView();
            hideErrorView();
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            showNoNetworkView();
        }
        adapter.loadMoreComplete();
        hideErrorView();
        hideLoadingView();
    }


    /**
     * Fixed name used in the frame-drop monitor tag.
     */
    public final String getPageName() {
        return "NativeBookCategoryProviderFragment";
    }

    public class ItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Same offset rule as in the category fragment: position 0 gets none, even positions
            // get a left gap of spacing, and odd ones get 0.
            if (parent.getChildLayoutPosition(view) == 0) {
                return;
            } else {
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = spacing;
                } else {
                    outRect.left = 0;
                }
            }

        }
    }
}
