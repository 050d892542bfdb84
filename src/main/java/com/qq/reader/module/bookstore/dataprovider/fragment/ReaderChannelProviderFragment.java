/*
 * Shows one bookstore channel tab as a card list inside a parent tab fragment. onViewCreated reads
 * the tab info and push extras from the hash arguments, wires the scroll and refresh listeners,
 * and then builds a ChannelDataProvider once and asks it to load. The provider is handed the
 * fragment's handler, and handleMessage fills, appends to or fails the adapter depending on
 * loadState. It also sets the end-of-list footer and shows or hides the shared float window for
 * the response's float ball. Scroll callbacks keep immersionRatio and scrollOffset up to date, and
 * these drive the parent ReaderDynamicTabFragment's header fade and top-view pinning. A red-dot
 * broadcast receiver lives from onViewCreated to onDestroyView.
 */
package com.qq.reader.module.bookstore.dataprovider.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.floatwindow.PlayFloatWindowRegistry;
import app.bookstore.dataitem.BaseDataItem;
import app.broadcast.BroadcastActions;
import bookstore.card.LanternCard;
import app.bookstore.floatwindow.PlayFloatWindow;
import bookstore.provider.ChannelDataProvider;
import app.channel.tab.state.TabScrollState;
import app.channel.tab.manager.ChannelTabManager;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.ListExposureUtils;
import monitor.PerformanceMonitor;
import app.reader.dialog2.ChannelLoadMoreView;

import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelTabInfo;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.qq.reader.widget.recyclerview.base.BaseQuickAdapter;
import com.qq.reader.widget.recyclerview.loadmore.SimpleLoadMoreView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReaderChannelProviderFragment extends ReaderBaseListProviderFragment implements BaseQuickAdapter.RequestLoadMoreListener, TabScrollState, PlayFloatWindow.FloatWindowCallback {

    /**
     * Created lazily by initProvider and reused afterwards; requestData dereferences it without a
     * check, so no load may be requested before initProvider has run.
     */
    public ChannelDataProvider dataProvider;
    public ChannelTabInfo channelTabInfo;
    public String urlDataExt;
    public DataItemBean floatBall;
    /**
     * Written by setUserVisibleHint and forced to true for two-page tabs; it gates the float
     * window, the header restyling and the visibility flag passed with exposure reports.
     */
    public boolean isUserVisible = false; //页面是否可见

    /**
     * Taken from the parent's float window in setupScrollAndRefresh and stays null under any other
     * parent; the static PlayFloatWindow helpers receive it even when null.
     */
    public PlayFloatWindow tabHelper;
    public StatEvent.PageInfo pageInfo; // 用于埋点的 pageInfo
    /**
     * 当前页面滑动的距离
     */
    public int scrollOffset = 0;
    /**
     * dy of the previous onScrolled call, kept only so the next call can tell whether the scroll
     * direction continued.
     */
    public int scrollDelta = 0;
    /**
     * Starts at 1.0, drops to 0 when the tab is immersive at setup, then is recomputed from the
     * list on each scroll; getTopState treats values below 0.2 as folded.
     */
    public float immersionRatio = 1.0f;
    /**
     * Passed to the ChannelDataProvider constructor and suppresses the page exposure event after a
     * successful load, so setCached must be called before initProvider to have any effect.
     */
    public boolean isCached = false;

    public BroadcastReceiver dataChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the first LanternCard in the adapter has its red dot hidden; the loop stops
            // there, and an empty list or a missing adapter does nothing.
            if (intent != null && intent.getAction().equals(BroadcastActions.rankRedDotAction)) {
                if (adapter == null) return;
                List<BaseDataItem> dataItemList = adapter.getData();
                if (dataItemList.size() > 0) {
                    BaseDataItem dataItem;
                    for (int i = 0; i < dataItemList.size(); i++) {
                        dataItem = dataItemList.get(i);
                        if (dataItem instanceof LanternCard) {
                            ((LanternCard) dataItem).hideRedDot();
                            break;
                        }
                    }
                }
            }
        }

    };

    @Override
    public void onDestroy() {
        // Detaches the provider from the shared loader singleton before teardown.
        ReaderDataLoader.getInstance().unReceiveData(dataProvider);
        if (adapter != null) adapter.notifyHidden();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated; each view creation registers once, so each
        // destroyView must unregister once.
        getActivity().unregisterReceiver(dataChangedReceiver);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab info is only accepted when it really is a ChannelTabInfo; URL_DATA_EXT is cast
        // directly, so a non-String value would throw ClassCastException here.
        HashMap<String, Object> bundle = getHashArguments();
        if (bundle != null) {
            Object tabInfo = bundle.get("channel_tab_info");
            if (tabInfo instanceof ChannelTabInfo) {
                channelTabInfo = (ChannelTabInfo) tabInfo;
            }
            urlDataExt = (String) bundle.get("URL_DATA_EXT");
        }

        // Both calls read channelTabInfo, and initProvider also reads urlDataExt, so they must run
        // after the arguments are read.
        setupScrollAndRefresh();
        initProvider();
        IntentFilter intentFilter = new IntentFilter(BroadcastActions.rankRedDotAction);
        // The receiver is registered with a broadcast permission, so only senders holding
        // CommonConstant.BROADCAST_PERMISSION reach it.
        getActivity().registerReceiver(dataChangedReceiver, intentFilter, CommonConstant.BROADCAST_PERMISSION, null);
    }

    @Override
    public void scrollToTopAndRefresh() {
        super.scrollToTopAndRefresh();
        // Runs only once the handler, provider and views all exist; the header count is the
        // adapter position of the first data item, so the list scrolls to its first card and then
        // shows the refresh spinner.
        if (handler != null && dataProvider != null && refreshLayout != null && recyclerView != null && adapter != null) {
            recyclerView.smoothScrollToPosition(adapter.getHeaderLayoutCount());
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // append is true and loadState is 2, the state that handleMessage treats as adding cards
        // to the end.
        requestData(true, 2);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        if (dataProvider != null) {
            //闪屏页的情况
            if (ChannelTabManager.firstLoad) {
                ChannelTabManager.bindLoadListener(getParentFragment(), new ChannelTabManager.ChannelTabLoadListener() {
                    @Override
                    public void onLoadError() {
                        requestData(false, 2);
                        hideErrorView();
                        showLoadingView();
                    }

                    @Override
                    public void onLoadSuccess(String content) {
                        requestData(false, 2);
                        hideErrorView();
                        showLoadingView();
                    }
                });
            } else {
                requestData(false, 2);
                hideErrorView();
                showLoadingView();
            }
        }
    }

    @Override
    public SimpleLoadMoreView createLoadMoreView() {
        return new ChannelLoadMoreView();
    }

    @Override
    public void hideErrorView() {
        super.hideErrorView();
        // Clears the parent's exposure mark for this tab id; showErrorView sets it again with the
        // current visibility.
        if (getParentFragment() instanceof ReaderDynamicTabFragment && channelTabInfo != null) {
            ((ReaderDynamicTabFragment) getParentFragment()).clearTabExposure(channelTabInfo.getId());
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        if (getParentFragment() instanceof ReaderDynamicTabFragment && channelTabInfo != null) {
            ((ReaderDynamicTabFragment) getParentFragment()).markTabExposed(channelTabInfo.getId(), isUserVisible);
        }
    }

    /**
     * 处理加载完毕的状态
     *
     * @return 是否进入加载完毕状态
     */
    public final boolean handleLoadEnd() {
        // The end state is entered when the provider has no items, has no response, or the
        // response says there is no next page. For example, 10 items with hasNext false call
        // loadMoreEnd and return true. The footer comes from the response and falls back to the
        // default end text; with a null response the footer text is left unchanged.
        if (dataProvider != null && adapter != null) {
            List<BaseDataItem> cardItems = dataProvider.getItems();
            ChannelProviderResponseBean responseBean = dataProvider.getResponse();
            if (!(cardItems != null && cardItems.size() > 0 && responseBean != null && responseBean.isHasNext())) {
                adapter.loadMoreEnd();
                if (responseBean != null) {
                    String footer = responseBean.getFooter();
                    if (!TextUtils.isEmpty(footer))
                        loadMoreView.setLoadEndText(footer);
                    else
                        loadMoreView.setLoadEndText(CommonUtility.getStringById(R.string.load_more_status_end));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing unless the tab info and both views exist, so it must run after the arguments
     * are read in onViewCreated.
     */
    public final void setupScrollAndRefresh() {
        if (channelTabInfo == null || refreshLayout == null || recyclerView == null) {
            return;
        }

        // Two-page tabs get no pull-to-refresh and count as visible; other tabs get top padding
        // from the parent and a per-tab key, made from the class name and the tab id, for the
        // saved pull-refresh time.
        if (channelTabInfo.isTwoPage()) {
            refreshLayout.setRefreshEnabled(false);
            isUserVisible = true; //二级页默认可见
        } else {
            ChannelTabManager.applyTopPadding(rootView, refreshLayout, getParentFragment(), getContext(), isCollapsed());
            refreshLayout.setPullRefreshTimeSaveKey(ReaderChannelProviderFragment.class.getName() + channelTabInfo.getId());
        }
        // An immersive tab starts fully transparent; the post defers the parent's header update
        // until the list's message queue runs, and applies it only if this tab is visible.
        if (isCollapsed()) {
            immersionRatio = 0.0F;
            recyclerView.post(()->{
                if (getParentFragment() instanceof ReaderDynamicTabFragment && isUserVisible) {
                    ((ReaderDynamicTabFragment) getParentFragment()).refreshSearchBarStyle(false);
                    ((ReaderDynamicTabFragment) getParentFragment()).setHeaderOffsetAlpha(immersionRatio);
                }
            });

        }
        if (getParentFragment() instanceof ReaderDynamicTabFragment) {
            tabHelper = ((ReaderDynamicTabFragment) getParentFragment()).getFloatWindow();
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("ReaderChannelProvider", "onScrolled: dx = " + dx + " dy = " + dy);
                // Callbacks with no movement are ignored, so they neither change the offset nor
                // reset the recorded direction.
                if (dx == 0 && dy == 0) return;
                PlayFloatWindow.slideOutOnScroll(tabHelper, dx, getCurrentItem());
                PlayFloatWindowRegistry.getInstance().onScrolled(getActivity(), dy);
                if (channelTabInfo == null || getParentFragment() == null) return;
                if (isCollapsed()) {
                    immersionRatio = ChannelTabManager.setTopBackgroundAlphaFromList(recyclerView, getParentFragment(), adapter, immersionRatio);
                    if (getParentFragment() instanceof ReaderDynamicTabFragment) {
                        ((ReaderDynamicTabFragment) getParentFragment()).refreshSearchBarStyle(false);
                    }
                }
                // The offset grows only while the direction repeats and then is clamped by the
                // parent's ceiling handling. For example, a previous dy of 5 and a new dy of 10
                // add 10, while a previous dy of 10 and a new dy of -3 reset it to 0. The first
                // move in a new direction therefore always resets it.
                if ((dy > 0 && scrollDelta > 0) || (dy < 0 && scrollDelta < 0)) {
                    scrollOffset = scrollOffset + dy;
                    scrollOffset = ChannelTabManager.handleTopViewCeiling(getParentFragment(), scrollOffset);
                } else {
                    scrollOffset = 0;
                }
                scrollDelta = dy;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                PerformanceMonitor.reportRecyclerViewDropFrame(getTagName() +"_RecyclerView" ,newState);
                PlayFloatWindow.slideInIfIdle(tabHelper, newState, getCurrentItem());
                dispatchScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list is dragged or flung and resumed once it
                // is idle.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        ImageUtils.resumeRequests(getContext());
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        ImageUtils.pauseRequests(getContext());
                        break;
                }
            }
        });

        // The header's folded or expanded state is pushed to the parent only for immersive tabs
        // with no error view showing; the ceiling handling runs on every offset change.
        refreshLayout.setOnHeaderOffsetListener(() -> {
            if (getParentFragment() == null) return;
            if (isCollapsed() && !isErrorViewShown()) {
                ChannelTabManager.onHeaderOffsetChanged(getTopState(), refreshLayout, getParentFragment());
            }
            ChannelTabManager.handleRefreshTopViewCeiling(getParentFragment(), refreshLayout);
        });
    }

    public int getTopState() {
        // For example, a ratio of 0.1 reports 1 (folded) and 0.5 reports 0 (expanded).
        if (immersionRatio < 0.2f) return 1; //折叠
        return 0; //展开
    }

    public final void dispatchScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (getParentFragment() != null && getParentFragment() instanceof ReaderDynamicTabFragment) {
            ((ReaderDynamicTabFragment) getParentFragment()).onListScrolled(recyclerView, newState);
        }
    }




    /**
     * Reports nothing itself; it only hides the float window when PlayFloatWindow.shouldShow() is
     * true and a helper exists.
     */
    public final void reportExposureOnResume() {
        if (PlayFloatWindow.shouldShow()) {
            if (tabHelper != null) {
                tabHelper.hide();
            }
        }
    }

    /**
     * The request bean is built only on the first call, but a load with loadState 0 is requested
     * on every call.
     */
    public final void initProvider() {
        if (dataProvider == null) {
            ChannelProviderRequestBean requestBean = new ChannelProviderRequestBean();
            if (channelTabInfo != null) {
                requestBean.actionId = channelTabInfo.getId();
                requestBean.type = channelTabInfo.getType();
                requestBean.extra = channelTabInfo.getExtra();
                requestBean.bookId = channelTabInfo.getBookId();
                requestBean.sex = channelTabInfo.getSex();
                // Stays empty when there are no extras or when the extras are not valid JSON.
                String push_id = "";
                if (!TextUtils.isEmpty(urlDataExt)) {
                    try {
                        push_id = new JSONObject(urlDataExt).optString("push_id");
                    } catch (JSONException e) {
                        Log.printErrStackTrace(e, null, null);
                    }
                }
                // Two-page tabs are tracked under "page_second_" plus the tab type, and all other
                // tabs under "jingxuan".
                if (channelTabInfo.isTwoPage()) {
                    pageInfo = new StatEvent.PageInfo("page_second_" + channelTabInfo.getType());
                } else {
                    pageInfo = new StatEvent.PageInfo("jingxuan");
                }
                pageInfo.setPushMsg(urlDataExt);
                pageInfo.setPushId(push_id);
                // The push extras are cleared once copied into pageInfo, so they are attached only
                // to the first page info.
                urlDataExt = "";
                requestBean.mStatPageInfo = pageInfo;
                try {
                    requestBean.mPageId = String.valueOf(channelTabInfo.getId());
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
            } else {
                // Without tab info the provider is still created, with a default request bean and
                // a null pageInfo.
                Log.e("ReaderChannelProvider", "initProvider: mChannelTabInfo 为空 !!!");
            }
            dataProvider = new ChannelDataProvider(requestBean, false, isCached);
        }
        requestData(false, 0);
    }


    @Override
    public boolean canShow() {
        return PlayFloatWindow.hasValidImage(floatBall);
    }

    /**
     * 是否沉浸式频道
     *
     * @return 是否有沉浸式功能
     */
    @Override
    public boolean isCollapsed() {
        // Immersion is only possible in the CoFree flavor, and only when the tab info asks for it.
        if (FlavorUtils.isCoFree()) {
            if (channelTabInfo == null) {
                return false;
            }
            return channelTabInfo.isImmersion();
        }
        return false;
    }

    @Override
    public boolean isClosed() {
        return PlayFloatWindow.isShownToday(floatBall);
    }

    @Override
    public float getScrollProgress() {
        return immersionRatio;
    }

    @Override
    public DataItemBean getCurrentItem() {
        return floatBall;
    }

    public void reattachRefreshHelper() {
        // Reapplies the parent-dependent top padding, using the same call as
        // setupScrollAndRefresh, when the views exist.
        if (rootView != null && refreshLayout != null) {
            ChannelTabManager.applyTopPadding(rootView, refreshLayout, getParentFragment(), getContext(), isCollapsed());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean result = false;
        // 11000000 means the data arrived and 11000001 means it failed; both are consumed only
        // while the provider and adapter exist, and any other code returns false.
        if (dataProvider != null && adapter != null) {
            switch (msg.what) {
                case 11000000:
                    result = true;
                    Log.i("ReaderChannelProvider", "handleMessageImp: 频道数据是否缓存：" + dataProvider.isValid());
                    // State 0 falls through into 1, so an initial load and state 1 share the fill
                    // path; only state 1 dismisses the shelf tip.
                    switch (loadState) {
                        case 0:

                        case 1:
                            if (loadState == 1) {
                                BookstoreHelper.dismissShelfTip();
                            }
                            ListExposureUtils.reportVisibleExposure(recyclerView, dataProvider, isUserVisible, false);

                            List<BaseDataItem> cardItems = dataProvider.getItems();
                            // Non-empty data replaces the list and stops the spinner. Empty data
                            // shows the error view and resets the provider's expire time to 0.
                            if (cardItems != null && cardItems.size() > 0) {
                                adapter.setNewData(cardItems);
                                refreshLayout.setRefreshing(false);
                                handleLoadEnd();
                                // getResponse() is dereferenced here, so this branch relies on a
                                // response existing whenever there are items.
                                floatBall = dataProvider.getResponse().getFloatball();
                                // The float window is managed here only when shouldShow() is false
                                // and the tab is visible. It shows when the float ball has a valid
                                // image and has not been shown today, and is hidden otherwise.
                                if (!PlayFloatWindow.shouldShow() && tabHelper != null && isUserVisible) {
                                    if (canShow() && !isClosed()) {
                                        tabHelper.show(getCurrentItem());
                                    } else {
                                        tabHelper.hide();
                                    }
                                }
                                // The page exposure event is committed only for tabs that were not
                                // created as cached.
                                if (!isCached) {
                                    ExposureEvent.Builder builder = new ExposureEvent.Builder(pageInfo);
                                    builder.build().commit();
                                }

                            } else {
                                showErrorView();
                                dataProvider.setExpireTime(0L);
                            }

                            hideLoadingView();
                            break;
                        case 2:
                            ListExposureUtils.reportVisibleExposure(recyclerView, dataProvider, isUserVisible, false);
                            // Appended cards are added as-is; a null item list adds nothing but
                            // still runs the end check.
                            List<BaseDataItem> appendCardItems = dataProvider.getItems();
                            if (appendCardItems != null) {
                                adapter.addData(appendCardItems);
                            }
                            // loadMoreComplete is called only when handleLoadEnd did not already
                            // mark the list as ended.
                            if (!handleLoadEnd()) {
                                adapter.loadMoreComplete();
                            }

                            break;
                        // Any other loadState only hides the loading view.
                        default:
                            hideLoadingView();
                    }

                    Log.d("ReaderChannelProvider", "handleMessageImp:  打印DataProvider数据: " + dataProvider.getRawJson());
                    break;
                case 11000001:
                    result = true;

                    Log.e("ReaderChannelProvider", "handleMessageImp: load failure");
                    // For a non-append failure the error view appears only if the adapter is
                    // empty, so existing cards stay visible. For an append failure, being offline
                    // gives the retryable loadMoreFail, while being online ends paging.
                    if (loadState != 2) {
                        hideLoadingView();
                        if (adapter.getCount() <= 0) {
                            showErrorView();
                        } else {
                            hideErrorView();
                        }
                    } else {
                        if (!NetUtils.isNetworkAvaiable()) {
                            adapter.loadMoreFail();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                    break;
                default:
                    result = false;
                    break;
            }
        }
        return result;
    }

    public final void requestData(boolean append, int loadState) {
        // dataProvider must already exist; the callers here pass 0 for the first load and 2 for
        // load-more, retry and pull refresh.
        dataProvider.loadDataDelayed(getActivity(), handler, append, loadState);
    }

    public final String getTagName() {
        // Used as the prefix of the RecyclerView drop-frame report key.
        return "ReaderChannelProviderFragment";
    }

    @Override
    public void onResume() {
        super.onResume();
        reportExposureOnResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before the super call and before exposure reporting, so both already see the new
        // visibility.
        isUserVisible = isVisibleToUser;
        Log.d("ReaderChannelProvider", "setUserVisibleHint: isVisibleToUser: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Passes true here, unlike the post-load reports in handleMessage, which pass false.
        ListExposureUtils.reportVisibleExposure(recyclerView, dataProvider, isVisibleToUser,true);

        if (!isVisibleToUser) {
            if (adapter != null) {
                adapter.notifyHidden();
            }
        } else {
            if (adapter != null) {
                adapter.notifyResumed();
                adapter.notifyShown();
            }
        }
    }

    @Override
    public void onPageHide() {
        super.onPageHide();
        if (handler != null && dataProvider != null && refreshLayout != null && recyclerView != null && adapter != null) {
            adapter.notifyShown();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The adapter is told its items are hidden before the list is reloaded with loadState 2.
        if (adapter != null) {
            adapter.notifyHidden();
        }
        requestData(false, 2);
    }

    /**
     * Only affects a provider created after this call.
     */
    public void setCached(boolean cached) {
        isCached = cached;
    }
}
