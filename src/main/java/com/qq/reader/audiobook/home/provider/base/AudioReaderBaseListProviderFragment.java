/*
 * Base fragment for list pages. It inflates one shared layout, finds the refresh layout, the
 * loading view and the error view, and sets the RecyclerView up with a vertical linear layout and
 * a load-more adapter. initViews runs from onViewCreated, and subclasses override its results
 * after calling super. Refresh and load-more callbacks only record a request type in requestType.
 * Retry from the error view goes to the empty onRetry hook.
 */
package com.qq.reader.audiobook.home.provider.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.base.widget.refresh.RefreshListener;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.base.mvp.adapter.AudioBookStoreAdapterForRecyclerView;
import com.qq.reader.core.utils.Utils;
import com.qq.reader.widget.recyclerview.base.BaseQuickAdapter;
import com.qq.reader.widget.recyclerview.loadmore.SimpleLoadMoreView;
import com.qq.reader.widget.refreshlayout.RefreshLayout;
import com.tencent.mars.xlog.Log;

public class AudioReaderBaseListProviderFragment extends AudioReaderBaseProviderFragment
    implements BaseQuickAdapter.RequestLoadMoreListener, RefreshListener {
  public RecyclerView recyclerView;
  public RefreshLayout refreshLayout;
  public View loadingView;
  public View errorView;
  public View rootView;
  public AudioBookStoreAdapterForRecyclerView adapter;
  public SimpleLoadMoreView loadMoreView;
  /**
   * Set to 1 by onRefresh and 2 by onLoadMoreRequested; it starts at 0.
   */
  public int requestType = 0;

  /**
   * Subclasses can override this to supply a different load-more footer, which initViews installs
   * on the adapter.
   */
  public SimpleLoadMoreView createLoadMoreView() {
    return new SimpleLoadMoreView();
  }

  public void hideErrorView() {
    if (errorView != null) {
      errorView.setVisibility(View.GONE);
    }
  }

  public void hideLoadingView() {
    if (loadingView != null) {
      loadingView.setVisibility(View.GONE);
    }
  }

  public final void initViews() {
    // Without a host activity, every view field stays null and no listeners are attached.
    if (getHostActivity() == null) {
      return;
    }
    refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refresh_layout);
    loadingView = rootView.findViewById(R.id.loading_view);
    errorView = rootView.findViewById(R.id.data_error_view);
    if (refreshLayout != null) {
      // The list and adapter are only created when the refresh layout exists in the inflated
      // layout.
      recyclerView = (RecyclerView) rootView.findViewById(R.id.refresh_target_view);
      if (recyclerView != null) {
        LinearLayoutManager layoutManager =
            new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AudioBookStoreAdapterForRecyclerView(getActivity(), null);
        // The fragment itself receives pull-to-refresh and load-more callbacks.
        refreshLayout.setOnRefreshListener(this);
        loadMoreView = createLoadMoreView();
        adapter.setReaderLoadMoreView(loadMoreView);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
      }
    }
    // The loading view is shown at once, and the error view is hidden below, so a new page starts
    // in the loading state.
    showLoadingView();
    // A tap anywhere on the error view calls onRetry, which subclasses override to request again.
    errorView.setOnClickListener(view -> AudioReaderBaseListProviderFragment.this.onRetry());
    errorView
        .findViewById(R.id.detail_empty_button)
        .setOnClickListener(view -> Utils.openWifiOrDataStrings(getContext()));
    hideErrorView();
  }

  public void onRetry() {}

  /** Subclasses load their first page again. */
  public void reloadData() {}

  public void showErrorView() {
    if (errorView != null) {
      errorView.setVisibility(View.VISIBLE);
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
    // The inflated root is kept, so when the view is created again the same root and its child
    // views come back.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.common_recycle_layout, container, false);
    }

    return rootView;
  }

  @Override
  public void onPullDistanceChanged(int distance) {}

  @Override
  public void onLoadMoreRequested() {
    Log.d("ReaderBaseListProvider", "onLoadMoreRequested: 调用");
    requestType = 2;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
  }

  @Override
  public void onRefresh() {
    Log.d("ReaderBaseListProvider", "onRefresh: 调用");
    requestType = 1;
  }

  @Override
  public void onRefreshComplete() {}
}
