/*
 * Binds a list of TabInfo entries both to a fragment state pager and to a sliding tab strip.
 * getTitleView hands off to createTabView, which subclasses override to inflate a different tab
 * layout, and getItem hands off to createFragment. createFragment reuses the fragment stored in
 * the TabInfo or builds one from its class. It then passes the fragment the tab args, title and
 * lazyLoad flag, and marks it as the current page when its position matches the pager's current
 * item.
 */
package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.qq.reader.common.login.R;
import com.qq.reader.common.widget.PagerSlidingTabStrip;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.WebAdViewPager;
import com.qq.reader.view.SlipedFragmentStatePagerAdapter;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class SlidViewPagerAdapter extends SlipedFragmentStatePagerAdapter implements PagerSlidingTabStrip.TitleTabProvider {

    /**
     * Drives both the page count and the data for each position; a null list reports zero pages.
     */
    public List<TabInfo> tabList;
    public WebAdViewPager viewPager;
    /**
     * Read on every createFragment call, so a change affects only fragments created afterwards.
     */
    public boolean lazyLoad = true;
    public final Context context;

    public SlidViewPagerAdapter(FragmentManager fm, List<TabInfo> list, WebAdViewPager pager, Context context) {
        super(fm);
        this.context = context;
        tabList = list;
        viewPager = pager;
    }

    @Override
    public View getTitleView(int position) {
        return createTabView(position);
    }

    public View createTabView(int position) {
        if (context == null) {
            return null;
        }
        TabInfo info = tabList.get(position);
        View tabView = LayoutInflater.from(context).inflate(R.layout.profileaccount_tab_item, null);
        TextView tv = tabView.findViewById(R.id.tab_text);
        tv.setText(info.title);
        return tabView;
    }

    @Override
    public int getCount() {
        if (tabList == null) {
            return 0;
        }
        return tabList.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        return createFragment(position);
    }

    public final BaseFragment createFragment(int position) {
        TabInfo info = null;
        // A null list or a position past the end leaves info null, and the method then returns
        // null.
        if (tabList != null && position < tabList.size()) {
            info = tabList.get(position);
        }
        if (info != null) {
            BaseFragment fm = info.mFragment;
            Class<?> cls = info.cls;
            // A fragment already stored in the TabInfo is reused; otherwise one is created through
            // the class's no-argument constructor.
            if (fm == null) {
                try {
                    fm = (BaseFragment) cls.newInstance();
                } catch (InstantiationException e) {
                    Log.printErrStackTrace("SlidViewPagerAdapter", e, null, null);
                } catch (IllegalAccessException e) {
                    Log.printErrStackTrace("SlidViewPagerAdapter", e, null, null);
                }
            }
            fm.setTabArgs(info.args);
            fm.setTabTitle(info.title);
            fm.setLazyLoad(lazyLoad);
            if (viewPager != null) {
                Log.d("devStat", "" + getClass().getSimpleName() + " " + (viewPager.getCurrentItem() == position));
                // Only a match sets the flag, e.g. current item 2 and position 2; other positions
                // get no setCurrentPage call at all.
                if (viewPager.getCurrentItem() == position) {
                    fm.setCurrentPage(true);
                }
            }
            return fm;
        }
        return null;
    }

    // Pages are always recreated when the data set changes.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
