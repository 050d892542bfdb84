/*
 * Shows a paged column list. initProvider builds a first-page request from the fragment arguments,
 * and every load sends its result to weakHandler. handleMessageImp then either replaces or appends
 * adapter data depending on requestType. checkLoadMoreEnd stops paging once the provider has no
 * items, has no response, or returns pagestamp "0". Retry, reload and load-more all call
 * loadColumnData, passing true only for load-more, and visibleToUser is passed to each exposure
 * report.
 */
package com.qq.reader.audiobook.home.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import app.bookstore.dataitem.BaseDataItem;
import app.audio.provider.AudioColumnListProvider;
import audiobook.store.common.StoreStatHelper;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.activity.AudioColumnListActivity;
import com.qq.reader.audiobook.home.bean.AudioColumnListRequestBean;
import com.qq.reader.audiobook.home.bean.AudioColumnListResponseBean;
import com.qq.reader.audiobook.home.provider.base.AudioReaderBaseListProviderFragment;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.qq.reader.widget.recyclerview.base.BaseQuickAdapter;
import com.qq.reader.widget.recyclerview.loadmore.SimpleLoadMoreView;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class AudioColumnListFragment extends AudioReaderBaseListProviderFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * These action fields are copied from the fragment arguments by initProvider; each stays null
     * when its key is absent.
     */
    public String actionId;
    public String action;
    public String actionTag;
    public String actionFlag;
    public Bundle arguments = null;
    public AudioColumnListProvider dataProvider;
    /**
     * Set true when the view is created and then follows setUserVisibleHint; it is passed to every
     * visible-range report.
     */
    public boolean visibleToUser = false;

    @Override
    public void onRetry() {
        super.onRetry();
        if (dataProvider != null) {
            dataProvider.loadColumnData(weakHandler, false);
            hideErrorView();
            showLoadingView();
        }
    }

    @Override
    public SimpleLoadMoreView createLoadMoreView() {
        return new SimpleLoadMoreView();
    }

    /**
     * Returns false when the provider, adapter or activity is missing; the activity check keeps
     * getString from running while the fragment is detached. Otherwise it ends paging on an empty
     * result, a missing response or pagestamp "0", and sets the end text only when a response
     * exists.
     */
    public final boolean checkLoadMoreEnd() {
        if (dataProvider != null && adapter != null && getActivity() != null) {
            List<BaseDataItem> list = dataProvider.getItems();
            AudioColumnListResponseBean response = dataProvider.getResponse();

            if ((list == null || list.size() <= 0)
                    || (response == null || response.getPagestamp().equals("0"))) {
                adapter.loadMoreEnd();
                if (response != null) {
                    loadMoreView.setLoadEndText(getString(R.string.load_more_status_end));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The provider is created only once, with pagestamp 1 for the first page. Later calls skip
     * creation and only trigger a load.
     */
    public final void initProvider() {
        if (null == dataProvider) {
            AudioColumnListRequestBean request = new AudioColumnListRequestBean();
            arguments = getArguments();
            if(arguments != null){
                try{
                    actionId = arguments.getString("actionId");
                    action = arguments.getString("action");
                    actionTag = arguments.getString("actionTag");
                    actionFlag = arguments.getString("actionFlag");
                } catch (Exception e){
                    Log.printErrStackTrace(e,null,null);
                }
            }
            // Tags the request with the page name used in its statistics.
            request.mStatPageInfo = new StatEvent.PageInfo("Listen_zone_two");
            request.pagestamp = 1;
            request.actionId = actionId;
            request.actionTag = actionTag;
            request.action = action;
            request.actionFlag = actionFlag;
            dataProvider = new AudioColumnListProvider(request);
        }
        dataProvider.loadColumnData(weakHandler, false);
    }

    public final void markVisible() {
        this.visibleToUser = true;
    }

    @Override
    public boolean handleMessageImp(Message msg) {
        // Messages that arrive before the provider and adapter exist are left unhandled by
        // returning false.
        if(dataProvider == null || adapter == null){
            return false;
        }
        switch (msg.what) {
            case 11000000:
                // requestType 0 and 1 replace the whole list; type 2 appends a page.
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
                        // The load-more spinner is marked complete only when further pages remain.
                        if (!checkLoadMoreEnd()) {
                            adapter.loadMoreComplete();
                        }
                        hideLoadingView();
                        break;
                    }
                    default:
                        hideLoadingView();
                }
                Log.d("AudioColumnListFragment", "handleMessageImp:  打印DataProvider数据: " + dataProvider.getRawJson());
                return true;

            case 11000001: {
                switch (requestType) {
                    case 0:
                    case 1:
                    // For any type except 2, an error view appears only if the list is empty, so
                    // existing items stay visible. For type 2, paging simply ends.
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
        dataProvider.loadColumnData(weakHandler, false);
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
        // true asks the provider for the next page instead of the first.
        dataProvider.loadColumnData(weakHandler, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be an AudioColumnListActivity, or this cast throws ClassCastException.
        AudioColumnListActivity activity = (AudioColumnListActivity)getActivity();
        // Marked visible before the first load, so the first exposure report counts as visible.
        markVisible();
        initProvider();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.visibleToUser = isVisibleToUser;
        Log.d("AudioColumnListFragment", "setUserVisibleHint: isVisibleToUser: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Reports on every visibility change, with the last argument true.
        StoreStatHelper.reportVisibleRange(recyclerView, dataProvider, isVisibleToUser, true);
    }
}
