/*
 * Hosts a swipeable pager of channel tabs under a tab strip and a search header. onCreateView
 * inflates rootView once, and onViewCreated calls initViews, which binds the views, attaches the
 * adapter and page listener, then starts loadChannelTabsAsync. That task reads cached tab JSON on
 * an IO task, falls back to the asset tab list, and posts applyTabData to the UI thread to rebuild
 * tabInfos and pick a tab. Page changes update selectedIndex, exposure reports and the saved tab
 * id. onResumeHook starts a push-book fetch whose results come back as messages on messageHandler,
 * handled in dispatchMessage. The static helpers that take the fragment only read or write its
 * fields or forward to instance methods.
 */
package com.qq.reader.module.bookstore.dataprovider.fragment;

import android.app.ActivityManager;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.audio.floatwindow.PlayFloatWindowRegistry;
import app.bookstore.floatwindow.PlayFloatWindow;
import app.bookstore.listing.BookstoreHelper;
import app.channel.tab.state.TabScrollState;
import app.channel.tab.manager.ChannelTabManager;
import app.net.http.AppStateManager;
import app.jump.JumpHelper;
import monitor.PerformanceMonitor;

import com.qq.reader.activity.ReaderBaseFragment;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.inkscreen.InkScreenHelper;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.readertask.protocol.PushBookDialogTask;
import com.qq.reader.common.reddot.ThreadUtil;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.NearDarkModeUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.common.utils.SystemUtils;
import com.qq.reader.common.utils.TypefaceUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.common.widget.PagerSlidingTabStrip;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelTabInfo;
import com.qq.reader.module.bookstore.dataprovider.bean.PushBookInfos;
import com.qq.reader.module.bookstore.qnative.adapter.ChannelSlidViewPagerAdapter;
import com.qq.reader.module.bookstore.qnative.adapter.SlidViewPagerAdapter;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.WebAdViewPager;
import com.qq.reader.view.NetErrorTipView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public and are written through static helpers from the anonymous listeners and tasks,
 * so the same state is touched on the IO thread and on the UI thread.
 */
public class ReaderVIPTabFragment extends ReaderBaseFragment {
    public static final String TAG = "NativeDynamicTabFragment";
    /**
     * These message codes link the push-book network callbacks to dispatchMessage; both are sent
     * to messageHandler.
     */
    public static final int MSG_FETCH_PUSH_BOOK_DATA_OK = 200119;
    public static final int MSG_FETCH_PUSH_BOOK_DATA_ERROR = 200120;

    /**
     * Parsed tab configuration, index-aligned with pager positions and tabInfos. It is null until
     * the load task runs, so every reader checks null and length first.
     */
    public ChannelTabInfo[] channelTabs;
    public WebAdViewPager tabPager;
    public View searchArea;
    public View headerBackground;
    public String hintPosition;
    public TextView searchHint;
    public View searchHeader;
    public ImageView searchIcon;

    public ImageView searchIconSecondary;
    public PagerSlidingTabStrip tabStrip;
    public SlidViewPagerAdapter tabAdapter;
    public List<TabInfo> tabInfos = new ArrayList<>();
    public View rootView;
    public String pushParams = "";
    /**
     * Set only by onPageSelected through setSelectedIndex, and read by the exposure, search and
     * header-style code. Each of those checks it against channelTabs.length before indexing.
     */
    public int selectedIndex = 0;
    public int lastTabIndex = -1;
    public ViewGroup tabContainer;
    /**
     * Reallocated all false on each applyTabData whose tab array is non-empty; onTabChanged reads
     * the entry at selectedIndex.
     */
    public boolean[] exposedFlags;
    public PlayFloatWindow recommendExposure;

    /**
     * Starts at -1. updateTabColors uses the configured tab colors only while this equals 1, and
     * it is also handed to ChannelTabManager.updateSearchBarStyle.
     */
    public AtomicInteger tabLoadState = new AtomicInteger(-1);

    /**
     * Tab id to select once tabs exist; written on the IO thread by the load task or by
     * selectTabOrDefer, consumed once and then cleared to null.
     */
    public String pendingTabId;

    /**
     * Push dialog state; refreshPushBookmarks and showPushBookDialog both do nothing while the
     * dialog is absent or not showing as required.
     */
    public Dialog pushDialog = null;
    public PushBookAdapter pushDialogAdapter = null;
    public List<PushBookInfos.PushBook> pushBooks = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews depends on rootView, which onCreateView has already inflated by this point.
        initViews();
    }

    public final void initViews() {
        // Returning here leaves tabPager and tabAdapter null, which is why getCurrentFragment,
        // scrollToTabId and the pause/resume helpers check for null.
        if (getActivity() == null || getActivity().isFinishing()) return;
        tabPager = rootView.findViewById(R.id.tab_pager);
        tabStrip = rootView.findViewById(R.id.common_tab_tabs);
        searchHeader = rootView.findViewById(R.id.search_header);
        searchArea = rootView.findViewById(R.id.search_area);
        headerBackground = rootView.findViewById(R.id.style_background);
        tabContainer = (FrameLayout) rootView.findViewById(R.id.tab_container);
        // The float window is attached to the tab container before any tab data exists;
        // handlePageSelectedExposure shows or hides it later.
        recommendExposure = new PlayFloatWindow(tabContainer, "jingxuan");
        if (headerBackground.getBackground() != null) {
            // mutate() gives this view its own drawable state, so setting alpha to 0 makes only
            // this header background transparent, not other users of the same drawable.
            headerBackground.getBackground().mutate().setAlpha(0);
        }
        int statusBarHeight = AppConstant.statusBarHeight;// 拿到statusBarHeight
        // Top padding is the status bar height plus a spacing dimension, so the search header
        // starts below the status bar.
        searchHeader.setPadding(0, statusBarHeight + context.getResources().getDimensionPixelOffset(R.dimen.spacing_l), 0, 0);
        // tabInfos is still empty here; applyTabData fills it later and then refreshes this
        // adapter.
        tabAdapter = new ChannelSlidViewPagerAdapter(getChildFragmentManager(), tabInfos, tabPager, getContext());
        tabPager.setAdapter(tabAdapter);
        tabStrip.setViewPager(tabPager);
        //设置字体
        Typeface typeFace = TypefaceUtils.getTypeFace("siyuansong", true);
        tabStrip.setTypeface(typeFace, -1);
        //设置下划线
        tabStrip.setIndicatorColor(context.getResources().getColor(R.color.author_color));
        tabStrip.setLineRightAndLeftPadding(CommonUtility.dip2px(12f), CommonUtility.dip2px(12f));
        tabStrip.setOnPageChaneListenerForTitle(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, "onPageScrolled() called with: position = [" + position + "], positionOffset = [" + positionOffset + "], positionOffsetPixels = [" + positionOffsetPixels + "]");
            }

            @Override
            public void onPageSelected(int position) {
                
                Log.d(TAG, "onPageSwlected " + position);
                // selectedIndex has to be stored before onTabSelected, because onTabChanged and
                // the exposure and header-style code read the field, not the position argument.
                setSelectedIndex(ReaderVIPTabFragment.this, position);
                onTabSelected(ReaderVIPTabFragment.this, position);
                // The selected tab's id is persisted as a string only when the position is inside
                // channelTabs and the entry is non-null.
                if (getChannelTabsOf(ReaderVIPTabFragment.this) != null && getChannelTabsOf(ReaderVIPTabFragment.this).length > position) {
                    ChannelTabInfo channelTabInfo = getChannelTabsOf(ReaderVIPTabFragment.this)[position];
                    if (channelTabInfo != null) {
                        String key = String.valueOf(channelTabInfo.getId());
                        AppStateManager.saveSelectedTabId(key);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Scroll state 0 (idle) may show the float window; dragging or settling hides it.
                handleForcedScrollOf(ReaderVIPTabFragment.this, state);
            }
        });
        // The strip calls this whenever it redraws tab titles, passing its container and the
        // current position, so tab colors are recomputed each time.
        tabStrip.setUpdateTabTextListener((tabsContainer, position) -> updateTabColors(tabsContainer, position));
        tabStrip.setCompatible(true);
        // No tab data exists yet at this point, so this only positions the empty pager; real
        // selection happens in applyTabData.
        tabPager.setCurrentItem(selectedIndex);
        searchHint = rootView.findViewById(R.id.search_hint);
        searchIcon = rootView.findViewById(R.id.search_icon);
        rootView.findViewById(R.id.search_area).setOnClickListener(v -> {
            if (getActivity() != null) {
                // The search keyword is the hint text currently shown, together with hintPosition,
                // which onResumeHook sets.
                String keyword = searchHint.getHint().toString();
                JumpHelper.jumpToSearch(getActivity(), "2", keyword, String.valueOf(hintPosition));
                reportSearchClick(keyword);
            }
        });
        // Tab loading starts only after the adapter and listeners are wired, so the UI runnable it
        // posts can fill them directly.
        loadChannelTabsAsync();
        AppStateManager.ChannelResolver.prepare(getHostActivity());
    }

    /**
     * Runs cache parsing off the UI thread, then applies the result on the UI thread. Fallback
     * order: cached JSON, then the asset tab list when the cache parses to an empty array, then
     * the asset list again when anything throws.
     */
    public final void loadChannelTabsAsync() {
        ReaderTaskHandler.getInstance().addTask(new ReaderIOTask() {
            @Override
            public void run() {
                super.run();
                String cache = AppStateManager.getChannelTabsCache();
                // Clearing first means a failed parse cannot leave the previous tab array in
                // place. If parsing returns null, the length check below throws
                // NullPointerException, and the catch also falls back to the assets.
                setChannelTabs(ReaderVIPTabFragment.this, (ChannelTabInfo[]) null);
                try {
                    setChannelTabs(ReaderVIPTabFragment.this, GsonUtil.parseJsonWithGson(cache, ChannelTabInfo[].class));
                    if (getChannelTabsOf(ReaderVIPTabFragment.this).length <= 0) {
                        setChannelTabs(ReaderVIPTabFragment.this, GsonUtil.parseJsonWithGson(ChannelTabManager.loadAssetTabInfo(true), ChannelTabInfo[].class));
                    }
                    // compute default selected tab id, but DO NOT auto-scroll here.
                    // we'll apply selection in the UI runnable once adapter is populated.
                    setPendingTabId(ReaderVIPTabFragment.this, getSelectedTabIdOf(ReaderVIPTabFragment.this));
                } catch (Exception e) {
                    setChannelTabs(ReaderVIPTabFragment.this, GsonUtil.parseJsonWithGson(ChannelTabManager.loadAssetTabInfo(true), ChannelTabInfo[].class));
                    Log.printErrStackTrace(e, null, null);
                }
                ThreadUtil.runOnUiThread( new ThreadUtil.RunOnUiThread() {
                    @Override
                    public void runOnUiThread() {
                        // The offscreen limit is always adjusted, but tab data is applied only
                        // while the fragment is active.
                        adjustOffscreenLimitOf(ReaderVIPTabFragment.this);
                        if (ReaderVIPTabFragment.this.isActive()) {
                            applyTabDataOf(ReaderVIPTabFragment.this);
                        }

                    }
                });
            }
        });
    }

    /**
     * 根据配置接口更新控制参数并刷新Tab view
     */
    public final void applyTabData() {
        // A second fallback for when the array is still null or empty on the UI thread, for
        // example when applyTabData is reached before loading.
        if (null == channelTabs || channelTabs.length <= 0) {
            channelTabs = GsonUtil.parseJsonWithGson(
                    ChannelTabManager.loadAssetTabInfo(true), ChannelTabInfo[].class);
        }
        tabInfos.clear();
        // The adapter is notified of the emptied list before it is refilled; refreshTabAdapter
        // below then reattaches and notifies again.
        tabAdapter.notifyDataSetChanged();
        tabInfos.addAll(ChannelTabInfo.convertViewPageTabInfo(channelTabs, pushParams, true));
        if (channelTabs != null && channelTabs.length > 0) {
            // The flags array keeps its previous value if the tab array is null or empty.
            exposedFlags = new boolean[channelTabs.length];
        }
        // refreshTabAdapter resets the pager to item 0, so every tab selection below has to come
        // after it.
        refreshTabAdapter();
        onTabChanged(selectedIndex);
        // Selection priority: a pending id from config or a caller, then a forced-exposure tab,
        // then the stored default tab id.
        if (!TextUtils.isEmpty(pendingTabId)) {
            scrollToTabId(pendingTabId);
            pendingTabId = null;
        } else {
            // Force-exposure handling:拿到接口配置后再处理强制曝光
            Log.i(TAG, "recommend force exposure");
            //强曝光处理
            if (AppStateManager.isRecommendForceExposure()) {
                Log.i(TAG, "Recommend Force Exposure ok");
                // Integer.MIN_VALUE marks "no forced tab", so selection is skipped in that case.
                if (Integer.MIN_VALUE != AppStateManager.getRecommendForceId()) {
                    // 选中强曝Tab
                    selectTabOrDefer(String.valueOf(AppStateManager.getRecommendForceId()));
                }
                // The flag is cleared right after handling, so the forced selection applies to
                // this load only until it is set again.
                AppStateManager.setRecommendForceExposed(false);
                // findTabIndexById returns 0 for an unknown id. For example, an id of
                // Integer.MIN_VALUE matches no tab, so the time range of tab 0 is saved.
                int index = findTabIndexById(String.valueOf(AppStateManager.getRecommendForceId()));
                if (channelTabs != null && channelTabs.length > index) {
                    // 记录强曝光Tab的开始时间和结束时间
                    AppStateManager.saveForceShowRange(channelTabs[index].getForceShowBeginTime() + "_" + channelTabs[index].getForceShowEndTime());
                }
            } else {
                // 默认情况下选中默认 Tab
                String id = AppStateManager.getDefaultTabId();
                scrollToTabId(id);
            }
        }
    }

    /**
     * If tabs are already loaded the pager scrolls now and the pending id is cleared; otherwise
     * the id waits for the next applyTabData.
     */
    public void selectTabOrDefer(String pushparams) {
        pendingTabId = pushparams;
        if (tabInfos != null && tabInfos.size() > 0) {
            scrollToTabId(pushparams);
            pendingTabId = null;
        }
    }

    /**
     * Returns the id of the first tab marked isSelect, but only while AppStateManager has not
     * recorded a check. The check is recorded only when an id is found, so a config with no
     * selected tab is checked again on the next load; once recorded, this returns null.
     */
    public final String getSelectedTabId() {
        String selecedTabId = null;
        if (!AppStateManager.isTabIdChecked()) {
            if (channelTabs != null && channelTabs.length > 0) {
                for (ChannelTabInfo channelTabInfo :
                        channelTabs) {
                    if (channelTabInfo.isSelect()) {
                        selecedTabId = String.valueOf(channelTabInfo.getId());
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(selecedTabId)) {
                AppStateManager.setTabIdChecked(true);
            }
            Log.i(TAG, "checkSelectedTabIdFromConfig,id = " + selecedTabId);
        }
        return selecedTabId;
    }

    /**
     * 尝试查找 id对应的Tab,找到就自动选中
     *
     * @param id tab_id
     */
    public void scrollToTabId(String id) {
        // An unknown or empty id resolves to position 0, so the pager falls back to the first tab.
        int position = findTabIndexById(id);
        if (null != tabPager) {
            tabPager.setCurrentItem(position);
        }
    }

    /**
     * Linear search comparing string forms of the ids. The first match wins when ids repeat, and
     * null, empty or unmatched ids give 0. An exception such as a null entry is logged and also
     * gives 0 unless a match was already found.
     */
    public final int findTabIndexById(String id) {
        int selectedIndex = 0;
        try {
            if (!TextUtils.isEmpty(id)) {
                if (channelTabs != null) {
                    for (int i = 0; i < channelTabs.length; i++) {
                        String channelId = String.valueOf(channelTabs[i].getId());
                        if (TextUtils.equals(channelId, id)) {
                            selectedIndex = i;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return selectedIndex;
    }

    /**
     * Forwards to the current page's onFragmentShow. It is reached from the network-error refresh
     * listener and from a message code in dispatchMessage.
     */
    public final void pauseCurrentFragment() {
        if (tabPager == null) {
            return;
        }
        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onFragmentShow();

        }
    }

    /**
     * Forwards to the current page's onFragmentHide; onResumeHook calls it last.
     */
    public final void resumeCurrentFragment() {
        if (tabPager == null) {
            return;
        }

        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onFragmentHide();
        }
    }

    /**
     * Only while the push dialog is showing: each pushed book's added flag is recomputed from
     * whether a bookmark exists for its id, then the list adapter redraws.
     */
    public final void refreshPushBookmarks() {
        if (pushDialog == null || !pushDialog.isShowing())
            return;

        if (pushBooks != null && pushBooks.size() > 0) {
            for (int i = 0; i < pushBooks.size(); i++) {
                String bookId = pushBooks.get(i).getBookId();
                boolean isAdded = BookmarkHandle.getInstance().getBookMark(bookId) != null;

                pushBooks.get(i).setAdded(isAdded);
            }
            pushDialogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPauseHook() {
        super.onPauseHook();
        // The shelf tip is dismissed whenever the fragment pauses.
        BookstoreHelper.dismissShelfTip();
    }

    @Override
    public void onResumeHook() {
        super.onResumeHook();
        // Ends the resource monitoring that onCreateView started under the same page name.
        PerformanceMonitor.endResourceMonitor(getPageName());
        PlayFloatWindowRegistry.getInstance().refreshFloatWindow(getActivity(), Boolean.valueOf(false));
        // The returned position is kept for the search click, which passes it along with the hint
        // keyword.
        hintPosition = setSearchBoxHint(getContext(), searchHint);
        // Message 1 arrives 1.5 s later; dispatchMessage may pull advertisements and then calls
        // refreshAdvDialog.
        messageHandler.sendEmptyMessageDelayed(1, 1500L);

        showPushBookDialog();
        noopSetup();
        sendPushExposure();
        if (getCurrentFragment() instanceof ReaderChannelWebFragment) {
            ((ReaderChannelWebFragment) getCurrentFragment()).refreshFromJs();
        }
        if (getCurrentFragment() instanceof ReaderRecommendProviderFragment) {
            ((ReaderRecommendProviderFragment) getCurrentFragment()).pauseAdapter();
        }
        ScreenModeUtils.setStatusIconLight(getActivity(), NearDarkModeUtils.isNightMode(getActivity()));
        refreshPushBookmarks();
        // The current page is notified after the push dialog, exposure and status bar work above.
        resumeCurrentFragment();
        this.refreshAdvDialog();
    }

    /**
     * Three guards stop the request: the flavor check, a dialog already showing, and a stored
     * next-allowed time still in the future.
     */
    public final void showPushBookDialog() {
        // 华为没有免费推书弹框
        if (FlavorUtils.isHuaWei()) {
            Log.d(TAG, "华为没有免费推书弹框");
            return;
        }
        if (null != pushDialog && pushDialog.isShowing()) {
            return;
        }
        // Both sides are epoch milliseconds; for example a stored 5000 against a current 4000
        // returns without fetching.
        if (AppStateManager.getNextPushDialogTime() > System.currentTimeMillis()) {
            Log.d(TAG, "没有到可以弹框的时间");
            return;
        }
        // The network callbacks never touch views; they only post messages to messageHandler, and
        // dispatchMessage does the work.
        ReaderTaskHandler.getInstance().addTask(new PushBookDialogTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception error) {
                Log.e(TAG, "获取推书弹窗信息失败");
                // A failed connection posts the error code, which dispatchMessage turns into a
                // refreshAdvDialog call.
                getCompleteHandler(ReaderVIPTabFragment.this).sendEmptyMessage(MSG_FETCH_PUSH_BOOK_DATA_ERROR);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String jsonData, long length) {
                Log.e(TAG, "获取推书弹窗信息成功");
                PushBookInfos pushBookInfos = GsonUtil.parseJsonWithGson(jsonData, PushBookInfos.class);
                // The OK message, carrying the parsed PushBookInfos, is posted only when parsing
                // produced a body.
                if (pushBookInfos != null && pushBookInfos.getBody() != null) {
                    if (AppStateManager.getPushBookTimestamp() > 0L) {
                        System.currentTimeMillis();
                        pushBookInfos.getBody().getBooks();
                    }
                    Message msg = getPushMessageHandler(ReaderVIPTabFragment.this).obtainMessage();
                    msg.obj = pushBookInfos;
                    msg.what = MSG_FETCH_PUSH_BOOK_DATA_OK;
                    getPushResultHandler(ReaderVIPTabFragment.this).sendMessage(msg);
                }
                // The error code is posted after every response, including after an OK message, so
                // refreshAdvDialog runs once each fetch completes.
                getRetryHandler(ReaderVIPTabFragment.this).sendEmptyMessage(MSG_FETCH_PUSH_BOOK_DATA_ERROR);
            }
        }));
    }

    /**
     * The retry, complete, push-message and push-result helpers below all return the same
     * messageHandler.
     */
    public static WeakReferenceHandler getRetryHandler(ReaderVIPTabFragment readerVIPTabFragment) {
        return readerVIPTabFragment.messageHandler;
    }

    public static WeakReferenceHandler getCompleteHandler(ReaderVIPTabFragment fragment) {
        return fragment.messageHandler;
    }

    public static WeakReferenceHandler getPushMessageHandler(ReaderVIPTabFragment fragment) {
        return fragment.messageHandler;
    }

    public static WeakReferenceHandler getPushResultHandler(ReaderVIPTabFragment fragment) {
        return fragment.messageHandler;
    }

    public final void noopSetup() {
    }

    /**
     * Sends two click events, the first tagged with the selected tab's id. Nothing is sent when
     * selectedIndex is outside channelTabs, and exceptions from building the events are logged.
     */
    public final void reportSearchClick(String keyword) {
        if (channelTabs != null && channelTabs.length > selectedIndex) {
            try {
                ChannelTabInfo selectedTabInfo = channelTabs[selectedIndex];
                new ClickEvent.Builder("jingxuan")
                        .setDataType("search")
                        .setPageDataID(String.valueOf(selectedTabInfo.getId()))
                        .build()
                        .commit();
                new ClickEvent.Builder("search")
                        .build()
                        .commit();
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
    }

    /**
     * Returns null while tabs are unloaded or selectedIndex is out of range.
     */
    public final ChannelTabInfo getSelectedTabInfo() {
        if (channelTabs != null && channelTabs.length > selectedIndex) {
            return channelTabs[selectedIndex];
        }
        return null;
    }

    /**
     * pushId stays empty when pushParams is empty or not valid JSON; optString also returns an
     * empty string when the push_id key is missing.
     */
    public final void sendPushExposure() {
        String pushId = "";
        if (!TextUtils.isEmpty(pushParams)) {
            try {
                JSONObject j = new JSONObject(pushParams);
                pushId = j.optString("push_id");
            } catch (JSONException e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
        new ExposureEvent.Builder("jingxuan")
                .setBeaconId("J_030")
                .setPushId(pushId)
                .build()
                .commit();
    }

    /**
     * Same push id extraction as sendPushExposure, but reported per tab; nothing is sent when
     * selectedIndex is outside channelTabs.
     */
    public final void sendTabExposure() {
        if (channelTabs != null && channelTabs.length > selectedIndex) {
            String pushId = "";
            if (!TextUtils.isEmpty(pushParams)) {
                try {
                    JSONObject j = new JSONObject(pushParams);
                    pushId = j.optString("push_id");
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
            ChannelTabInfo channelTabInfo = channelTabs[selectedIndex];
            new ExposureEvent.Builder("jingxuan")
                    .setPageDataID(String.valueOf(channelTabInfo.getId()))
                    .setBeaconId("J_031")
                    .setPushId(pushId)
                    .build()
                    .commit();
        }
    }

    /**
     * Returns null before initViews creates the adapter; otherwise it is the adapter's fragment at
     * the pager's current item.
     */
    public BaseFragment getCurrentFragment() {
        if (tabAdapter == null) {
            return null;
        }
        return tabAdapter.getFragment(tabPager.getCurrentItem());
    }

    public final TabScrollState getCurrentRefreshable() {
        if (getCurrentFragment() instanceof TabScrollState) {
            return ((TabScrollState) getCurrentFragment());
        }
        return null;
    }

    /**
     * While PlayFloatWindow.shouldShow() is true this window is always hidden. Otherwise it shows
     * only at scroll state 0 and only when the current page is a callback that allows showing and
     * is not closed.
     */
    public final void handlePageSelectedExposure(int state) {
        if (PlayFloatWindow.shouldShow()) {
            recommendExposure.hide();
            return;
        }

        if (recommendExposure != null) {
            if (state == 0) {
                PlayFloatWindow.FloatWindowCallback exposureTarget = getCurrentExposureTarget();
                if (exposureTarget != null && exposureTarget.canShow() && !exposureTarget.isClosed()) {
                    recommendExposure.show(exposureTarget.getCurrentItem());
                }
            } else {
                recommendExposure.hide();
            }
        }
    }

    public final PlayFloatWindow.FloatWindowCallback getCurrentExposureTarget() {
        if (getCurrentFragment() instanceof PlayFloatWindow.FloatWindowCallback) {
            return (PlayFloatWindow.FloatWindowCallback) getCurrentFragment();
        }
        return null;
    }

    /**
     * Works from selectedIndex rather than the argument, so callers update selectedIndex first.
     */
    public final void onTabChanged(int index) {
        sendTabExposure();
        if (exposedFlags != null && exposedFlags.length > selectedIndex) {
            applyTabHeaderStyle(exposedFlags[selectedIndex]);
        }
    }

    /**
     * All styling is delegated; the current page, load state, selected tab and header views are
     * passed in.
     */
    public void applyTabHeaderStyle(boolean show) {
        ChannelTabManager.updateSearchBarStyle(getCurrentRefreshable(), tabLoadState, getSelectedTabInfo(), searchHint, searchArea, searchIcon, searchIconSecondary, tabStrip, show);
    }

    /**
     * The static setters and getters below let anonymous classes reach fields; each setter returns
     * the value it stored.
     */
    public static ChannelTabInfo[] setChannelTabs(ReaderVIPTabFragment readerVIPTabFragment, ChannelTabInfo[] tabs) {
        readerVIPTabFragment.channelTabs = tabs;
        return tabs;
    }

    public static String setPendingTabId(ReaderVIPTabFragment readerVIPTabFragment, String selectedTabId) {
        readerVIPTabFragment.pendingTabId = selectedTabId;
        return selectedTabId;
    }

    /**
     * The same name starts and ends resource monitoring.
     */
    public final String getPageName() {
        return "ReaderDynamicTabFragment";
    }

    public View getSearchHeader() {
        return searchHeader;
    }

    public static void adjustOffscreenLimitOf(ReaderVIPTabFragment readerVIPTabFragment) {
        readerVIPTabFragment.adjustOffscreenPageLimit();

    }

    public static String getSelectedTabIdOf(ReaderVIPTabFragment readerVIPTabFragment) {
        return readerVIPTabFragment.getSelectedTabId();
    }

    public static void applyTabDataOf(ReaderVIPTabFragment readerVIPTabFragment) {
        readerVIPTabFragment.applyTabData();

    }

    @Override
    public void initNetErrorTip() {
        super.initNetErrorTip();
        // Binds the error tip only once and only for the flavor check, and only when rootView
        // exists.
        if (FlavorUtils.isHuaWei() && netErrorTipView == null) {
            // 找到布局
            if (rootView != null) {
                netErrorTipView = (NetErrorTipView) rootView.findViewById(R.id.nettip);
                try {
                    // If inactive, the view stays bound but gets no refresh listener.
                    if (!isActive()) {
                        return;
                    }
                    netErrorTipView.setOnRefreshListener(new NetErrorTipView.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // A refresh only acts when the network is connected: it hides the tip,
                            // then notifies the current page.
                            if (NetUtils.isNetworkConnected()) {
                                setNetErrorTipVisible(false);
                                pauseCurrentFragmentOf(ReaderVIPTabFragment.this);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }

            }
        }
    }

    public static void pauseCurrentFragmentOf(ReaderVIPTabFragment readerVIPTabFragment) {
        readerVIPTabFragment.pauseCurrentFragment();
    }

    public static ChannelTabInfo[] getChannelTabsOf(ReaderVIPTabFragment readerVIPTabFragment) {
        return readerVIPTabFragment.channelTabs;

    }

    /**
     * Uses availMem, the memory currently available, converted to MB. For example 512 MB keeps two
     * pages on each side and 150 MB keeps one; exactly 200 MB also keeps one.
     */
    public final void adjustOffscreenPageLimit() {
        if (getActivity() != null && tabPager != null) {
            ActivityManager.MemoryInfo memoryInfo = SystemUtils.getMemoryInfo(getActivity());
            if (memoryInfo != null) {
                long totalMem = memoryInfo.availMem / 1024 / 1024;
                if (totalMem > 200) {
                    tabPager.setOffscreenPageLimit(2);
                } else {
                    tabPager.setOffscreenPageLimit(1);
                }
                Log.d(TAG, "handleOffscreenPageLimit: 系统总内存: " + totalMem + "M");
            }
        }
    }

    public static int setSelectedIndex(ReaderVIPTabFragment readerVIPTabFragment, int index) {
        readerVIPTabFragment.selectedIndex = index;
        return index;
    }

    public static void handleForcedScrollOf(ReaderVIPTabFragment readerVIPTabFragment, int scrollState) {
        readerVIPTabFragment.handlePageSelectedExposure(scrollState);

    }

    public static void onTabSelected(ReaderVIPTabFragment readerVIPTabFragment, int index) {
        readerVIPTabFragment.onTabChanged(index);

    }

    /**
     * The configured color is used only when select is true and the string is non-empty;
     * Color.parseColor throws IllegalArgumentException for a malformed value.
     */
    public final void applyTabTextColor(boolean select, TextView tabTextView, String color, int defaultColorid) {
        if (!TextUtils.isEmpty(color) && select) {
            tabTextView.setTextColor(Color.parseColor(color));
        } else {
            tabTextView.setTextColor(defaultColorid);
        }

    }

    /**
     * Returns early when there are fewer configured tabs than tab views. Every view takes its
     * color from the tab at position; the view at position defaults to FC5 and the others to FC7.
     * For example, with three views, position 1 and state 1 with color "#FF0000", all three are
     * red; with state 0, view 1 gets FC5 and views 0 and 2 get FC7.
     */
    public final void updateTabColors(ViewGroup tabsContainer, int position) {
        final int cCount = tabsContainer.getChildCount();
        final int length = channelTabs != null ? channelTabs.length : 0;
        if (length < cCount) {
            return;
        }
        final boolean select = tabLoadState.get() == 1;
        for (int i = 0; i < cCount; i++) {
            ChannelTabInfo channelTab = channelTabs[position];
            View tabView = tabsContainer.getChildAt(i);
            // The pager is pinned back to selectedIndex on each pass of the loop.
            tabPager.setCurrentItem(selectedIndex);
            TextView tabTextView = (TextView) ViewHolder.get(tabView, R.id.tab_text);
            String tabColor = channelTab.getColor();
            if (i == position) {
                applyTabTextColor(select, tabTextView, tabColor, context.getResources().getColor(R.color.FC5));
            } else {
                applyTabTextColor(select, tabTextView, tabColor, context.getResources().getColor(R.color.FC7));
            }

        }
    }

    @Override
    public void setNetErrorTipVisible(boolean show) {
        Log.d(TAG, "showNetworkTipView show = " + show + " mNetErrorView != null " + (netErrorTipView != null));
        if (netErrorTipView != null) {
            // INVISIBLE keeps the tip's layout space while hiding it, and clickability follows
            // visibility.
            if (show) {
                netErrorTipView.setVisibility(View.VISIBLE);
                netErrorTipView.setClickable(true);
            } else {
                netErrorTipView.setVisibility(View.INVISIBLE);
                netErrorTipView.setClickable(false);
            }
            // After the tip changes, every created non-immersion page lays out its header or
            // refresh view again. The loop stops at the adapter's count so it never asks for a
            // page that does not exist.
            if (channelTabs != null) {
                for (int i = 0; i < channelTabs.length; i++) {
                    if (i < tabAdapter.getCount()) {
                        ChannelTabInfo channelTab = channelTabs[i];
                        BaseFragment f = tabAdapter.getFragment(i);
                        if (channelTab.isImmersion() || f == null) {
                            continue;
                        }
                        if (f instanceof ReaderChannelProviderFragment) {
                            ((ReaderChannelProviderFragment) f).reattachRefreshHelper();
                        } else if (f instanceof ReaderRecommendProviderFragment) {
                            ((ReaderRecommendProviderFragment) f).updateTopPadding();
                        } else if (f instanceof ReaderMultiTabProviderFragment) {
                            ((ReaderMultiTabProviderFragment) f).bindHeaderView();
                        } else if (f instanceof ReaderMultiTabChannelProviderFragment) {
                            ((ReaderMultiTabChannelProviderFragment) f).initPullRefreshView();
                        }

                    }

                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        PerformanceMonitor.startResourceMonitor(getPageName());
        // The inflated view is kept and returned on later calls, so view recreation reuses the
        // same hierarchy and the fields bound from it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_native_tab_container, container, false);
        }
        return rootView;
    }

    @Override
    public boolean dispatchMessage(Message msg) {
        // Returning true marks a code as handled here; unknown codes go to the superclass.
        switch (msg.what) {
            case MSG_FETCH_PUSH_BOOK_DATA_OK:
                // Stored push books are cleared before the new result is passed to showPushBooks.
                AppStateManager.clearPushBooks();
                showPushBooks((PushBookInfos) msg.obj);
                return true;
            case MSG_FETCH_PUSH_BOOK_DATA_ERROR:
                refreshAdvDialog();
                return true;
            case 1:
                // Advertisements are pulled only when Utility says the host activity needs them;
                // the dialog refresh runs either way.
                if (Utility.isNeedPullAdvertisement(getHostActivity())) {
                    ARouterUtil.getAdvService().pullAdvertisement();
                }
                refreshAdvDialog();
                return true;
            case 8000006:
                pauseCurrentFragment();
                return true;
        }
        return super.dispatchMessage(msg);
    }

    public final void showPushBooks(PushBookInfos pushBookInfos) {
        if (getActivity() != null && pushBookInfos != null && pushBookInfos.getBody() != null) {
            pushBookInfos.getBody().getBookCount();
        }
    }

    /**
     * List adapter over the fragment's pushBooks; the item id is the position.
     */
    public class PushBookAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return pushBooks.size();
        }

        @Override
        public Object getItem(int position) {
            return pushBooks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return convertView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void refreshAdvDialog() {
        // Only for the flavor check: nothing happens while the ink-screen prompt is showing; if
        // the prompt is needed it is shown first; otherwise the normal dialog refresh runs.
        if (FlavorUtils.isHuaWei()) {
            if (InkScreenHelper.getInstance().isShowing()) return;
            if (InkScreenHelper.getInstance().isNeedShowDialog()) {
                showInkScreenPrompt();
            } else {
                super.refreshAdvDialog();
            }
        } else {
            super.refreshAdvDialog();
        }
    }

    public final void showInkScreenPrompt() {
        // The superclass dialog refresh is passed as the prompt's callback, so it runs after the
        // prompt rather than alongside it.
        InkScreenHelper.getInstance().showPromptDialog(getActivity(), () -> ReaderVIPTabFragment.super.refreshAdvDialog());
    }

    /**
     * Returns 0 when the tip is absent or not VISIBLE; otherwise the height from its last measure
     * pass.
     */
    public int getNetErrorTipHeight() {
        if (netErrorTipView != null && netErrorTipView.getVisibility() == View.VISIBLE) {
            return netErrorTipView.getMeasuredHeight();
        }
        return 0;
    }

    /**
     * Starts at -1.
     */
    public int getLastTabIndex() {
        return lastTabIndex;
    }

    /**
     * Reattaches the adapter, notifies both the pager adapter and the strip, then jumps to item 0;
     * callers that want another tab select it afterwards, as applyTabData does.
     */
    public void refreshTabAdapter() {
        tabPager.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();
        if (tabStrip != null) {
            tabStrip.notifyDataSetChanged();
        }
        tabPager.setCurrentItem(0);
    }
}
