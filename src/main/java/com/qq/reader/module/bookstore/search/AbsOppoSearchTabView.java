package com.qq.reader.module.bookstore.search;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import app.book.detail.SearchTabBase;
import app.book.detail.SearchTabCallback;
import app.book.detail.SearchTabHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of search result tabs (one tab for each tab group of the search tab info). Tapping a
 * tab selects it, tells the search tab listener (tab change, then a search with the tab index as
 * its params) and reports the tab's name to the sub click listener. Subclasses make the tab views.
 */
public abstract class AbsOppoSearchTabView extends LinearLayout implements SearchTabHandler {

    /**
     * Told the name of every tab the user taps.
     */
    public interface OnSearchTabSubClickListener {
        void onSearchTabClick(String tabName);
    }

    protected SearchTabInfo tabInfo;
    protected SearchTabBase searchTabListener;
    protected OnSearchTabSubClickListener subClickListener;
    protected final List<View> tabViews = new ArrayList<>();
    protected int selectedIndex = 0;
    private int savedIndex = 0;

    public AbsOppoSearchTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public AbsOppoSearchTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The view of the tab at index, showing name.
     */
    protected abstract View createTabView(int index, String name);

    /**
     * Shows whether the tab view is the selected one.
     */
    protected void showTabSelected(View tabView, boolean selected) {
        tabView.setSelected(selected);
    }

    public void setSearchTabSubClickListener(OnSearchTabSubClickListener listener) {
        subClickListener = listener;
    }

    /**
     * The data id reported for the tab at index: its name, or the index when there is none.
     */
    public String getTabDataId(int index) {
        if (tabInfo != null && index >= 0 && index < tabInfo.tabGroups.size()) {
            String name = tabInfo.tabGroups.get(index).name;
            if (name != null) {
                return name;
            }
        }
        return String.valueOf(index);
    }

    @Override
    public void initTabInfo(SearchTabInfo info) {
        tabInfo = info;
        removeAllViews();
        tabViews.clear();
        if (info == null) {
            return;
        }
        for (int i = 0; i < info.tabGroups.size(); i++) {
            final int index = i;
            View tab = createTabView(i, info.tabGroups.get(i).name);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(index);
                }
            });
            tabViews.add(tab);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (selectedIndex >= tabViews.size()) {
            selectedIndex = 0;
        }
        showSelection();
    }

    protected void onTabClick(int index) {
        int old = selectedIndex;
        selectedIndex = index;
        showSelection();
        if (searchTabListener != null) {
            searchTabListener.onTabChanged(index, old == index ? 1 : 0);
            searchTabListener.onSearchParams(String.valueOf(index));
        }
        if (subClickListener != null) {
            subClickListener.onSearchTabClick(getTabDataId(index));
        }
    }

    private void showSelection() {
        for (int i = 0; i < tabViews.size(); i++) {
            showTabSelected(tabViews.get(i), i == selectedIndex);
        }
    }

    @Override
    public boolean dismissAllDialog(Activity activity) {
        return false;
    }

    @Override
    public SearchTabCallback getSearchTabListener() {
        return searchTabListener;
    }

    @Override
    public void setSearchTabListener(SearchTabBase listener) {
        searchTabListener = listener;
    }

    /**
     * A new search (not from the tabs) starts again on the first tab; a search from the tabs
     * keeps the selection and remembers it.
     */
    @Override
    public void updateTabsState(boolean search, boolean fromJump) {
        if (!fromJump) {
            selectedIndex = 0;
        }
        savedIndex = selectedIndex;
        showSelection();
    }

    @Override
    public void restoreSelection(boolean isFromJump) {
        if (isFromJump) {
            selectedIndex = savedIndex;
            showSelection();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int deltaY) {
    }
}
