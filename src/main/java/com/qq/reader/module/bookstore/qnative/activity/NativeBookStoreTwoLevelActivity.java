package com.qq.reader.module.bookstore.qnative.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.R;
import com.qq.reader.common.widget.PagerSlidingTabStrip;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.view.SlipedFragmentStatePagerAdapter;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

import java.util.HashMap;

/**
 * A second-level store page: the native page named by the intent extras ("KEY_JUMP_PAGENAME" and
 * its parameters) shown as a card list, titled in the action bar by "LOCAL_STORE_IN_TITLE" (no bar without it, but
 * subclasses keep theirs to title or fill themselves). The
 * page fragment tells the screen when its list is made (10005001) and when the page's data is shown (10005002, with the
 * page). Screens that fill the tab list (initData, or after onCreate with bindTabStrip) show their pages in tabs over a
 * pager instead.
 */
@Route(path = "/bookStore/twoLevel")
public class NativeBookStoreTwoLevelActivity extends ReaderBaseActivity implements ViewPager.OnPageChangeListener {

    public static final String EXTRA_TITLE = "LOCAL_STORE_IN_TITLE";

    protected FrameLayout mContainer;
    protected NativePageFragmentforOther mPageFragment;
    /**
     * The page shown, once its data is shown.
     */
    public NativeBasePage currentPage;

    /** The intent's extras (the same bundle under both names). */
    public Bundle extras;
    public Bundle enterBundle;
    /** The tabs (the same list under the names the tab screens use). */
    public ArrayList<TabInfo> tabInfos = new ArrayList<>();
    public ArrayList<TabInfo> tabList = tabInfos;
    public ArrayList<TabInfo> tabInfoList = tabInfos;
    public View titleBar;
    public View tabContainer;
    /** The tab pages' area. */
    public View contentView;
    public PagerSlidingTabStrip tabStrip;
    public PagerSlidingTabStrip pagerTabStrip;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    /** The tab shown. */
    public int currentIndex;
    /** The tab shown under the rank screen's name; the tab asked for by the extras; the red-dot id of the tabs. */
    public int currentTabIndex;
    public int selectedPosition;
    public String rankTabId;
    /** The loading state of the tab pages; resumes the tab shown. */
    public PageController pageController = new PageController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        enterBundle = extras;
        if (TextUtils.isEmpty(extras.getString("KEY_JUMP_PAGENAME")) && !TextUtils.isEmpty(getDefaultPageName())) {
            extras.putString("KEY_JUMP_PAGENAME", getDefaultPageName());
        }
        String title = extras.getString(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else if (getClass() == NativeBookStoreTwoLevelActivity.class && getActionBar() != null) {
            getActionBar().hide();
        }
        setupTabs(extras);
        if (tabInfos.isEmpty()) {
            initTabFragments();
        }
        initData(savedInstanceState);
        if (!tabInfos.isEmpty() || TextUtils.isEmpty(extras.getString("KEY_JUMP_PAGENAME"))) {
            initTabViews();
            return;
        }
        if (getContentLayoutId() != 0) {
            setContentView(getContentLayoutId());
            mContainer = (FrameLayout) findViewById(R.id.container);
        } else {
            mContainer = new FrameLayout(this);
            mContainer.setId(View.generateViewId());
            setContentView(mContainer);
        }
        mPageFragment = createPageFragment();
        HashMap<String, Object> args = new HashMap<>();
        args.put("key_data", extras);
        mPageFragment.setHashArguments(args);
        getSupportFragmentManager().beginTransaction().replace(mContainer.getId(), mPageFragment)
                .commitAllowingStateLoss();
    }

    /**
     * The page shown when the intent names none.
     */
    protected String getDefaultPageName() {
        return null;
    }

    protected NativePageFragmentforOther createPageFragment() {
        return new NativePageFragmentforOther();
    }

    /**
     * Reads the screen's data from the extras before its views are made: a tab screen fills the tab list here.
     */
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Fills the tab list from the extras (tab screens with one tab a page name).
     */
    public void setupTabs(Bundle arguments) {
    }

    /**
     * Fills the tab list when the extras name no tabs.
     */
    public void initTabFragments() {
    }

    /**
     * Shows the tabs again after the tab list was filled anew from the extras.
     */
    public void loadTabContent(Bundle arguments) {
        setupTabs(arguments);
        if (tabInfos.isEmpty()) {
            initTabFragments();
        }
        pageController.setLoadingState(PageController.LOADED);
        notifyTabsChanged();
    }

    /**
     * Shows the tab list in the pager and reports the tab changes to this screen.
     */
    public void initPager() {
        if (pagerAdapter == null) {
            bindTabStrip();
        }
        setupListeners();
    }

    public void notifyTabsChanged() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        if (tabStrip != null) {
            tabStrip.notifyDataSetChanged();
        }
    }

    /**
     * The user went to another tab.
     */
    public void onTabSelected(int position) {
    }

    /**
     * The tab screen's views: the title bar, the tab strip and the pager of the tab pages.
     */
    public void initTabViews() {
        setContentView(R.layout.native_book_store_two_level_tabs);
        titleBar = findViewById(R.id.commonTitlerLayout);
        tabContainer = findViewById(R.id.common_tab_tabs_layout);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.common_tab_tabs);
        pagerTabStrip = tabStrip;
        viewPager = (ViewPager) findViewById(R.id.common_tab_viewpager);
        contentView = viewPager;
        if (!tabInfos.isEmpty()) {
            bindTabStrip();
        }
    }

    /**
     * Shows the tab list in the pager and its titles in the tab strip, at the tab selected.
     */
    public void bindTabStrip() {
        pagerAdapter = new TabPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(currentIndex);
    }

    /**
     * The tab strip reports the page changes to this screen.
     */
    public void setupListeners() {
        tabStrip.setOnPageChangeListener(this);
    }

    public void selectTab(int position) {
        currentIndex = position;
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        currentTabIndex = position;
        onTabSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The tab pages: each tab's fragment, or one made from its class, with the tab's arguments.
     */
    public class TabPagerAdapter extends SlipedFragmentStatePagerAdapter implements PagerSlidingTabStrip.TitleTabProvider {
        public TabPagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public BaseFragment getItem(int position) {
            TabInfo info = tabInfos.get(position);
            BaseFragment fragment = info.mFragment;
            if (fragment == null) {
                try {
                    fragment = (BaseFragment) info.cls.newInstance();
                } catch (Exception e) {
                    Log.printErrStackTrace("NativeBookStoreTwoLevelActivity", e, null, null);
                    return null;
                }
            }
            if (info.args != null) {
                fragment.setHashArguments(info.args);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabInfos.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabInfos.get(position).title;
        }

        @Override
        public View getTitleView(int position) {
            View tab = getLayoutInflater().inflate(R.layout.profileaccount_tab_item, null);
            ((TextView) tab.findViewById(R.id.tab_text)).setText(tabInfos.get(position).title);
            return tab;
        }

        public BaseFragment getPage(int position) {
            return getFragment(position);
        }
    }

    /**
     * The tab pages' loading state (LOADING while the tab list is filled anew: the tab strip hides) and their resume.
     */
    public class PageController {
        public static final int LOADING = 1001;
        public static final int LOADED = 0;
        public int loadingState = LOADED;

        public void setLoadingState(int state) {
            loadingState = state;
            if (tabContainer != null) {
                tabContainer.setVisibility(state == LOADING ? View.INVISIBLE : View.VISIBLE);
            }
        }

        /**
         * The screen is in front again: the tab shown is told so.
         */
        public void resume() {
            BaseFragment fragment = pagerAdapter == null ? null : pagerAdapter.getFragment(currentIndex);
            if (fragment != null && fragment.isActive()) {
                fragment.onShow();
            }
        }
    }

    public NativePageFragmentforOther getPageFragment() {
        return mPageFragment;
    }

    /**
     * The screen's layout, holding the page in its "container"; 0: the page alone.
     */
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    protected boolean handleMessage(Message msg) {
        if (msg.what == 10005002 && msg.obj instanceof NativeBasePage) {
            currentPage = (NativeBasePage) msg.obj;
        }
        return super.handleMessage(msg);
    }
}
