/*
 * Runs the discovery page: a pull-to-refresh feed of cards topped by an optional ad card, a
 * channel entry row and a search bar. Loads are started through the shared DiscoveryDataLoader,
 * whose results reach dataLoadListener; handleDiscoveryData turns each FeedResult into messages
 * for messageHandler, and dispatchMessage merges the cards into DiscoveryAdapter and updates the
 * views. Fields such as lastLoadTime, hasLoadedOnce, hasAppendedLastCard and uin carry state
 * between loads, and login, logout and refresh broadcasts feed into the same load path. onCreate
 * attaches the listener, onViewCreated builds the views in a fixed order, and each onResumeHook
 * reloads when the data is older than two hours.
 */
package com.qq.reader.module.discovery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import channel.entry.DiscoveryHeaderView;
import app.discovery.card.DiscoveryCardBuilder;
import app.discovery.loader.DiscoveryDataLoader;
import app.discovery.model.FeedItem;
import app.discovery.model.FeedResult;
import app.discovery.view.DiscoveryLayoutHelper;
import app.audio.floatwindow.PlayFloatWindowRegistry;
import app.jump.JumpHelper;
import app.net.http.AppStateManager;
import app.reader.core.dialog.tip.TipView;
import app.reader.dialog2.refresh.RefreshListener;
import app.ui.toast.CustomToast;
import monitor.PerformanceMonitor;
import usertask.UserTaskCallback;
import usertask.UserTaskCallbackHolder;
import usertask.UserTaskFetcher;
import app.facade.click.ItemClickContext;

import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.ReaderBaseFragment;
import com.qq.reader.common.define.EntityCommonConstant;
import com.qq.reader.common.define.MsgType;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.reddot.ReddotConfig;
import com.qq.reader.common.reddot.callback.OnRedDotFlagChangeListener;
import com.qq.reader.common.reddot.handler.DiscoveryPageReddotHandler;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.AnimationComm;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.NearDarkModeUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.module.discovery.card.DiscoveryAdvCard;
import com.qq.reader.module.discovery.card.DiscoveryBaseCard;
import com.qq.reader.module.discovery.card.DiscoveryLastViewCard;
import com.qq.reader.module.discovery.card.TopicVotePkBaseCard;
import com.qq.reader.module.discovery.data.DiscoveryActivityBean;
import com.qq.reader.module.discovery.db.DiscoveryDBManager;
import com.qq.reader.module.discovery.list.DiscoveryAdapter;
import com.qq.reader.module.usertask.UserTaskBean;
import com.qq.reader.view.NetErrorTipView;
import com.qq.reader.view.pullupdownlist.XListView;
import com.qq.reader.widget.RefreshView;
import com.qq.reader.widget.SearchTopView;
import com.tencent.mars.xlog.Log;

import java.util.HashSet;
import java.util.List;

/**
 * getFromActivity, the ItemClickContext method, returns the host activity so card clicks can start
 * pages from it.
 */
public class DiscoveryFragment extends ReaderBaseFragment implements ItemClickContext {
    private static final String TAG = "DiscoveryFragment";
    private DiscoveryAdapter mAdapter;
    private CustomToast mFailedTip;
    private View mLoadingView = null;
    private View mEmptyView = null;
    private RefreshView mRefreshView;
    private XListView mFeedListView;
    /**
     * Time of the last finished load in epoch milliseconds, or -1 after a clear; checkNeedUpdate
     * treats any value of zero or less as needing a reload.
     */
    private long lastLoadTime = -1;
    /**
     * Set once the first card batch is merged and reset by clearAdapterData; a fresh network batch
     * gets lastViewCard appended only when this is already true.
     */
    private boolean hasLoadedOnce = false;
    /**
     * True between onResumeHook and onPauseHook; it gates the reload in clearAndReload, the update
     * tip and the "data updated" toast.
     */
    private boolean onDisplay = false;
    /**
     * Key returned by setSearchBoxHint on each resume, passed with the query when the search box
     * opens the search page.
     */
    private String searchHintKey;
    private TipView mUpdateTipDialog;
    private int titleBgColor;
    private View rootView;
    /**
     * Last first-visible row index, kept so the float window gets a row delta; scrolling from row
     * 2 to row 5 passes 3.
     */
    private int scrollY = 0;
    private DiscoveryLayoutHelper headerView;
    /**
     * Result of the last ad check; it picks the update tip's top margin and lets
     * updateTitleBarAlpha switch the status bar icons.
     */
    private boolean haveAdv = false;
    /**
     * Login user id stored when a load finishes; loginReceiver compares a new login against it to
     * decide whether the feed must be rebuilt.
     */
    private String uin = "";
    /**
     * True once an ad is found; the list then loses its BELOW rule so it starts under the header
     * row, the header row hides and shows with pulls, and the title bar fades with scrolling.
     */
    private boolean isHeaderPullEnabled = false;
    /**
     * Maps red dot keys to channelEntry slots 0, 1 and 2; "DISCOVERY" is watched but has no slot
     * here. Registered in onResumeHook and removed in onPauseHook.
     */
    private OnRedDotFlagChangeListener redDotListener = new OnRedDotFlagChangeListener() {
        public void redDotFlagChange(String key, boolean isShow) {
            Log.d("DiscoveryPageReddotHandler", "redDotFlagChange " + key + " " + isShow);
            if (key.equalsIgnoreCase("SAVE_MONEY")) {
                channelEntry.setRedDotVisible(0, isShow);
            } else if (key.equalsIgnoreCase("TODAYMISSION")) {
                channelEntry.setRedDotVisible(1, isShow);
            } else if (key.equalsIgnoreCase("ACTIVITYZONE")) {
                channelEntry.setRedDotVisible(2, isShow);
            }
            // Showing a dot resets the matching clicked flag; this check compares
            // case-sensitively, while the slot choice above ignores case.
            if (isShow) {
                if (key.equals("ACTIVITYZONE")) {
                    ReddotConfig.setActivityZoneClicked(false);
                } else if (key.equals("TODAYMISSION")) {
                    ReddotConfig.setTodayTaskClicked(false);
                }
            }
        }

        // Builds a new four-key set on every call.
        public HashSet<String> getWatchedRedDotKeyList() {
            HashSet<String> keySet = new HashSet<>();
            keySet.add("ACTIVITYZONE");
            keySet.add("DISCOVERY");
            keySet.add("SAVE_MONEY");
            keySet.add("TODAYMISSION");
            return keySet;
        }
    };
    /**
     * Rebuilds the feed only when the login succeeded and the user differs from the one stored at
     * the last load; for example, stored "a" with new login "b" reloads, while "a" logging in
     * again does not. Vote cards are refreshed in either case.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            boolean loginSuccess = intent.getBooleanExtra("loginSuccess", false);
            String loginUin = BaseLoginManager.Companion.getLoginUser().getUin();
            Log.d(DiscoveryFragment.TAG, "mLoginUser uin " + loginUin + " mUin " + uin);
            if (loginSuccess && uin != null && !uin.equalsIgnoreCase(loginUin)) {
                clearAndReload();
            }
            notifyTopicVoteCards(intent);
        }
    };
    /**
     * Any logout clears the feed and reloads it.
     */
    private BroadcastReceiver loginOutReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            Log.d(DiscoveryFragment.TAG, "loginOutReciver ");
            clearAndReload();
        }
    };
    /**
     * Local broadcast receiver; it waits 500 ms before refreshing the vote cards with the received
     * intent.
     */
    private BroadcastReceiver hwLoginOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            messageHandler.postDelayed(() -> notifyTopicVoteCards(intent), 500L);
        }
    };
    private View mHeaderRow;
    private SearchTopView mSearchTopView;
    private TextView mSearchHintView;
    /**
     * Blocks repeated search jumps until the next resume; cleared on the first accepted click.
     */
    private boolean searchClickable = true;
    /**
     * Keeps the "no more" tail card to one per feed; clearAdapterData resets it.
     */
    private boolean hasAppendedLastCard = false;
    private DiscoveryHeaderView channelEntry;
    /**
     * Registered only while the page is resumed; a matching action posts message 3001, which
     * scrolls to the top and starts the refresh spinner.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "onReceive " + action);
            if ("com.qq.reader.discovery.BROADCAST_REFRESH".equalsIgnoreCase(action)) {
                messageHandler.sendEmptyMessage(3001);
            }
        }
    };
    /**
     * One instance reused across loads: removed from the adapter before each network batch and put
     * at the end of the new batch, so it sits between the new cards and the older ones.
     */
    private DiscoveryLastViewCard lastViewCard;
    /**
     * Only the latest batch from message 3011; refreshCardWithIntent searches this list, not the
     * whole adapter.
     */
    private List<DiscoveryBaseCard> cards;
    /**
     * Card flagged isFirstCard in the most recent batch that brought new data; its flag is cleared
     * when a later batch brings new data.
     */
    private DiscoveryBaseCard firstCard = null;
    private View titleBar;
    /**
     * True while the list is inside the fade zone, so leaving the zone sets full opacity once
     * instead of on every scroll event.
     */
    private boolean titleBarFaded = true;
    private boolean statusIconLight = false;
    /**
     * Set when code starts the refresh spinner, so onRefresh skips the manual-pull stat for that
     * one refresh and then clears it.
     */
    private boolean pullRefreshTriggered = false;
    private DiscoveryAdvCard advCard;
    /**
     * Attached to the loader in onCreate and onViewCreated and detached in onDestroyView.
     */
    private final DiscoveryDataLoader.DataLoadListener dataLoadListener = new DiscoveryDataLoader.DataLoadListener() {
        @Override
        public void onSuccess(FeedResult result) {
            handleDiscoveryData(result);
        }

        @Override
        public void onError(Throwable e) {
            Log.d(TAG, "onFail " + e.toString());
            // Failure is routed through the message handler, where it ends the spinner and shows a
            // toast or the empty view.
            messageHandler.sendEmptyMessage(MsgType.MESSAGE_PAGE_DATA_LOAD_FAILED);
        }
    };

    @Override
    public Activity getFromActivity() {
        return getActivity();
    }

    /**
     * Undoes the resume-time registration of refreshReceiver and redDotListener and dismisses any
     * open update tip.
     */
    @Override
    public void onPauseHook() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        onDisplay = false;
        if (mUpdateTipDialog != null) {
            mUpdateTipDialog.dismissTip();
        }
        DiscoveryPageReddotHandler.getInstance().unregisterDotFragChangeListener(redDotListener);
    }

    /**
     * Ends the resource monitor started in onCreate, then may start a reload through
     * checkNeedUpdate, schedules the ad pull check 1.5 s later, redraws existing cards and
     * refreshes the search hint.
     */
    @Override
    public void onResumeHook() {
        super.onResumeHook();
        PerformanceMonitor.endResourceMonitor(getPageName());
        RDM.stat("event_XF001", null);
        onDisplay = true;
        searchClickable = true;
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, new IntentFilter("com.qq.reader.discovery.BROADCAST_REFRESH"));
        checkNeedUpdate();
        messageHandler.sendEmptyMessageDelayed(1, 1500);
        refreshPageState();
        searchHintKey = setSearchBoxHint(this.getContext(), mSearchHintView);
        // Light status icons are used in night mode or while an ad header sits behind the status
        // bar.
        ScreenModeUtils.setStatusIconLight(getHostActivity(), NearDarkModeUtils.isNightMode(getActivity()) || statusIconLight);
        // Reads the stored dot states before the change listener is registered.
        refreshRedDots();

        DiscoveryPageReddotHandler.getInstance().registerRedDotFragChangeListener(redDotListener);
        if (channelEntry != null) {
            channelEntry.reportStat("event_XF107");
        }
        PlayFloatWindowRegistry.getInstance().refreshFloatWindow(getActivity(), false);
    }

    /**
     * Runs only when FlavorUtils.isHuaWei() is true, and sets up the tip only on the first call
     * that finds netErrorTipView null; its refresh action reloads only while a network is
     * connected.
     */
    @Override
    public void initNetErrorTip() {
        if (FlavorUtils.isHuaWei()) {
            super.initNetErrorTip();
            if (netErrorTipView == null && rootView != null) {
                netErrorTipView = rootView.findViewById(R.id.net_error_top_container);
                try {
                    if (!isActive())
                        return;
                    setNetErrorTipVisible(true);
                    netErrorTipView.setOnRefreshListener(new NetErrorTipView.OnRefreshListener() {
                        public void onRefresh() {
                            if (NetUtils.isNetworkConnected()) {
                                onPullUpdate();
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
        }
    }

    /**
     * Puts the ad card into the top part of the header helper, so headerView must exist first.
     */
    private void initAdvCard() {
        advCard = new DiscoveryAdvCard(getActivity());
        headerView.addTopView(advCard.getRootView());
    }

    /**
     * Reuses a channelEntry that message 3012 may already have created, so activities set earlier
     * are kept.
     */
    private void initEntryView() {
        if (channelEntry == null) {
            channelEntry = new DiscoveryHeaderView(getActivity(), messageHandler);
        }
        headerView.addListView(channelEntry.getRootView());
    }

    /**
     * mHeaderRow is found in initSearchArea; hideHeader and showHeader must not run before it.
     */
    public void hideHeader() {
        mHeaderRow.setVisibility(View.GONE);
    }

    public void showHeader() {
        mHeaderRow.setVisibility(View.VISIBLE);
    }

    /**
     * Only a "PARA_TYPE_REFRESH" function_type does anything: 100 ms later message 10000508
     * redraws the adapter. Before the adapter exists the call is ignored.
     */
    public void doFunction(Bundle data) {
        if (data != null && "PARA_TYPE_REFRESH".equals(data.getString("function_type"))) {
            if (mAdapter != null) {
                messageHandler.sendEmptyMessageDelayed(10000508, 100);
            }
        }
    }

    /**
     * Reloads when nothing has loaded yet or the last load is more than two hours old; an elapsed
     * 9,000,000 ms exceeds the 7,200,000 ms limit and posts message 3002.
     */
    private void checkNeedUpdate() {
        boolean needReload = lastLoadTime <= 0 || ((System.currentTimeMillis() - lastLoadTime) > DateUtils.HOUR_IN_MILLIS * 2);
        Log.d(TAG, "checkIsNeedUpdate needReload " + needReload);
        if (needReload) {
            messageHandler.sendEmptyMessage(3002);
        }
    }

    /**
     * Empty hook called at the end of notifyDataChanged.
     */
    protected void onDataNotified() {
    }

    /**
     * Besides dropping the cards, resets both flags so the next batch counts as the first and the
     * tail card can be added again.
     */
    public void clearAdapterData() {
        if (mAdapter == null) {
            return;
        }

        mAdapter.clearCards();
        mAdapter.notifyDataSetChanged();
        hasAppendedLastCard = false;
        hasLoadedOnce = false;
    }

    /**
     * Resets the loader's DB cache flag and vote time, empties the adapter and marks lastLoadTime
     * as -1, so a later resume reloads even when nothing is loaded now; the load itself starts
     * only while the page is showing.
     */
    public void clearAndReload() {
        Log.d(TAG, "clearDataAndReload ");
        DiscoveryDataLoader.getInstance().resetDbCacheFlag();
        clearAdapterData();
        DiscoveryDataLoader.getInstance().saveLastVoteTime(0L);
        lastLoadTime = -1;

        if (isFragmentShowing()) {
            loadData(true, false, 2);
        }
    }

    /**
     * The log labels pullType 0 as up, 1 as down and 2 as enter. Only calls with isLoadMore false
     * switch to the full-screen loading view; load-more and pull updates keep the list on screen.
     */
    protected void loadData(boolean isPullUpdateOrLoadMore, boolean isLoadMore, int pullType) {
        Log.d(TAG, "tryObtainDataWithNet " + pullType + " ? 0 up 1 down 2 enter");
        if (!isLoadMore) {
            showLoading();
        }

        DiscoveryDataLoader.getInstance().loadData(pullType, false);
    }

    /**
     * Does nothing while a refresh is running. When the list is scrolled, it jumps to row 3 at
     * most and then smooth-scrolls to the top, so the animation stays short; row 8, for example,
     * becomes row 3 first. The spinner then starts 500 ms later, and with refresh false the method
     * stops after scrolling.
     */
    protected void refreshWithoutPulldown(boolean hideEmptyViewOnRefresh, boolean refresh) {
        Log.d(TAG, "refreshWithoutPulldown " + mRefreshView.isRefreshingState());
        if (mRefreshView.isRefreshingState()) {
            return;
        }
        int delay = 0;
        if (mFeedListView.getFirstVisiblePosition() > 0) {
            // wait for the list to scroll back to the top before refreshing
            delay = 500;
            if (mFeedListView.getFirstVisiblePosition() > 3) {
                mFeedListView.setSelection(3);
            }
            mFeedListView.smoothScrollToPosition(0);
            if (!refresh) {
                return;
            }
        }
        if (hideEmptyViewOnRefresh) {
            // Marks this refresh as started by code before the spinner starts.
            pullRefreshTriggered = true;
            messageHandler.postDelayed(() -> {
                mRefreshView.setRefreshing(true);
            }, delay);
        }

        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }

        // With an ad header the header row is hidden 10 ms later, as a real pull would do.
        if (isHeaderPullEnabled) {
            messageHandler.postDelayed(() -> hideHeader(), 10L);
        }
    }

    /**
     * Asks the ad card for data; the callback returns early once the fragment is detached. A found
     * ad switches the page to the overlay layout with a translucent header row and light icons; a
     * false result only clears haveAdv and leaves an earlier layout as it was. The update tip is
     * checked in both cases.
     */
    private void initAdvListener() {
        advCard.loadAdvData(new AdvStateListener() {
            @Override
            public void onAdvChecked(boolean isHaveAdv) {
                if (!isAdded()) {
                    Log.e(TAG, " handleDiscoveryAdv DiscoveryFragment not attached to Activity");
                    return;
                }

                Log.i("discoveryTips", "handleDiscoveryAdv isHaveAdv = " + isHaveAdv);
                haveAdv = isHaveAdv;
                if (isHaveAdv) {
                    setHeaderPullEnabled(true);
                    headerView.updateListLayout(true);
                    mHeaderRow.setBackgroundColor(getResources().getColor(R.color.translucent));
                    statusIconLight = true;
                    ScreenModeUtils.setStatusIconLight(getHostActivity(), statusIconLight);
                }
                updateUpdateTip(haveAdv);
            }
        });
    }

    /**
     * Entry-type load that shows the loading view; used by the empty view tap and by
     * delayedRefresh.
     */
    public void loadFromNet() {
        loadData(true, false, 2);
    }

    protected void hideEmptyView() {
        mEmptyView.setVisibility(View.GONE);
    }

    /**
     * Swaps the loading and empty views for the list once cards are in place.
     */
    public void showFeedList() {
        hideEmptyView();
        mFeedListView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Outside the isHuaWei flavor the plain hint view is used and the title text is set; inside it
     * the SearchTopView's height grows by the status bar height less dip2px of its top padding, so
     * 100 px plus 60 px less 24 px gives 136 px.
     */
    @SuppressLint("WrongViewCast")
    public void initSearchArea() {
        TextView titleTV;
        if (!FlavorUtils.isHuaWei()) {
            mSearchHintView = rootView.findViewById(R.id.search_hint);
            titleTV = rootView.findViewById(R.id.profile_header_title);
            if (titleTV != null) {
                titleTV.setText(R.string.classify);
            }
        } else {
            mSearchTopView = rootView.findViewById(R.id.search_area);
            mSearchHintView = mSearchTopView.getSearchViewText();
            RelativeLayout.LayoutParams searchParams = (RelativeLayout.LayoutParams) mSearchTopView.getLayoutParams();
            searchParams.height = searchParams.height + SysDeviceUtils.getStatusBarHeight(getContext()) - SysDeviceUtils.dip2px(mSearchTopView.getPaddingTop());
            mSearchTopView.setLayoutParams(searchParams);
        }
        mHeaderRow = rootView.findViewById(R.id.search_header);
        titleBar = rootView.findViewById(R.id.search_area_bar);
        // The click stat is sent on every tap, but the jump needs an attached activity and
        // searchClickable; the query is the SearchTopView's hit text or the hint view's hint,
        // depending on the flavor.
        rootView.findViewById(R.id.search_area).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StatisticsManager.getInstance().statType(7);
                if (getActivity() != null && searchClickable) {
                    searchClickable = false;
                    String query = FlavorUtils.isHuaWei() ? mSearchTopView.getSearchHit() : mSearchHintView.getHint().toString();
                    JumpHelper.toSearch(getActivity(), "4", query, String.valueOf(searchHintKey));
                    RDM.stat("event_XF101", null);
                    new ClickEvent.Builder("search").setPageDataID("find").build().commit();
                }
            }
        });
    }

    /** Redraws the cards shown, which may have changed while another page was in front. */
    private void refreshPageState() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            notifyDataChanged();
        }
    }

    private boolean isFragmentShowing() {
        return onDisplay;
    }

    /**
     * Counts a detached fragment as finishing, so the update tip is not shown without a live
     * activity.
     */
    private boolean isPageFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Sets all three channel slots from stored state and resets the clicked flags of shown dots,
     * in the same way redDotListener does for single changes.
     */
    private void refreshRedDots() {
        boolean saveMoney = DiscoveryPageReddotHandler.getInstance()
                .getReddotShouldShow("SAVE_MONEY", false);
        boolean todayTask = DiscoveryPageReddotHandler.getInstance()
                .getReddotShouldShow("TODAYMISSION", false);
        boolean activityZone = DiscoveryPageReddotHandler.getInstance()
                .getReddotShouldShow("ACTIVITYZONE", false);
        if (channelEntry != null) {
            channelEntry.setRedDotVisible(0, saveMoney);
            channelEntry.setRedDotVisible(1, todayTask);
            channelEntry.setRedDotVisible(2, activityZone);
        }
        if (activityZone) {
            ReddotConfig.setActivityZoneClicked(false);
        }
        if (todayTask) {
            ReddotConfig.setTodayTaskClicked(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 30002 with RESULT_OK forwards the returned data to the matching card.
        if (requestCode == 30002 && resultCode == Activity.RESULT_OK) {
            refreshCardWithIntent(data);
        }
    }

    /**
     * The loader's DB cache flag is reset and this fragment's listener attached before any view
     * exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Monitor begin at onCreate, end at onResume
        PerformanceMonitor.startResourceMonitor(getPageName());
        DiscoveryDataLoader.getInstance().resetDbCacheFlag();
        DiscoveryDataLoader.getInstance().setListener(dataLoadListener);
    }

    /**
     * The layout is inflated once and the same root is returned when the view is recreated; the
     * null parent keeps it unattached here.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.discover_center, null);
        return rootView;
    }

    /**
     * Unregisters the three login receivers registered in onViewCreated, only when the activity is
     * still reachable.
     */
    public void onDestroy() {
        super.onDestroy();

        if (getActivity() != null) {
            getActivity().unregisterReceiver(loginReceiver);
            getActivity().unregisterReceiver(loginOutReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(hwLoginOutReceiver);
        }
    }

    /**
     * Detaching the listener keeps load results from reaching this fragment's views after they are
     * gone; any exception here is swallowed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            Log.d(TAG, "onDestroyView");
            DiscoveryDataLoader.getInstance().setListener(null);
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * The build order matters: the header helper is added to the list before its ad card and entry
     * row are filled, and initSearchArea sets mHeaderRow and titleBar before initAdvListener,
     * whose callback uses them. The adapter is attached later in notifyDataChanged, after the
     * header is in place.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (rootView == null) {
            return;
        }

        DiscoveryDataLoader.getInstance().setListener(dataLoadListener);
        mAdapter = new DiscoveryAdapter(getActivity());
        mRefreshView = rootView.findViewById(R.id.refresh_container);
        // Starts with the list placed below the net error tip until an ad is found.
        setHeaderPullEnabled(false);
        mFeedListView = (XListView) mRefreshView.getListView();
        // Load-more is enabled but the footer is hidden.
        mFeedListView.setPullLoadEnable(true);
        mFeedListView.setShowFooter(false);
        mFeedListView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onLoadMore() {
                Log.d(TAG, "mFeedListView onLoadMore");
                mRefreshView.onPullUp();
                // Load-more asks for pull type 0 and keeps the list visible.
                loadData(true, true, 0);
            }
        });
        headerView = new DiscoveryLayoutHelper(getActivity());
        mFeedListView.addHeaderView(headerView.getRootView());
        initAdvCard();
        initEntryView();
        titleBgColor = ReaderApplication.getInstance().getResources().getColor(R.color.findpage_actionbar_bg);
        mRefreshView.setPullToRefreshEnabled(true);
        int paddingX = getActivity().getResources().getDimensionPixelOffset(R.dimen.margin_maintab_search_padding_x);
        int paddingY = getActivity().getResources().getDimensionPixelOffset(R.dimen.margin_maintab_search_padding_y);
        mRefreshView.setHeaderPadding(paddingX, paddingY);

        mFeedListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (isHeaderPullEnabled) {
                    updateTitleBarAlpha(view, firstVisibleItem);
                }

                // Reports how many rows the first visible position moved since the last scroll
                // event.
                PlayFloatWindowRegistry.getInstance().onScrolled(getActivity(), firstVisibleItem - scrollY);
                scrollY = firstVisibleItem;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                PerformanceMonitor.reportListViewDropFrame(getPageName() + "_ListView", scrollState);
                // Image requests pause while the user drags or flings and resume when the list is
                // idle.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    ImageUtils.resumeRequests(getActivity());
                } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    ImageUtils.pauseRequests(getActivity());
                }
            }
        });

        mLoadingView = rootView.findViewById(R.id.loadingView);
        mEmptyView = rootView.findViewById(R.id.emptyview);
        if (mEmptyView != null) {
            mEmptyView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    loadFromNet();
                }
            });
        }

        if (mRefreshView != null) {
            //下拉刷新控件
            mRefreshView.setOnRefreshListener(new RefreshListener() {
                public void onStartScroll(int direction) {
                    Log.d(TAG, "onStartScroll " + direction);
                    // Direction 1 hides the header row and, when offline, makes the tip invisible;
                    // direction 0 shows both again.
                    if (direction == 1) {
                        if (isHeaderPullEnabled) {
                            mHeaderRow.postDelayed(() -> hideHeader(), 1);
                        }
                        updateNetErrorTip(false);
                    } else if (direction == 0) {
                        if (isHeaderPullEnabled) {
                            mHeaderRow.postDelayed(() -> showHeader(), 1);
                        }
                        updateNetErrorTip(true);
                    }
                }

                @Override
                public void onRefresh() {
                    Log.d(TAG, "mRefreshView OnRefreshListener " + pullRefreshTriggered);
                    onPullUpdate();
                    if (!pullRefreshTriggered) {
                        RDM.stat("event_XF127", null);
                    }
                    pullRefreshTriggered = false;
                }

                // Back at the top, the header row and the offline tip are shown again.
                public void onScrollBackTop() {
                    Log.d(TAG, "onScrollBackTop");
                    if (isHeaderPullEnabled) {
                        mHeaderRow.postDelayed(() -> showHeader(), 1);
                    }
                    updateNetErrorTip(true);
                }
            });
        }

        initSearchArea();

        if (getActivity() != null) {
            // Login and logout broadcasts are received with CommonConstant.BROADCAST_PERMISSION;
            // the third receiver uses local broadcasts.
            IntentFilter intentFilter = new IntentFilter("com.qq.reader.loginok");
            getActivity().registerReceiver(loginReceiver, intentFilter, CommonConstant.BROADCAST_PERMISSION, null);
            intentFilter = new IntentFilter("com.qq.reader.loginout");
            getActivity().registerReceiver(loginOutReceiver, intentFilter, CommonConstant.BROADCAST_PERMISSION, null);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(hwLoginOutReceiver, new IntentFilter("com.qq.reader.hwloginout"));
        }
        initAdvListener();

        // Old cached feed data is trimmed after the view is built.
        DiscoveryDBManager.getInstance().trimOldCache();
    }

    /**
     * Enabled removes the BELOW rule so the list starts at the top behind the header row; disabled
     * puts the list below the net error container.
     */
    private void setHeaderPullEnabled(boolean enabled) {
        isHeaderPullEnabled = enabled;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRefreshView.getLayoutParams();
        if (enabled) {
            params.removeRule(RelativeLayout.BELOW);
        } else {
            params.addRule(RelativeLayout.BELOW, R.id.net_error_top_container);
        }
    }

    /**
     * Besides the base behaviour, sets the tip view's own visibility directly whenever the view
     * exists.
     */
    @Override
    public void setNetErrorTipVisible(boolean visible) {
        super.setNetErrorTipVisible(visible);
        if (netErrorTipView != null) {
            if (visible) {
                netErrorTipView.setVisibility(View.VISIBLE);
            } else {
                netErrorTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When online a shown tip is hidden at once; when offline, 1 ms later the tip is shown at the
     * top of the list or made INVISIBLE, which keeps its space.
     */
    private void updateNetErrorTip(final boolean firstScrollItem) {
        if (NetUtils.isNetworkConnected()) {
            if (netErrorTipView != null && netErrorTipView.getVisibility() == View.VISIBLE) {
                netErrorTipView.setVisibility(View.GONE);
            }
        } else if (netErrorTipView != null) {
            messageHandler.postDelayed(new Runnable() {
                public void run() {
                    netErrorTipView.setVisibility(firstScrollItem ? View.VISIBLE : View.INVISIBLE);
                }
            }, 1);
        }
    }

    /**
     * Acts only when the channel flag asks for the tip and the page is displayed. It marks the
     * SAVE_MONEY dot under DISCOVERY, builds the tip once (type 13 at the bottom for the flavor's
     * upgrade users, otherwise type 12 at the top left) and clears the flag so the tip shows once.
     */
    private void updateUpdateTip(boolean haveAdv) {
        if (AppStateManager.ChannelResolver.shouldShowDiscoveryTip(getActivity())) {
            if (onDisplay) {
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay("SAVE_MONEY",
                        "DISCOVERY", true);

                if (FlavorUtils.isHuaWei() && EntityCommonConstant.IS_UPGRADE_USER) {
                    if (mUpdateTipDialog == null) {
                        Log.i("discoveryTips", "showUpdateTip 1 haveAdv = " + haveAdv);
                        mUpdateTipDialog = new TipView(getActivity(), 13, R.style.popBottomDialogDimUnEnabled);
                        mUpdateTipDialog.setTipGravity(Gravity.BOTTOM);
                        mUpdateTipDialog.setVerticalMargin(getResources().getDimensionPixelOffset(R.dimen.maintab_tip_margin_bottom));
                        mUpdateTipDialog.setDayStyle(!CommonConfig.isNightMode);
                    }
                } else {
                    if (mUpdateTipDialog == null) {
                        Log.i("discoveryTips", "showUpdateTip 2 haveAdv = " + haveAdv);
                        mUpdateTipDialog = new TipView(getActivity(), 12, R.style.popBottomDialogDimUnEnabled);
                        mUpdateTipDialog.setTipGravity(Gravity.LEFT | Gravity.TOP);
                        mUpdateTipDialog.setHorizontalMargin(getResources().getDimensionPixelOffset(R.dimen.discover_tip_save_margin_left));
                    }
                    // The top margin is set again on every call, so a later ad result moves the
                    // existing tip.
                    mUpdateTipDialog.setVerticalMargin(getResources().getDimensionPixelOffset(haveAdv ? R.dimen.discover_tip_save_margin_top_2 : R.dimen.discover_tip_save_margin_top_1));
                    if (NearDarkModeUtils.isNightMode(getHostContext())) {
                        mUpdateTipDialog.setTipBackground(R.drawable.tip_common_bg_left_top_night);
                    }
                }
                // The flag is cleared even when the page is finishing and the tip is not shown.
                AppStateManager.ChannelResolver.setShouldShowDiscoveryTip(getActivity(), false);
                if (!isPageFinishing()) {
                    mUpdateTipDialog.showTip();
                }
            }
        }
    }

    /**
     * The first call attaches the adapter and later calls only redraw it; the load-more state
     * stops in both cases, and the hook runs last.
     */
    public void notifyDataChanged() {
        Log.d(TAG, "notifyData " + (mFeedListView.getAdapter() == null));
        if (mAdapter == null) {
            return;
        }

        if (mFeedListView.getAdapter() == null) {
            mFeedListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        mFeedListView.stopLoadMore();
        onDataNotified();
    }

    /**
     * Calls getTopicVote on each vote card in list order; on a login-ok broadcast the first vote
     * card with a login task ends the loop, so that card and all later ones are skipped.
     */
    private void notifyTopicVoteCards(Intent intent) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }

        int count = mAdapter.getCount();
        for (int index = 0; index < count; index++) {
            DiscoveryBaseCard card = mAdapter.getItem(index);
            if (card != null && (card instanceof TopicVotePkBaseCard)) {
                if ("com.qq.reader.loginok".equals(intent.getAction()) && ((TopicVotePkBaseCard) card).isHasLoginTask()) {
                    return;
                }
                ((TopicVotePkBaseCard) card).getTopicVote();
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Sets the slide-in and slide-out transition for every activity this fragment starts.
        AnimationComm.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        super.startActivity(intent);
    }

    /**
     * Sends the banner string as message 3012 before the cards, so the entry row updates first.
     * Stores the load time and user id for every result, cached ones included.
     */
    private void handleDiscoveryData(FeedResult result) {
        Log.d(TAG, "handleDiscoveryData");
        boolean isCache = result.isFromCache();

        String activityAreaData = result.getBanner();
        Log.d(TAG, "handleDiscoveryData activityAreaData " + activityAreaData);
        Message msg = Message.obtain();
        msg.what = 3012;
        msg.obj = activityAreaData;
        messageHandler.sendMessage(msg);

        // The first item is marked visible for network data, and for cached data only while the
        // adapter is empty; cached data arriving over 5 existing cards leaves it unmarked.
        if (!isCache) {
            if (null != result.getItems() && result.getItems().size() > 0 && result.getItems().get(0) != null)
                result.getItems().get(0).visible = true;
        } else if (null != mAdapter && mAdapter.getCount() <= 0 && null != result.getItems() && result.getItems().size() > 0 && result.getItems().get(0) != null) {
            result.getItems().get(0).visible = true;
        }
        List<FeedItem> items = result.getItems();
        Log.d(TAG, "onLoad " + (items == null ? "null" : items.size()));
        List<DiscoveryBaseCard> cardList = DiscoveryCardBuilder.buildCards(items, isCache, mAdapter);
        Message cardMsg = new Message();
        cardMsg.what = 3011;
        cardMsg.obj = cardList;
        Bundle data = new Bundle();
        // The "isLoading" key holds canRefresh(); message 3011 leaves the spinner running while it
        // is true.
        data.putBoolean("isLoading", result.canRefresh());
        data.putBoolean("isCache", result.isFromCache());
        data.putBoolean("isHaveMore", result.hasMore());
        cardMsg.setData(data);
        messageHandler.sendMessage(cardMsg);

        lastLoadTime = System.currentTimeMillis();
        uin = LoginConfig.getLoginUIN();
    }

    /**
     * Pull type 1 without the loading view, plus a fresh user task check for the entry row.
     */
    public void onPullUpdate() {
        Log.d(TAG, "onUpdate");
        loadData(false, true, 1);
        requestUserTasks();
    }

    public void finishRefresh() {
        Log.d(TAG, "onUpdateEnd");
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
    }

    /**
     * Posts message 13 with arg1 set to 1 when any task has a type other than 4: types [4, 4, 2]
     * give 1, while [4], an empty list, a null bean or on false give 0.
     */
    protected void requestUserTasks() {
        UserTaskCallbackHolder callbackHolder = new UserTaskCallbackHolder(1);
        callbackHolder.setCallback(new UserTaskCallback() {
            @Override
            public void onResult(UserTaskBean userTaskBean, boolean on) {
                Message msg = messageHandler.obtainMessage();
                msg.what = 13;
                msg.arg1 = 0;
                if (on && userTaskBean != null) {
                    List<UserTaskBean.TasksEntity> tasks = userTaskBean.getTasks();
                    if (tasks != null && tasks.size() > 0) {
                        for (int i = 0; i < tasks.size(); i++) {
                            if (tasks.get(i).getType() != 4) {
                                msg.arg1 = 1;
                                break;
                            }
                        }
                    }
                }
                messageHandler.sendMessage(msg);
            }
        });
        UserTaskFetcher.getInstance(BaseApplication.getInstance()).loadUserTask(callbackHolder);
    }

    /**
     * Posting the load places it after the message being handled, such as 3002, so it does not run
     * inside that message's handling.
     */
    public void delayedRefresh() {
        if (isHeaderPullEnabled) {
            messageHandler.postDelayed(() -> hideHeader(), 1);
        }
        messageHandler.postDelayed(() -> loadFromNet(), 0);
    }

    /**
     * With cards on screen only a toast is shown: the generic failure text, or the network text
     * when offline, except that the isHuaWei flavor shows nothing offline. With no cards the empty
     * view replaces the loading view.
     */
    protected void showFailedPage() {
        if (mAdapter.getCount() > 0) {
            Log.d("temptemp", "showFailedPage getCount>0 ");
            if (mFailedTip == null) {
                mFailedTip = new CustomToast(getActivity(), "", Toast.LENGTH_SHORT);
            }
            int strId = R.string.common_data_load_failed;
            if (!NetUtils.isNetworkAvaiable()) {
                strId = R.string.common_net_error;
                if (FlavorUtils.isHuaWei()) {
                    return;
                }
            }
            mFailedTip.setMessage(getString(strId));
            mFailedTip.show();
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        hideEmptyView();
        // INVISIBLE keeps the list laid out while the loading view covers it.
        mFeedListView.setVisibility(View.INVISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Inside the fade zone (row 0, or rows 0 to 1 in the isHuaWei flavor) alpha is the first
     * child's offset over the title bar height, capped at 1; with a 150 px limit and a top of -60
     * px alpha is 0.4. With an ad, icons turn dark only at full opacity.
     */
    private void updateTitleBarAlpha(AbsListView view, int position) {
        if (position <= (FlavorUtils.isHuaWei() ? 1 : 0)) {
            View item = view.getChildAt(0);
            if (item == null) {
                return;
            }

            titleBarFaded = true;

            int scrollY = item.getTop();
            int fadeLimit = getResources().getDimensionPixelOffset(R.dimen.home_page_title_bar_layout_height);
            float alpha = Math.abs(scrollY) < fadeLimit ? ((float) Math.abs(scrollY)) / ((float) fadeLimit) : 1.0f;

            titleBar.setBackgroundColor(titleBgColor);
            titleBar.setAlpha(alpha);
            if (haveAdv) {
                if (alpha == 1.0f) {
                    statusIconLight = false;
                    ScreenModeUtils.setStatusIconLight(getHostActivity(), statusIconLight);
                } else {
                    statusIconLight = true;
                    ScreenModeUtils.setStatusIconLight(getHostActivity(), statusIconLight);
                }
            }
        } else {
            // Past the zone the bar is set fully opaque with dark icons once, until the list
            // returns to the zone.
            if (titleBarFaded) {
                titleBarFaded = false;
                titleBar.setBackgroundColor(titleBgColor);
                titleBar.setAlpha(1.0f);
                statusIconLight = false;
                ScreenModeUtils.setStatusIconLight(getHostActivity(), statusIconLight);
            }
        }
    }

    /**
     * Matches the returned comment id against the latest batch only and refreshes the first card
     * that matches.
     */
    private void refreshCardWithIntent(Intent intent) {
        String id = intent.getStringExtra("operation_comment_id");
        if (cards == null)
            return;

        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getCardId().equals(id)) {
                cards.get(i).refreshCard(intent);
                break;
            }
        }
    }

    @Override
    public boolean dispatchMessage(Message msg) {
        Log.d(TAG, "handleMessageImp " + msg.what);
        switch (msg.what) {
            // A tab tap scrolls to the top and starts the refresh spinner.
            case MsgType.MESSAGE_CLASSIFY_REFRESH_FROM_TAB:
                refreshWithoutPulldown(true, true);
                RDM.stat("event_XF100", null);
                return true;
            case 1:
                // Runs 1.5 s after each resume; the ad service pulls only when Utility says a pull
                // is needed.
                if (Utility.isNeedPullAdvertisement(getHostContext())) {
                    ARouterUtil.getAdvService().pullAdvertisement();
                }
                return true;
            // Opens the user page when logged in, otherwise starts login.
            case 12:
                if (BaseLoginManager.Companion.isLogin()) {
                    JumpHelper.openUserPage(getActivity(), null, null);
                } else {
                    startLogin();
                }
                return true;
            // New ad data runs the ad check again, which can switch the layout and the update tip.
            case MsgType.MESSAGE_ADV_GOT:
                // 请求广告数据
                initAdvListener();
                return true;
            case 3001:
                refreshWithoutPulldown(true, true);
                return true;
            // Posted by checkNeedUpdate for stale or missing data.
            case 3002:
                delayedRefresh();
                RDM.stat("event_XF126", null);
                return true;
            case 13:
                // Shows the entry row's bottom part only when requestUserTasks found a task of a
                // type other than 4.
                if (channelEntry != null) {
                    channelEntry.setBottomVisible(msg.arg1 == 1);
                }
                return true;
            case 3011: {
                boolean isLoadModel, isCache, hasMore;
                Bundle data = msg.getData();
                // Without a bundle the batch is treated as a finished network load that may have
                // more data.
                if (data != null) {
                    isLoadModel = data.getBoolean("isLoading");
                    isCache = data.getBoolean("isCache");
                    hasMore = data.getBoolean("isHaveMore");
                } else {
                    isLoadModel = false;
                    isCache = false;
                    hasMore = true;
                }

                cards = (List<DiscoveryBaseCard>) msg.obj;
                int size = 0;
                if (cards != null) {
                    size = cards.size();
                    boolean haveNewData = true;
                    // Cached cards go to the end and count as new only when the adapter was empty;
                    // network cards go to the front and count as new when the batch is not empty.
                    if (isCache) {
                        haveNewData = mAdapter.getCount() <= 0;
                        mAdapter.appendCards(cards);
                        hasLoadedOnce = true;
                    } else {
                        if (lastViewCard == null) {
                            lastViewCard = DiscoveryCardBuilder.createLastViewCard();
                        } else {
                            mAdapter.removeCard(lastViewCard);
                        }

                        // For a second network load of 4 cards the batch becomes 5 with
                        // lastViewCard last, placed above the older cards, while size stays 4 for
                        // the toast.
                        if (hasLoadedOnce && size > 0) {
                            cards.add(lastViewCard);
                        }

                        mAdapter.prependCards(cards);
                        haveNewData = size > 0;
                        hasLoadedOnce = true;
                    }

                    // Moves the first-card mark to the flagged card of this batch, if any.
                    if (haveNewData) {
                        if (null != firstCard) {
                            firstCard.setFirstCard(false);
                        }
                        for (DiscoveryBaseCard card : cards) {
                            if (card.isFirstCard()) {
                                firstCard = card;
                            }
                        }
                    }
                }

                // 添加没有更多的尾巴
                if (!hasAppendedLastCard && isCache && !hasMore) {
                    DiscoveryBaseCard lastCard = mAdapter.getItem(mAdapter.getCount() - 1);
                    if (lastCard != null)
                        lastCard.setLastCard(true);
                    lastCard = DiscoveryCardBuilder.createNoMoreCard();
                    mAdapter.addCard(lastCard);
                    hasAppendedLastCard = true;
                }
                notifyDataChanged();
                showFeedList();
                // The spinner keeps running while the result says it can still refresh.
                if (!isLoadModel) {
                    finishRefresh();
                }

                Log.i("discoveryTips", "showUpdateTip haveAdv = " + haveAdv);
                Log.i("discoveryTips", "onDisplay=" + onDisplay + ", visible=" + isVisible());
                // The update toast shows the number of new network cards only while the page is
                // visible, and is skipped while the update tip is showing.
                if (!isCache && size > 0 && onDisplay && isVisible()) {
                    if (mFailedTip == null) {
                        mFailedTip = new CustomToast(getActivity(), "", Toast.LENGTH_SHORT);
                    }

                    mFailedTip.setMessage(getString(R.string.discover_data_update, size));
                    // 展示个性化弹窗的时候，不显示个性化Toast ，但是数据还是要刷新
                    if (mUpdateTipDialog != null && mUpdateTipDialog.isTipShowing()) {
                        // This break leaves the switch, so the empty-cache check below does not
                        // run for this batch.
                        break;
                    }

                    mFailedTip.show();
                    Log.i("discoveryTips", "update toast");
                }

                // An empty cached result with no cards on screen is handled as a load failure.
                if (size <= 0 && isCache) {
                    if (mAdapter.getCount() <= 0) {
                        messageHandler.sendEmptyMessage(MsgType.MESSAGE_PAGE_DATA_LOAD_FAILED);
                    }
                }
            }
            // Unlike the other cases this one breaks, so the message then also goes to
            // super.dispatchMessage, whose result is returned.
            break;

            // Parses the banner JSON into activity entries, creating channelEntry when it does not
            // exist yet; initEntryView then reuses it.
            case 3012:
                if (channelEntry == null) {
                    channelEntry = new DiscoveryHeaderView(getActivity(), messageHandler);
                }
                channelEntry.setActivities(GsonUtil.parseJsonToList((String) msg.obj, DiscoveryActivityBean.class));
                return true;

            // Both success messages show the list, stop the spinner and redraw; exceptions are
            // only logged.
            case MsgType.MESSAGE_PAGE_DATA_CACHE_LOAD_SUCESS:
            case MsgType.MESSAGE_PAGE_DATA_NET_LOAD_SUCESS:
                try {
                    showFeedList();
                    if (mRefreshView != null) {
                        mRefreshView.setRefreshing(false);
                    }
                    finishRefresh();
                    notifyDataChanged();
                } catch (Exception e) {
                    Log.printErrStackTrace("NativeBookStoreConfigBaseFragment", e, null, null);
                    Log.e("NativeBookStoreConfigBaseActivity", e.getMessage());
                }
                return true;

            case MsgType.MESSAGE_PAGE_RELOAD_DATA:
                finishRefresh();
                notifyDataChanged();
                return true;

            // Posted by doFunction; it redraws the existing adapter only.
            case 10000508:
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                return true;

            case MsgType.MESSAGE_PAGE_DATA_LOAD_FAILED:
                Log.d("temptemp", "MESSAGE_PAGE_DATA_LOAD_FAILED");
                // Ends the spinner before choosing between the toast and the empty view.
                finishRefresh();
                showFailedPage();
                return true;

        }

        // Unhandled codes go to the base fragment.
        return super.dispatchMessage(msg);
    }

    /**
     * Fixed name used as the resource monitor key and, with a suffix, as the list drop-frame tag.
     */
    public final String getPageName() {
        return "DiscoveryFragment";
    }

    /**
     * Callback for advCard.loadAdvData, reporting whether an ad was found.
     */
    public interface AdvStateListener {
        void onAdvChecked(boolean isHaveAdv);
    }

}
