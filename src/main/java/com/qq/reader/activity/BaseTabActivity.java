/*
 * Base for tabbed screens. A subclass fills `tabs` in `initTabs` and supplies a config string;
 * `onCreate` then wires a `WebAdViewPager`, `PagerSlidingTabStrip` and `TabPagerAdapter`, which
 * builds each tab's fragment and label from `tabs`. Page changes flow through `onPageSelected`,
 * which updates `selectedPos`, red-dot state, tab styling and event reporting. A static field
 * records which instance's red-dot listener is currently registered with `RedDotManager`, so
 * events are filtered by `pageKey` and an older activity does not clear a newer one's listener.
 */
package com.qq.reader.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.config.AppConfig;
import com.qq.reader.common.monitor.ActionMonitor;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.common.utils.RedDotManager;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.common.web.WebCallback;
import com.qq.reader.common.web.js.JsAdEvent;
import com.qq.reader.common.widget.PagerSlidingTabStrip;
import com.qq.reader.module.bookstore.qweb.BaseFragmentPagerAdapter;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.WebAdViewPager;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qweb.fragment.WebBrowserFragment;
import com.qq.reader.view.linearmenu.LinearMenu;
import com.qq.reader.view.linearmenu.LinearMenuListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabActivity extends ReaderBaseActivity implements ViewPager.OnPageChangeListener ,WebCallback, JsAdEvent.AdEventListener{

    private static final String TAG = "reddot";
    
    /**
     * The medium face marks the selected tab; normal is used for the rest.
     */
    private static final Typeface TYPEFACE_NORMAL = Typeface.create("sans-serif", Typeface.NORMAL);
    private static final Typeface TYPEFACE_MEDIUM = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    protected PagerSlidingTabStrip tabStrip;

    protected String pageKey;

    protected int selectedPos;

    protected WebAdViewPager viewPager;

    public TabPagerAdapter adapter;
    LinearMenu linearMenu;

    protected View tabsLayout;
    protected View tabLine;
    
    private List<TextView> tabTextViews = new ArrayList<TextView>();

    private RedDotManager.RedDotListener redDotListener;
    /**
     * Shared by all instances: holds the listener last handed to `RedDotManager`, checked in
     * `onDestroy` before clearing.
     */
    private static RedDotManager.RedDotListener sCurrentRedDotListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware acceleration is enabled above SDK 10 except on the one device name excluded
        // here.
        if(Build.VERSION.SDK_INT > 10 && !"Meizu_M040".equals(AppConfig.deviceName)){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        setContentView(getLayoutResId());
        actionBar = getActionBar();
        tabsLayout = findViewById(R.id.common_tab_tabs_layout);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.common_tab_tabs);
        tabStrip.setShouldExpand(true);
        tabLine = findViewById(R.id.common_tab__line);
        viewPager = (WebAdViewPager) findViewById(R.id.common_tab_viewpager);
        // `initTabs` must fill `tabs` (and may set `selectedPos` and `pageKey`) before the
        // visibility check and the adapter creation below, which both read them.
        initTabs(savedInstanceState);
        applyTabConfig(getTabConfig());
        // With zero or one tab, the tab strip and its divider line are hidden.
        if (tabs == null || tabs.size() <= 1) {
            tabLine.setVisibility(View.GONE);
            tabsLayout.setVisibility(View.GONE);
        }
        adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabStrip.setOnPageChangeListener(this);
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(selectedPos);
        // Only one listener is held at a time; onResume sets it again, and onDestroy clears it if
        // it is still this activity's. Events for other page keys are ignored.
        redDotListener = new RedDotManager.RedDotListener() {
            @Override
            public void onRedDotChanged(String pagekey, int actionid, boolean isShow) {
                if (TextUtils.isEmpty(pagekey)) {
                    return;
                }
                if (pagekey.equals(pageKey)) {
                    tabStrip.showRedIcon(actionid, isShow);
                }
            }

            @Override
            public void onSelectTab(String pageKey, final int position) {
                if (TextUtils.isEmpty(pageKey)) {
                    return;
                }
                if (pageKey.equals(BaseTabActivity.this.pageKey)) {
                    viewPager.setCurrentItem(position);
                }
            }

            @Override
            public void onRefreshTab(final String pageKey, final int position) {
                if (TextUtils.isEmpty(pageKey)) {
                    return;
                }
                // A refresh request applies only to the tab currently selected on this screen;
                // requests for other positions are dropped.
                if (pageKey.equals(BaseTabActivity.this.pageKey) && position == selectedPos) {
                    BaseFragment currentFragment = adapter.getFragment(position);
                    if (currentFragment != null) {
                        currentFragment.refresh();
                    } else {
                        // The fragment may not exist yet, so retry once after a short delay
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BaseFragment currentFragment = adapter.getFragment(position);
                                if (currentFragment != null) {
                                    currentFragment.refresh();
                                }
                            }
                        }, 500);
                    }
                    // Reported as soon as the request is handled, whether the refresh ran now or
                    // was deferred.
                    RedDotManager.onTabRefreshed(pageKey, position);
                }
            }
        };
        sCurrentRedDotListener = redDotListener;
        RedDotManager.setRedDotListener(redDotListener);
        RedDotManager.onPageShown(pageKey);
        MonitorLog.debug(TAG, "mSelectTabPos=" + selectedPos);
        
        // Position 0 is selected by hand so that styling and red-dot selection are applied. Since
        // `firstPageSelect` is still true, this call reports nothing, leaving the report below as
        // the only one for the initial tab.
        if (selectedPos == 0) {
            onPageSelected(0);
        }
        // Tab events use 1-based positions: `selectedPos` 0 is reported as 1.
        reportTabEvent(selectedPos+1);
    }

    /**
     * The first `onPageSelected` skips reporting because `onCreate` already reports the initial
     * tab.
     */
    protected boolean firstPageSelect = true;

    public boolean shouldReportStats() {
        return false;
    }

    public String getStatName(){
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MonitorLog.debug(TAG, "BaseTabActivity onDestroy");
        // Clears the registration only if no later activity has replaced it.
        if (sCurrentRedDotListener == redDotListener) {
            sCurrentRedDotListener = null;
            RedDotManager.setRedDotListener((RedDotManager.RedDotListener)null);
        }
    }

    protected abstract void initTabs(Bundle savedInstanceState);

    protected int getLayoutResId() {
        return R.layout.common_tab_layout;
    }

    /**
     * Called by the tab strip for each position. Position 0 starts in the medium face, and
     * `updateTabStyles` restyles labels later.
     */
    public final View createTabView(int position) {
        TabInfo tabInfo = tabs.get(position);
        View mtabView = getLayoutInflater().inflate(R.layout.sliding_tab_item, null);
        TextView title = (TextView) mtabView.findViewById(R.id.tab_text);
        // `List.add(index, …)` throws if the position exceeds the current size, so labels must be
        // created in order from 0.
        tabTextViews.add(position, title);
        if (position == 0) {
            title.setTypeface(TYPEFACE_MEDIUM);
        }
        title.setText(tabInfo.title);
        return mtabView;
    }

    public final void refreshTabs() {
        // Re-attaching the adapter makes the pager rebuild its pages before the tab strip and
        // label styles are refreshed.
        viewPager.setAdapter(adapter);
        adapter.notifyTabsChanged();
        if (tabStrip != null) {
        	tabStrip.notifyDataSetChanged();
		}
        updateTabStyles(selectedPos);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Adapter state is stored under the key "adapter".
        Parcelable p = adapter.saveTabState();
        outState.putParcelable("adapter", p);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        savedInstanceState.getParcelable("adapter");
        adapter.restoreTabState();
    }

    protected abstract String getTabConfig();

    /**
     * The screen's tab config names the screen: it is shown as its title.
     */
    protected void applyTabConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            setTitle(config);
        }
    }

    public final class TabPagerAdapter extends BaseFragmentPagerAdapter implements PagerSlidingTabStrip.TabViewProvider {

        /**
         * @param fm the fragment manager
         */
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final BaseFragment createItem(int position) {
            return createFragment(position);
        }

        @Override
        public final int getTabCount() {
            // A null list counts as no tabs.
            return tabs == null ? 0 : tabs.size();
        }

        @Override
        public final View getTabView(int position) {
            return createTabView(position);
        }

        /**
         * Uses a fragment preset on the `TabInfo` if present; otherwise it creates one from `cls`
         * via its no-arg constructor. It then applies args, title and the net-error flag. A null
         * `TabInfo` yields null.
         */
        private BaseFragment createFragment(int position) {
            TabInfo tabInfo = tabs.get(position);
            BaseFragment fragment = null;
            if (tabInfo != null) {
                Class clazz = tabInfo.cls;
                fragment = tabInfo.mFragment;
                if (fragment == null) {
                    try {
                        fragment = (BaseFragment) clazz.newInstance();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                fragment.setHashArguments(tabInfo.args);
                fragment.setTitle(tabInfo.title);
                fragment.setNeedShowNetErrorView(showNetErrorView);
            }
            return fragment;

        }

        /**
         * Copied into every fragment this adapter creates.
         */
        boolean showNetErrorView = true;

    }

    protected final Fragment getCurrentFragment() {
        // May be null when the current page's fragment has not been created.
        Fragment active = adapter.getFragment(viewPager.getCurrentItem());
        return active;
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Re-registers on each resume, because another tab activity may have replaced the single
        // listener held by `RedDotManager` in the meantime.
        if (redDotListener != null) {
            sCurrentRedDotListener = redDotListener;
            RedDotManager.setRedDotListener(redDotListener);
        }

        if (shouldReportStats()) {
            StatisticsManager.getInstance().onPageResume();
            String name = getStatName();
            if (!TextUtils.isEmpty(name)) {
                StatisticsManager.getInstance().setPageName(name);
            }
        }
    }

    protected final boolean handleOptionSelected(int option) {
        final Fragment fragment = getCurrentFragment();
        // Option 0 is the Refresh item added in `onKeyDown`. It reloads only web browser
        // fragments, but the action is recorded and consumed for any page.
        switch (option) {
            case 0:
                if (fragment instanceof WebBrowserFragment) {
                    WebBrowserFragment currentFragment = (WebBrowserFragment) fragment;
                    currentFragment.refresh();
                }
                ActionMonitor.onAction(1, 2);
                return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //将onActivityResult直接分发当前选中的fragment
        if (adapter.getFragment(viewPager.getCurrentItem()) != null) {
            adapter.getFragment(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 82 is `KEYCODE_MENU`: it builds and shows a one-item refresh menu, then still falls
        // through to super.
        if (keyCode == 82) {
            linearMenu = new LinearMenu(this);
            linearMenu.addMenuItem(0, getString(R.string.refresh), null);
            linearMenu.setMenuItemClickListener(new LinearMenuListener.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int menuId) {
                    linearMenu.hideMenu();
                    return handleOptionSelected(menuId);
                }
            });
            linearMenu.setCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    getWindow().closeAllPanels();
                }
            });
            linearMenu.showMenu();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the screen and consumes the key.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        MonitorLog.debug(TAG, "currentPos=" + position);
        // Recorded before reporting, so refresh requests and `refreshTabs` act on the newly
        // selected tab.
        selectedPos = position;
        RedDotManager.onTabSelected(pageKey, position);
        updateTabStyles(position);
        if (firstPageSelect) {
            firstPageSelect = false;
        } else {
            reportTabEvent(selectedPos+1);
        }
    }

    /**
     * The event id depends on how the screen was opened. An "activityArea" value under
     * "KEY_ACTION" in the launch extras gives E017/E019, and the listen-zone subclass gives
     * F007/F008. Only positions 1 and 2 map to an id; in every other case the empty string is sent
     * to both monitors.
     */
    private void reportTabEvent(int currentPos) {
        Bundle bundle = null;
        try {
            bundle = getIntent().getExtras();
        }catch (Exception e){
            e.printStackTrace();
        }
        String eventId = "";
        if (bundle!=null&& "activityArea".equals(bundle.getString("KEY_ACTION"))){
            if(currentPos == 1) {
                eventId = "event_E017";
            }else if (currentPos == 2){
                eventId = "event_E019";
            }
        }else if (this instanceof NativeListenZoneTabActivity){
            if (currentPos == 1){
                eventId = "event_F007";
            }else if (currentPos == 2){
                eventId = "event_F008";
            }
        }
        EventMonitor.onEvent(eventId, null, ReaderApplication.getInstance());
        StatisticsManager.getInstance().reportEvent(eventId, null);
    }
    
    private void updateTabStyles(int currentPos) {
        // Every created label is reset each time. For example, with three tabs and `currentPos` 1,
        // label 1 gets the medium face and highlight colour, and labels 0 and 2 get the normal
        // face and secondary colour.
        for (int i = 0; i < tabTextViews.size(); i ++) {
            TextView textView = tabTextViews.get(i);
            if (textView != null) {
                if (i ==currentPos) {
                    textView.setTypeface(TYPEFACE_MEDIUM);
                    textView.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.tab_text_radio_chapter));
                } else {
                    textView.setTypeface(TYPEFACE_NORMAL);
                    textView.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.common_text_secondary));
                }
            }
        }
    }

    /**
     * Tab definitions in display order, indexed by page position. The adapter, label creation and
     * the single-tab check all read this list.
     */
    protected ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
}
