/*
 * Shows one channel tab as a refreshable, paged card list. On view creation it reads the tab
 * description and push extras from its arguments, sets up list and scroll handling, builds a
 * ChannelDataProvider once and asks it to load. Results come back through dispatchMessage, which
 * either replaces the adapter data, appends a further page or shows the error view, depending on
 * the base class's loadState. Scroll events drive a float play window and the parent host's
 * collapsing top view. Broadcast receivers, registered in onViewCreated and removed in
 * onDestroyView, refresh the first VIP welfare card on login, logout, VIP opening or daily ticket
 * events.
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.floatwindow.PlayFloatWindowRegistry;
import app.bookstore.dataitem.BaseDataItem;
import app.broadcast.BroadcastActions;
import bookstore.card.VipWelfareCard;
import app.bookstore.floatwindow.PlayFloatWindow;
import bookstore.provider.ChannelDataProvider;
import app.channel.tab.manager.ChannelTabManager;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.ListExposureUtils;
import bookstore.settings.BookstoreSettings;
import app.reader.dialog2.ChannelLoadMoreView;

import com.qq.reader.common.define.Constant;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelTabInfo;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.qq.reader.widget.recyclerview.base.BaseQuickAdapter;
import com.qq.reader.widget.recyclerview.loadmore.SimpleLoadMoreView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:  多 tabs 渠道页
 */
public class ReaderMultiTabChannelProviderFragment extends ReaderBaseListProviderFragment implements BaseQuickAdapter.RequestLoadMoreListener, PlayFloatWindow.FloatWindowCallback{
    /**
     * Whether this page is currently shown to the user. It is set from setUserVisibleHint and
     * forced true for two-page tabs. It is read when deciding to show the float window, to report
     * exposure and to mark the tab exposed on error.
     */
    public boolean visibleToUser = false;
    /**
     * Running vertical scroll distance in the current direction. It is passed through
     * ChannelTabManager.handleTopViewCeiling, which returns the value to keep, and reset to 0 when
     * the direction changes.
     */
    public int scrollOffset  = 0;
    /**
     * Last non-zero dy seen by onScrolled, used to tell whether the next scroll continues in the
     * same direction.
     */
    public int scrollDelta = 0;
    /**
     * Created once in initDataProvider. Most methods check it for null, but loadData does not, so
     * loads must only start after initDataProvider has run.
     */
    public ChannelDataProvider dataProvider;
    public ChannelTabInfo channelTabInfo;
    /**
     * Float play window owned by the parent ReaderDynamicTabFragment and taken from it in
     * setupRecyclerView; it stays null under any other parent.
     */
    public PlayFloatWindow scrollHelper;
    /**
     * Float ball entry from the latest full load response; it backs the FloatWindowCallback
     * methods canShow, isClosed and getCurrentItem.
     */
    public DataItemBean floatBall;
    /**
     * Passed to the provider at construction and checked after each full load; while it is false,
     * every non-empty full load commits a page exposure event.
     */
    public boolean exposed = false;
    public StatEvent.PageInfo pageInfo;
    /**
     * Raw push extras string from the arguments, parsed as JSON in initDataProvider to read
     * push_id.
     */
    public String urlDataExt;

    @Override
    public void scrollToTopAndRefresh() {
        super.scrollToTopAndRefresh();
        // Scrolls to the first row after the adapter's header views and turns on the refresh
        // indicator; this is skipped until the views and the provider all exist.
        if (handler != null && dataProvider != null && refreshLayout != null && recyclerView != null && adapter != null) {
            recyclerView.smoothScrollToPosition(adapter.getHeaderLayoutCount());
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Tells the adapter the page became visible, but only once the list and provider are set
        // up.
        if (handler != null && dataProvider != null && refreshLayout != null && recyclerView != null && adapter != null) {
            adapter.onPageVisible();
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        if (dataProvider != null) {
            // During the first tab load, the retry waits for the grandparent fragment's tab
            // loading to report back, and both success and error trigger the same reload.
            // Otherwise it reloads right away.
            if(ChannelTabManager.firstLoad){
                ChannelTabManager.bindLoadListener(getParentFragment().getParentFragment(), new ChannelTabManager.ChannelTabLoadListener() {
                    @Override
                    public void onLoadError() {
                        loadData(false, 2);
                        hideErrorView();
                        showLoadingView();
                    }

                    @Override
                    public void onLoadSuccess(String tab) {
                        loadData(false, 2);
                        hideErrorView();
                        showLoadingView();
                    }
                });
            }else{
                loadData(false, 2);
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
        // Clears this tab's exposure record in the parent tab host whenever the error view is
        // hidden; showErrorView marks it again.
        if(getParentFragment() instanceof ReaderDynamicTabFragment){
            if(channelTabInfo != null){
                ((ReaderDynamicTabFragment) getParentFragment()).clearTabExposure(channelTabInfo.getId());
            }
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // Marks this tab exposed in the parent tab host, passing whether the page is currently
        // visible.
        if(getParentFragment() instanceof ReaderDynamicTabFragment){
            if(channelTabInfo != null){
                ((ReaderDynamicTabFragment) getParentFragment()).markTabExposed(channelTabInfo.getId(), visibleToUser);
            }
        }
    }

    /**
     * Returns true and ends load-more when the provider has no items or its response reports no
     * next page. The end text is the response footer, or the default end string when the footer is
     * empty; with a null response the text is left as it was. Returns false when more pages remain
     * or the provider or adapter is missing; for example, 20 items with hasNext true gives false.
     */
    public final boolean updateLoadMoreEnd() {
        if (dataProvider != null && adapter != null) {
            List<BaseDataItem> items = dataProvider.getItems();
            ChannelProviderResponseBean response = dataProvider.getResponse();
            if (!((items != null && items.size() > 0) && (response != null && response.isHasNext()))) {
                adapter.loadMoreEnd();
                if(response != null){
                    String footer = response.getFooter();
                    if(!TextUtils.isEmpty(footer)){
                        loadMoreView.setLoadEndText(footer);
                    }else{
                        loadMoreView.setLoadEndText(CommonUtility.getStringById(R.string.load_more_status_end));
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Refreshes card data only when the login broadcast carries loginSuccess set to true; a
     * missing extra counts as false.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isLoginOk = intent.getBooleanExtra("loginSuccess", false);
            if (isLoginOk) {
                refreshCardItems();
            }
        }
    };

    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(BroadcastActions.dailyTicketAction)) {
                // Recording the current time makes reloadData and initDataProvider choose load
                // type 0 for the next five minutes. Only the first VIP welfare card in the list is
                // then refreshed.
                BookstoreSettings.saveDailyTicketTime(System.currentTimeMillis());

                if (adapter != null) {
                    List<BaseDataItem> data = adapter.getData();
                    int size = data.size();
                    if (size > 0) {
                        Iterator<BaseDataItem> it = data.iterator();
                        while (it.hasNext()) {
                            BaseDataItem item = it.next();
                            if (item instanceof VipWelfareCard) {
                                VipWelfareCard exposeItem = (VipWelfareCard) item;
                                exposeItem.refresh();
                                // Stops at the first VipWelfareCard, so any later card of that
                                // type is not refreshed.
                                return;
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * The logout, VIP opening and local hwloginout receivers all call refreshCardItems without
     * reading the intent.
     */
    public BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshCardItems();
        }
    };

    public BroadcastReceiver openVipReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshCardItems();
        }
    };

    public BroadcastReceiver hwLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshCardItems();
        }
    };

    /**
     * Hides the float window on resume when PlayFloatWindow.shouldShow() reports true; showing it
     * again is left to dispatchMessage after a full load.
     */
    public final void resumeExposure() {
        if (PlayFloatWindow.shouldShow()) {
            if (scrollHelper != null) {
                scrollHelper.hide();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeExposure();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be read before setupRecyclerView and initDataProvider, which both depend
        // on channelTabInfo and urlDataExt. setupRecyclerView does nothing when no ChannelTabInfo
        // was passed.
        final HashMap extras = getHashArguments();
        if (extras != null) {
            final Object o = extras.get("channel_tab_info");
            if (o instanceof ChannelTabInfo) {
                channelTabInfo = ((ChannelTabInfo) o);
            }
            // The value must be a String or absent; any other type fails the cast.
            urlDataExt = (String) extras.get("URL_DATA_EXT");
        }
        setupRecyclerView();
        initDataProvider();
        if (getActivity() != null) {
            // Four receivers are registered on the activity with the shared broadcast permission,
            // so only senders holding it reach them. hwLogoutReceiver goes through
            // LocalBroadcastManager and only hears broadcasts from this process.
            IntentFilter filter = new IntentFilter("com.qq.reader.loginok");
            getActivity().registerReceiver(loginReceiver, filter, CommonConstant.BROADCAST_PERMISSION, null);
            IntentFilter filterLogout = new IntentFilter("com.qq.reader.loginout");
            getActivity().registerReceiver(logoutReceiver, filterLogout, CommonConstant.BROADCAST_PERMISSION, null);
            IntentFilter filterOpenVip = new IntentFilter(Constant.BROADCASTRECEIVER_OPEN_VIP);
            getActivity().registerReceiver(openVipReceiver, filterOpenVip, CommonConstant.BROADCAST_PERMISSION, null);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(hwLogoutReceiver, new IntentFilter("com.qq.reader.hwloginout"));
            IntentFilter filterRefresh = new IntentFilter(BroadcastActions.dailyTicketAction);
            getActivity().registerReceiver(refreshReceiver, filterRefresh, CommonConstant.BROADCAST_PERMISSION, null);
        }
    }

    /**
     * Finds the first VipWelfareCard in the adapter data and asks it to fetch profile data again;
     * lists without such a card are left alone.
     */
    public final void refreshCardItems() {
        if (adapter != null) {
            List<BaseDataItem> data = adapter.getData();
            int size = data.size();
            if (size > 0) {
                Iterator<BaseDataItem> it = data.iterator();
                while (it.hasNext()) {
                    BaseDataItem item = it.next();
                    if (item instanceof VipWelfareCard) {
                        VipWelfareCard exposeItem = (VipWelfareCard) item;
                        exposeItem.fetchProfileData();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored first so that later handler messages and showErrorView see the new
        // visibility.
        this.visibleToUser = isVisibleToUser;
        Log.d("ReaderChannelProvider", "setUserVisibleHint: isVisibleToUser: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Reports exposure of the visible rows on both visible and hidden transitions. Full loads
        // call the same helper with false as the last argument.
        ListExposureUtils.reportVisibleExposure(recyclerView, dataProvider, isVisibleToUser, true);
        if (isVisibleToUser && channelTabInfo != null) {
            // Each time the page becomes visible with tab info present, a jingxuan exposure event
            // tagged with the tab id is committed.
            new ExposureEvent.Builder("jingxuan").setPageDataID(String.valueOf(channelTabInfo.getId())).setBeaconId("J_173").build()
                    .commit();
        }
        if (isVisibleToUser && adapter != null) {
            adapter.onPageVisible();
        }
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The window is 5 * 60 * 1000 = 300000 ms. With a daily ticket saved 120000 ms ago the
        // load type is 0; with one saved 400000 ms ago it is 2.
        if (System.currentTimeMillis() - BookstoreSettings.getDailyTicketTime() < 5 * 60 * 1000) {
            loadData(false, 0);
        } else {
            loadData(false, 2);
        }
    }

    public final void initDataProvider() {
        // Builds the provider only on the first call; later calls reuse it and only trigger
        // another load.
        if (dataProvider == null) {
            final ChannelProviderRequestBean request = new ChannelProviderRequestBean();
            if (channelTabInfo != null) {
                request.actionId = channelTabInfo.getId();
                request.type = channelTabInfo.getType();
                request.extra = channelTabInfo.getExtra();
                request.bookId = channelTabInfo.getBookId();
                request.sex = channelTabInfo.getSex();
                // Two-page tabs report under page_second_ followed by the tab type, so type 5
                // gives page_second_5; other tabs report under jingxuan.
                if (channelTabInfo.isTwoPage()) {
                    pageInfo = new StatEvent.PageInfo("page_second_" + channelTabInfo.getType());
                } else {
                    pageInfo = new StatEvent.PageInfo("jingxuan");
                }
                // pushId stays empty when there are no extras or they are not valid JSON, and
                // optString also yields an empty string when push_id is absent.
                String pushId = "";
                if (!TextUtils.isEmpty(urlDataExt)) {
                    try {
                        pushId = new JSONObject(urlDataExt).optString("push_id");
                    } catch (JSONException e) {
                        Log.printErrStackTrace(e, null, null);
                    }
                }
                request.mStatPageInfo = pageInfo;
                request.mStatPageInfo.setPushMsg(urlDataExt);
                request.mStatPageInfo.setPushId(pushId);
                try {
                    request.mPageId = String.valueOf(channelTabInfo.getId());
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
            } else {
                // Without tab info the request keeps its default fields and pageInfo stays null.
                Log.e("ReaderChannelProvider", "initProvider: mChannelTabInfo 为空 !!!");
            }
            // The current exposed value is read only here, at construction.
            dataProvider = new ChannelDataProvider(request, false, exposed, true);
        }
        // The same five-minute rule as reloadData picks the load type for this load.
        if (System.currentTimeMillis() - BookstoreSettings.getDailyTicketTime() < 5 * 60 * 1000) {
            loadData(false, 0);
        } else {
            loadData(false, 2);
        }
    }

    public final void setupRecyclerView() {
        // Returns early when the tab info or views are missing, which leaves the scroll listeners,
        // refresh time key and float window unset.
        if (channelTabInfo == null || refreshLayout == null || recyclerView == null) {
            return;
        }
        // Two-page tabs disable pull-to-refresh and count as visible from the start, so the float
        // window and exposure checks pass without a visibility hint.
        if (channelTabInfo.isTwoPage()) {
            refreshLayout.setRefreshEnabled(false);
            visibleToUser = true;
        } else {
            ChannelTabManager.applyTopPadding(rootView, refreshLayout, getParentFragment(), getContext(), false);
            // The last refresh time is stored per tab, keyed by the class name followed by the tab
            // id, such as 12.
            refreshLayout.setPullRefreshTimeSaveKey(ReaderMultiTabChannelProviderFragment.class.getName() + channelTabInfo.getId());
        }

        if (getParentFragment() instanceof ReaderDynamicTabFragment) {
            scrollHelper = ((ReaderDynamicTabFragment) getParentFragment()).getFloatWindow();
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("ReaderChannelProvider", "onScrolled: dx = " + dx + " dy = " + dy);
                // RecyclerView also calls onScrolled with zero deltas after a layout pass; those
                // calls are ignored.
                if (dx == 0 && dy == 0) {
                    return;
                }
                PlayFloatWindow.slideOutOnScroll(scrollHelper, dx, getCurrentItem());
                PlayFloatWindowRegistry.getInstance().onScrolled(getActivity(), dy);
                if (channelTabInfo != null && getParentFragment() != null) {
                    // Accumulates while dy keeps the sign of the previous delta. After a dy of 10,
                    // a dy of 15 adds 15 to the offset before handleTopViewCeiling adjusts it,
                    // while a dy of -5 resets the offset to 0. Since scrollDelta starts at 0, the
                    // first scroll always resets it.
                    if (dy > 0 && scrollDelta > 0 || (dy < 0 && scrollDelta < 0)) {
                        scrollOffset += dy;
                        scrollOffset = ChannelTabManager.handleTopViewCeiling(getParentFragment().getParentFragment(), scrollOffset);
                    } else {
                        scrollOffset = 0;
                    }
                    scrollDelta = dy;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The parent is told about the new state first, and then the float window may
                // slide back in once scrolling is idle.
                forwardScrollState(recyclerView, newState);
                PlayFloatWindow.slideInIfIdle(scrollHelper, newState, getCurrentItem());
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // Image requests are paused while dragging and flinging and resumed only
                        // on idle.
                        ImageUtils.pauseRequests(getContext());
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        ImageUtils.resumeRequests(getContext());
                        break;
                    default:
                        break;
                }
            }
        });
        // On a refresh state change, the grandparent fragment adjusts its top view against the
        // refresh layout.
        refreshLayout.setRefreshStateCallback(() -> {
            if (getParentFragment() == null) {
                return;
            }
            ChannelTabManager.handleRefreshTopViewCeiling(getParentFragment().getParentFragment(), refreshLayout);
        });
    }

    public void initPullRefreshView() {
        if (rootView != null) {
            // Reapplies the parent's top padding to the root view only; the refresh layout
            // argument is null here, unlike in setupRecyclerView.
            ChannelTabManager.applyTopPadding(rootView, null, getParentFragment(), getContext(), false);
        }
    }

    /**
     * 将滚动状态转发给父 fragment
     * 这里的scrollState应该是有三种类型的事件 第一种拖动的时候触发 第二种惯性滑动触发 第三种静置稳定状态触发
     */
    public final void forwardScrollState(RecyclerView view, int scrollState) {
        if (getParentFragment() == null) {
            return;
        }
        // Only a ReaderDynamicTabFragment parent receives the state; other parents are skipped.
        if (getParentFragment() instanceof ReaderDynamicTabFragment) {
            ((ReaderDynamicTabFragment) getParentFragment()).onListScrolled(view, scrollState);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the provider from the shared ReaderDataLoader before the adapter is released.
        ReaderDataLoader.getInstance().unReceiveData(dataProvider);
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean canShow() {
        // The float window can show when the float ball from the last full load has a valid image;
        // isClosed reports whether it was already shown today.
        return PlayFloatWindow.hasValidImage(floatBall);
    }

    @Override
    public boolean isClosed() {
        return PlayFloatWindow.isShownToday(floatBall);
    }

    @Override
    public DataItemBean getCurrentItem() {
        return floatBall;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(loginReceiver);
            getActivity().unregisterReceiver(logoutReceiver);
            getActivity().unregisterReceiver(openVipReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(hwLogoutReceiver);
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // Each load-more request uses load type 2 with loadFromDb set to true.
        loadData(true, 2);
    }

    public final void loadData(boolean loadFromDb, int loadType) {
        // Passes the fragment's handler so the provider can post its result back. dataProvider is
        // not checked here, so it must already exist.
        dataProvider.loadDataDelayed(getActivity(), handler, loadFromDb, loadType);
    }

    @Override
    public boolean dispatchMessage(Message msg) {
        // Returns false, leaving the message unhandled, until both the provider and the adapter
        // exist.
        if (dataProvider==null||adapter==null){
            return false;
        }
        boolean handled;
        switch (msg.what) {
            // For message 11000000 the base class's loadState decides the outcome: states 0 and 1
            // replace the list, state 2 appends a page, and any other value only hides the loading
            // view.
            case 11000000: {
                Log.i("ReaderChannelProvider", "handleMessageImp: 频道数据是否缓存：" + dataProvider.isValid());
                switch (loadState) {
                    case 1:
                        BookstoreHelper.dismissShelfTip();
                        // 之后与状态 0 相同
                    case 0:
                        ListExposureUtils.reportVisibleExposure(recyclerView, dataProvider, visibleToUser, false);
                        List<BaseDataItem> dataItems = dataProvider.getItems();
                        if (dataItems != null && dataItems.size() > 0) {
                            adapter.setNewData(dataItems);
                            refreshLayout.setRefreshing(false);
                            updateLoadMoreEnd();

                            floatBall = dataProvider.getResponse().getFloatball();
                            // Runs only when PlayFloatWindow.shouldShow() is false, a float window
                            // exists and the page is visible. It shows the float ball if it has a
                            // valid image and was not shown today, and otherwise hides the window.
                            if (!PlayFloatWindow.shouldShow() && scrollHelper != null && visibleToUser) {
                                if (canShow() && !isClosed()) {
                                    scrollHelper.show(getCurrentItem());
                                } else {
                                    scrollHelper.hide();
                                }
                            }
                            // A page exposure event is committed after every non-empty full load
                            // while exposed is false; nothing in this class sets it to true.
                            if (!exposed) {
                                new ExposureEvent.Builder(pageInfo).build().commit();
                            }
                        } else {
                            // A null or empty item list shows the error view and sets the
                            // provider's expiry time to zero.
                            showErrorView();
                            dataProvider.setExpireTime(0L);
                        }
                        hideLoadingView();
                        break;
                    case 2:
                        ListExposureUtils.reportVisibleExposure(recyclerView, dataProvider, visibleToUser, false);
                        dataItems = dataProvider.getItems();
                        // A null page adds nothing, but the load-more state is still updated
                        // below.
                        if (dataItems != null) {
                            adapter.addData(dataItems);
                        }
                        // When more pages remain, load-more is marked complete so the next page
                        // can be requested.
                        if (!updateLoadMoreEnd()) {
                            adapter.loadMoreComplete();
                        }
                        break;
                    default:
                        hideLoadingView();
                        break;
                }
                handled = true;
                Log.d("ReaderChannelProvider", "handleMessageImp:  打印DataProvider数据: " + dataProvider.getRawJson());
            }
            break;
            case 11000001: {
                Log.e("ReaderChannelProvider", "handleMessageImp: load failure");
                // On message 11000001, which logs a load failure, any state other than 2 hides
                // loading and shows the error view only when the adapter holds no rows. During
                // state 2, load-more simply ends.
                if (loadState != 2) {
                    hideLoadingView();
                    if (adapter.getCount() <= 0) {
                        showErrorView();
                    } else {
                        hideErrorView();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
                handled = true;
            }
            break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
