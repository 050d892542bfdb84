/*
 * Hosts a row of tabs over a swiping pager of fragments, where each page is built from one entry
 * of tabInfos. onCreate reads the title and starting tab from the intent extras and inflates the
 * subclass layout. initViews then binds the shared views and calls setupContent, where the
 * subclass fills tabInfos, before it builds the adapter and attaches the tab strip. The adapter
 * makes each page's fragment and, through createTabView, each tab's title view. Page changes
 * update mSelectTabPos and send stats or red-dot refreshes, chosen by comparing title with fixed
 * string resources.
 */
package com.qq.reader.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.qq.reader.common.define.Constant;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.reddot.bean.ReddotNode;
import com.qq.reader.common.reddot.handler.DiscoveryPageReddotHandler;
import com.qq.reader.common.reddot.handler.MinePageReddotHandler;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.TypefaceUtils;
import com.qq.reader.common.widget.PagerSlidingTabStrip;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.WebAdViewPager;
import com.qq.reader.view.SlipedFragmentStatePagerAdapter;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public abstract class AbsBaseTabActivity extends ReaderBaseActivity {
    /** mSelectTabPos,选中的标签*/
    public int mSelectTabPos = 0;
    public WebAdViewPager viewPager;
    public View tabsLayout;
    public PagerSlidingTabStrip tabStrip;
    public View topShadow;
    public ImageView backButton;
    public String title;
    public View tabLine;
    /**
     * Drives the page count, the fragments and the tab views, so setupContent must fill it before
     * initViews creates the adapter.
     */
    public ArrayList<TabInfo> tabInfos = new ArrayList();
    public SlidViewPagerAdapter adapter;
    /**
     * Indexed by tab position; createTabView pads it with nulls, so an entry stays null until that
     * tab's view has been created.
     */
    public ArrayList<View> tabViews = new ArrayList<>();
    /**
     * Serves pages from tabInfos and also gives the tab strip one title view per tab.
     */
    public class SlidViewPagerAdapter extends SlipedFragmentStatePagerAdapter
            implements PagerSlidingTabStrip.TitleTabProvider {
        /**
         * Copied into every fragment that createFragment returns, including a reused one.
         */
        public boolean fragmentVisible = true;
        public SlidViewPagerAdapter() {
            super(AbsBaseTabActivity.this.getSupportFragmentManager());
        }

        @Override
        public BaseFragment getItem(int position) {
            return createFragment(position);
        }

        @Override
        public int getCount() {
            // With a null list the count is 0, so the pager shows no pages.
            return tabInfos == null ? 0 : tabInfos.size();
        }

        @Override
        public View getTitleView(int position) {
            return createTabView(position);
        }

        /**
         * Returns null when position is at or past the end of tabInfos. Otherwise it reuses the
         * fragment stored in the TabInfo, or builds a new one through the class's no-arg
         * constructor. It then applies the tab's arguments and title every time it is called.
         */
        public final BaseFragment createFragment(int position) {
            TabInfo tabInfo = null;

            if (tabInfos != null) {
                if (position < tabInfos.size()) {
                    tabInfo = tabInfos.get(position);
                }
            }

            if (tabInfo != null) {
                Class<?> clazz = tabInfo.cls;
                BaseFragment fragment = tabInfo.mFragment;

                if (fragment == null) {
                    try {
                        fragment = (BaseFragment) clazz.newInstance();
                    } catch (InstantiationException e) {
                        Log.printErrStackTrace("SlidViewPagerAdapter", e, null, null);
                    } catch (IllegalAccessException e) {
                        Log.printErrStackTrace("SlidViewPagerAdapter", e, null, null);
                    }
                }

                // Runs for reused fragments too, so changed args or titles in TabInfo reach the
                // fragment the next time its page is built.
                fragment.setTabArguments(tabInfo.args);
                fragment.setTabTitle(tabInfo.title);
                fragment.setFragmentVisible(fragmentVisible);
                Log.d("devStat",
                        SlidViewPagerAdapter.class.getSimpleName() + " " +
                                (viewPager.getCurrentItem() == position));

                // Only ever sets the flag to true; this method never clears it on other pages.
                if (viewPager.getCurrentItem() == position) {
                    fragment.setCurrentTab(true);
                }

                return fragment;
            } else {
                return null;
            }
        }
    }

    /**
     * Registered on the tab strip in initViews and fires for selections made after that point.
     */
    private class MyOnPageChaneListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {
            Log.d("reddot", "AbsBaseTabActivity onPageSwlected " + i);
            // Keeps the stored position in sync so later code reads the tab the user is on.
            mSelectTabPos = i;
            // The title comes from the intent extra, so which branch runs depends on how the
            // activity was started.
            if (!TextUtils.isEmpty(title) && (title.equals(getString(R.string.reddot_tab_mine)))) {
                MinePageReddotHandler.getInstance().refreshTabReddotOnPageSelected(title, i);
            }
            if (!TextUtils.isEmpty(title) && title.equals(getString(R.string.listen_zone))) {
                if(i == 0){
                    RDM.stat("event_XF012", null);
                }else if(i == 1){
                    RDM.stat("event_XF013", null);
                }
            }else if (!TextUtils.isEmpty(title) && title.equals(CommonUtility.getStringById(R.string.special_topic))) {
                if(i == 0){
                    RDM.stat("event_XF085", null);
                }else if(i == 1){
                    RDM.stat("event_XF087", null);
                }
            } else if (!TextUtils.isEmpty(title) && title.equals(CommonUtility.getStringById(R.string.rank_list))) {
                // Rank-list screens forward the index to the onTabSelected hook.
                onTabSelected(i);
            } else if (!TextUtils.isEmpty(title) && (title.equals(CommonUtility.getStringById(R.string.mybook_shelf_text)) || title.equals(CommonUtility.getStringById(R.string.editor_choice)) || title.equals(CommonUtility.getStringById(R.string.local_zone_two_level_end)))) {
                onTitledPageSelected(i, title);

            }
        }



        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
    /**
     * Hook with no default behavior, for subclasses opened under one of the titles checked in the
     * page listener.
     */
    public void onTitledPageSelected(int tab, String title) {
    }


    /**
     * 排行榜页面切换tab时调用，会将tab的序号传递过来
     *
     * @param tab
     */
    public void onTabSelected(int tab) {
    }

    public class backListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackClick();
        }

    }



    public abstract int getLayoutResId();

    public abstract void setupContent(Bundle savedInstanceState);



    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }


    public abstract String getTitleText();

    /**
     * 设置Tab是否加粗
     * @return
     */
    public boolean isTabBoldEnabled(){
        return false;
    }
    /**
     * 创建Tab样式
     * @param position
     * @return
     */
    public View createTabView(int position) {
        // Inflates a new view on each call and replaces any earlier view stored for that position.
        TabInfo tabInfo = tabInfos.get(position);
        View layout = getLayoutInflater().inflate(R.layout.profileaccount_tab_item, null);
        TextView titleTv = (TextView) layout.findViewById(R.id.tab_text);
        titleTv.setText((tabInfo).title);
        if(tabViews.size()>position){
            tabViews.set(position,layout);
        }else{
            // For example, with size 1 and position 3 it adds three nulls (size 4) and then sets
            // index 3, leaving indexes 1 and 2 null.
            while (tabViews.size()<=position){
                tabViews.add(null);
            }
            tabViews.set(position,layout);
        }
        // The colors follow the pager's current item when the view is built, and nothing here
        // restyles them when the page changes.
        if(isTabBoldEnabled()){
            if(viewPager.getCurrentItem() == position){
                titleTv.setTextColor(getResources().getColor(R.color.textcolor_blue));
                titleTv.setTypeface(TypefaceUtils.MEDIUM);
            }else{
                titleTv.setTextColor(getResources().getColor(R.color.textcolor_black));
                titleTv.setTypeface(TypefaceUtils.REGULAR);
            }
        }

        return layout;
    }
    /**
     * 重新设置adapter并刷新Tab栏
     */
    public void refreshTabs() {
        // Setting the adapter again makes the pager rebuild its pages from the current tabInfos.
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if(tabStrip!=null){
            tabStrip.notifyDataSetChanged();
        }
        // Re-applied because the number of tabs may have changed.
        updateTabVisibility();
    }

    public final void updateTabVisibility() {
        // Tab decorations show only with two or more tabs; an empty or single-tab list hides them.
        boolean tabVisible = true;
        if (tabInfos != null && tabInfos.size() > 1) {
            tabVisible = true;
        } else {
            tabVisible = false;
        }

        if (tabVisible) {
            // Round-image mode on the strip hides both the line and the shadow.
            if (tabStrip.isRoundImageMode()) {
                setTabLineVisibility(View.GONE);
                topShadow.setVisibility(View.GONE);
            } else {
                setTabLineVisibility(View.VISIBLE);
                topShadow.setVisibility(View.VISIBLE);
            }
            // On this build flavor the line and shadow stay hidden whatever the tab count.
            if (FlavorUtils.isHuaWei()) {
                setTabLineVisibility(View.GONE);
                topShadow.setVisibility(View.GONE);
            }
        } else {
            setTabLineVisibility(View.GONE);
            topShadow.setVisibility(View.GONE);
        }
    }
    public BaseFragment getCurrentFragment(){
       // Asks the adapter for the fragment at the pager's current position.
       return adapter.getFragment(viewPager.getCurrentItem());
    }
    public void setTabLineVisibility(int visibility) {
        // On this build flavor the tab line's visibility is left unchanged.
        if (!FlavorUtils.isOPPO()){
            tabLine.setVisibility(visibility);
        }
    }





    /**
     * Runs from onCreate after setContentView. The views must be bound before setupContent, and
     * setupContent must finish before the adapter is created.
     */
    public final void initViews(Bundle savedInstanceState) {
        backButton = (ImageView) findViewById(R.id.profile_header_left_back);
        if (backButton != null) {
            backButton.setOnClickListener(new backListener());
        }

        tabsLayout = findViewById(R.id.common_tab_tabs_layout);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.common_tab_tabs);
        tabLine = findViewById(R.id.common_tab__line);
        topShadow = findViewById(R.id.common_tab_top_shadow);
        viewPager = (WebAdViewPager) findViewById(R.id.common_tab_viewpager);
        // The subclass fills tabInfos here and may use the views bound above.
        setupContent(savedInstanceState);
        if(tabInfos != null && tabInfos.size()>0){
            tabsLayout.setVisibility(View.VISIBLE);
            int tabNum = tabInfos.size();
            int tabWidth = AppConstant.screenWidth / tabNum;
            int LeftAndRightPadding = tabWidth / 8;
            if (tabNum == 2 || tabNum == 3) {
                LeftAndRightPadding = (tabWidth - getResources().getDimensionPixelOffset(R.dimen.common_dp_80)) / 2;
            }
            tabStrip.setLineRightAndLeftPadding(0, 0);
            tabStrip.stateWrapInit(tabInfos,2);

        }

        adapter = new SlidViewPagerAdapter();
        // Keeps up to two pages on each side of the current one alive instead of destroying them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // With zero or one tab the whole tab bar is hidden.
        if(tabInfos== null || tabInfos.size() <=1){//只有一个tab的时候不显示tab
            setTabLineVisibility(View.GONE);
            topShadow.setVisibility(View.GONE);
            // Falls back to a second layout id when the layout has no common tab container.
            if(tabsLayout == null){
                tabsLayout = findViewById(R.id.layoyut_tab_content);
            }
            if(tabsLayout != null){
                tabsLayout.setVisibility(View.GONE);
            }
        }
        // Bound after the adapter is set, so the strip can read the page count and title views
        // from it.
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChaneListenerForTitle(new MyOnPageChaneListener());
    }


    /**
     * Clears a red dot chosen by the current page: page 0 clears "activityZoneNewest" and any
     * other page clears "activityZoneNewUser". It passes the node's last update time, or -1 when
     * the node is absent, and then closes the activity.
     */
    public void onBackClick() {
        int currentItem = viewPager.getCurrentItem();
        if(currentItem == 0){
            ReddotNode reddotNode = DiscoveryPageReddotHandler.getInstance().mNodeMap.get("activityZoneNewest");
            DiscoveryPageReddotHandler.getInstance().setReddotDisplay("activityZoneNewest",null,false, reddotNode != null ? reddotNode.getLastUpdateTime() : -1);
        }else{
            ReddotNode reddotNode = DiscoveryPageReddotHandler.getInstance().mNodeMap.get("activityZoneNewUser");
            DiscoveryPageReddotHandler.getInstance().setReddotDisplay("activityZoneNewUser",null,false, reddotNode != null ? reddotNode.getLastUpdateTime() : -1);
        }
        finish();
    }



    /**
     * 读取标题和选中的标签序号
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on hardware acceleration above API 10 except on one device flag value.
        if (Build.VERSION.SDK_INT > 10 && !"Meizu_M040".equals(Constant.DEVICE_FLAG)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        Bundle bundle = null;
        // With no extras, getExtras returns null and the next line throws; the catch leaves title
        // null and mSelectTabPos 0.
        try {
            bundle = getIntent().getExtras();
            title = bundle.getString("LOCAL_STORE_IN_TITLE");
            mSelectTabPos = bundle.getInt("mSelectTabPos");
            Log.d("reddot", "AbsBaseTabAct onCreate mSelectTabPos " + mSelectTabPos + " mTitle " + title);

        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        int layoutid = getLayoutResId();
        // A layout id of 0 skips view setup, so viewPager stays null and is guarded below.
        if (layoutid != 0) {
            setContentView(layoutid);
            initViews(savedInstanceState);
        }
        if(tabInfos != null && tabInfos.size()>0){
            // An out-of-range start falls back to the first tab, e.g. 5 with three tabs becomes 0.
            if(mSelectTabPos > tabInfos.size() -1){
                mSelectTabPos=0;
            }
            // Calls this class's onPageSelected, not the listener, so the first page sends its own
            // stat ids rather than the ones used for later swipes.
            onPageSelected(mSelectTabPos);
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(mSelectTabPos);
        }

        // The pager already shows page 0, so moving to page 0 does not reach the listener; this
        // records that first special-topic view directly.
        if (mSelectTabPos == 0 && title != null && title.equals(CommonUtility.getStringById(R.string.special_topic))) {
            RDM.stat("event_XF085", null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles the initial selection from onCreate: it stores the position, refreshes the mine-page
     * red dot and sends listen-zone stats for pages 0 and 1.
     */
    public void onPageSelected(int position) {
        mSelectTabPos = position;
        if (!TextUtils.isEmpty(title) && (title.equals(getString(R.string.reddot_tab_mine)))) {
            MinePageReddotHandler.getInstance().refreshTabReddotOnPageSelected(title, position);
        }
        if (!TextUtils.isEmpty(title) && title.equals(getString(R.string.listen_zone))) {
            if(position == 0){
                RDM.stat("event_XF014", null);
            }else if(position == 1){
                RDM.stat("event_XF015", null);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the adapter state saved under "adapter" in onSaveInstanceState.
        Parcelable parcelable = savedInstanceState.getParcelable("adapter");
        adapter.restoreState(parcelable, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the action bar shows the subclass title even after another
        // screen changed it.
        getReaderActionBar().setTitle(getTitleText());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the key that onRestoreInstanceState reads back.
        outState.putParcelable("adapter", adapter.saveState());
        super.onSaveInstanceState(outState);
    }
}
