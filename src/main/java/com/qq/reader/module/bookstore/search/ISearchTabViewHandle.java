/*
 * Behaviour that each search sub-page exposes to the search screen. It covers listener wiring,
 * visibility, tab setup, search start and result notices, forwarding of list scroll events, and
 * dismissal of dialogs.
 */
package com.qq.reader.module.bookstore.search;

import android.app.Activity;
import android.widget.AbsListView;

/**
 * search页各子页面行为定义
 *
 */
public interface ISearchTabViewHandle {
    /**
     * 供页面设置对标题栏行为的的监听器
     *
     * @param listener 标题栏监听器
     */
    void setSearchTabListener(DistinctSearchTabListener listener);

    void setVisibility(int visibility);

    void initTabInfo(SearchTabInfo tabInfo);

    /**
     * 开始搜索
     */
    void onStartSearch(boolean isSearchFromBar);

    /**
     * 获取到搜索结果之后的响应
     */
    void onObtainSearchResult(boolean isSearchFromBar, boolean isRealSearchResult);

    /**
     * 当前页内列表滚动的回调
     */
    void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int status);

    /**
     * 当前页内列表滚动状态变化的回调
     */
    void onListViewScrollStateChanged(AbsListView view, int scrollState);

    /**
     * Declared as the base interface, so callers of the getter see only onDoSearch and
     * onTitleClicked, although the setter requires a DistinctSearchTabListener.
     */
    ISearchTabListener getSearchTabListener();
    /**
     * 清除所有tab里面的dialog
     */
    boolean dismissAllDialog(Activity activityParam);
}
