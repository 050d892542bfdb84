/*
 * Builds tab header views from the multitab_channel_tab_item layout for a pager built on
 * SlidViewPagerAdapter, leaving page counting, fragment creation and page recreation to the base
 * class.
 */
package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.qq.reader.common.login.R;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.WebAdViewPager;

import java.util.List;

public class MutliTabChannelSlidViewPagerAdapter extends SlidViewPagerAdapter {

    public MutliTabChannelSlidViewPagerAdapter(FragmentManager fm, List<TabInfo> list, WebAdViewPager pager, Context context) {
        super(fm, list, pager, context);
    }

    @Override
    public View createTabView(int position) {
        // Without a context no header can be inflated, so null is returned in place of a view.
        if (context == null) {
            return null;
        }
        TabInfo info = tabList.get(position);
        // Inflated with no parent, the view stays detached with no parent layout params; its text
        // is the TabInfo title at this position.
        View tabView = LayoutInflater.from(context).inflate(R.layout.multitab_channel_tab_item, null);
        TextView tv = tabView.findViewById(R.id.tab_text);
        tv.setText(info.title);
        return tabView;
    }
}
