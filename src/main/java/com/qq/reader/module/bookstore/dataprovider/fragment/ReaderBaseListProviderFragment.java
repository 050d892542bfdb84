/*
 * Base fragment for list pages fed by data providers. onCreateView inflates getLayoutId once and
 * keeps the view. onViewCreated then wires a RefreshLayout to a vertical RecyclerView whose
 * adapter has a load-more footer, with this fragment as both refresh and load-more listener, plus
 * an error layer with retry and network-settings buttons. The page starts with loading shown and
 * error hidden; refresh and load-more only record loadState, and the retry, scroll-to-top, reload
 * and load-callback hooks do nothing here.
 */
package com.qq.reader.module.bookstore.dataprovider.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.base.widget.refresh.RefreshListener;

import com.qq.reader.common.login.R;
import com.qq.reader.common.reddot.ThreadUtil;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.module.bookstore.qnative.adapter.NativeBookStoreAdapterForRecyclerView;
import com.qq.reader.module.bookstore.qnative.fragment.ReaderBaseProviderFragment;
import com.qq.reader.widget.recyclerview.base.BaseQuickAdapter;
import com.qq.reader.widget.recyclerview.loadmore.SimpleLoadMoreView;
import com.qq.reader.widget.refreshlayout.RefreshLayout;
import com.tencent.mars.xlog.Log;

public class ReaderBaseListProviderFragment extends ReaderBaseProviderFragment implements BaseQuickAdapter.RequestLoadMoreListener, RefreshListener {
   public NativeBookStoreAdapterForRecyclerView adapter;
   public View errorView;
   public View loadingView;
   /**
    * 0 until a gesture arrives, 1 after a pull refresh, 2 after a load-more request; nothing in
    * this class resets it.
    */
   public int loadState = 0;
   public SimpleLoadMoreView loadMoreView;
   public RecyclerView recyclerView;
   public RefreshLayout refreshLayout;
   public View rootView;
   /**
    * The page's message handler (the base fragment's weak handler) that the data providers answer to.
    */
   public android.os.Handler handler = weakHandler;

   /**
    * Called once from setupViews; overriding it swaps in a different footer view.
    */
   public SimpleLoadMoreView createLoadMoreView() {
      return new SimpleLoadMoreView();
   }

   public void hideErrorView() {
      View view = this.errorView;
      if (view != null) {
         view.setVisibility(View.GONE);
      }
   }

   public void hideLoadingView() {
      View view = this.loadingView;
      if (view != null) {
         view.setVisibility(View.GONE);
      }
   }

   /**
    * Does nothing before the fragment has a context. The list, adapter and refresh listener are
    * only set up when both the refresh layout and refresh_target_view exist, so a layout without
    * them gets only the loading and error views.
    */
   public final void setupViews() {
      if (getContext() != null) {
         this.refreshLayout = (RefreshLayout) this.rootView.findViewById(R.id.refresh_layout);
         if (this.refreshLayout != null) {
            // The key is the subclass's simple name, so each page type keeps its own saved
            // pull-refresh time.
            this.refreshLayout.setPullRefreshTimeSaveKey(getClass().getSimpleName());
         }
         this.loadingView = this.rootView.findViewById(R.id.loading_container);
         this.errorView = this.rootView.findViewById(R.id.network_error_layer_container);
         if (this.refreshLayout != null) {
            this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.refresh_target_view);
            if (this.recyclerView != null) {
               this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
               // The adapter starts with null data, and load-more is switched on and bound to this
               // recycler view before the adapter is attached.
               this.adapter = new NativeBookStoreAdapterForRecyclerView(getContext(), null);
               this.refreshLayout.setOnRefreshListener(this);
               this.loadMoreView = createLoadMoreView();
               this.adapter.setReaderLoadMoreView(this.loadMoreView);
               this.adapter.setEnableLoadMore(true);
               this.adapter.setOnLoadMoreListener(this, this.recyclerView);
               this.recyclerView.setAdapter(this.adapter);
            }
         }
         showLoadingView();
         this.errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               ReaderBaseListProviderFragment.this.onRetry();
            }
         });
         // The error layer must contain a wifi_setting child, whose click opens the network
         // settings.
         this.errorView.findViewById(R.id.wifi_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Utility.openWifiOrDataStrings(ReaderBaseListProviderFragment.this.getContext());
            }
         });
         hideErrorView();
      }
   }

   public boolean isErrorViewShown() {
      View view = this.errorView;
      return view != null && view.getVisibility() == View.VISIBLE;
   }

   public void showErrorView() {
      View view = this.errorView;
      if (view != null) {
         view.setVisibility(View.VISIBLE);
      }
   }

   public void showLoadingView() {
      View view = this.loadingView;
      if (view != null) {
         view.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      // Inflates only on the first call; later calls, such as after the view is destroyed and
      // rebuilt, return the same kept view tree.
      if (this.rootView == null) {
         this.rootView = inflater.inflate(getLayoutId(), container, false);
      }
      return this.rootView;
   }

   @Override
   public void onLoadMoreRequested() {
      Log.d("ReaderBaseListProvider", "onLoadMoreRequested: 调用");
      this.loadState = 2;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      setupViews();
   }

   /**
    * A layout returned by an override must keep the ids that setupViews looks up.
    */
   public int getLayoutId() {
      return R.layout.native_book_store_list;
   }

   @Override
   public void onRefresh() {
      Log.d("ReaderBaseListProvider", "onRefresh: 调用");
      // With no network on the flavor that FlavorUtils checks, a long disconnect toast is posted
      // to the UI thread; loadState is set to 1 either way.
      if (!NetUtils.isNetworkConnected() && FlavorUtils.isOPPO()) {
         ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
            @Override
            public void runOnUiThread() {
               ToastUtils.showToast_Long(ReaderBaseListProviderFragment.this.getActivity(), R.string.net_disconnect_toast);
            }
         });
      }
      this.loadState = 1;
   }

   public void onRetry() {
   }

   /**
    * The host tab asks the page to go back to its top and refresh; the list pages scroll and refresh.
    */
   public void scrollToTopAndRefresh() {
   }

   /**
    * The host asks the page to load its data again.
    */
   public void reloadData() {
   }

   @Override
   public void onLoadComplete() {
   }

   @Override
   public void onLoadStateChanged(int state) {
   }
}
