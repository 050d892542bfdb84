/*
 * Supplies tab header views for a pager built on SlidViewPagerAdapter, changing only the layout
 * inflated for each tab; page counting and fragment creation stay in the base class.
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

public class ChannelSlidViewPagerAdapter extends SlidViewPagerAdapter {

    public ChannelSlidViewPagerAdapter(FragmentManager fm, List<TabInfo> list, WebAdViewPager pager, Context context) {
        super(fm, list, pager, context);
    }

    @Override
    public View createTabView(int position) {
        if (context == null) {
            return null;
        }
        TabInfo info = tabList.get(position);
        // A null parent inflates a detached view with no parent layout params; the label comes
        // from the TabInfo at the same position, so position must lie within tabList.
        View tabView = LayoutInflater.from(context).inflate(R.layout.channel_slip_tab_item, null);
        TextView tv = tabView.findViewById(R.id.tab_text);
        tv.setText(info.title);
        return tabView;
    }
}
