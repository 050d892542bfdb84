/*
 * Base activity for screens that show a row of tabs above a swipeable pager of fragments. onCreate
 * reads the title and the starting tab from the intent extras, sets the subclass layout and runs
 * initViews. initViews finds the views, lets the subclass fill tabList, then builds the adapter
 * and links the tab strip to the pager. The adapter builds one fragment per TabInfo on demand and
 * asks createTabView for each tab's title view. selectedTabPos is shared by all of these: read
 * from the extras, clamped, passed to onPageSelected and the pager, and updated on every page
 * change.
 */
package com.qq.reader.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.reader.util.ScreenBrightnessUtil;

import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.TypefaceUtils;
import com.qq.reader.common.widget.PagerSlidingTabStrip;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.WebAdViewPager;
import com.qq.reader.talmero.R;
import com.qq.reader.view.SlipedFragmentStatePagerAdapter;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public abstract class AbsReadBaseTabActivity extends ReaderBaseActivity {
    public WebAdViewPager viewPager;
    public PagerSlidingTabStrip tabStrip;
    public SlidViewPagerAdapter pagerAdapter;
    /**
     * Starts at 0, is overwritten from the "mSelectTabPos" extra, is reset to 0 when past the last
     * tab, and follows the pager through the page-change listener.
     */
    public int selectedTabPos = 0;
    public View tabsLayout;
    public View tabLine;
    public View topShadow;
    public String pageTitle;
    public ImageView store_back;
    public ArrayList<TabInfo> tabList = new ArrayList<>();
    /**
     * Indexed by tab position; createTabView pads it with nulls so that index i always exists
     * before it is set.
     */
    public ArrayList<View> tabViews = new ArrayList<>();

    /**
     * The page count follows tabList, and lazyLoad is passed to every fragment this adapter
     * builds.
     */
    public class SlidViewPagerAdapter extends SlipedFragmentStatePagerAdapter implements PagerSlidingTabStrip.TitleTabProvider {
        public boolean lazyLoad = true;

        public SlidViewPagerAdapter() {
            super(AbsReadBaseTabActivity.this.getSupportFragmentManager());
        }

        /**
         * Returns null when tabList is null or i is out of range. Otherwise it reuses the fragment
         * already held in the TabInfo, or creates one through the class's no-argument constructor,
         * then copies the args, title and lazy-load flag into it. Only the fragment at the pager's
         * current item at build time is marked default-selected: with current item 1, building 1
         * sets the flag, and building 0 leaves it untouched rather than setting it false.
         */
        public final BaseFragment buildFragment(int i) {
            TabInfo tabInfo;
            BaseFragment baseFragment;
            if (AbsReadBaseTabActivity.this.tabList == null || i >= AbsReadBaseTabActivity.this.tabList.size()) {
                tabInfo = null;
            } else {
                tabInfo = (TabInfo) AbsReadBaseTabActivity.this.tabList.get(i);
            }
            if (tabInfo != null) {
                Class cls = tabInfo.cls;
                if (tabInfo.mFragment == null) {
                    try {
                        baseFragment = (BaseFragment) cls.newInstance();
                    } catch (java.lang.InstantiationException e2) {
                        baseFragment = null;
                        Log.printErrStackTrace("SlidViewPagerAdapter", e2, null, null);
                    } catch (IllegalAccessException e22) {
                        baseFragment = null;
                        Log.printErrStackTrace("SlidViewPagerAdapter", e22, null, null);
                    }
                } else {
                    baseFragment = tabInfo.mFragment;
                }
                baseFragment.setTabArgs(tabInfo.args);
                baseFragment.setTabTitle(tabInfo.title);
                baseFragment.setLazyLoad(this.lazyLoad);
                Log.d("devStat", SlidViewPagerAdapter.class.getSimpleName() + " " + (AbsReadBaseTabActivity.this.viewPager.getCurrentItem() == i));
                if (AbsReadBaseTabActivity.this.viewPager.getCurrentItem() == i) {
                    baseFragment.setDefaultSelected(true);
                }
                return baseFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages, so the pager stays empty.
            if (AbsReadBaseTabActivity.this.tabList == null) {
                return 0;
            }
            return AbsReadBaseTabActivity.this.tabList.size();
        }

        @Override
        public BaseFragment getItem(int i) {
            return buildFragment(i);
        }

        /**
         * The strip's title views come from createTabView, so a subclass override of that method
         * changes every tab.
         */
        @Override
        public View getTitleView(int i) {
            return AbsReadBaseTabActivity.this.createTabView(i);
        }
    }

    /** Fills the tab list; called after the views are found and before the pager is set up. */
    public abstract void initTabInfo(Bundle bundle);

    public abstract int getLayoutId();

    public abstract String getTitleText();

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    public boolean shouldStyleSelectedTab() {
        return false;
    }

    /**
     * Order matters: the views are found before initTabInfo so the subclass can use them, and
     * tabList is filled before the adapter is made, so getCount sees every tab.
     */
    public final void initViews(Bundle bundle) {
        this.store_back = (ImageView) findViewById(R.id.profile_header_left_back);
        if (this.store_back != null) {
            this.store_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AbsReadBaseTabActivity.this.onBackClicked();
                }
            });
        }
        this.tabsLayout = findViewById(R.id.common_tab_tabs_layout);
        this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.common_tab_tabs);
        this.tabLine = findViewById(R.id.common_tab__line);
        this.topShadow = findViewById(R.id.common_tab_top_shadow);
        this.viewPager = (WebAdViewPager) findViewById(R.id.common_tab_viewpager);
        initTabInfo(bundle);
        getReaderActionBar().setTitle(getTitleText());
        if (this.tabList != null && this.tabList.size() > 0) {
            int size = this.tabList.size();
            this.tabsLayout.setVisibility(0);
            // Example: a screen 1080 pixels wide with 3 tabs gives 360 per tab.
            int tabWidth = AppConstant.screenWidth / size;
            // The computed padding is not applied; the line padding is always zero.
            int padding = tabWidth / 8;
            if (size == 2 || size == 3) {
                padding = (tabWidth - getResources().getDimensionPixelOffset(R.dimen.common_dp_80)) / 2;
            }
            this.tabStrip.setLineRightAndLeftPadding(0, 0);
        }
        this.pagerAdapter = new SlidViewPagerAdapter();
        // Keeps up to two pages on each side of the current one alive.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setAdapter(this.pagerAdapter);
        // With zero or one tab, the line, the shadow and the tab bar are hidden. If the tab bar
        // view is missing, the title view is only looked up and stays visible.
        if (this.tabList == null || this.tabList.size() <= 1) {
            setLineVisibility(8);
            this.topShadow.setVisibility(8);
            if (this.tabsLayout == null) {
                this.tabsLayout = findViewById(R.id.common_titler);
            } else {
                this.tabsLayout.setVisibility(8);
            }
        }
        // Called after setAdapter, so the strip can read the adapter's pages. The listener keeps
        // selectedTabPos in step with swipes and taps.
        this.tabStrip.setViewPager(this.viewPager);
        this.tabStrip.setOnPageChaneListenerForTitle(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                Log.d("reddot", "AbsBaseTabActivity onPageSwlected " + i);
                AbsReadBaseTabActivity.this.selectedTabPos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    public void onBackClicked() {
        finish();
    }

    public BaseFragment getCurrentFragment() {
        // onActivityResult checks this result for null before using it.
        return this.pagerAdapter.getFragment(this.viewPager.getCurrentItem());
    }

    /**
     * Inflates a new view on every call and stores it at tabViews[i]. Example: with 1 entry and i
     * = 3, nulls are added until the size is 4, then index 3 is set. When styling is on, the tab
     * at the pager's current item gets blue medium text and the others black regular; this is
     * fixed when the view is made, and nothing here restyles it on a page change.
     */
    public View createTabView(int i) {
        TextView textView;
        TabInfo tabInfo = this.tabList.get(i);
        View inflate = getLayoutInflater().inflate(R.layout.profileaccount_tab_item, null);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tab_text);
        textView2.setText(tabInfo.title);
        if (this.tabViews.size() > i) {
            this.tabViews.set(i, inflate);
        } else {
            while (this.tabViews.size() <= i) {
                this.tabViews.add(null);
            }
            this.tabViews.set(i, inflate);
        }
        if (shouldStyleSelectedTab()) {
            if (this.viewPager.getCurrentItem() == i) {
                textView = textView2;
                textView2.setTextColor(getResources().getColor(R.color.textcolor_blue));
                textView2.setTypeface(TypefaceUtils.MEDIUM);
            } else {
                textView = textView2;
                textView.setTextColor(getResources().getColor(R.color.textcolor_black));
                textView.setTypeface(TypefaceUtils.REGULAR);
            }
        }
        return inflate;
    }

    public void setLineVisibility(int i) {
        // On the OPPO flavor the line keeps its current visibility.
        if (!FlavorUtils.isOPPO()) {
            this.tabLine.setVisibility(i);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The current fragment receives the result before the activity's own handling.
        if (getCurrentFragment() != null) {
            getCurrentFragment().onActivityResult(i, i2, intent);
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window flag is added only on SDK levels above 10, and not on the device that
        // isMeizuM040 detects.
        if (Build.VERSION.SDK_INT > 10 && !ScreenBrightnessUtil.isMeizuM040()) {
            getWindow().addFlags(16777216);
        }
        // Missing extras throw, and the exception is only logged: pageTitle stays null and
        // selectedTabPos stays 0.
        try {
            Bundle extras = getIntent().getExtras();
            this.pageTitle = extras.getString("LOCAL_STORE_IN_TITLE");
            this.selectedTabPos = extras.getInt("mSelectTabPos");
            Log.d("reddot", "AbsBaseTabAct onCreate mSelectTabPos " + this.selectedTabPos + " mTitle " + this.pageTitle);
        } catch (Exception e2) {
            Log.printErrStackTrace(e2, null, null);
        }
        int layoutId = getLayoutId();
        // A layout id of 0 skips setContentView and initViews, which leaves viewPager null; the
        // null check below covers that case.
        if (layoutId != 0) {
            setContentView(layoutId);
            initViews(bundle);
        }
        if (this.tabList != null && this.tabList.size() > 0) {
            // Example: 3 tabs and a requested position of 5 gives position 0.
            if (this.selectedTabPos > this.tabList.size() - 1) {
                this.selectedTabPos = 0;
            }
            // The subclass hook runs before the pager moves to the tab.
            onPageSelected(this.selectedTabPos);
        }
        if (this.viewPager != null) {
            this.viewPager.setCurrentItem(this.selectedTabPos);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onPageSelected(int i) {
        this.selectedTabPos = i;
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Reads the state saved under "adapter" in onSaveInstanceState. It needs pagerAdapter,
        // which only initViews creates.
        this.pagerAdapter.restoreState(bundle.getParcelable("adapter"), null);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The adapter state is stored before the super call so it is part of the saved bundle.
        bundle.putParcelable("adapter", this.pagerAdapter.saveState());
        super.onSaveInstanceState(bundle);
    }
}
