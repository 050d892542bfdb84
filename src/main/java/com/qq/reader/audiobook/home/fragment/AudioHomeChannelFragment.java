/*
 * Shows a paged home-channel list. initProvider builds a first-page request, adding an actionId
 * from the arguments when one is given, and loads into weakHandler. handleMessageImp replaces or
 * appends adapter data depending on requestType, and checkLoadMoreEnd stops paging on an empty
 * result or pagestamp "0". Vertical scroll distances are passed to the play float window registry,
 * and each resume asks gift cards in the list to query today's listen time.
 */
package com.qq.reader.audiobook.home.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bookstore.dataitem.BaseDataItem;
import app.audio.provider.AudioHomeChannelProvider;
import audiobook.home.card.AudioHomeGiftCard;
import audiobook.store.common.StoreStatHelper;
import app.audio.floatwindow.PlayFloatWindowRegistry;

import com.qq.reader.audiobook.home.bean.AudioHomeChannelRequestBean;
import com.qq.reader.audiobook.home.bean.AudioHomeChannelResponseBean;
import com.qq.reader.audiobook.home.provider.base.AudioReaderBaseListProviderFragment;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.qq.reader.widget.recyclerview.base.BaseQuickAdapter;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class AudioHomeChannelFragment extends AudioReaderBaseListProviderFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    public AudioHomeChannelProvider dataProvider;
    public Bundle arguments = null;
    /**
     * Starts empty; it is copied into the request only when the arguments supply a non-empty
     * value, otherwise the request keeps its own default.
     */
    public String actionId = "";
    public boolean visibleToUser = false;

    @Override
    public void onRetry() {
        super.onRetry();
        if (dataProvider != null) {
            dataProvider.loadHomeChannelData(weakHandler, false);
            hideErrorView();
            showLoadingView();
        }
    }

    /**
     * Returns false when the provider or adapter is missing. Unlike a load-more with pages left,
     * it ends paging on an empty item list, a missing response or pagestamp "0".
     */
    public final boolean checkLoadMoreEnd() {
        if (dataProvider != null && adapter != null) {
            List<BaseDataItem> list = dataProvider.getItems();
            AudioHomeChannelResponseBean response = dataProvider.getResponse();

            if ((list == null || list.size() <= 0)
                    || (response == null || response.getPagestamp().equals("0"))) {
                adapter.loadMoreEnd();
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the provider once, with index 1 for the first page; later calls only reload.
     */
    public final void initProvider() {
        if (null == dataProvider) {
            arguments = getArguments();
            if (arguments != null) {
                try {
                    // Reads the action id under the key KEY_ACTIONID.
                    actionId = arguments.getString("KEY_ACTIONID");
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
            AudioHomeChannelRequestBean request = new AudioHomeChannelRequestBean();
            if (!TextUtils.isEmpty(actionId)) {
                request.actionId = actionId;
            }
            request.mStatPageInfo = new StatEvent.PageInfo("Listen_zone");
            request.index = 1;
            dataProvider = new AudioHomeChannelProvider(request);
        }
        dataProvider.loadHomeChannelData(weakHandler, false);
    }

    /**
     * Also marks the fragment visible. Each call adds another listener, so it is meant to run once
     * per created view.
     */
    public final void registerScrollListener() {
        visibleToUser = true;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Passes the vertical scroll delta dy, with the current activity, to the float
                // window registry.
                PlayFloatWindowRegistry.getInstance().onScrolled(getActivity(), dy);
            }
        });
    }

    /**
     * Walks the items currently in the adapter and asks each AudioHomeGiftCard to query today's
     * listen time. With an empty list, nothing is queried.
     */
    public final void refreshListenTime() {
        if (null != adapter) {
            List<BaseDataItem> list = adapter.getData();
            Log.d("AudioTimeReportLog", "refreshListenBookTime");
            if (list.size() > 0) {
                Log.d("AudioTimeReportLog", "refreshListenBookTime size = " + list.size());
                for (BaseDataItem item : list) {
                    if (item instanceof AudioHomeGiftCard) {
                        ((AudioHomeGiftCard) item).queryTodayListenTime(getActivity());
                    }
                }

            }
        }
    }

    @Override
    public boolean handleMessageImp(Message msg) {
        // Messages that arrive before the provider and adapter exist are left unhandled.
        if(dataProvider == null || adapter == null){
            return false;
        }
        switch (msg.what) {
            case 11000000:
                // requestType 0 and 1 replace the list, 2 appends a page, and any other type only
                // hides the loading view.
                switch (requestType) {
                    case 0:
                    case 1: {
                        StoreStatHelper.reportVisibleRange(recyclerView, dataProvider, visibleToUser, false);
                        List<BaseDataItem> bookList = dataProvider.getItems();
                        if (bookList == null || bookList.size() <= 0) {
                            showErrorView();
                            // An empty first page shows the error view and sets the provider's
                            // expire time to 0.
                            dataProvider.setExpireTime(0);
                        } else {
                            adapter.setNewData(bookList);
                            refreshLayout.setRefreshing(false);
                            checkLoadMoreEnd();
                        }

                        hideLoadingView();
                        break;
                    }
                    case 2: {
                        StoreStatHelper.reportVisibleRange(recyclerView, dataProvider, visibleToUser, false);
                        List<BaseDataItem> items = dataProvider.getItems();
                        adapter.addData(items);
                        // The spinner is marked complete only when more pages remain.
                        if (!checkLoadMoreEnd()) {
                            adapter.loadMoreComplete();
                        }
                        hideLoadingView();
                        break;
                    }
                    default:
                        hideLoadingView();
                }

                Log.d("AudioHomeChannelFragment", "handleMessageImp:  打印DataProvider数据: " + dataProvider.getRawJson());
                return true;

            case 11000001: {
                switch (requestType) {
                    case 0:
                    case 1:
                    // For any type except 2, an error view appears only if the list is empty, so
                    // existing items stay visible; type 2 just ends paging.
                    default: {
                        hideLoadingView();
                        if (adapter.getItemCount() <= 0) {
                            showErrorView();
                        } else {
                            hideErrorView();
                        }
                        break;
                    }
                    case 2: {
                        adapter.loadMoreEnd();
                        break;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Assumes the provider already exists, since it is created in onViewCreated.
        dataProvider.loadHomeChannelData(weakHandler, false);
    }

    @Override
    public void onDestroy() {
        // Unregisters the provider from the shared loader before the fragment tears down.
        ReaderDataLoader.getInstance().unReceiveData(dataProvider);
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // true requests the next page.
        dataProvider.loadHomeChannelData(weakHandler, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The scroll listener is attached before the first load starts.
        registerScrollListener();
        initProvider();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.visibleToUser = isVisibleToUser;
        Log.d("AudioHomeChannelFragment", "setUserVisibleHint: isVisibleToUser: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        StoreStatHelper.reportVisibleRange(recyclerView, dataProvider, isVisibleToUser, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first; if the adapter is still empty at that point,
        // nothing is queried.
        refreshListenTime();
    }
}
