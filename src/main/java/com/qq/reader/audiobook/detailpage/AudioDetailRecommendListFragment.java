/*
 * Recommendation list on the audio book detail page. onViewCreated binds the recycler view and
 * builds an AudioDetailRecommendProvider once, using the "bid" argument. Every load path (first
 * load, retry, refresh and load more) asks that provider to load and answer through the handler.
 * handleMessageImp then replaces or extends the adapter data based on requestType, shows the error
 * view for empty or failed results, and decides whether load-more has ended. Visibility statistics
 * are reported when data arrives and whenever the user-visible hint changes.
 */
package com.qq.reader.audiobook.detailpage;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.audio.provider.AudioDetailRecommendProvider;
import app.bookstore.dataitem.BaseDataItem;

import audiobook.store.common.StoreStatHelper;

import com.qq.reader.audiobook.R$color;
import com.qq.reader.audiobook.R$id;
import com.qq.reader.audiobook.R$layout;
import com.qq.reader.audiobook.R$string;
import com.qq.reader.audiobook.home.bean.AudioDetailRecommendListRequestBean;
import com.qq.reader.audiobook.home.bean.AudioDetailRecommendListResponseBean;
import com.qq.reader.audiobook.home.provider.base.AudioReaderBaseListProviderFragment;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.qq.reader.widget.ChapterRecyclerView;
import com.qq.reader.widget.recyclerview.base.BaseQuickAdapter;
import com.qq.reader.widget.recyclerview.loadmore.SimpleLoadMoreView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.List;

public class AudioDetailRecommendListFragment extends AudioReaderBaseListProviderFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Null until initDataProvider runs from onViewCreated and reused after that;
     * onLoadMoreRequested and refreshData expect it to exist.
     */
    public AudioDetailRecommendProvider dataProvider;
    public String bookId;
    /**
     * Passed with each StoreStatHelper report. It becomes true when the views are bound and then
     * follows setUserVisibleHint.
     */
    public boolean visibleToUser = false;

    @Override
    public void onRetry() {
        super.onRetry();
        if (dataProvider != null) {
            dataProvider.loadRecommendData(handler);
            hideErrorView();
            showLoadingView();
        }
    }

    @Override
    public SimpleLoadMoreView createLoadMoreView() {
        return new SimpleLoadMoreView();
    }

    /**
     * 判断是否将loadmore置为end
     *
     * @return 是否已置为end
     */
    public final boolean checkLoadMoreEnd() {
        // Loading stays open only when the list has fewer than 6 rows and the provider returned a
        // non-empty page with a response. Example: 4 rows plus a fresh non-empty page keeps
        // loading, while 6 rows or an empty page ends it. Without a provider, an adapter or an
        // attached activity, nothing changes and the result is false.
        if (dataProvider != null
                && adapter != null
                && getActivity() != null) {
            List<BaseDataItem> newItems = dataProvider.getItems();
            AudioDetailRecommendListResponseBean response = dataProvider.getResponse();
            if (adapter.getCount() < 6 && newItems != null && newItems.size() > 0 && response != null) {
                return false;
            }
            adapter.loadMoreEnd();
            loadMoreView.setLoadMoreViewBgColor(getResources().getColor(R$color.share_bg));
            loadMoreView.setLoadEndText(getString(R$string.load_more_status_end));
            return true;
        }
        return false;
    }

    public final void initDataProvider() {
        if (dataProvider == null) {
            AudioDetailRecommendListRequestBean requestBean = new AudioDetailRecommendListRequestBean();
            HashMap params = getArgumentsMap();
            if (params != null) {
                try {
                    // String.valueOf turns a missing "bid" into the text "null", not a null id.
                    bookId = String.valueOf(params.get("bid"));
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
            requestBean.mStatPageInfo = new StatEvent.PageInfo("Listen_zone_two");
            requestBean.adid = bookId;
            dataProvider = new AudioDetailRecommendProvider(requestBean);
        }
        // This runs on every onViewCreated, so a recreated view reloads through the existing
        // provider.
        dataProvider.loadRecommendData(handler);
    }

    public final void initViews2() {
        rootView.setBackgroundColor(getResources().getColor(R$color.new_oppo_color_c103));
        recyclerView = (ChapterRecyclerView) rootView.findViewById(R$id.refresh_target_view);
        visibleToUser = true;
    }

    @Override
    public boolean handleMessageImp(Message msg) {
        if (dataProvider == null || adapter == null) {
            return false;
        }

        switch (msg.what) {

            // 数据加载成功
            case 11000000:
                // Request types 0 and 1 replace the list, type 2 appends a page, and any other
                // type only hides the loading view.
                if (requestType == 0 || requestType == 1) {
                    StoreStatHelper.reportVisibleRange(recyclerView, dataProvider, visibleToUser, false);
                    List<BaseDataItem> tmpItems = dataProvider.getItems();
                    if (tmpItems != null && tmpItems.size() > 0) {
                        adapter.setNewData(tmpItems);
                        refreshLayout.setRefreshing(false);

                        // 判断并设置LoadMore为END
                        checkLoadMoreEnd();
                    } else {
                        showErrorView();
                        dataProvider.setExpireTime(0L);
                    }
                    hideLoadingView();
                } else if (requestType == 2) {
                    StoreStatHelper.reportVisibleRange(recyclerView, dataProvider, visibleToUser, false);
                    adapter.addData(dataProvider.getItems());
                    // A page is marked complete only when load-more was not just ended, so the two
                    // states are never both set for one page.
                    if (!checkLoadMoreEnd()) {
                        adapter.loadMoreComplete();
                    }
                    hideLoadingView();
                } else {
                    hideLoadingView();
                }
                Log.d("AudioDetailRecommendListFragment", "handleMessageImp:  打印DataProvider数据: " + dataProvider.getRawJson());
                return true;
            // 数据加载失败
            case 11000001:
                hideLoadingView();
                // On failure, rows already shown are kept and the error view is hidden; only an
                // empty list loses its headers and shows the error view.
                if (adapter.getCount() <= 0) {
                    adapter.removeAllHeaderView();
                    showErrorView();
                } else {
                    hideErrorView();
                }
                return true;
            default:
                break;

        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R$layout.chapter_recycle_layout, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Detaches the provider from the shared ReaderDataLoader before the fragment is torn down.
        ReaderDataLoader.getInstance().unReceiveData(dataProvider);
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        dataProvider.loadRecommendData(handler);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews2();
        initDataProvider();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The field is updated before the super call and the report, so both see the new
        // visibility.
        visibleToUser = isVisibleToUser;
        Log.d("AudioDetailRecommendListFragment", "setUserVisibleHint: isVisibleToUser: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        StoreStatHelper.reportVisibleRange(recyclerView, dataProvider, isVisibleToUser, true);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        dataProvider.loadRecommendData(handler);
    }
}
