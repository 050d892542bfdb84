/*
 * Base fragment for book store list pages. It inflates one root layout, or reuses it, and once the
 * view exists it binds the refresh layout, the recycler with its adapter and load-more footer, and
 * the loading, error and no-network views. Binding ends by copying the views into the m-prefixed
 * aliases and then calling sendLoadMessage, which pages override to fetch their data. The refresh,
 * load-more and retry callbacks are empty hooks for pages to fill in. The show and hide helpers
 * toggle the state views, and each one ignores a view the layout lacks.
 */
package com.qq.reader.module.bookstore.qnative.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.base.widget.refresh.RefreshListener;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.module.bookstore.qnative.adapter.NativeBookStoreAdapterForRecyclerView;
import com.qq.reader.widget.recyclerview.base.BaseQuickAdapter;
import com.qq.reader.widget.recyclerview.loadmore.SimpleLoadMoreView;
import com.qq.reader.widget.refreshlayout.RefreshLayout;

public class ReaderBaseListProviderFragment extends ReaderBaseProviderFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, RefreshListener {
    public View rootView;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public NativeBookStoreAdapterForRecyclerView adapter;
    public View loadingView;
    public View errorView;
    public View noNetworkView;
    public SimpleLoadMoreView loadMoreView;
    // The same objects under the names the list pages use.
    public NativeBookStoreAdapterForRecyclerView mAdapter;
    public RecyclerView mRecyclerView;
    public RefreshLayout mPullRefreshLayout;
    public SimpleLoadMoreView mLoadMoreView;
    /**
     * Takes the handler inherited from BaseFragment when the field is initialized, so it holds
     * whatever weakHandler referred to at that moment.
     */
    public Handler mHandler = weakHandler;

    public View getNoNetworkView() {
        return noNetworkView;
    }

    /**
     * Hook that initViews calls before wiring the adapter, so a page can override it to supply its
     * own footer.
     */
    public SimpleLoadMoreView createLoadMoreView() {
        return new SimpleLoadMoreView();
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public void hideNoNetworkView() {
        if (noNetworkView != null) {
            noNetworkView.setVisibility(View.GONE);
        }
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Final, so pages cannot change the binding order. It runs from onViewCreated each time the
     * view is created, so a reused root gets a new adapter each time.
     */
    public final void initViews() {
        // With no host activity nothing is bound and sendLoadMessage is not called, so the fields
        // keep their earlier values.
        if (getActivity() == null) {
            return;
        }
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refresh_layout);
        loadingView = rootView.findViewById(R.id.loading_view);
        errorView = rootView.findViewById(R.id.error_layout);
        noNetworkView = rootView.findViewById(R.id.no_network_view);
        // The recycler, adapter and listeners are set up only when the layout has both a refresh
        // layout and a refresh_target_view; otherwise recyclerView and adapter keep their earlier
        // values, which may be null.
        if (refreshLayout != null) {
            recyclerView = (RecyclerView) rootView.findViewById(R.id.refresh_target_view);
            if (recyclerView != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                adapter = new NativeBookStoreAdapterForRecyclerView(getActivity(), null);
                refreshLayout.setOnRefreshListener(this);
                loadMoreView = createLoadMoreView();
                adapter.setReaderLoadMoreView(loadMoreView);
                adapter.setEnableLoadMore(true);
                // Registers this fragment with the adapter for this recycler, so
                // onLoadMoreRequested is the callback for loading further items.
                adapter.setOnLoadMoreListener(this, recyclerView);
                recyclerView.setAdapter(adapter);
            }
        }
        // The loading view stays visible until a page hides it, while the error view is hidden a
        // few steps below.
        showLoadingView();
        if (errorView != null) {
            errorView.setOnClickListener(v -> {
                onRetryClick();
            });
        }
        // The button inside the error layout gets its own listener, so tapping it calls
        // Utility.openWifiOrDataStrings instead of onRetryClick.
        if (errorView != null && errorView.findViewById(R.id.qb_error_layout_button) != null) {
            errorView.findViewById(R.id.qb_error_layout_button).setOnClickListener(v -> {
                Utility.openWifiOrDataStrings(getContext());
            });
        }
        hideErrorView();
        // The aliases are assigned before sendLoadMessage, so a page's load code can use either
        // name.
        mAdapter = adapter;
        mRecyclerView = recyclerView;
        mPullRefreshLayout = refreshLayout;
        mLoadMoreView = loadMoreView;
        sendLoadMessage();
    }

    /**
     * Asks the page's data once the list is made; pages that load send their load message here.
     */
    public void sendLoadMessage() {
    }

    /**
     * Empty hook, run when the error view is tapped.
     */
    public void onRetryClick() {

    }

    public void showErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the error and loading views only when the no-network view exists.
     */
    public void showNoNetworkView() {
        if (noNetworkView != null) {
            noNetworkView.setVisibility(View.VISIBLE);
            hideErrorView();
            hideLoadingView();
        }
    }

    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated root is kept when the view is re-created, so later calls return the same
        // view instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_local_filter, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Empty hooks for load-more and pull-to-refresh, which pages override.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    public void onRefreshStateChanged(int state) {

    }

    @Override
    public void onRefresh() {

    }

    public void onRefreshReset() {

    }
}
