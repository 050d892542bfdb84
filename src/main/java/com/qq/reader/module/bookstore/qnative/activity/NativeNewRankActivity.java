/*
 * Shows the rank list screen as a pager of rank tabs, one per page name in the intent's "pagelist"
 * extra. setupTabs reads the arguments and builds a NativePageFragmentForNewRank for each page.
 * onCreate lays out the pager, jumps to the chosen tab and hooks the shared red-dot handler, and
 * every tab change rewrites the static NewRankAction.rankType. Choosing a navigation item stores
 * its page name in the extras, empties the tabs and reloads content after a short delay. The
 * red-dot callback registered in onCreate is cleared in onDestroy.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.freeuser.FreeUserHandler;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.reddot.callback.PageTabReddotCallback;
import com.qq.reader.common.reddot.handler.RecommendPageReddotHandler;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.widget.PagerSlidingTabStrip;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentForNewRank;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.tencent.mars.xlog.Log;

import app.bookstore.rank.NewRankAction;
import app.jump.JumpHelper;
import monitor.PerformanceMonitor;
import app.statistics.ActionBarController;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/bookStore/newRank")
public class NativeNewRankActivity extends NativeBookStoreTwoLevelActivity
        implements ActionBarController.NavigationListener {
    // Accessors used by the anonymous callbacks below
    public static String getRankTabName(NativeNewRankActivity activity) {
        // Returns rankTabId, the same field getRankTabId reads; the red-dot show callback compares
        // incoming tab ids against it.
        return activity.rankTabId;
    }

    public static PagerSlidingTabStrip getPagerTabStrip(NativeNewRankActivity activity) {
        return activity.pagerTabStrip;
    }

    public static String getRankTabId(NativeNewRankActivity activity) {
        return activity.rankTabId;
    }

    /**
     * This, getRankTabPosition and getCurrentTabIndex all return currentTabIndex.
     */
    public static int getRedDotTabPosition(NativeNewRankActivity activity) {
        return activity.currentTabIndex;
    }

    public static WeakReferenceHandler getWeakHandler(NativeNewRankActivity activity) {
        return (WeakReferenceHandler) activity.mHandler;
    }

    public static int getRankTabPosition(NativeNewRankActivity activity) {
        return activity.currentTabIndex;
    }

    public static PagerSlidingTabStrip getPagerTabStripView(NativeNewRankActivity activity) {
        return activity.pagerTabStrip;
    }

    public static int getCurrentTabIndex(NativeNewRankActivity activity) {
        return activity.currentTabIndex;
    }

    /**
     * Page names in tab order: entry i names the page shown in tab i.
     */
    public ArrayList<String> pageList;
    /**
     * Maps each page name to its tab title; setupTabs reads it.
     */
    public Bundle titleInfo;

    /**
     * When a page controller exists, replaces all tabs with a single fragment that gets the whole
     * extras bundle under key_data, then refreshes the tab strip.
     */
    @Override public void initTabFragments() {
        if (pageController != null) {
            tabInfoList.clear();
            HashMap<String,
                    Object> map = new HashMap<>();
            map.put("key_data", extras);
            BaseFragment fragment = new NativePageFragmentForNewRank();
            fragment.setParams(map);
            tabInfoList.add(new TabInfo(fragment, "", "", map));
            notifyTabsChanged();
        }
    }

    public final void initViews() {
        // Keeps three pages on each side of the current one alive, so with four rank tabs none is
        // rebuilt when switching.
        viewPager.setOffscreenPageLimit(3);
        selectTab(0);
        tabContainer.setVisibility(View.VISIBLE);
        pagerTabStrip.setIndicatorBottomPadding(0);
        pagerTabStrip.setTextSize(16);
        pagerTabStrip.stateWrapInit(tabInfoList, 2);
        initPager();
        notifyTabsChanged();
    }

    /**
     * Without a "pagelist" the boy, girl and publish ranks are the tabs. A page name not in the list gives -1.
     */
    public final void readIntentArguments() {
        // Any exception in this block is only logged, leaving pageList and selectedPosition as
        // they were before it.
        try {
            if (!extras.containsKey("pagelist")) {
                // the route opened without its tabs (a router link): the boy, girl and publish ranks
                extras.putAll(JumpHelper.rankTabs(this));
            }
            pageList = extras.getStringArrayList("pagelist");
            titleInfo = extras.getParcelable("titleInfo");
            String pageName = extras.getString("KEY_JUMP_PAGENAME");
            selectedPosition = pageList.indexOf(pageName);
            // Copies the configured rank of each tab into NewRankAction's static fields.
            NewRankAction.boyRank = CommonConfig.getRankBoy();
            NewRankAction.girlRank = CommonConfig.getRankGirl();
            NewRankAction.publishRank = CommonConfig.getRankPublish();
            NewRankAction.fourthTabRank = CommonConfig.getRankPublish();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Sets the shared NewRankAction.rankType from a tab position: 0 boy, 1 girl, 2 publish, 3
     * listen. Free users get a free_ prefix on the first two only, and any other position leaves
     * rankType unchanged.
     */
    public final void updateRankPageKey(int position) {
        if (position == 0) {
            if (FreeUserHandler.getInstance().isIsfree()) {
                NewRankAction.rankType = "free_rank_boy";
            } else {
                NewRankAction.rankType = "rank_boy";
            }
        } else if (position == 1) {
            if (FreeUserHandler.getInstance().isIsfree()) {
                NewRankAction.rankType = "free_rank_girl";
            } else {
                NewRankAction.rankType = "rank_girl";
            }
        } else if (position == 2) {
            NewRankAction.rankType = "rank_publish";
        } else if (position == 3) {
            NewRankAction.rankType = "rank_listen";
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PerformanceMonitor.startResourceMonitor(getLogTag());
        initViews();
        // withRankFlag lets URL_BUILD_PERE_RANK override the chosen tab; it is 1-based, so "2"
        // selects position 1.
        if (extras != null && extras.getBoolean("withRankFlag", false)) {
            String selectedPage = extras.getString("URL_BUILD_PERE_RANK");
            if (!TextUtils.isEmpty(selectedPage)) {
                selectedPosition = Integer.parseInt(selectedPage) - 1;
            }
        }
        // selectedPosition comes from readIntentArguments or from the override above.
        viewPager.setCurrentItem(selectedPosition);
        RecommendPageReddotHandler.getInstance()
                .setPageTabReddotCallback(new PageTabReddotCallback() {
                    @Override public void show(String tabId, int tabPosition,
                            boolean isReddotVisible) {
                        // Only red-dot events for this screen's rankTabId reach the tab strip.
                        if (!TextUtils.isEmpty(tabId) && tabId.equals(getRankTabName(
                                NativeNewRankActivity.this))) {
                            getPagerTabStrip(NativeNewRankActivity.this).showRedIcon(tabPosition,
                                    isReddotVisible);
                        }
                    }

                    @Override public void refreshFragment(String tagetId, int tabPosition) {
                        // Refreshes only when the event targets this screen and the currently
                        // selected tab.
                        if (!TextUtils.isEmpty(tagetId) && tagetId.equals(getRankTabId(
                                NativeNewRankActivity.this)) && tabPosition == getRedDotTabPosition(
                                NativeNewRankActivity.this)) {
                            BaseFragment fragment = pagerAdapter.getFragment(tabPosition);
                            if (fragment != null) {
                                fragment.refresh();
                            } else {
                                // The adapter may not have built the fragment yet, so one retry
                                // runs after 500 ms; if it is still missing, nothing is refreshed.
                                getWeakHandler(NativeNewRankActivity.this).postDelayed(new Runnable() {
                                    @Override public void run() {
                                        BaseFragment fragment = pagerAdapter.getFragment(
                                                tabPosition);
                                        if (fragment != null) {
                                            fragment.refresh();
                                        }
                                    }
                                }, 500);
                            }
                            // The dot is hidden whether or not a refresh happened.
                            RecommendPageReddotHandler.getInstance()
                                    .hideReddotByTabPosition(tagetId, tabPosition);
                        }
                    }

                    @Override public void setViewPagerCurrentItem(String tagetId, int tabPosition) {

                    }
                });
        RecommendPageReddotHandler.getInstance().initPageTabReddot(rankTabId);
        // After 500 ms the red dot on the current tab is hidden both in the strip and in the
        // handler, keyed by the rank_list string.
        mHandler.postDelayed(new Runnable() {
            @Override public void run() {
                getPagerTabStripView(NativeNewRankActivity.this).showRedIcon(
                        getRankTabPosition(NativeNewRankActivity.this), false);
                RecommendPageReddotHandler.getInstance().hideReddotByTabPosition(
                        CommonUtility.getStringById(R.string.rank_list),
                        getCurrentTabIndex(NativeNewRankActivity.this));
            }
        }, 500);
        // Sets rankType for the tab shown at start.
        updateRankPageKey(currentTabIndex);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The handler is obtained through getInstance and holds a callback that references this
        // activity, so it is cleared here to stop calls into a destroyed screen.
        RecommendPageReddotHandler.getInstance().setPageTabReddotCallback(null);
    }

    @Override public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        selectedPosition = itemPosition;
        // The chosen page name is written into extras so that loadTabContent, run 200 ms later,
        // loads that page; the tabs are emptied and the controller shows a loading state
        // meanwhile.
        String pageName = pageList.get(itemPosition);
        if (extras != null) {
            extras.putString("KEY_JUMP_PAGENAME", pageName);
        }
        tabInfoList.clear();
        notifyTabsChanged();
        pageController.setLoadingState(1001);
        mHandler.postDelayed(() -> loadTabContent(extras),
                200L);
        // Logs an exposure event named after the chosen page.
        new ExposureEvent.Builder(pageName).build().commit();
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar gets the first chance at the menu item; only items it does not handle go
        // to the superclass.
        if (getReaderActionBar().onMenuItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onResume() {
        super.onResume();
        // Closes the resource monitor opened in onCreate under the same tag.
        PerformanceMonitor.endResourceMonitor(getLogTag());
        pageController.resume();
        getReaderActionBar().setTitle(CommonUtility.getStringById(R.string.rank_list));
    }

    /**
     * readIntentArguments fills pageList and titleInfo first.
     */
    @Override public void setupTabs(Bundle arguments) {
        readIntentArguments();
        tabInfoList.clear();
        // With no pages or no extras, the tab list stays empty.
        if (pageList == null || extras == null) {
            return;
        }
        for (int i = 0; i < pageList.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            String pageName = pageList.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("KEY_JUMP_PAGENAME", pageName);
            // Each tab gets its own bundle holding its page name and the shared action id.
            bundle.putString("KEY_ACTIONID", extras.getString("KEY_ACTIONID"));
            // Only the listen rank page is flagged as audio.
            if (pageName.equals("BookLibTopRank_listen")) {
                bundle.putBoolean("is_audio", true);
            } else {
                bundle.putBoolean("is_audio", false);
            }
            map.put("key_data", bundle);
            BaseFragment fragment = new NativePageFragmentForNewRank();
            fragment.setParams(map);
            // The tab title is looked up in titleInfo by page name.
            tabInfoList.add(i, new TabInfo(fragment, "", titleInfo.getString(pageList.get(i)), map));
        }
    }

    @Override public void onTabSelected(int position) {
        super.onTabSelected(position);
        // Keeps rankType in step with the tab shown, before the fragment reports its exposure.
        updateRankPageKey(position);
        BaseFragment f = tabInfoList.get(position).mFragment;
        if (f instanceof NativePageFragmentForNewRank) {
            ((NativePageFragmentForNewRank) f).reportExposure2();
        }
        // Selecting a tab clears its red dot in the shared handler.
        RecommendPageReddotHandler.getInstance()
                .hideReddotByTabPosition(CommonUtility.getStringById(R.string.rank_list), position);
    }

    public final String getLogTag() {
        // The same tag starts and ends the resource monitor.
        return "NativeNewRankActivity";
    }
}
