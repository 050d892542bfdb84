/*
 * A recommendation tab fragment that fills one RecyclerView from two providers: a channel provider
 * whose items replace the list and whose response carries the float-ball item, and an info-stream
 * provider whose pages are appended on load-more. onViewCreated reads the tab info and push extras
 * from the arguments, wires the scroll and header listeners, and then builds the providers and
 * requests channel data. Results come back as handler messages to handleMessageImp, which branches
 * on the message code and the inherited loadState. Scroll callbacks keep fadeRatio, scrollOffset
 * and scrollDirection up to date; these drive the top-bar alpha, the top-view ceiling effect and
 * sliding the float ball, and most of this is only forwarded when the parent is a
 * ReaderDynamicTabFragment.
 */
package com.qq.reader.module.bookstore.dataprovider.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.floatwindow.PlayFloatWindowRegistry;
import app.bookstore.dataitem.BaseDataItem;
import app.channel.tab.manager.ChannelTabManager;
import app.bookstore.floatwindow.PlayFloatWindow;
import bookstore.provider.ChannelDataProvider;
import bookstore.provider.InfoStreamDataProvider;
import app.channel.tab.state.TabScrollState;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.ListExposureUtils;
import monitor.PerformanceMonitor;
import app.reader.dialog2.ChannelLoadMoreView;

import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelTabInfo;
import com.qq.reader.module.bookstore.dataprovider.bean.CommonProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.qq.reader.widget.recyclerview.loadmore.SimpleLoadMoreView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 书城推荐 tab fragment
 */
public class ReaderRecommendProviderFragment extends ReaderBaseListProviderFragment implements TabScrollState, PlayFloatWindow.FloatWindowCallback
{
    /**
     * 频道 数据
     */
    public ChannelDataProvider channelProvider;
    /**
     * 信息流 数据
     */
    public InfoStreamDataProvider commonProvider;
    /**
     * 频道 信息
     */
    public ChannelTabInfo channelTabInfo;
    /**
     * 频道 动态 url 参数
     */
    public String urlDataExt;
    /**
     * 悬浮球数据
     */
    public DataItemBean floatBall;
    /**
     * fragment 是否可见
     */
    public boolean userVisible = false;
    /**
     * 滑动偏移量 / 距离
     */
    public int scrollOffset = 0;
    /**
     * 滑动方向
     */
    public int scrollDirection = 0;
    /**
     * 当前滚动的进度 0 - 1
     */
    public float fadeRatio = 1f;
    /**
     * 悬浮球 管理类
     */
    public PlayFloatWindow floatBallManager;

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Returns early until the view parts and the channel provider exist, for example when the
        // tab is shown before onViewCreated has run.
        if (handler == null || channelProvider == null || refreshLayout == null || recyclerView == null || adapter == null) {
            return;
        }
        // Scrolls to the first data item after the adapter headers and turns on the refresh
        // indicator; handleMessageImp turns it off when the next load message arrives.
        recyclerView.smoothScrollToPosition(adapter.getHeaderLayoutCount());
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        if (handler == null || channelProvider == null || refreshLayout == null || recyclerView == null || adapter == null) {
            return;
        }
        adapter.start();
    }

    @Override
    public SimpleLoadMoreView createLoadMoreView() {
        return new ChannelLoadMoreView();
    }

    /**
     * Returns 1 once the list has faded the header below 0.2, otherwise 0: fadeRatio 0.15 gives 1,
     * while 0.2 or 1.0 gives 0. The header offset listener passes this value on.
     */
    public int getImmersionState() {
        if (fadeRatio < 0.2f) {
            return 1;
        }
        return 0;
    }

    /**
     * 刷新球的显示状态
     */
    public final void refreshFloatBall() {
        // Uses floatBallManager, which setupListeners sets only when the parent is a
        // ReaderDynamicTabFragment.
        if (PlayFloatWindow.shouldShow()) {
            floatBallManager.hide();
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        if (channelProvider == null) {
            return;
        }

        // While ChannelTabManager.firstLoad is set, the retry waits until the tab manager reports
        // that its channel load has finished. The success and error callbacks run the same
        // request, so the retry goes ahead whatever that outcome is.
        if (ChannelTabManager.firstLoad) {
            // 首次进入，注册频道 数据 回调监听
            ChannelTabManager.bindLoadListener(getParentFragment(), new ChannelTabManager.ChannelTabLoadListener() {
                @Override
                public void onLoadSuccess(String channelResp) {
                    // This is the same channel request, with loadType 2, that the else branch and
                    // onRefresh issue.
                    requestData(false, 2);
                    hideErrorView();
                    showLoadingView();
                }

                @Override
                public void onLoadError() {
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

    /**
     * Each provider is built only while its field is null, so later calls reuse the existing ones
     * and only send a new channel request.
     */
    public final void initProviders() {
        // 频道数据
        if (channelProvider == null) {
            ChannelProviderRequestBean params = new ChannelProviderRequestBean();
            if (channelTabInfo != null) {
                params.actionId = channelTabInfo.getId();
                params.type = channelTabInfo.getType();

                // pushId stays empty when urlDataExt is empty or is not valid JSON; a parse error
                // is logged and not thrown, and optString yields an empty string when the key is
                // missing.
                String pushId = "";
                if (!TextUtils.isEmpty(urlDataExt)) {
                    try {
                        JSONObject jsonObject = new JSONObject(urlDataExt);
                        pushId = jsonObject.optString("push_id");
                    } catch (JSONException e) {
                        Log.printErrStackTrace(e, null, null);
                    }
                }

                params.mStatPageInfo = new StatEvent.PageInfo("jingxuan");
                params.mStatPageInfo.setPushMsg(urlDataExt);
                params.mStatPageInfo.setPushId(pushId);
                // urlDataExt is cleared after it is copied into the page info, so a provider built
                // later sends an empty push message.
                urlDataExt = "";

                params.sex = channelTabInfo.getSex();
                try{
                    params.mPageId = String.valueOf(channelTabInfo.getId());
                }catch (Exception e){
                    Log.printErrStackTrace(e, null, null);
                }
            } else {
                Log.e("ReaderRecommendProvider", "initProvider: mChannelTabInfo 为空 !!!");
            }
            // The provider is still created when channelTabInfo is null, with the request bean
            // left at its defaults.
            channelProvider = new ChannelDataProvider(params, true);
        }
        // 信息流数据
        if (commonProvider == null) {
            CommonProviderRequestBean params = new CommonProviderRequestBean();
            params.mStatPageInfo = new StatEvent.PageInfo("jingxuan");

            // With a null channelTabInfo the first getter throws a NullPointerException, which is
            // caught and logged, so none of the three fields is set.
            try{
                params.sex = channelTabInfo.getSex();
                params.mPageId = String.valueOf(channelTabInfo.getId());
                params.tabType = channelTabInfo.getType();
            }catch (Exception e){
                Log.printErrStackTrace(e, null, null);
            }
            commonProvider = new InfoStreamDataProvider(params);
        }

        // Only channel data is requested here; info-stream pages are loaded later through
        // onLoadMoreRequested.
        requestData(false, 0);
    }

    /**
     * Needs recyclerView and refreshLayout to be non-null. It also sets floatBallManager, which
     * the scroll callbacks and handleMessageImp read, so it must run before the first load result
     * arrives.
     */
    public final void setupListeners() {
        if (channelTabInfo != null) {
            ChannelTabManager.applyTopPadding(rootView, refreshLayout, getParentFragment(), getContext(), channelTabInfo.isImmersion());
        }
        // In the collapsed (immersive) state the header starts fully faded. The parent update is
        // posted so it runs after layout, and only if the tab is visible by then.
        if (isCollapsed()) {
            fadeRatio = 0f;
            recyclerView.post(() -> {
                if (getParentFragment() instanceof ReaderDynamicTabFragment && userVisible) {
                    ((ReaderDynamicTabFragment) getParentFragment()).refreshSearchBarStyle(false);
                    ((ReaderDynamicTabFragment) getParentFragment()).setHeaderAlpha(fadeRatio);
                }
            });
        }

        if (getParentFragment() instanceof ReaderDynamicTabFragment) {
            floatBallManager = ((ReaderDynamicTabFragment) getParentFragment()).getFloatWindow();
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Zero-delta callbacks return before the direction bookkeeping below, so they
                // cannot reset scrollOffset or scrollDirection.
                if (dx == 0 && dy == 0) {
                    return;
                }

                // 处理悬浮球跟随
                PlayFloatWindow.slideOutOnScroll(floatBallManager, dy, getCurrentItem());
                // 通知播放器悬浮窗
                PlayFloatWindowRegistry.getInstance().onScrolled(getActivity(), dy);

                // Float-ball handling above runs on every scroll, while the top-bar and ceiling
                // logic below needs both tab info and a parent.
                if (channelTabInfo == null || getParentFragment() == null) {
                    return;
                }

                // 处理顶部栏透明度变化
                if (isCollapsed()) {
                    // The helper returns the new ratio, which is stored so that getScrollProgress
                    // and getImmersionState report it.
                    fadeRatio = ChannelTabManager.setTopBackgroundAlphaFromList(recyclerView, getParentFragment(), adapter, fadeRatio);
                    if (getParentFragment() instanceof ReaderDynamicTabFragment) {
                        ((ReaderDynamicTabFragment) getParentFragment()).refreshSearchBarStyle(false);
                    }
                }

                // 处理顶部视图天花板效果
                if (dy > 0 && scrollDirection > 0 || dy < 0 && scrollDirection < 0) {
                    // 还在继续滚动的状态
                    scrollOffset += dy;
                    // && binds tighter than ||, so the offset only accumulates while dy keeps the
                    // sign of the previous dy. Example: previous dy 12, now dy 8, so scrollOffset
                    // grows by 8 and the helper's return value replaces it; a following dy of -5
                    // resets it to 0.
                    scrollOffset = ChannelTabManager.handleTopViewCeiling(getParentFragment(), scrollOffset);
                } else {
                    // 滚动方向改变，重新开始测量
                    scrollOffset = 0;
                }

                // 更新滚动方向
                scrollDirection = dy;
            }

            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Frame drops are reported under the fragment name plus a RecyclerView suffix,
                // keyed by scroll state.
                PerformanceMonitor.reportRecyclerViewDropFrame(getFragmentName() + "_RecyclerView", newState);
                // 处理悬浮球状态
                PlayFloatWindow.slideInIfIdle(floatBallManager, newState, getCurrentItem());
                // The parent is notified of every state change, before the image-request handling
                // below.
                notifyParentScrollState(recyclerView, newState);
                switch (newState) {
                    // Image requests are paused while the list is dragged or settling and resumed
                    // once it is idle.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        ImageUtils.resumeRequests(getActivity());
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        ImageUtils.pauseRequests(getActivity());
                        break;
                }
            }
        });

        // The header alpha follows the pull offset only in the collapsed state and while no error
        // view is shown; the ceiling adjustment runs whenever a parent exists.
        refreshLayout.setOnHeaderOffsetListener(() -> {
            if (getParentFragment() == null) {
                return;
            }
            if (isCollapsed() && !isErrorViewShown()) {
                ChannelTabManager.onHeaderOffsetChanged(getImmersionState(), refreshLayout, getParentFragment());
            }
            ChannelTabManager.handleRefreshTopViewCeiling(getParentFragment(), refreshLayout);
        });
    }

    @Override
    public boolean canShow() {
        // floatBall stays null until a channel load succeeds, so the answer depends on the last
        // channel response.
        return PlayFloatWindow.hasValidImage(floatBall);
    }

    @Override
    public boolean isCollapsed() {
        // Only the CoFree flavor can collapse, and then only for immersive tabs; in every other
        // flavor the fade and header-alpha paths stay off.
        if (FlavorUtils.isCoFree()) {
            return channelTabInfo == null ? false : channelTabInfo.isImmersion();
        }
        return false;
    }

    @Override
    public boolean isClosed() {
        // Counts as closed when PlayFloatWindow reports this float-ball item as already shown
        // today.
        return PlayFloatWindow.isShownToday(floatBall);
    }

    @Override
    public float getScrollProgress() {
        return fadeRatio;
    }

    @Override
    public DataItemBean getCurrentItem() {
        return floatBall;
    }

    @Override
    public void onDestroy() {
        // Detaches the channel provider from the shared ReaderDataLoader and stops the adapter
        // before the base teardown.
        ReaderDataLoader.getInstance().unReceiveData(channelProvider);
        if (adapter != null) adapter.stop();
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // The next info-stream page is requested on the same handler, so its result also comes
        // back through handleMessageImp.
        commonProvider.loadData(handler);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the float ball each time the fragment resumes.
        refreshFloatBall();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "channel_tab_info" is kept only when it has the right type; otherwise channelTabInfo
        // keeps its previous value.
        HashMap navParams = getHashArguments();
        if (navParams != null) {
            Object info = navParams.get("channel_tab_info");
            if (info instanceof ChannelTabInfo) {
                this.channelTabInfo = (ChannelTabInfo) info;
            }

            urlDataExt = (String) navParams.get("URL_DATA_EXT");
        }
        // Listeners are set up before providers because initProviders sends the first request, and
        // handling its result reads floatBallManager.
        setupListeners();
        initProviders();
    }

    /**
     * 设置是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // userVisible is stored first so that the exposure report, handleMessageImp and the posted
        // header update all see the current value.
        this.userVisible = isVisibleToUser;
        Log.d("ReaderRecommendProvider", "setUserVisibleHint: isVisibleToUser: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);

        // Exposure is reported on every visibility change; the adapter is stopped when hidden and
        // resumed and started when shown.
        ListExposureUtils.reportVisibleExposure(recyclerView, channelProvider, isVisibleToUser, true);
        if(!isVisibleToUser){
            if(adapter!=null)
                adapter.stop();
        }else{
            if(adapter!=null) {
                adapter.resume();
                adapter.start();
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh stops the adapter, requests channel data again and resets the info-stream index,
        // so the next load-more starts from the beginning.
        if(adapter!=null)
            adapter.stop();
        requestData(false, 2);
        commonProvider.resetIndex();
    }

    @Override
    public boolean handleMessageImp(Message msg) {
        if (adapter == null || channelProvider == null || commonProvider == null) {
            return false;
        }

        // Any message that gets past the guard turns off the pull indicator, even a message code
        // that is then rejected.
        refreshLayout.setRefreshing(false);

        switch (msg.what) {
            // Success: loadState 0 and 1 replace the list with channel items (1 also dismisses the
            // shelf tip), 2 appends info-stream items, and any other state only hides the loading
            // view.
            case 11000000:
                switch (loadState) {
                    case 0:
                        Log.i("ReaderRecommendProvider", "handleMessageImp: 频道数据是否缓存：" + channelProvider.isFromCache());
                        ListExposureUtils.reportVisibleExposure(recyclerView, channelProvider, userVisible, false);

                        List<BaseDataItem> newData = channelProvider.getItems();
                        // An empty or null channel list shows the error view and sets the
                        // provider's expire time to 0.
                        if (newData != null && newData.size() > 0) {
                            adapter.setNewData(newData);
                            // With ignoreCommonProvider true, the load-end footer is shown as soon
                            // as the channel response reports no next page.
                            checkLoadEnd(true);
                            // 处理悬浮球显示
                            floatBall = channelProvider.getResponse().getFloatball();
                            if (!PlayFloatWindow.shouldShow() && floatBallManager != null) {
                                if (userVisible) {
                                    if (canShow() && !isClosed()) {
                                        floatBallManager.show(getCurrentItem());
                                    } else {
                                        floatBallManager.hide();
                                    }
                                }
                            }
                        } else {
                            showErrorView();
                            channelProvider.setExpireTime(0L);
                        }
                        hideLoadingView();
                        break;

                    case 2:
                        Log.i("ReaderRecommendProvider", "handleMessageImp: 信息流数据是否缓存：" + commonProvider.isFromCache());
                        ListExposureUtils.reportVisibleExposure(recyclerView, commonProvider, userVisible, false);

                        List<BaseDataItem> newDataCommon = commonProvider.getItems();
                        if (newDataCommon != null) {
                            adapter.addData(newDataCommon);
                        }
                        // checkLoadEnd shows the footer and returns true when the page is empty or
                        // has no next page; otherwise the load-more is marked complete so another
                        // page can be requested.
                        if (!checkLoadEnd(false)) {
                            adapter.loadMoreComplete();
                        }
                        break;

                    case 1:
                        BookstoreHelper.dismissShelfTip();
                        Log.i("ReaderRecommendProvider", "handleMessageImp: 频道数据是否缓存：" + channelProvider.isFromCache());
                        ListExposureUtils.reportVisibleExposure(recyclerView, channelProvider, userVisible, false);

                        List<BaseDataItem> newData11 = channelProvider.getItems();
                        if (newData11 != null && newData11.size() > 0) {
                            adapter.setNewData(newData11);
                            checkLoadEnd(true);
                            // 处理悬浮球显示
                            floatBall = channelProvider.getResponse().getFloatball();
                            if (!PlayFloatWindow.shouldShow() && floatBallManager != null) {
                                if (userVisible) {
                                    if (canShow() && !isClosed()) {
                                        floatBallManager.show(getCurrentItem());
                                    } else {
                                        floatBallManager.hide();
                                    }
                                }
                            }
                        } else {
                            showErrorView();
                            channelProvider.setExpireTime(0L);
                        }
                        hideLoadingView();
                        break;

                    default:
                        hideLoadingView();
                        break;
                }
                Log.d("ReaderRecommendProvider", "handleMessageImp:  打印DataProvider数据: " + channelProvider.getRawJson());
                break;

            // For a failed channel load, the error view appears only when the adapter is empty and
            // existing content is kept otherwise. For a failed append, an online device shows the
            // end footer and an offline one shows load-more failure.
            case 11000001:
                Log.e("ReaderRecommendProvider", "handleMessageImp: load failure");
                if (loadState != 2) {
                    hideLoadingView();
                    if (adapter.getCount() <= 0) {
                        showErrorView();
                    } else {
                        hideErrorView();
                    }
                } else {
                    if (NetUtils.isNetworkAvaiable()) {
                        showLoadEnd();
                    } else {
                        adapter.loadMoreFail();
                    }
                }
                break;

            default:
                // Unknown message codes return false without touching the list.
                return false;
        }

        return true;
    }

    /**
     * Footer text prefers the info-stream footer, then the channel footer, then the default
     * string: an empty info footer with a non-empty channel footer shows the channel text.
     */
    public void showLoadEnd() {
        adapter.loadMoreEnd();
        String endTxt = "";
        if (commonProvider != null && commonProvider.getResponse() != null) {
            endTxt = commonProvider.getResponse().getFooter();
            if (TextUtils.isEmpty(endTxt)) {
                if (channelProvider != null && channelProvider.getResponse() != null) {
                    endTxt = channelProvider.getResponse().getFooter();
                }
            }
        }

        if (!TextUtils.isEmpty(endTxt)) {
            loadMoreView.setLoadEndText(endTxt);
        } else {
            loadMoreView.setLoadEndText(CommonUtility.getStringById(R.string.load_more_status_end));
        }
    }

    public void pauseAdapter() {
        if (adapter != null) adapter.pause();
    }

    /**
     * 根据沉浸状态调整顶部间距
     */
    public void updateTopPadding() {
        if (rootView != null && refreshLayout != null) {
            ChannelTabManager.applyTopPadding(rootView, refreshLayout, getParentFragment(), getContext(), isCollapsed());
        }
    }

    /**
     * 判断当前数据是否加载完毕
     *
     * @param ignoreCommonProvider 只判断频道数据，忽略信息流
     * @return 当前数据加载完毕返回true，否则返回false
     */
    public final boolean checkLoadEnd(boolean ignoreCommonProvider) {
        // Returns false when a provider or the adapter is missing, or when the channel response is
        // still null.
        if (channelProvider != null &&commonProvider != null && adapter != null) {
            ChannelProviderResponseBean channelResponseBean = (ChannelProviderResponseBean) channelProvider.getResponse();
            if (channelResponseBean == null) {
                return false;
            }
            if (ignoreCommonProvider) {
                if (channelResponseBean.isHasNext()) {
                    return false;
                } else {
                    showLoadEnd();
                    return true;
                }
            } else {
                // Example: 10 info-stream items with hasNext true give false; zero items end the
                // list even if hasNext is true.
                List<BaseDataItem> temp = commonProvider.getItems();
                ChannelProviderResponseBean bean = commonProvider.getResponse();
                if (temp != null && temp.size() > 0 && bean != null && bean.isHasNext()) {
                    return false;
                } else {
                    showLoadEnd();
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * 请求频道数据
     */
    public final void requestData(boolean isRefresh, int loadType) {
        // Every call in this class passes isRefresh false, and the result arrives later on
        // handler.
        channelProvider.loadDataDelayed(getActivity(), handler, isRefresh, loadType);
    }

    /**
     * 通知父 fragment 滑动状态
     */
    public final void notifyParentScrollState(RecyclerView recyclerView, int newState) {
        // Scroll states are forwarded only to a ReaderDynamicTabFragment parent; other parents are
        // ignored.
        if (getParentFragment() == null) {
            return;
        }
        if (getParentFragment() instanceof ReaderDynamicTabFragment) {
            ((ReaderDynamicTabFragment) getParentFragment()).onListScrolled(recyclerView, newState);
        }
    }

    /**
     * Serves as the prefix of the frame-drop monitor key in onScrollStateChanged.
     */
    public final String getFragmentName() {
        return "ReaderRecommendProviderFragment";
    }
}
