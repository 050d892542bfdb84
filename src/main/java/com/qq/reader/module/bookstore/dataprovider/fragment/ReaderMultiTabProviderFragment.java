/*
 * Hosts a swipeable set of channel tabs, each page a ReaderMultiTabChannelProviderFragment. Once
 * its view exists it reads the channel_tab_info and URL_DATA_EXT arguments and builds the pager
 * adapter and tab strip around the shared tabs list. It then fills that list from the tab array
 * and refreshes both. Visibility is forwarded to the page currently selected in the pager.
 */
package com.qq.reader.module.bookstore.dataprovider.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.channel.tab.manager.ChannelTabManager;

import com.qq.reader.activity.ReaderBaseFragment;
import com.qq.reader.common.login.R;
import com.qq.reader.common.widget.PagerSwitchContainer;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelTabInfo;
import com.qq.reader.module.bookstore.qnative.adapter.MutliTabChannelSlidViewPagerAdapter;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.WebAdViewPager;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:  多 tab 渠道页
 */
public class ReaderMultiTabProviderFragment extends ReaderBaseFragment {

    public View rootView;
    public WebAdViewPager viewPager;
    public PagerSwitchContainer tabContainer;
    public MutliTabChannelSlidViewPagerAdapter pagerAdapter;
    /**
     * Shared by reference with the pager adapter and tab strip in initViews, so loadTabs changes
     * it in place instead of replacing it.
     */
    public ArrayList<TabInfo> tabs = new ArrayList<>();
    public ChannelTabInfo channelTabInfo;
    /**
     * Tab array used to build the pages; when it is null or empty, loadTabs takes it from
     * channelTabInfo.getTabs().
     */
    public ChannelTabInfo[] tabInfos;
    public String urlDataExt;

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (viewPager != null) {
            final BaseFragment currentFragment = getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.onUserVisible();
            }
        }
    }

    public List<TabInfo> convertTabs(final ChannelTabInfo[] tabInifos) {
        List<TabInfo> ts = new ArrayList<TabInfo>();
        if (tabInifos != null && tabInifos.length > 0) {
            ChannelTabInfo channelTabInfo = null;
            HashMap<String, Object> values = null;
            for (int i = 0; i < tabInifos.length; i++) {
                channelTabInfo = tabInifos[i];
                values = new HashMap<String, Object>();
                values.put("channel_tab_info", channelTabInfo);
                // Push extras go only to the first tab, because urlDataExt is cleared after every
                // iteration. With three tabs, only the first page's map holds URL_DATA_EXT, and
                // the field stays empty afterwards.
                if (!TextUtils.isEmpty(urlDataExt)) {
                    values.put("URL_DATA_EXT", urlDataExt);
                }
                // Each page is a ReaderMultiTabChannelProviderFragment that reads channel_tab_info
                // from this map.
                TabInfo tab = new TabInfo(ReaderMultiTabChannelProviderFragment.class, channelTabInfo.getUrl(), channelTabInfo.getTitle(), values);
                ts.add(tab);
                urlDataExt = "";
            }
        } else {
            Log.e("ChannelTabInfo", "convertViewPageTabInfo: tabInifos 数据为空");
        }
        return ts;
    }

    public BaseFragment getCurrentFragment() {
        // Returns null until initViews creates the adapter.
        if (null == pagerAdapter) {
            return null;
        }
        return pagerAdapter.getFragment(viewPager.getCurrentItem());
    }

    public final void initViews() {
        // Must run before loadTabs, which uses pagerAdapter and viewPager.
        ChannelTabManager.applyTopPadding(rootView, null, getParentFragment(), getContext(), false);
        viewPager = rootView.findViewById(R.id.common_tab_pager);
        tabContainer = rootView.findViewById(R.id.common_tab_tabs);

        pagerAdapter = new MutliTabChannelSlidViewPagerAdapter(getChildFragmentManager(), tabs, viewPager, this.getActivity());
        tabContainer.setTabList(tabs);
        viewPager.setAdapter(pagerAdapter);
        tabContainer.setViewPager(viewPager);
    }

    public final void loadTabs() {
        try {
            // Falls back to the nested tabs of channelTabInfo only when no tab array is set; an
            // exception from getTabs is logged and leaves tabInfos as it was.
            if (tabInfos == null || tabInfos.length <= 0) {
                if (channelTabInfo != null) {
                    tabInfos = channelTabInfo.getTabs();
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        // The list is cleared and the adapter notified before the new tabs are added, so the old
        // pages are dropped first.
        tabs.clear();
        pagerAdapter.notifyDataSetChanged();
        tabs.addAll(convertTabs(tabInfos));
        refreshTabs();
    }

    public void refreshTabs() {
        // Setting the adapter again makes the pager rebuild its pages from the updated tabs list.
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        if (tabContainer != null) {
            tabContainer.notifyDataSetChanged();
        }
    }

    public void bindHeaderView() {
        if (rootView != null) {
            ChannelTabManager.applyTopPadding(rootView, null, getParentFragment(), getContext(), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is inflated once and reused if the view is created again.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.module_bookstore_dataprovider_template_channel_provider_multi_tab_layout,container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final HashMap extras = getHashArguments();
        if (extras != null) {
            final Object o = extras.get("channel_tab_info");
            if (o instanceof ChannelTabInfo) {
                channelTabInfo = ((ChannelTabInfo) o);
            }
            urlDataExt = (String) extras.get("URL_DATA_EXT");
        }
        initViews();
        loadTabs();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.d("ReaderMultiTabProviderFragment", "setUserVisibleHint: isVisibleToUser: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards visibility to the current page only after the adapter exists, since
        // onUserVisible looks up that page through it.
        if (isVisibleToUser && pagerAdapter != null) {
            // 通知当前子页面已可见
            onUserVisible();
        }
    }
}
