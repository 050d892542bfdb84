package com.qq.reader.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.qq.reader.module.bookstore.qweb.TabInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab row that switches the pages of a channel's inner pager: one tab per tab of the list,
 * rebuilt from the pager's adapter, whose page titles are the tabs' titles.
 */
public class PagerSwitchContainer extends PagerSlidingTabStrip {

    public List<TabInfo> tabList = new ArrayList<>();

    public PagerSwitchContainer(Context context) {
        super(context);
    }

    public PagerSwitchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabList(List<TabInfo> tabs) {
        this.tabList = tabs;
    }
}
