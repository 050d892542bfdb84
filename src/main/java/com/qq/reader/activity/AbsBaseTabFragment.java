/*
 * Provides a fragment that shows a title bar, a row of tabs and a swiping pager of child
 * fragments, each built from one entry of tabInfos. The view is inflated once and kept in
 * rootView, and onViewCreated calls initViews to bind the views. initViews runs setupContent,
 * where the subclass fills tabInfos, then attaches an adapter that uses the child fragment
 * manager. The tab strip gets a listener that does nothing, so this fragment does not track which
 * tab is selected.
 */
package com.qq.reader.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.qq.reader.common.define.Constant;
import com.qq.reader.common.login.R;
import com.qq.reader.common.widget.PagerSlidingTabStrip;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.WebAdViewPager;
import com.qq.reader.view.SlipedFragmentStatePagerAdapter;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public abstract class AbsBaseTabFragment extends ReaderBaseFragment {
    /**
     * Indexed by tab position, with null padding for tabs whose view has not been created yet.
     */
    public ArrayList<View> tabViews = new ArrayList<>();
    /**
     * Keeps the inflated view so that a later onCreateView returns the same view instead of
     * inflating again.
     */
    public View rootView;
    public TextView titleView;
    public ImageView backButton;
    public WebAdViewPager viewPager;
    public View tabsLayout;
    public PagerSlidingTabStrip tabStrip;
    public View tabLine;
    public View topShadow;
    public ArrayList<TabInfo> tabInfos = new ArrayList();
    public SlidViewPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated without a parent, and only on the first call.
            rootView = inflater.inflate(getLayoutResId(), null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the host activity because the window flag is set on the activity's window.
        if (Build.VERSION.SDK_INT > 10 && !"Meizu_M040".equals(Constant.DEVICE_FLAG) && getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // Runs on every onViewCreated, so the adapter and listeners are rebuilt each time the view
        // is attached.
        initViews(savedInstanceState);
    }
    public class SlidViewPagerAdapter extends SlipedFragmentStatePagerAdapter
            implements PagerSlidingTabStrip.TitleTabProvider {
        public SlidViewPagerAdapter() {
            // Uses this fragment's child fragment manager, so the fragment must be attached when the
            // adapter is created.
            super(AbsBaseTabFragment.this.getChildFragmentManager());
        }

        @Override
        public BaseFragment getItem(int position) {
            return createFragment(position);
        }


        @Override
        public int getCount() {
            return tabInfos == null ? 0 : tabInfos.size();
        }

        @Override
        public View getTitleView(int position) {
            return createTabView(position);
        }

        /**
         * Expects position to be a valid index in tabInfos. It reuses the fragment stored in the
         * TabInfo or builds one through the no-arg constructor, and it does not pass a visibility
         * flag the way the activity's version does.
         */
        public final BaseFragment createFragment(int position) {
            TabInfo tabInfo = tabInfos.get(position);
            if (tabInfo != null) {
                Class<?> clazz = tabInfo.cls;
                BaseFragment fragment = tabInfo.mFragment;
                if (fragment == null) {
                    try {
                        fragment = (BaseFragment) clazz.newInstance();
                    } catch (Exception e) {
                        Log.printErrStackTrace("SlidViewPagerAdapter", e, null, null);
                    }
                }
                // Re-applied on every call, so reused fragments get the current args and title.
                fragment.setTabArguments(tabInfo.args);
                fragment.setTabTitle(tabInfo.title);
                Log.d("devStat",
                        SlidViewPagerAdapter.class.getSimpleName() + " " + (viewPager.getCurrentItem() == position));
                // Only ever sets the flag to true, for the page the pager is showing at build
                // time.
                if (viewPager.getCurrentItem() == position) {
                    fragment.setCurrentTab(true);
                }
                return fragment;

            } else {
                return null;
            }

        }
    }



    public abstract int getLayoutResId();

    public abstract void setupContent(Bundle savedInstanceState);


    public abstract String getTitleText();

    /**
     * 设置选中Tab是否高亮（true为高亮）
     * @return
     */
    public boolean isTabBoldEnabled() {
            return false;
        }
    /**
     * 创建Tab样式
     *
     * @param position
     * @return
     */
    public View createTabView(int position) {
        // The inflater comes from the host activity, so a detached fragment gets a null tab view.
        if (getActivity() != null) {
            TabInfo tabInfo = tabInfos.get(position);
            View layout = getActivity().getLayoutInflater().inflate(R.layout.profileaccount_tab_item, null);
            TextView titleTv = (TextView) layout.findViewById(R.id.tab_text);
            titleTv.setText((tabInfo).title);
            if (tabViews.size() > position) {
                tabViews.set(position, layout);
            } else {
                while (tabViews.size() <= position) {
                    tabViews.add(null);
                }
                tabViews.set(position, layout);
            }
            // Unlike the activity's version, this changes only the color and leaves the typeface
            // as it is.
            if(isTabBoldEnabled()){
                if (viewPager.getCurrentItem() == position) {
                    titleTv.setTextColor(getResources().getColor(R.color.textcolor_blue));

                } else {
                    titleTv.setTextColor(getResources().getColor(R.color.textcolor_black));
                }
            }
            return layout;
        } else {
            return null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the pager adapter's state under "adapter".
        outState.putParcelable("adapter", adapter.saveState());
    }


    public final void initViews(Bundle savedInstanceState) {
        // Nothing is bound when no view was inflated.
        if (rootView == null) {
            return;
        }
        titleView = (TextView) rootView.findViewById(R.id.profile_header_title);
        backButton = (ImageView) rootView.findViewById(R.id.profile_header_left_back);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick();
                }
            });
        }

        tabsLayout = rootView.findViewById(R.id.common_tab_tabs_layout);
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.common_tab_tabs);
        // Here the strip gets tabInfos before setupContent runs, the reverse of the order used in
        // the activity.
        tabStrip.stateWrapInit(tabInfos, 2);
        tabStrip.setShouldExpand(true);
        tabLine = rootView.findViewById(R.id.common_tab__line);
        topShadow = rootView.findViewById(R.id.common_tab_top_shadow);
        viewPager = (WebAdViewPager) rootView.findViewById(R.id.common_tab_viewpager);
        // The subclass fills tabInfos here; the next line needs the layout to contain the header
        // title view.
        setupContent(savedInstanceState);
        titleView.setText(getTitleText());
        if (tabInfos != null && tabInfos.size() > 0) {
            tabsLayout.setVisibility(View.VISIBLE);
            int tabNum = tabInfos.size();
            int tabWidth = AppConstant.screenWidth / tabNum;
            int LeftAndRightPadding = tabWidth / 8;
            if (tabNum == 2 || tabNum == 3) {
                LeftAndRightPadding = (tabWidth - getResources().getDimensionPixelOffset(R.dimen.common_dp_80)) / 2;
            }
        }
        // Created after setupContent so that getCount sees the filled list.
        adapter = new SlidViewPagerAdapter();
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // With zero or one tab the line, the shadow and the tab bar are all hidden.
        if (tabInfos == null || tabInfos.size() <= 1) {//只有一个tab的时候不显示tab
            tabLine.setVisibility(View.GONE);
            topShadow.setVisibility(View.GONE);
            if (tabsLayout == null) {
                tabsLayout = rootView.findViewById(R.id.layoyut_tab_content);
            }
            if (tabsLayout != null) {
                tabsLayout.setVisibility(View.GONE);
            }
        }
        tabStrip.setViewPager(viewPager);
        // An empty listener, so switching tabs neither updates any state nor sends stats from this
        // class.
        tabStrip.setOnPageChaneListenerForTitle(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }
        });
    }


    /**
     * Closes the host activity rather than only removing this fragment.
     */
    public void onBackClick() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
