/*
 * Shows a two-column grid of audio categories inside the shared list fragment and fills it from a
 * NativeBookCategoryProvider. The base class's onViewCreated builds the list views first; then
 * initRecyclerView changes that setup and loadData starts the request with weakHandler.
 * handleMessageImp sends success codes to showData, which adds the provider's items, and failure
 * codes to refreshEmptyState. The error page's retry goes to onRetry, which asks the same provider
 * again. An exposure event is sent on every resume, and its name depends on audioFrom.
 */
package com.qq.reader.audiobook.home.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.provider.NativeBookCategoryProvider;

import com.qq.reader.audiobook.home.bean.NativeBookCategoryProviderRequestBean;
import com.qq.reader.audiobook.home.provider.base.AudioReaderBaseListProviderFragment;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.tencent.mars.xlog.Log;

/**
 * 音频分类展示碎片.
 */
public class NativeBookCategoryProviderFragment extends AudioReaderBaseListProviderFragment
        implements Handler.Callback {

    public static final String TAG = NativeBookCategoryProviderFragment.class.getSimpleName();
    /**
     * Built the first time loadData runs and then reused, so onRetry and showData read the same
     * instance.
     */
    public NativeBookCategoryProvider provider;
    /**
     * Comes from the "from" argument in onCreate and is copied into the request only when the
     * provider is first built.
     */
    public String audioFrom;

    /**
     * 重试
     */
    @Override
    public void onRetry() {
        super.onRetry();
        // Before loadData has built a provider, a retry only runs the base hook and the page stays
        // as it is.
        if (provider != null) {
            provider.loadCategoryData(weakHandler, false);
            hideErrorView();
            showLoadingView();
        }
    }

    public final void reportExposure() {
        // The match ignores case, so "VIP" and "Vip" also send the event with beacon J_104; any
        // other value, null included, sends the plain event.
        if ("vip".equalsIgnoreCase(audioFrom)) {
            ExposureEvent exposureEvent = new ExposureEvent.Builder("month_listen_class")
                                                  .setBeaconId("J_104")
                                                  .build();
            exposureEvent.commit();
        } else {
            ExposureEvent exposureEvent = new ExposureEvent.Builder("class_listen").build();
            exposureEvent.commit();
        }
    }

    public final void loadData() {
        if (provider == null) {
            NativeBookCategoryProviderRequestBean requestBean = new NativeBookCategoryProviderRequestBean();
            requestBean.setAudioFrom(audioFrom);
            provider = new NativeBookCategoryProvider(requestBean);
        }
        // Runs on every call, even when the provider already exists, and passes the same
        // weakHandler whose replies reach handleMessageImp.
        provider.loadCategoryData(weakHandler, false);
    }

    public final void initRecyclerView() {
        Log.i(TAG, "initView");
        // Uses the adapter and RecyclerView that the base initViews has just created, so it must
        // run after super.onViewCreated.
        adapter.removeAllHeaderView();
        // With two columns, positions 0 and 1 form the first row, and the item decoration below
        // relies on that.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.addItemDecoration(new ItemDecoration(DisplayUtils.dp2px(getActivity(), 8)));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // The base class turned load-more on; a category list has only one page, so it is turned
        // off here.
        adapter.setEnableLoadMore(false);
        /* *
         * 去掉下拉刷新
         */
        refreshLayout.setOnRefreshListener(null);
        refreshLayout.setRefreshEnabled(false);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * 没有数据时显示错误页
     */
    public final void refreshEmptyState() {
        super.hideLoadingView();
        super.hideErrorView();

        // After a failure, an adapter that already holds, say, 12 items keeps showing them; only
        // an empty adapter gets the error page.
        if (adapter.getItemCount() <= 0) {
            showErrorView();
        } else {
            super.hideErrorView();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return handleMessageImp(msg);
    }

    @Override
    public boolean handleMessageImp(Message msg) {
        // 500000, 500001 and 11000000 are treated as success, and 500004 and 11000001 as failure;
        // any other code goes to the base class.
        switch (msg.what) {
            case 500000:
            case 500001:
            case 11000000:
                Log.i(TAG, "handleMessageImp displayImage success");
                showData(msg);
                return true;
            case 500004:
            case 11000001:
                Log.i(TAG, "handleMessageImp displayImage failed");
                refreshEmptyState();
                return true;
            default:
                break;
        }
        return super.handleMessageImp(msg);
    }

    public final void showData(Message msg) {
        // A reply that is null or empty shows the error page instead of the list; either way the
        // loading view is hidden at the end.
        if (provider.getItems() != null && provider.getItems().size() != 0) {
            adapter.addData(provider.getItems());
            hideErrorView();
            hideErrorView();
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            showErrorView();
        }

        adapter.loadMoreComplete();
        hideLoadingView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Must happen before onViewCreated, because loadData puts audioFrom into the request.
            audioFrom = getArguments().getString("from");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reportExposure();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grid has to be set up before loadData asks for data, so that showData always finds
        // the adapter attached.
        initRecyclerView();
        loadData();
    }

    public class ItemDecoration extends RecyclerView.ItemDecoration {
        public int offset;

        public ItemDecoration(int offset) {
            this.offset = offset;
        }

        /* *
         * 注释：用来设置item顶部间距
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            final int pos = parent.getChildLayoutPosition(view);
            // Only the Huawei flavor sets an offset: the first two positions get an 8dp top gap
            // and the rest get 0; on other flavors outRect is left as it is.
            if (FlavorUtils.isHuaWei()) {
                if (pos == 0 || pos == 1) {
                    outRect.top = offset;
                } else {
                    outRect.top = 0;
                }
            }
        }
    }
}
