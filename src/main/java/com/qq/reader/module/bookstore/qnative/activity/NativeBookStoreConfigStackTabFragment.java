/*
 * Hosts the bookstore's boy, girl and publish tabs as a pager of store page fragments under a
 * sliding tab strip, and uses the free-store page names when the arguments set
 * IS_FROM_FREE_BOOK_STORE. onViewCreated builds the PageAdapter and calls init. init fills
 * mTabList from three parallel arrays, gives the adapter a shared search header and scroll
 * listener, and picks the opening tab from the launching intent or a stored preference.
 * PageAdapter builds each page from mTabList, so the list must be filled before the pager asks for
 * pages. Selecting a page reports statistics and saves its index, and while the fragment is
 * resumed a local broadcast receiver posts to the handler.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.account.AccountUtils;
import com.qq.reader.activity.MainFragmentActivity;
import com.qq.reader.activity.ReaderBaseFragment;
import com.qq.reader.common.monitor.ActionMonitor;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.monitor.v1.event.MonitorEventBuilder;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.define.MsgType;
import com.qq.reader.common.utils.ActivityTracker;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.huawei.common.config.HuaweiConfig;
import com.qq.reader.module.bookstore.qnative.listener.EventListener;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforBookStore;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;
import com.qq.reader.module.bookstore.qweb.BaseFragmentPagerAdapter;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.WebAdViewPager;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.feed.head.FeedSearchHeader;
import com.qq.reader.common.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Listens to page changes through the tab strip, which init wires to this fragment.
 */
public class NativeBookStoreConfigStackTabFragment extends ReaderBaseFragment implements ViewPager.OnPageChangeListener, EventListener
{
    public PageAdapter mAdapter;
    private String PAGE_CATEGORY[] = null;
    private String[] PAGE_LOCAL_NAME = null;
    /**
     * Holds a single placeholder title until getStackWithPreference replaces it with three tab
     * titles.
     */
    private String PAGE_TITLES[] = new String[]
    { "原创文学" };
    protected ArrayList<View> mTitlelist = new ArrayList<View>();
    protected ArrayList<TabInfo> mTabList = new ArrayList<TabInfo>();
    protected TextView mTitleView;
    protected ImageView mTopBarLeftView;
    protected WebAdViewPager mViewPager;
    protected FeedSearchHeader feedSearchHeader;
    protected android.widget.RelativeLayout search_bar_cover_container;

    private void getStackWithPreference()
    {
        // Null arguments count as not free, so the paid category page names are used.
        boolean free = getArguments() != null && getArguments().getBoolean("IS_FROM_FREE_BOOK_STORE");
        PAGE_LOCAL_NAME = free ? (new String[]
        { Constant.PAGE_NAME_FREE_CATEGORY_BOY, Constant.PAGE_NAME_FREE_CATEGORY_GIRL, Constant.PAGE_NAME_FREE_CATEGORY_PUBLISH })
                : (new String[]
        { Constant.PAGE_NAME_CATEGORY_BOY, Constant.PAGE_NAME_CATEGORY_GIRL, Constant.PAGE_NAME_CATEGORY_PUBLISH });
        // Index i of PAGE_LOCAL_NAME, PAGE_CATEGORY and PAGE_TITLES describes the same tab.
        // initTabList loops over PAGE_LOCAL_NAME's length and indexes the other two arrays, so all
        // three must stay the same length.
        PAGE_CATEGORY = (new String[]
        { "0", "1", "2" });
        PAGE_TITLES = new String[]
        { getString(R.string.tab_boy), getString(R.string.tab_girl), getString(R.string.tab_publish) };
    }

    /**
     * Turns the local broadcast into handler message MESSAGE_ADV_GOT, which handleMessageImp consumes without
     * further work.
     */
    private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.qq.reader.all.adv_huawei".equalsIgnoreCase(action)) {
                mHandler.sendEmptyMessage(MsgType.MESSAGE_ADV_GOT);
            }
        }
    };

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    protected boolean needSetPaddingTop()
    {
        return HuaweiConfig.needPaddingTop();
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Inflates with no parent, so the root's own layout parameters are not applied against a
        // container.
        this.mRootView = layoutinflater.inflate(R.layout.localstack_viewpager_layout, null);
        return this.mRootView;
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        this.mViewPager = ((WebAdViewPager)this.mRootView.findViewById(R.id.common_tab_viewpager));
        // The pager and adapter must exist before init, because initTabList and init call
        // notifyAdapterChanged, which uses both.
        this.mAdapter = new PageAdapter(getChildFragmentManager());
        // Keeps one page on each side of the current one alive.
        this.mViewPager.setOffscreenPageLimit(1);
        this.mViewPager.setAdapter(this.mAdapter);
        this.init();
        this.setIsShowNightMask(false);
    }

    public void onResumeHook()
    {
        super.onResumeHook();
        // Registration here is matched by the unregister in onPauseHook, so broadcasts reach the
        // handler only while the fragment is resumed.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myBroadcastReceiver,
                new IntentFilter("com.qq.reader.all.adv_huawei"));
        EventMonitor.reportEvent("event_reader_bookstore", null, ReaderApplication.getInstance()
                .getApplicationContext());
    }

    @Override
    protected void onCustomResume(Context context)
    {
        // The main screen picks this tab before the pager has attached it when a link opens the store tab.
        if (isAdded())
        {
            showChannelAdv();
        }
    }

    public void onPauseHook()
    {
        super.onPauseHook();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * Whether the night-mode mask is laid over the tabs (the store pages draw their own).
     */
    protected boolean showNightMask = true;

    public void setIsShowNightMask(boolean show)
    {
        showNightMask = show;
    }

    private void initTabList()
    {
        getStackWithPreference();
        // Clearing first means a repeated call rebuilds the three tabs instead of appending more,
        // and add(i, …) on the emptied list appends them in order.
        this.mTabList.clear();
        for (int i = 0; i < this.PAGE_LOCAL_NAME.length; ++i)
        {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_JUMP_PAGENAME", this.PAGE_LOCAL_NAME[i]);
            bundle.putLong("KEY_PAGEINDEX", -1L);
            bundle.putString("URL_BUILD_PERE_CATEGORY", this.PAGE_CATEGORY[i]);
            // Each tab page receives the same free-store flag that chose its page name.
            bundle.putBoolean("IS_FROM_FREE_BOOK_STORE", getArguments() != null && getArguments().getBoolean("IS_FROM_FREE_BOOK_STORE"));
            HashMap hashmap = new HashMap();
            hashmap.put("key_data", bundle);
            // Every tab uses NativePageFragmentforBookStore, with its bundle stored under key_data
            // in the argument map.
            TabInfo tabinfo = new TabInfo(NativePageFragmentforBookStore.class, this.PAGE_TITLES[i], this.PAGE_TITLES[i], hashmap);
            this.mTabList.add(i, tabinfo);
        }
        this.notifyAdapterChanged();
    }

    protected Fragment getCurFragment()
    {
        // Asks the adapter for the fragment at the pager's current position.
        return this.mAdapter.getFragment(this.mViewPager.getCurrentItem());
    }

    public void notifyAdapterChanged()
    {
        // Setting the adapter again makes the pager drop its current pages and request them anew
        // from the updated tab list.
        this.mViewPager.setAdapter(this.mAdapter);
        this.mAdapter.notifyDataSetChanged();
    }

    public boolean handleMessageImp(Message message)
    {
        boolean handled;
        switch (message.what)
        {
        case MsgType.MESSAGE_STACK_REFRESH_FROM_TAB:
            // Any exception, such as a failed cast or a null current fragment, is swallowed, and
            // the message still counts as handled.
            try
            {
                ((NativePageFragmentforOther) this.getCurFragment()).refreshWithoutPulldown(true);
            }
            catch (Exception ignored)
            {
            }
            handled = true;
            break;
        case MsgType.MESSAGE_ADV_GOT:
        	handled = true;
        	break;
        default:
            // Message types not listed here go to the base class.
            handled = super.handleMessageImp(message);
        }
        return handled;
    }

    private void init()
    {
        initTabList();
        this.mViewPager.setOffscreenPageLimit(1);
        // The header is built once and reused on later init calls.
        if (feedSearchHeader == null)
        {
            feedSearchHeader = new FeedSearchHeader(getActivity());
        }
        // The header and listener are set before notifyAdapterChanged, so every page created
        // afterwards receives them in createFragment.
        this.mAdapter.header = feedSearchHeader.getHeaderView();
        this.mAdapter.scrollListener = new ReaderBaseFragment.ScrollListener();
        this.notifyAdapterChanged();
        // the boy, girl and publish tabs: the one a link prefers (JumpHelper.openStack's stack_tab_index, a preference
        // 1 to 3), else the user's preference first in view
        int prefer = getActivity().getIntent().getIntExtra("stack_tab_index", 0);
        // A positive intent value wins over the stored preference, and min caps it at the tab
        // count before the 1-based preference becomes a 0-based index. For example, 2 gives min(2,
        // 3) − 1 = 1, the girl tab, and 5 gives min(5, 3) − 1 = 2, the publish tab.
        this.mViewPager.setCurrentItem(Math.min(prefer > 0 ? prefer : CommonConfig.getWebUserLikeSafety(), PAGE_LOCAL_NAME.length) - 1);
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) this.mRootView.findViewById(R.id.common_tab_tabs);
        tabStrip.setViewPager(this.mViewPager);
        // Page changes reach this fragment through the strip, which drives the onPageSelected
        // statistics.
        tabStrip.setOnPageChangeListener(this);
    }

    /**
     * Builds the pager pages from mTabList and injects the shared header and scroll listener into
     * each page.
     */
    public final class PageAdapter extends BaseFragmentPagerAdapter
    {
        public View header;
        AbsListView.OnScrollListener scrollListener;

        public PageAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public final int getCount()
        {
            // With a null list the pager shows no pages.
            return mTabList == null ? 0 : mTabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return mTabList.get(position).title;
        }

        @Override
        public final BaseFragment getItem(int position)
        {
            return createFragment(position);
        }

        private BaseFragment createFragment(int position) {
            BaseFragment mFragment = null;
            TabInfo tabinfo = mTabList.get(position);
            if (tabinfo != null) {
                Class cls = tabinfo.cls;
                // A fragment already cached in the TabInfo is reused. Otherwise a new instance is
                // built through the class's no-argument constructor, and it is not stored back
                // into the TabInfo.
                mFragment = tabinfo.mFragment;

                if (mFragment == null) {
                    try {
                        mFragment = (BaseFragment) cls.newInstance();
                    } catch (java.lang.InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // Passes the tab's argument map, including the key_data bundle, and its title to
                // the page.
                mFragment.setHashArguments(tabinfo.args);
                mFragment.setTitle(tabinfo.title);
                // A final copy lets the anonymous CreateListener reach the page.
                final BaseFragment fragment = mFragment;
                ((NativePageFragmentforBookStore) fragment).setHeader(header);
                ((NativePageFragmentforBookStore) fragment).setOnScrollListener(scrollListener);
                ((NativePageFragmentforBookStore) fragment).setOnCreateListener(new NativePageFragmentforBookStore.CreateListener() {
                    @Override
                    public final void onResumed() {
                        // Whenever a page resumes, its header container becomes
                        // search_bar_cover_container, so the most recently resumed page wins.
                        search_bar_cover_container = ((NativePageFragmentforBookStore) fragment).getHeaderContainer();
                    }
                });
            }
            return mFragment;
        }
    }

    public void onPageScrollStateChanged(int position)
    {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public void onPageSelected(int position)
    {
        try
        {
            // Only the girl (1) and boy (0) tabs send their own action and event codes. The
            // publish tab (2) reports just the page name below.
            if (position == 1)
            {
                ActionMonitor.reportAction(105, 2);
                EventMonitor.reportEvent("event_C106", null, getActivity());
                StatisticsManager.getInstance().onEvent("event_C106", null);
            }
            else if (position == 0)
            {
                ActionMonitor.reportAction(104, 2);
                EventMonitor.reportEvent("event_C105", null, getActivity());
                StatisticsManager.getInstance().onEvent("event_C105", null);
            }
            // Clears earlier statistic fields so the committed record carries only this page name.
            StatisticsManager.getInstance().reset();
            StatisticsManager.getInstance().put("pagename", this.PAGE_LOCAL_NAME[position]).setType(1).commit();
            // Saves the selected index. Any exception in the reporting block is swallowed, so page
            // switching never fails on statistics.
            AccountUtils.AccountHelper.setBookStoreTabIndex(ReaderApplication.getInstance().getApplicationContext(), position);
        }
        catch (Exception ignored)
        {
        }
    }

    public void doFunction(Bundle bundle)
    {
    }

    public Activity getFromActivity()
    {
        return getActivity();
    }

    public void startActivity(Intent intent)
    {
        // Notifies ActivityTracker before every activity started from this fragment.
        ActivityTracker.onStartActivity();
        super.startActivity(intent);
    }

    /**
     * Returns true for every key, so no key event reaches the activity. Back switches
     * the parent to the bookstand tab, which requires the parent to be a MainFragmentActivity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            ActionMonitor.reportAction(21, 2);
            EventMonitor.reportEvent("event_C22", null, getActivity());
            ((MainFragmentActivity) getActivity().getParent()).selectTabByName("bookstand_tab");
        }
        return true;
    }

    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Exposure is reported only when the fragment becomes visible, not when it is hidden.
        if (isVisibleToUser)
            statExposure();
    }

    private void statExposure()
    {
        // Reports a monitor event named "class" each time the tab is shown.
        new MonitorEventBuilder("class").build().report();
    }
}
